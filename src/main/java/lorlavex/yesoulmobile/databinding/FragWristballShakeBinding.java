/*
 * Gives typed access to the views of the frag_wristball_shake layout, so callers do not look each
 * one up by id. Both inflate overloads build the view tree and pass it to bind, which can also be
 * called on a tree that already exists. bind finds the thirteen required children, then passes
 * them with the LinearLayout root to the private constructor. If any child is missing, bind throws
 * a NullPointerException that names its resource, so a partly bound instance is never returned.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding so that generic code can reach the bound tree through getRoot without
 * knowing which class it is.
 */
public final class FragWristballShakeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSpeedRoting;

  @NonNull
  public final ImageView ivStrength;

  @NonNull
  public final ProgressBar pbWristballBattery;

  @NonNull
  public final RoundLinearLayout rLlReConnect;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final RatioLayout rlWristbalRotatingspeed;

  @NonNull
  public final RatioLayout rlWristbalStrength;

  @NonNull
  public final RatioLayout rlWristballTop;

  @NonNull
  public final TextView tvSpeedRoting;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvWristBallName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private FragWristballShakeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cIvAvatar, @NonNull ImageView ivMore,
      @NonNull ImageView ivSpeedRoting, @NonNull ImageView ivStrength,
      @NonNull ProgressBar pbWristballBattery, @NonNull RoundLinearLayout rLlReConnect,
      @NonNull RelativeLayout rlBattery, @NonNull RatioLayout rlWristbalRotatingspeed,
      @NonNull RatioLayout rlWristbalStrength, @NonNull RatioLayout rlWristballTop,
      @NonNull TextView tvSpeedRoting, @NonNull TextView tvStrength,
      @NonNull TextView tvWristBallName) {
    this.rootView = rootView;
    this.cIvAvatar = cIvAvatar;
    this.ivMore = ivMore;
    this.ivSpeedRoting = ivSpeedRoting;
    this.ivStrength = ivStrength;
    this.pbWristballBattery = pbWristballBattery;
    this.rLlReConnect = rLlReConnect;
    this.rlBattery = rlBattery;
    this.rlWristbalRotatingspeed = rlWristbalRotatingspeed;
    this.rlWristbalStrength = rlWristbalStrength;
    this.rlWristballTop = rlWristballTop;
    this.tvSpeedRoting = tvSpeedRoting;
    this.tvStrength = tvStrength;
    this.tvWristBallName = tvWristBallName;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout when the instance was
   * built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the caller must
   * add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragWristballShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWristballShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that fit the parent. It
    // also returns the layout's own root, which bind expects; inflating with true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.frag_wristball_shake, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so freshly inflated trees and trees that already exist are
    // checked the same way.
    return bind(root);
  }

  /**
   * Expects a LinearLayout root holding every id below. A root of another type gets through the
   * lookups and then fails at the cast with a ClassCastException.
   */
  @NonNull
  public static FragWristballShakeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Each failed lookup jumps past this block with id still holding the id just tried. The error
    // therefore names the first missing view in lookup order; if both ivMore and tvStrength are
    // absent, it names ivMore.
    missingId: {
      id = R.id.cIvAvatar;
      // findChildViewById searches the views below rootView, so a match on rootView itself does
      // not count.
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSpeedRoting;
      ImageView ivSpeedRoting = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedRoting == null) {
        break missingId;
      }

      id = R.id.ivStrength;
      ImageView ivStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivStrength == null) {
        break missingId;
      }

      id = R.id.pb_wristball_battery;
      ProgressBar pbWristballBattery = ViewBindings.findChildViewById(rootView, id);
      if (pbWristballBattery == null) {
        break missingId;
      }

      id = R.id.rLlReConnect;
      RoundLinearLayout rLlReConnect = ViewBindings.findChildViewById(rootView, id);
      if (rLlReConnect == null) {
        break missingId;
      }

      id = R.id.rlBattery;
      RelativeLayout rlBattery = ViewBindings.findChildViewById(rootView, id);
      if (rlBattery == null) {
        break missingId;
      }

      id = R.id.rl_wristbal_rotatingspeed;
      RatioLayout rlWristbalRotatingspeed = ViewBindings.findChildViewById(rootView, id);
      if (rlWristbalRotatingspeed == null) {
        break missingId;
      }

      id = R.id.rl_wristbal_strength;
      RatioLayout rlWristbalStrength = ViewBindings.findChildViewById(rootView, id);
      if (rlWristbalStrength == null) {
        break missingId;
      }

      id = R.id.rl_wristball_top;
      RatioLayout rlWristballTop = ViewBindings.findChildViewById(rootView, id);
      if (rlWristballTop == null) {
        break missingId;
      }

      id = R.id.tvSpeedRoting;
      TextView tvSpeedRoting = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedRoting == null) {
        break missingId;
      }

      id = R.id.tvStrength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tvWristBallName;
      TextView tvWristBallName = ViewBindings.findChildViewById(rootView, id);
      if (tvWristBallName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new FragWristballShakeBinding((LinearLayout) rootView, cIvAvatar, ivMore,
          ivSpeedRoting, ivStrength, pbWristballBattery, rLlReConnect, rlBattery,
          rlWristbalRotatingspeed, rlWristbalStrength, rlWristballTop, tvSpeedRoting, tvStrength,
          tvWristBallName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here keeps bind's @NonNull result honest, because binding stops
    // instead of returning an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
