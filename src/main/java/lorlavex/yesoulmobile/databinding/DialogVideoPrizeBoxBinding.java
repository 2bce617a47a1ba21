/*
 * Binds the dialog_video_prize_box layout to eleven views: the root RelativeLayout, also exposed
 * as dialogPrizeBoxBg, plus rows, icons and counts for coins, coupons and debris. inflate builds
 * the tree and hands its root to bind. bind takes dialogPrizeBoxBg from the root by cast and
 * resolves the ten children by id in a fixed order. Every child is required; the first absent one
 * stops bind with a NullPointerException naming it, and nothing is constructed.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class DialogVideoPrizeBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as getRoot(). bind assigns it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout dialogPrizeBoxBg;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivDebris;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCoinCount;

  @NonNull
  public final RelativeLayout rlCouponCount;

  @NonNull
  public final RelativeLayout rlDebris;

  /**
   * Despite its tv prefix this is an ImageView, so it has no setText. Code must set an image on it
   * instead.
   */
  @NonNull
  public final ImageView tvCoin;

  @NonNull
  public final TextView tvPrizeCoinCount;

  @NonNull
  public final TextView tvPrizeCouponCount;

  @NonNull
  public final TextView tvPrizeDebrisCount;

  private DialogVideoPrizeBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogPrizeBoxBg, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivDebris, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlCoinCount, @NonNull RelativeLayout rlCouponCount,
      @NonNull RelativeLayout rlDebris, @NonNull ImageView tvCoin, @NonNull TextView tvPrizeCoinCount,
      @NonNull TextView tvPrizeCouponCount, @NonNull TextView tvPrizeDebrisCount) {
    this.rootView = rootView;
    this.dialogPrizeBoxBg = dialogPrizeBoxBg;
    this.ivCoupon = ivCoupon;
    this.ivDebris = ivDebris;
    this.llContent = llContent;
    this.rlCoinCount = rlCoinCount;
    this.rlCouponCount = rlCouponCount;
    this.rlDebris = rlDebris;
    this.tvCoin = tvCoin;
    this.tvPrizeCoinCount = tvPrizeCoinCount;
    this.tvPrizeCouponCount = tvPrizeCouponCount;
    this.tvPrizeDebrisCount = tvPrizeDebrisCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPrizeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPrizeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root matching layout params while the
    // returned view stays the layout root. A true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.dialog_video_prize_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPrizeBoxBinding bind(@NonNull View rootView) {
    int id;
    // id records each id just before its search, so a break out of this block leaves the first
    // missing id for the message below.
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // at once. That path never reaches the missing-id message.
      RelativeLayout dialogPrizeBoxBg = (RelativeLayout) rootView;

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

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // The root is passed twice, as rootView and as dialogPrizeBoxBg, so both fields refer to one
      // view.
      return new DialogVideoPrizeBoxBinding((RelativeLayout) rootView, dialogPrizeBoxBg, ivCoupon,
          ivDebris, llContent, rlCoinCount, rlCouponCount, rlDebris, tvCoin, tvPrizeCoinCount,
          tvPrizeCouponCount, tvPrizeDebrisCount);
    }
    // Converts the last id tried into its resource name, for example the entry rlDebris, so the
    // exception says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
