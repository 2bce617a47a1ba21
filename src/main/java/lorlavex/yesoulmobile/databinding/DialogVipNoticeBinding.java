/*
 * Binds the dialog_vip_notice layout and exposes its LinearLayout root, the ImageView btnClose and
 * the CornerImageView ivPic as fields. Both inflate overloads funnel into bind, which finds the
 * two child ids in order and fails on the first that is absent, so a returned binding never holds
 * a null view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CornerImageView;

import lorlavex.yesoulmobile.R;

public final class DialogVipNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CornerImageView ivPic;

  private DialogVipNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull CornerImageView ivPic) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; the root is attached
    // afterwards by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are two lookups, btnClose first and then ivPic; if both are absent, the exception
    // names btnClose because the block is left at the first failure.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new DialogVipNoticeBinding((LinearLayout) rootView, btnClose, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
