/*
 * Wraps one inflated screen layout in an object whose final fields point straight at its child
 * views, so callers read each view without repeated lookups. Control runs from either inflate
 * overload into bind, which looks up every required child by resource ID in a fixed order. If any
 * lookup fails, bind stops at the first missing ID and throws a NullPointerException naming that
 * resource. Otherwise it passes the root and all found views to the private constructor. Instances
 * hold no other state, and getRoot returns the same ConstraintLayout that bind received.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.LorlavexNumOpposansUltraTextView;

import lorlavex.yesoulmobile.R;

/**
 * Immutable holder: every field is final and set once in the constructor, and the constructor is
 * private, so bind is the only way an instance is created and any instance has every non-null
 * field filled.
 */
public final class LayoutVideoPowerFiveBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot; bind casts the
   * incoming root view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child whose resource ID in bind has the same name, and its
   * declared type matches the type bind assigns it to.
   */
  @NonNull
  public final ImageView ivPowerFive;

  /**
   * The twenty fields from here through ivPowerFive5TargetBg form five numbered groups, 1 to 5,
   * each with BreathBg, Light, Now and TargetBg images; bind fills them in that same group order.
   */
  @NonNull
  public final ImageView ivPowerFive1BreathBg;

  @NonNull
  public final ImageView ivPowerFive1Light;

  @NonNull
  public final ImageView ivPowerFive1Now;

  @NonNull
  public final ImageView ivPowerFive1TargetBg;

  @NonNull
  public final ImageView ivPowerFive2BreathBg;

  @NonNull
  public final ImageView ivPowerFive2Light;

  @NonNull
  public final ImageView ivPowerFive2Now;

  @NonNull
  public final ImageView ivPowerFive2TargetBg;

  @NonNull
  public final ImageView ivPowerFive3BreathBg;

  @NonNull
  public final ImageView ivPowerFive3Light;

  @NonNull
  public final ImageView ivPowerFive3Now;

  @NonNull
  public final ImageView ivPowerFive3TargetBg;

  @NonNull
  public final ImageView ivPowerFive4BreathBg;

  @NonNull
  public final ImageView ivPowerFive4Light;

  @NonNull
  public final ImageView ivPowerFive4Now;

  @NonNull
  public final ImageView ivPowerFive4TargetBg;

  @NonNull
  public final ImageView ivPowerFive5BreathBg;

  @NonNull
  public final ImageView ivPowerFive5Light;

  @NonNull
  public final ImageView ivPowerFive5Now;

  @NonNull
  public final ImageView ivPowerFive5TargetBg;

  /**
   * Container views follow; they are typed as LinearLayout, ConstraintLayout or FrameLayout
   * exactly as bind looks them up, so layout-specific methods on them need no cast.
   */
  @NonNull
  public final LinearLayout layoutCalorie1;

  @NonNull
  public final LinearLayout layoutDistance1;

  @NonNull
  public final ConstraintLayout layoutPowerFive;

  @NonNull
  public final FrameLayout layoutPowerRpm1;

  @NonNull
  public final LinearLayout layoutResist1;

  @NonNull
  public final LinearLayout layoutRpm1;

  @NonNull
  public final FrameLayout layoutTargetReach;

  @NonNull
  public final FrameLayout layoutTargetReachLight;

  /**
   * Typed as the svgaplayer library's SVGAImageView, so its playback methods can be called on it
   * directly.
   */
  @NonNull
  public final SVGAImageView svgPowerFiveLight;

  /**
   * Text fields of the custom LorlavexNumOpposansUltraTextView type; bind looks each up under the
   * ID of the same name.
   */
  @NonNull
  public final LorlavexNumOpposansUltraTextView tvCalorie1;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvDistance1;

  @NonNull
  public final TextView tvPhaseLeftTime;

  /**
   * These five target fields are declared as ImageView, not TextView, and bind assigns them from
   * ImageView lookups.
   */
  @NonNull
  public final ImageView tvPowerFiveTarget1;

  @NonNull
  public final ImageView tvPowerFiveTarget2;

  @NonNull
  public final ImageView tvPowerFiveTarget3;

  @NonNull
  public final ImageView tvPowerFiveTarget4;

  @NonNull
  public final ImageView tvPowerFiveTarget5;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvPowerRpm1;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvResist1;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvRpm1;

  /**
   * Plain TextView, unlike the custom-typed text fields above.
   */
  @NonNull
  public final TextView tvW;

  /**
   * Declared only as View, so any view class placed under this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View vCircle;

  /**
   * Private, so bind is its only caller; the parameter order here must match the argument order of
   * the call in bind, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private LayoutVideoPowerFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPowerFive, @NonNull ImageView ivPowerFive1BreathBg,
      @NonNull ImageView ivPowerFive1Light, @NonNull ImageView ivPowerFive1Now,
      @NonNull ImageView ivPowerFive1TargetBg, @NonNull ImageView ivPowerFive2BreathBg,
      @NonNull ImageView ivPowerFive2Light, @NonNull ImageView ivPowerFive2Now,
      @NonNull ImageView ivPowerFive2TargetBg, @NonNull ImageView ivPowerFive3BreathBg,
      @NonNull ImageView ivPowerFive3Light, @NonNull ImageView ivPowerFive3Now,
      @NonNull ImageView ivPowerFive3TargetBg, @NonNull ImageView ivPowerFive4BreathBg,
      @NonNull ImageView ivPowerFive4Light, @NonNull ImageView ivPowerFive4Now,
      @NonNull ImageView ivPowerFive4TargetBg, @NonNull ImageView ivPowerFive5BreathBg,
      @NonNull ImageView ivPowerFive5Light, @NonNull ImageView ivPowerFive5Now,
      @NonNull ImageView ivPowerFive5TargetBg, @NonNull LinearLayout layoutCalorie1,
      @NonNull LinearLayout layoutDistance1, @NonNull ConstraintLayout layoutPowerFive,
      @NonNull FrameLayout layoutPowerRpm1, @NonNull LinearLayout layoutResist1,
      @NonNull LinearLayout layoutRpm1, @NonNull FrameLayout layoutTargetReach,
      @NonNull FrameLayout layoutTargetReachLight, @NonNull SVGAImageView svgPowerFiveLight,
      @NonNull LorlavexNumOpposansUltraTextView tvCalorie1,
      @NonNull LorlavexNumOpposansUltraTextView tvDistance1, @NonNull TextView tvPhaseLeftTime,
      @NonNull ImageView tvPowerFiveTarget1, @NonNull ImageView tvPowerFiveTarget2,
      @NonNull ImageView tvPowerFiveTarget3, @NonNull ImageView tvPowerFiveTarget4,
      @NonNull ImageView tvPowerFiveTarget5, @NonNull LorlavexNumOpposansUltraTextView tvPowerRpm1,
      @NonNull LorlavexNumOpposansUltraTextView tvResist1, @NonNull LorlavexNumOpposansUltraTextView tvRpm1,
      @NonNull TextView tvW, @NonNull View vCircle) {
    // Stores each reference as given; the constructor itself checks nothing, because bind has
    // already rejected null for every view.
    this.rootView = rootView;
    this.ivPowerFive = ivPowerFive;
    this.ivPowerFive1BreathBg = ivPowerFive1BreathBg;
    this.ivPowerFive1Light = ivPowerFive1Light;
    this.ivPowerFive1Now = ivPowerFive1Now;
    this.ivPowerFive1TargetBg = ivPowerFive1TargetBg;
    this.ivPowerFive2BreathBg = ivPowerFive2BreathBg;
    this.ivPowerFive2Light = ivPowerFive2Light;
    this.ivPowerFive2Now = ivPowerFive2Now;
    this.ivPowerFive2TargetBg = ivPowerFive2TargetBg;
    this.ivPowerFive3BreathBg = ivPowerFive3BreathBg;
    this.ivPowerFive3Light = ivPowerFive3Light;
    this.ivPowerFive3Now = ivPowerFive3Now;
    this.ivPowerFive3TargetBg = ivPowerFive3TargetBg;
    this.ivPowerFive4BreathBg = ivPowerFive4BreathBg;
    this.ivPowerFive4Light = ivPowerFive4Light;
    this.ivPowerFive4Now = ivPowerFive4Now;
    this.ivPowerFive4TargetBg = ivPowerFive4TargetBg;
    this.ivPowerFive5BreathBg = ivPowerFive5BreathBg;
    this.ivPowerFive5Light = ivPowerFive5Light;
    this.ivPowerFive5Now = ivPowerFive5Now;
    this.ivPowerFive5TargetBg = ivPowerFive5TargetBg;
    this.layoutCalorie1 = layoutCalorie1;
    this.layoutDistance1 = layoutDistance1;
    this.layoutPowerFive = layoutPowerFive;
    this.layoutPowerRpm1 = layoutPowerRpm1;
    this.layoutResist1 = layoutResist1;
    this.layoutRpm1 = layoutRpm1;
    this.layoutTargetReach = layoutTargetReach;
    this.layoutTargetReachLight = layoutTargetReachLight;
    this.svgPowerFiveLight = svgPowerFiveLight;
    this.tvCalorie1 = tvCalorie1;
    this.tvDistance1 = tvDistance1;
    this.tvPhaseLeftTime = tvPhaseLeftTime;
    this.tvPowerFiveTarget1 = tvPowerFiveTarget1;
    this.tvPowerFiveTarget2 = tvPowerFiveTarget2;
    this.tvPowerFiveTarget3 = tvPowerFiveTarget3;
    this.tvPowerFiveTarget4 = tvPowerFiveTarget4;
    this.tvPowerFiveTarget5 = tvPowerFiveTarget5;
    this.tvPowerRpm1 = tvPowerRpm1;
    this.tvResist1 = tvResist1;
    this.tvRpm1 = tvRpm1;
    this.tvW = tvW;
    this.vCircle = vCircle;
  }

  /**
   * Part of the ViewBinding contract; returns the ConstraintLayout stored by the constructor,
   * typed more narrowly than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view that will be placed later, for example as an activity content
   * view.
   */
  @NonNull
  public static LayoutVideoPowerFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // layout size attributes on the root element are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static LayoutVideoPowerFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching LayoutParams for the root, but
    // attachment is always false here and handled separately below.
    View root = inflater.inflate(R.layout.layout_video_power_five, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws.
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams the inflater created from
      // parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the view has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, such as one from inflate above or one inflated elsewhere,
   * and returns a filled binding or throws.
   */
  @NonNull
  public static LayoutVideoPowerFiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break out of the block below it still names
    // the view that was not found.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out to the error path after
    // the block, and only a run where every lookup succeeds reaches the return inside.
    missingId: {
      // Each step sets id first and then searches the root's descendants; findChildViewById yields
      // null when no descendant carries that ID.
      id = R.id.ivPowerFive;
      ImageView ivPowerFive = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive == null) {
        // The first null stops the scan, so later views are not looked up. If only tvW were
        // absent, every lookup through tvRpm1 would succeed, id would then hold R.id.tvW, and the
        // exception would name that resource.
        break missingId;
      }

      id = R.id.ivPowerFive1BreathBg;
      ImageView ivPowerFive1BreathBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive1BreathBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive1Light;
      ImageView ivPowerFive1Light = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive1Light == null) {
        break missingId;
      }

      id = R.id.ivPowerFive1Now;
      ImageView ivPowerFive1Now = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive1Now == null) {
        break missingId;
      }

      id = R.id.ivPowerFive1TargetBg;
      ImageView ivPowerFive1TargetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive1TargetBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive2BreathBg;
      ImageView ivPowerFive2BreathBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive2BreathBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive2Light;
      ImageView ivPowerFive2Light = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive2Light == null) {
        break missingId;
      }

      id = R.id.ivPowerFive2Now;
      ImageView ivPowerFive2Now = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive2Now == null) {
        break missingId;
      }

      id = R.id.ivPowerFive2TargetBg;
      ImageView ivPowerFive2TargetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive2TargetBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive3BreathBg;
      ImageView ivPowerFive3BreathBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive3BreathBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive3Light;
      ImageView ivPowerFive3Light = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive3Light == null) {
        break missingId;
      }

      id = R.id.ivPowerFive3Now;
      ImageView ivPowerFive3Now = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive3Now == null) {
        break missingId;
      }

      id = R.id.ivPowerFive3TargetBg;
      ImageView ivPowerFive3TargetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive3TargetBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive4BreathBg;
      ImageView ivPowerFive4BreathBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive4BreathBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive4Light;
      ImageView ivPowerFive4Light = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive4Light == null) {
        break missingId;
      }

      id = R.id.ivPowerFive4Now;
      ImageView ivPowerFive4Now = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive4Now == null) {
        break missingId;
      }

      id = R.id.ivPowerFive4TargetBg;
      ImageView ivPowerFive4TargetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive4TargetBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive5BreathBg;
      ImageView ivPowerFive5BreathBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive5BreathBg == null) {
        break missingId;
      }

      id = R.id.ivPowerFive5Light;
      ImageView ivPowerFive5Light = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive5Light == null) {
        break missingId;
      }

      id = R.id.ivPowerFive5Now;
      ImageView ivPowerFive5Now = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive5Now == null) {
        break missingId;
      }

      id = R.id.ivPowerFive5TargetBg;
      ImageView ivPowerFive5TargetBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerFive5TargetBg == null) {
        break missingId;
      }

      // Container lookups start here; each local's declared type matches the field it will fill.
      id = R.id.layoutCalorie1;
      LinearLayout layoutCalorie1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalorie1 == null) {
        break missingId;
      }

      id = R.id.layoutDistance1;
      LinearLayout layoutDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance1 == null) {
        break missingId;
      }

      // This nested ConstraintLayout is a child found by ID and is distinct from the root, which
      // is never looked up.
      id = R.id.layoutPowerFive;
      ConstraintLayout layoutPowerFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerFive == null) {
        break missingId;
      }

      id = R.id.layoutPowerRpm1;
      FrameLayout layoutPowerRpm1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerRpm1 == null) {
        break missingId;
      }

      id = R.id.layoutResist1;
      LinearLayout layoutResist1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutResist1 == null) {
        break missingId;
      }

      id = R.id.layoutRpm1;
      LinearLayout layoutRpm1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRpm1 == null) {
        break missingId;
      }

      id = R.id.layoutTargetReach;
      FrameLayout layoutTargetReach = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetReach == null) {
        break missingId;
      }

      id = R.id.layoutTargetReachLight;
      FrameLayout layoutTargetReachLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetReachLight == null) {
        break missingId;
      }

      // The assignment is typed as SVGAImageView, matching the field it fills.
      id = R.id.svgPowerFiveLight;
      SVGAImageView svgPowerFiveLight = ViewBindings.findChildViewById(rootView, id);
      if (svgPowerFiveLight == null) {
        break missingId;
      }

      id = R.id.tvCalorie1;
      LorlavexNumOpposansUltraTextView tvCalorie1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie1 == null) {
        break missingId;
      }

      id = R.id.tvDistance1;
      LorlavexNumOpposansUltraTextView tvDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance1 == null) {
        break missingId;
      }

      id = R.id.tvPhaseLeftTime;
      TextView tvPhaseLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseLeftTime == null) {
        break missingId;
      }

      // The five target lookups are typed as ImageView, matching their fields.
      id = R.id.tvPowerFiveTarget1;
      ImageView tvPowerFiveTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFiveTarget1 == null) {
        break missingId;
      }

      id = R.id.tvPowerFiveTarget2;
      ImageView tvPowerFiveTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFiveTarget2 == null) {
        break missingId;
      }

      id = R.id.tvPowerFiveTarget3;
      ImageView tvPowerFiveTarget3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFiveTarget3 == null) {
        break missingId;
      }

      id = R.id.tvPowerFiveTarget4;
      ImageView tvPowerFiveTarget4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFiveTarget4 == null) {
        break missingId;
      }

      id = R.id.tvPowerFiveTarget5;
      ImageView tvPowerFiveTarget5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFiveTarget5 == null) {
        break missingId;
      }

      id = R.id.tvPowerRpm1;
      LorlavexNumOpposansUltraTextView tvPowerRpm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRpm1 == null) {
        break missingId;
      }

      id = R.id.tvResist1;
      LorlavexNumOpposansUltraTextView tvResist1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResist1 == null) {
        break missingId;
      }

      id = R.id.tvRpm1;
      LorlavexNumOpposansUltraTextView tvRpm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm1 == null) {
        break missingId;
      }

      // Typed as a plain TextView, matching the tvW field.
      id = R.id.tvW;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      // Last lookup, typed only as View; any view class at this ID passes the null check.
      id = R.id.vCircle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the root is cast to ConstraintLayout here, so
      // a root of another class fails with ClassCastException rather than the missing-view error.
      return new LayoutVideoPowerFiveBinding((ConstraintLayout) rootView, ivPowerFive,
          ivPowerFive1BreathBg, ivPowerFive1Light, ivPowerFive1Now, ivPowerFive1TargetBg,
          ivPowerFive2BreathBg, ivPowerFive2Light, ivPowerFive2Now, ivPowerFive2TargetBg,
          ivPowerFive3BreathBg, ivPowerFive3Light, ivPowerFive3Now, ivPowerFive3TargetBg,
          ivPowerFive4BreathBg, ivPowerFive4Light, ivPowerFive4Now, ivPowerFive4TargetBg,
          ivPowerFive5BreathBg, ivPowerFive5Light, ivPowerFive5Now, ivPowerFive5TargetBg,
          layoutCalorie1, layoutDistance1, layoutPowerFive, layoutPowerRpm1, layoutResist1,
          layoutRpm1, layoutTargetReach, layoutTargetReachLight, svgPowerFiveLight, tvCalorie1,
          tvDistance1, tvPhaseLeftTime, tvPowerFiveTarget1, tvPowerFiveTarget2, tvPowerFiveTarget3,
          tvPowerFiveTarget4, tvPowerFiveTarget5, tvPowerRpm1, tvResist1, tvRpm1, tvW, vCircle);
    }
    // Reached only by a break, so id names the first view that was not found; getResourceName
    // renders it in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name makes a layout and binding mismatch show up at bind time
    // rather than as a later null dereference of one field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
