/*
 * Exposes the nine required child views of the activity_user_body_detail_share layout. Its root is
 * a FrameLayout, not the LinearLayout used by the other bindings here. inflate builds the tree and
 * feeds the root to bind, which resolves each ID in order and throws naming the first one absent.
 * Otherwise bind fills the final fields through the private constructor.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityUserBodyDetailShareBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind. getRoot returns this class, so callers need no
   * cast of their own.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUserbodyShared;

  @NonNull
  public final RelativeLayout layoutActionBar;

  /**
   * scShared is declared as androidx's NestedScrollView. A view with this ID of another scroll
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scShared;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView tvUpTip;

  private ActivityUserBodyDetailShareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivSharePyq, @NonNull ImageView ivShareWechat,
      @NonNull ImageView ivUp, @NonNull ImageView ivUserbodyShared,
      @NonNull RelativeLayout layoutActionBar, @NonNull NestedScrollView scShared,
      @NonNull TextView shareTitle, @NonNull TextView tvUpTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivSharePyq = ivSharePyq;
    this.ivShareWechat = ivShareWechat;
    this.ivUp = ivUp;
    this.ivUserbodyShared = ivUserbodyShared;
    this.layoutActionBar = layoutActionBar;
    this.scShared = scShared;
    this.shareTitle = shareTitle;
    this.tvUpTip = tvUpTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBodyDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container. The
    // caller must add getRoot() to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBodyDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens by hand below, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_user_body_detail_share, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBodyDetailShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup. After a break it therefore names the first missing view
    // in field order, and later views are not checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The layout IDs in this file are snake_case while the fields are camelCase. The R.id
      // constant used here must match the layout's ID exactly, whatever the field is called.
      id = R.id.iv_share_pyq;
      ImageView ivSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_userbody_shared;
      ImageView ivUserbodyShared = ViewBindings.findChildViewById(rootView, id);
      if (ivUserbodyShared == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.sc_shared;
      NestedScrollView scShared = ViewBindings.findChildViewById(rootView, id);
      if (scShared == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_tip;
      TextView tvUpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTip == null) {
        break missingId;
      }

      // All nine children were found. The root is cast to FrameLayout only now, and a layout with
      // another top-level class fails here with ClassCastException.
      return new ActivityUserBodyDetailShareBinding((FrameLayout) rootView, btnBack, ivSharePyq,
          ivShareWechat, ivUp, ivUserbodyShared, layoutActionBar, scShared, shareTitle, tvUpTip);
    }
    // Example: with btnBack and iv_share_pyq present but iv_share_wechat absent, id is
    // R.id.iv_share_wechat. The exception message then ends with package:id/iv_share_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
