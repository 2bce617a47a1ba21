/*
 * Binds the views of the popup_trainend_treasure layout into one object of final fields. The root
 * is a RelativeLayout holding a close button, three image views, three RelativeLayout rows and
 * four text views. Both inflate overloads inflate the layout and end in bind; a caller that
 * already holds an inflated root can call bind directly. bind resolves all eleven children before
 * the private constructor runs, so none of the child fields of a returned binding is null. The
 * first child that cannot be found aborts the call with an exception naming its id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class PopupTrainendTreasureBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind gets it from its argument by a cast, not
   * from a child lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LorlavexButton btnTreasureBoxClose;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivDebris;

  @NonNull
  public final RelativeLayout rlCoinCount;

  @NonNull
  public final RelativeLayout rlCouponCount;

  @NonNull
  public final RelativeLayout rlDebris;

  @NonNull
  public final ImageView tvCoin;

  @NonNull
  public final TextView tvPrizeCoinCount;

  @NonNull
  public final TextView tvPrizeCouponCount;

  @NonNull
  public final TextView tvPrizeDebrisCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked each child it passes
   * in. It stores references and does no lookups.
   */
  private PopupTrainendTreasureBinding(@NonNull RelativeLayout rootView,
      @NonNull LorlavexButton btnTreasureBoxClose, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivDebris, @NonNull RelativeLayout rlCoinCount,
      @NonNull RelativeLayout rlCouponCount, @NonNull RelativeLayout rlDebris,
      @NonNull ImageView tvCoin, @NonNull TextView tvPrizeCoinCount,
      @NonNull TextView tvPrizeCouponCount, @NonNull TextView tvPrizeDebrisCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTreasureBoxClose = btnTreasureBoxClose;
    this.ivCoupon = ivCoupon;
    this.ivDebris = ivDebris;
    this.rlCoinCount = rlCoinCount;
    this.rlCouponCount = rlCouponCount;
    this.rlDebris = rlDebris;
    this.tvCoin = tvCoin;
    this.tvPrizeCoinCount = tvPrizeCoinCount;
    this.tvPrizeCouponCount = tvPrizeCouponCount;
    this.tvPrizeDebrisCount = tvPrizeDebrisCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast to use the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout params for the root, and the root stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PopupTrainendTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTrainendTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent still supplies layout
    // params, and bind receives the layout's own root rather than the parent that inflate would
    // return if attaching.
    View root = inflater.inflate(R.layout.popup_trainend_treasure, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in field order. The resource id is stored in id before
   * every lookup, so a break out of the labeled block leaves id naming the view that was not
   * found.
   */
  @NonNull
  public static PopupTrainendTreasureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTreasureBoxClose;
      LorlavexButton btnTreasureBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTreasureBoxClose == null) {
        break missingId;
      }

      // Example: if btnTreasureBoxClose is found but ivCoupon is not, the break below leaves id
      // equal to R.id.ivCoupon, and the exception message carries that id's resource name.
      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivDebris;
      ImageView ivDebris = ViewBindings.findChildViewById(rootView, id);
      if (ivDebris == null) {
        break missingId;
      }

      id = R.id.rlCoinCount;
      RelativeLayout rlCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinCount == null) {
        break missingId;
      }

      id = R.id.rlCouponCount;
      RelativeLayout rlCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponCount == null) {
        break missingId;
      }

      id = R.id.rlDebris;
      RelativeLayout rlDebris = ViewBindings.findChildViewById(rootView, id);
      if (rlDebris == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      ImageView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvPrizeCoinCount;
      TextView tvPrizeCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCoinCount == null) {
        break missingId;
      }

      id = R.id.tvPrizeCouponCount;
      TextView tvPrizeCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCouponCount == null) {
        break missingId;
      }

      id = R.id.tvPrizeDebrisCount;
      TextView tvPrizeDebrisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeDebrisCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new PopupTrainendTreasureBinding((RelativeLayout) rootView, btnTreasureBoxClose,
          ivCoupon, ivDebris, rlCoinCount, rlCouponCount, rlDebris, tvCoin, tvPrizeCoinCount,
          tvPrizeCouponCount, tvPrizeDebrisCount, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so
    // the failure names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
