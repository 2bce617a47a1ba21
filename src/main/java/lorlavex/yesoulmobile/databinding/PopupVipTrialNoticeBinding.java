/*
 * Binds the popup_vip_trial_notice layout, whose RelativeLayout root holds an ImageView and a
 * Button, into final fields. Both inflate overloads route to bind. bind checks the two children in
 * order and throws a NullPointerException naming the first missing one, so every child field of a
 * returned binding is set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class PopupVipTrialNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, and bind assigns its lookup result to that type.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnOpenVip;

  private PopupVipTrialNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnOpenVip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenVip = btnOpenVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipTrialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipTrialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's RelativeLayout and not the
    // parent; inflating with true would give bind the parent. The parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.popup_vip_trial_notice, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipTrialNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id being searched before each lookup, which lets the code after the labeled
      // block report exactly which view was missing.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      Button btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new PopupVipTrialNoticeBinding((RelativeLayout) rootView, btnClose, btnOpenVip);
    }
    // Example: if btnClose is absent, the break leaves id as R.id.btnClose, and btnOpenVip is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
