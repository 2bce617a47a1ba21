/*
 * Binds the views of layout_day_sign_notice_user_coin, whose FrameLayout root holds a
 * LorlavexButton, an ImageView, a ConstraintLayout and two TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves the children in a fixed order, returns an instance only
 * when all are found, and otherwise throws with the first missing id's name. layoutDaySign and
 * getRoot hold the same root object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Binding implementation for layout: layout_day_sign_notice_user_coin.xml
 */
public final class LayoutDaySignNoticeUserCoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LorlavexButton btnDaySign;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutDaySign;

  @NonNull
  public final ConstraintLayout layoutDaySignContent;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSportTips;

  private LayoutDaySignNoticeUserCoinBinding(@NonNull FrameLayout rootView,
      @NonNull LorlavexButton btnDaySign, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutDaySign, @NonNull ConstraintLayout layoutDaySignContent,
      @NonNull TextView tvCoin, @NonNull TextView tvSportTips) {
    this.rootView = rootView;
    this.btnDaySign = btnDaySign;
    this.ivIcon = ivIcon;
    this.layoutDaySign = layoutDaySign;
    this.layoutDaySignContent = layoutDaySignContent;
    this.tvCoin = tvCoin;
    this.tvSportTips = tvSportTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaySignNoticeUserCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaySignNoticeUserCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because an attaching inflate would return parent rather
    // than the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_day_sign_notice_user_coin, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaySignNoticeUserCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDaySign;
      LorlavexButton btnDaySign = ViewBindings.findChildViewById(rootView, id);
      if (btnDaySign == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById looks only beneath rootView, so the root's own view comes from a cast
      // rather than a lookup. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout layoutDaySign = (FrameLayout) rootView;

      id = R.id.layoutDaySignContent;
      // The found view is assigned to a ConstraintLayout, so a view with this id of any other type
      // throws ClassCastException rather than reaching the null check.
      ConstraintLayout layoutDaySignContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaySignContent == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvSportTips;
      TextView tvSportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTips == null) {
        break missingId;
      }

      return new LayoutDaySignNoticeUserCoinBinding((FrameLayout) rootView, btnDaySign, ivIcon,
          layoutDaySign, layoutDaySignContent, tvCoin, tvSportTips);
    }
    // The failing lookup's id is left in id. For example, if ivIcon is missing, the message ends
    // in id/ivIcon, and none of the four later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
