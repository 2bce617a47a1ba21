/*
 * Wraps the dialog_vip_exit_notice layout in a typed holder that exposes its root FrameLayout and
 * three child views as final fields. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child id in a fixed order and builds the holder only once all three are
 * found; otherwise it throws with the resource name of the first id that was missing.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class DialogVipExitNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LorlavexButton btnToSee;

  @NonNull
  public final AppImageView ivPic;

  private DialogVipExitNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull LorlavexButton btnToSee, @NonNull AppImageView ivPic) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnToSee = btnToSee;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExitNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExitNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it only to build layout params for root;
    // attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_vip_exit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExitNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnToSee;
      LorlavexButton btnToSee = ViewBindings.findChildViewById(rootView, id);
      if (btnToSee == null) {
        break missingId;
      }

      id = R.id.ivPic;
      AppImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new DialogVipExitNoticeBinding((FrameLayout) rootView, btnClose, btnToSee, ivPic);
    }
    // id still holds the id of the lookup that failed: if btnClose is found but btnToSee is not,
    // the message names btnToSee's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
