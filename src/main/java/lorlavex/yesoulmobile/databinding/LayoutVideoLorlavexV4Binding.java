/*
 * Turns the inflated video-player layout into one object whose fields point at its views, so
 * callers reach each control without repeated id lookups. There are two ways in: inflate() builds
 * the view tree from R.layout.layout_video_lorlavex_v4 and hands it to bind(), or a caller passes
 * an existing tree straight to bind(). bind() looks up every id in a fixed order, stops at the
 * first absent one and throws. Only when all lookups succeed does it call the private constructor,
 * which stores the results in final fields. The included loading layout is bound by its own
 * binding class and kept as a nested binding rather than as a plain view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.LorlavexPowerRingView;
import com.fenlazo.support.widget.BatteryView;
import com.fenlazo.support.widget.NetworkSpeedTextView;
import com.fenlazo.support.widget.LorlavexNumOpposansUltraTextView;

import lorlavex.yesoulmobile.R;

/**
 * Holds typed references to the views of layout_video_lorlavex_v4. An instance exists only after
 * bind() has found every one of them. So each field is non-null for the life of the binding, and
 * no view is optional.
 */
public final class LayoutVideoLorlavexV4Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(). bind() casts the passed view to FrameLayout,
   * so a layout whose top element is another type fails with a ClassCastException and this field
   * is never set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final BatteryView batteryView;

  /**
   * Two progress controls are bound: this ProgressBar under bottom_progressbar, and the SeekBar
   * field progress under its own id. Only the SeekBar type lets the user drag the position.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView btnBike;

  @NonNull
  public final ImageView btnBikeUnpairNoticeClose;

  @NonNull
  public final ImageView btnHeartRate;

  @NonNull
  public final ImageView btnIm;

  @NonNull
  public final ImageButton btnResolution;

  @NonNull
  public final ImageView btnWirelessDisplay;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final LinearLayout layoutBikeUnpairNotice;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A ConstraintLayout Group, not a container. Changing its visibility changes the visibility of
   * every view it references, while those views keep their own fields in this binding.
   */
  @NonNull
  public final Group layoutCalorie;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final Group layoutDistance;

  @NonNull
  public final LinearLayout layoutOutdoorSceneRidingLeftTime;

  @NonNull
  public final ConstraintLayout layoutPhaseTargetTv;

  @NonNull
  public final Group layoutPower;

  @NonNull
  public final LinearLayout layoutPowerAndUnit;

  @NonNull
  public final Group layoutPowerRpm;

  @NonNull
  public final Group layoutResist;

  @NonNull
  public final Group layoutRpm;

  @NonNull
  public final ConstraintLayout layoutSportView;

  /**
   * The field keeps its layout-style name, but its type is LorlavexPowerRingView, and bind() rejects
   * any other type with that id.
   */
  @NonNull
  public final LorlavexPowerRingView layoutSportViewForFive;

  @NonNull
  public final FrameLayout layoutTargetHigherOrLower;

  @NonNull
  public final FrameLayout layoutTargetHigherOrLower2;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Holds the binding of the included loading layout, not a View. bind() finds the include's root
   * by R.id.loading and passes it to LayoutVideoLoadingBinding.bind(), so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final LayoutVideoLoadingBinding loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvBikeUnpairNotice;

  /**
   * The numeric readings tvCalorie, tvDistance, tvPower, tvPowerRpm, tvResist and tvRpm all share
   * this type, while each matching unit label is a plain TextView.
   */
  @NonNull
  public final LorlavexNumOpposansUltraTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvLeftSecond;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final NetworkSpeedTextView tvNetworkSpeed;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvPower;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvPowerRpm;

  @NonNull
  public final TextView tvPowerRpmUnit;

  @NonNull
  public final TextView tvPowerSecond;

  @NonNull
  public final TextView tvPowerUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvResist;

  @NonNull
  public final TextView tvResistUnit;

  /**
   * tvResolution is a RoundTextView while btnResolution is an ImageButton. Each has its own id, so
   * changing either element type in the layout needs the matching type here and in bind().
   */
  @NonNull
  public final RoundTextView tvResolution;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvRpm;

  @NonNull
  public final TextView tvRpmUnit;

  @NonNull
  public final TextView tvSysTime;

  /**
   * Private, so bind() is the only way to build an instance. It stores each argument as given and
   * checks nothing itself, so the non-null guarantee rests on bind() finding every view first.
   * Parameter order must match the argument list in bind()'s return. Many neighbours share a type
   * (ImageView, TextView, Group), so a swapped pair would still compile and bind the wrong view.
   */
  private LayoutVideoLorlavexV4Binding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull BatteryView batteryView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageView btnBike,
      @NonNull ImageView btnBikeUnpairNoticeClose, @NonNull ImageView btnHeartRate,
      @NonNull ImageView btnIm, @NonNull ImageButton btnResolution,
      @NonNull ImageView btnWirelessDisplay, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivCourseType, @NonNull LinearLayout layoutBikeUnpairNotice,
      @NonNull LinearLayout layoutBottom, @NonNull Group layoutCalorie,
      @NonNull RelativeLayout layoutContent, @NonNull Group layoutDistance,
      @NonNull LinearLayout layoutOutdoorSceneRidingLeftTime,
      @NonNull ConstraintLayout layoutPhaseTargetTv, @NonNull Group layoutPower,
      @NonNull LinearLayout layoutPowerAndUnit, @NonNull Group layoutPowerRpm,
      @NonNull Group layoutResist, @NonNull Group layoutRpm,
      @NonNull ConstraintLayout layoutSportView, @NonNull LorlavexPowerRingView layoutSportViewForFive,
      @NonNull FrameLayout layoutTargetHigherOrLower,
      @NonNull FrameLayout layoutTargetHigherOrLower2, @NonNull LinearLayout layoutTop,
      @NonNull LayoutVideoLoadingBinding loading, @NonNull ImageView lockScreen,
      @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvBikeUnpairNotice, @NonNull LorlavexNumOpposansUltraTextView tvCalorie,
      @NonNull TextView tvCalorieUnit, @NonNull LorlavexNumOpposansUltraTextView tvDistance,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvLeftSecond,
      @NonNull TextView tvLeftTime, @NonNull NetworkSpeedTextView tvNetworkSpeed,
      @NonNull LorlavexNumOpposansUltraTextView tvPower, @NonNull LorlavexNumOpposansUltraTextView tvPowerRpm,
      @NonNull TextView tvPowerRpmUnit, @NonNull TextView tvPowerSecond,
      @NonNull TextView tvPowerUnit, @NonNull LorlavexNumOpposansUltraTextView tvResist,
      @NonNull TextView tvResistUnit, @NonNull RoundTextView tvResolution,
      @NonNull LorlavexNumOpposansUltraTextView tvRpm, @NonNull TextView tvRpmUnit,
      @NonNull TextView tvSysTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryView = batteryView;
    this.bottomProgressbar = bottomProgressbar;
    this.btnBike = btnBike;
    this.btnBikeUnpairNoticeClose = btnBikeUnpairNoticeClose;
    this.btnHeartRate = btnHeartRate;
    this.btnIm = btnIm;
    this.btnResolution = btnResolution;
    this.btnWirelessDisplay = btnWirelessDisplay;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivCourseType = ivCourseType;
    this.layoutBikeUnpairNotice = layoutBikeUnpairNotice;
    this.layoutBottom = layoutBottom;
    this.layoutCalorie = layoutCalorie;
    this.layoutContent = layoutContent;
    this.layoutDistance = layoutDistance;
    this.layoutOutdoorSceneRidingLeftTime = layoutOutdoorSceneRidingLeftTime;
    this.layoutPhaseTargetTv = layoutPhaseTargetTv;
    this.layoutPower = layoutPower;
    this.layoutPowerAndUnit = layoutPowerAndUnit;
    this.layoutPowerRpm = layoutPowerRpm;
    this.layoutResist = layoutResist;
    this.layoutRpm = layoutRpm;
    this.layoutSportView = layoutSportView;
    this.layoutSportViewForFive = layoutSportViewForFive;
    this.layoutTargetHigherOrLower = layoutTargetHigherOrLower;
    this.layoutTargetHigherOrLower2 = layoutTargetHigherOrLower2;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvBikeUnpairNotice = tvBikeUnpairNotice;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvLeftSecond = tvLeftSecond;
    this.tvLeftTime = tvLeftTime;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvPower = tvPower;
    this.tvPowerRpm = tvPowerRpm;
    this.tvPowerRpmUnit = tvPowerRpmUnit;
    this.tvPowerSecond = tvPowerSecond;
    this.tvPowerUnit = tvPowerUnit;
    this.tvResist = tvResist;
    this.tvResistUnit = tvResistUnit;
    this.tvResolution = tvResolution;
    this.tvRpm = tvRpm;
    this.tvRpmUnit = tvRpmUnit;
    this.tvSysTime = tvSysTime;
  }

  /**
   * Narrows ViewBinding's return type to FrameLayout, the type bind() cast the root to, so callers
   * can use FrameLayout methods without a cast of their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null root, LayoutInflater ignores the
   * layout_ attributes of the top element, so its XML width and height take effect only once the
   * caller adds the view to a parent with its own params.
   */
  @NonNull
  public static LayoutVideoLorlavexV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells LayoutInflater not to attach, then calls addView itself when attachToParent is
   * true. Passing parent still lets the inflater build layout params for that parent type. bind()
   * receives the inflated root, not parent, whatever attachToParent is. parent must be non-null
   * whenever attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutVideoLorlavexV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_lorlavex_v4, parent, false);
    if (attachToParent) {
      // Added before bind() runs, so when a view is missing the exception comes after the new root
      // is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id it is about to look up, so the first absent view in the written order
   * is the one reported, and later views are never looked up. Example: if back and back_tiny are
   * found but batteryView is absent, the block exits with id equal to R.id.batteryView. The return
   * inside the block runs only when every step passes, so the code after the block runs only on
   * failure.
   */
  @NonNull
  public static LayoutVideoLorlavexV4Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the view type comes from the variable it is assigned to.
      // If the id exists but belongs to another view class, the implicit cast throws
      // ClassCastException here instead of producing the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.btnBike;
      ImageView btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnBikeUnpairNoticeClose;
      ImageView btnBikeUnpairNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBikeUnpairNoticeClose == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageView btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnIm;
      ImageView btnIm = ViewBindings.findChildViewById(rootView, id);
      if (btnIm == null) {
        break missingId;
      }

      id = R.id.btnResolution;
      ImageButton btnResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btnWirelessDisplay;
      ImageView btnWirelessDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnWirelessDisplay == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivCourseType;
      ImageView ivCourseType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseType == null) {
        break missingId;
      }

      id = R.id.layoutBikeUnpairNotice;
      LinearLayout layoutBikeUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikeUnpairNotice == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCalorie;
      Group layoutCalorie = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalorie == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      Group layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutOutdoorSceneRidingLeftTime;
      LinearLayout layoutOutdoorSceneRidingLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutdoorSceneRidingLeftTime == null) {
        break missingId;
      }

      id = R.id.layoutPhaseTargetTv;
      ConstraintLayout layoutPhaseTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhaseTargetTv == null) {
        break missingId;
      }

      id = R.id.layoutPower;
      Group layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layoutPowerAndUnit;
      LinearLayout layoutPowerAndUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerAndUnit == null) {
        break missingId;
      }

      id = R.id.layoutPowerRpm;
      Group layoutPowerRpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerRpm == null) {
        break missingId;
      }

      id = R.id.layoutResist;
      Group layoutResist = ViewBindings.findChildViewById(rootView, id);
      if (layoutResist == null) {
        break missingId;
      }

      id = R.id.layoutRpm;
      Group layoutRpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRpm == null) {
        break missingId;
      }

      id = R.id.layoutSportView;
      ConstraintLayout layoutSportView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportView == null) {
        break missingId;
      }

      id = R.id.layoutSportViewForFive;
      // Unlike most lookups this one casts explicitly, but the effect matches the implicit generic
      // cast: a wrong class fails here before the null check.
      LorlavexPowerRingView layoutSportViewForFive = (LorlavexPowerRingView) ViewBindings
          .findChildViewById(rootView, id);
      if (layoutSportViewForFive == null) {
        break missingId;
      }

      id = R.id.layoutTargetHigherOrLower;
      FrameLayout layoutTargetHigherOrLower = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetHigherOrLower == null) {
        break missingId;
      }

      id = R.id.layoutTargetHigherOrLower2;
      FrameLayout layoutTargetHigherOrLower2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetHigherOrLower2 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View, because this class keeps only the nested binding that is built
      // from it two lines below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Called in the middle of the sequence, before lock_screen and the rest are looked up. If
      // this call fails, its failure leaves bind() in place of any missing-view error for the ids
      // that follow.
      LayoutVideoLoadingBinding binding_loading = LayoutVideoLoadingBinding.bind(loading);

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvBikeUnpairNotice;
      TextView tvBikeUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeUnpairNotice == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      LorlavexNumOpposansUltraTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCalorieUnit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      LorlavexNumOpposansUltraTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvLeftSecond;
      TextView tvLeftSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSecond == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvNetworkSpeed;
      NetworkSpeedTextView tvNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.tvPower;
      LorlavexNumOpposansUltraTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvPowerRpm;
      LorlavexNumOpposansUltraTextView tvPowerRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRpm == null) {
        break missingId;
      }

      id = R.id.tvPowerRpmUnit;
      TextView tvPowerRpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRpmUnit == null) {
        break missingId;
      }

      id = R.id.tvPowerSecond;
      TextView tvPowerSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSecond == null) {
        break missingId;
      }

      id = R.id.tvPowerUnit;
      TextView tvPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnit == null) {
        break missingId;
      }

      id = R.id.tvResist;
      LorlavexNumOpposansUltraTextView tvResist = ViewBindings.findChildViewById(rootView, id);
      if (tvResist == null) {
        break missingId;
      }

      id = R.id.tvResistUnit;
      TextView tvResistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvResistUnit == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      RoundTextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvRpm;
      LorlavexNumOpposansUltraTextView tvRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm == null) {
        break missingId;
      }

      id = R.id.tvRpmUnit;
      TextView tvRpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmUnit == null) {
        break missingId;
      }

      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument meets the
      // constructor's @NonNull contract. The rootView cast is the last check: a root that is not a
      // FrameLayout throws ClassCastException even though all children were found. Argument order
      // mirrors the constructor's parameter list one for one.
      return new LayoutVideoLorlavexV4Binding((FrameLayout) rootView, back, backTiny, batteryView,
          bottomProgressbar, btnBike, btnBikeUnpairNoticeClose, btnHeartRate, btnIm,
          btnResolution, btnWirelessDisplay, current, fullscreen, ivCourseType,
          layoutBikeUnpairNotice, layoutBottom, layoutCalorie, layoutContent, layoutDistance,
          layoutOutdoorSceneRidingLeftTime, layoutPhaseTargetTv, layoutPower, layoutPowerAndUnit,
          layoutPowerRpm, layoutResist, layoutRpm, layoutSportView, layoutSportViewForFive,
          layoutTargetHigherOrLower, layoutTargetHigherOrLower2, layoutTop, binding_loading,
          lockScreen, progress, smallClose, start, surfaceContainer, title, total,
          tvBikeUnpairNotice, tvCalorie, tvCalorieUnit, tvDistance, tvDistanceUnit, tvLeftSecond,
          tvLeftTime, tvNetworkSpeed, tvPower, tvPowerRpm, tvPowerRpmUnit, tvPowerSecond,
          tvPowerUnit, tvResist, tvResistUnit, tvResolution, tvRpm, tvRpmUnit, tvSysTime);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names both
    // the id and its package. If id cannot be resolved in these resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind() and inflate() need no throws clause. The
    // message is the fixed prefix with the resource name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
