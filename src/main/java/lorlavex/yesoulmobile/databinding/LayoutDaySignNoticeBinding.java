/*
 * Binds the views of layout_day_sign_notice, whose root is a FrameLayout holding a LorlavexButton,
 * a RelativeLayout and three TextViews. inflate creates the tree and passes its root to bind. bind
 * resolves the children one at a time, stops at the first one that is missing and throws with that
 * id's resource name. layoutDaySign and getRoot both return the root view itself, so the two refer
 * to one object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Binding implementation for layout: layout_day_sign_notice.xml
 */
public final class LayoutDaySignNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LorlavexButton btnDaySign;

  @NonNull
  public final FrameLayout layoutDaySign;

  @NonNull
  public final RelativeLayout layoutDaySignContent;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDaySignTitle;

  @NonNull
  public final TextView tvSportTips;

  private LayoutDaySignNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull LorlavexButton btnDaySign, @NonNull FrameLayout layoutDaySign,
      @NonNull RelativeLayout layoutDaySignContent, @NonNull TextView tvCoin,
      @NonNull TextView tvDaySignTitle, @NonNull TextView tvSportTips) {
    this.rootView = rootView;
    this.btnDaySign = btnDaySign;
    this.layoutDaySign = layoutDaySign;
    this.layoutDaySignContent = layoutDaySignContent;
    this.tvCoin = tvCoin;
    this.tvDaySignTitle = tvDaySignTitle;
    this.tvSportTips = tvSportTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaySignNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaySignNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because attaching would make it return parent
    // instead of the layout root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_day_sign_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaySignNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDaySign;
      LorlavexButton btnDaySign = ViewBindings.findChildViewById(rootView, id);
      if (btnDaySign == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches below rootView and never
      // tests rootView itself. The root's own view is therefore taken by casting it, and a root
      // that is not a FrameLayout fails here with ClassCastException.
      FrameLayout layoutDaySign = (FrameLayout) rootView;

      id = R.id.layoutDaySignContent;
      RelativeLayout layoutDaySignContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaySignContent == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDaySignTitle;
      TextView tvDaySignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySignTitle == null) {
        break missingId;
      }

      id = R.id.tvSportTips;
      TextView tvSportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTips == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast root is passed both as rootView and
      // as layoutDaySign.
      return new LayoutDaySignNoticeBinding((FrameLayout) rootView, btnDaySign, layoutDaySign,
          layoutDaySignContent, tvCoin, tvDaySignTitle, tvSportTips);
    }
    // id names the lookup that failed. For example, with tvCoin missing, the message ends in
    // id/tvCoin, and tvDaySignTitle and tvSportTips are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
