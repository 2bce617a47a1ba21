/*
 * Binds the popup_course_end_open_vip_notice layout, rooted at a RelativeLayout, to its btnClose
 * ImageView and btnOpenVip Button. inflate builds the tree and hands the root to bind. bind finds
 * both views under the root and only then builds the instance; otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class PopupCourseEndOpenVipNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * In this layout btnClose is an ImageView, while the same id is a LorlavexButton in
   * PopupCoinRedPacketBinding.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnOpenVip;

  private PopupCourseEndOpenVipNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnOpenVip) {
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
  public static PopupCourseEndOpenVipNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseEndOpenVipNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent only supplies LayoutParams; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_course_end_open_vip_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseEndOpenVipNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      // If btnClose is missing, btnOpenVip is never searched, so the message names only btnClose.
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      Button btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopupCourseEndOpenVipNoticeBinding((RelativeLayout) rootView, btnClose,
          btnOpenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
