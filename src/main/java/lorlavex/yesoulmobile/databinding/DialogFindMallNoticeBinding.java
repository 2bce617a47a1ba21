/*
 * Binds the dialog_find_mall_notice layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds four child views by id and stores them, with the root, in final
 * fields. Callers show getRoot() and reach the views through the public fields. If any of the four
 * ids is absent, bind throws rather than return a partly filled holder.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class DialogFindMallNoticeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(). bind casts the root to LinearLayout, so a layout whose
   * top view is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LorlavexButton btnCoinMall;

  @NonNull
  public final TextView tvMsg;

  private DialogFindMallNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnCancel, @NonNull ImageView btnClose,
      @NonNull LorlavexButton btnCoinMall, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnCoinMall = btnCoinMall;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindMallNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindMallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for that parent. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_find_mall_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindMallNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A null result breaks out of this block with id still
    // naming that view, so the code below reports the first missing view in check order. For
    // example, if btnCancel is found and btnClose is not, btnClose is reported.
    missingId: {
      id = R.id.btnCancel;
      LorlavexButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCoinMall;
      LorlavexButton btnCoinMall = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinMall == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogFindMallNoticeBinding((LinearLayout) rootView, btnCancel, btnClose,
          btnCoinMall, tvMsg);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
