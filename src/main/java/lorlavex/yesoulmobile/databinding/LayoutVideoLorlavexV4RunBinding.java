/*
 * Connects the views of one inflated layout to typed fields, so callers can reach them without
 * repeated lookups. Control runs from either inflate overload into bind. bind walks a fixed list
 * of resource ids and stops at the first id that has no matching view. Otherwise it passes every
 * found view, plus a nested binding for the included loading layout, to the private constructor.
 * The constructor only stores references, and the root is exposed through getRoot. No state is
 * shared beyond the final fields, which are set once and never reassigned.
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
import com.fenlazo.support.widget.BatteryView;
import com.fenlazo.support.widget.NetworkSpeedTextView;
import com.fenlazo.support.widget.PowerTargetImageView;
import com.fenlazo.support.widget.LorlavexNumOpposansUltraTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import lorlavex.yesoulmobile.R;

/**
 * Holds a reference to every view with an ID in layout_video_lorlavex_v4_run, plus the binding of
 * the included loading layout. The only way to get an instance is bind(), which throws before
 * construction if any lookup fails. So every public field is non-null for the life of the object.
 */
public final class LayoutVideoLorlavexV4RunBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as FrameLayout. bind
   * casts the view it receives to that type, so a root of any other class fails with
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView btnBikeUnpairNoticeClose;

  @NonNull
  public final ImageView btnHeartRate;

  @NonNull
  public final ImageView btnIm;

  @NonNull
  public final ImageButton btnResolution;

  @NonNull
  public final ImageView btnRun;

  @NonNull
  public final ImageView btnWirelessDisplay;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id; a caller that needs
   * a subtype must cast it.
   */
  @NonNull
  public final View center;

  @NonNull
  public final TextView current;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final LinearLayout layoutBikeUnpairNotice;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Group is a ConstraintLayout helper rather than a container: it has no children of its own, and
   * changing its visibility applies to the views it references in its parent ConstraintLayout. The
   * same holds for layoutDistance, layoutResist and layoutRpm.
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
  public final LinearLayout layoutPowerTarget;

  @NonNull
  public final Group layoutResist;

  @NonNull
  public final Group layoutRpm;

  @NonNull
  public final ConstraintLayout layoutSportView;

  @NonNull
  public final FrameLayout layoutTargetHigherOrLower;

  /**
   * Looked up by its own id, separately from layoutTargetHigherOrLower, so the layout must give
   * the two frames distinct ids; bind checks each one independently.
   */
  @NonNull
  public final FrameLayout layoutTargetHigherOrLower2;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Holds a nested binding rather than a view. bind finds the included root by R.id.loading and
   * hands it to LayoutVideoLoadingBinding.bind, so views inside the include are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutVideoLoadingBinding loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final PowerTargetImageView powerTargetImageView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvBikeUnpairNotice;

  /**
   * The numeric fields tvCalorie, tvDistance, tvSpeed and tvStepNum use a custom text view type,
   * while each matching unit label is a plain TextView. If the layout declares either view of a
   * pair with an incompatible class, bind throws ClassCastException.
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
  public final TextView tvPower;

  @NonNull
  public final RoundTextView tvResolution;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvStepNum;

  @NonNull
  public final TextView tvStepNumUnit;

  @NonNull
  public final TextView tvSysTime;

  /**
   * Private and free of checks: it only copies its arguments into the final fields, so the
   * non-null guarantee rests entirely on bind passing values it has already tested. Parameter
   * order must match the call at the end of bind exactly. Many adjacent parameters share a type,
   * such as the runs of ImageView and TextView, so a swapped argument would still compile and
   * would silently put the wrong view in a field.
   */
  private LayoutVideoLorlavexV4RunBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull BatteryView batteryView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageView btnBikeUnpairNoticeClose,
      @NonNull ImageView btnHeartRate, @NonNull ImageView btnIm,
      @NonNull ImageButton btnResolution, @NonNull ImageView btnRun,
      @NonNull ImageView btnWirelessDisplay, @NonNull View center, @NonNull TextView current,
      @NonNull DanmakuView danmakuView, @NonNull ImageView fullscreen,
      @NonNull ImageView ivCourseType, @NonNull LinearLayout layoutBikeUnpairNotice,
      @NonNull LinearLayout layoutBottom, @NonNull Group layoutCalorie,
      @NonNull RelativeLayout layoutContent, @NonNull Group layoutDistance,
      @NonNull LinearLayout layoutOutdoorSceneRidingLeftTime,
      @NonNull ConstraintLayout layoutPhaseTargetTv, @NonNull LinearLayout layoutPowerTarget,
      @NonNull Group layoutResist, @NonNull Group layoutRpm,
      @NonNull ConstraintLayout layoutSportView, @NonNull FrameLayout layoutTargetHigherOrLower,
      @NonNull FrameLayout layoutTargetHigherOrLower2, @NonNull LinearLayout layoutTop,
      @NonNull LayoutVideoLoadingBinding loading, @NonNull ImageView lockScreen,
      @NonNull PowerTargetImageView powerTargetImageView, @NonNull SeekBar progress,
      @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvBikeUnpairNotice,
      @NonNull LorlavexNumOpposansUltraTextView tvCalorie, @NonNull TextView tvCalorieUnit,
      @NonNull LorlavexNumOpposansUltraTextView tvDistance, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvLeftSecond, @NonNull TextView tvLeftTime,
      @NonNull NetworkSpeedTextView tvNetworkSpeed, @NonNull TextView tvPower,
      @NonNull RoundTextView tvResolution, @NonNull LorlavexNumOpposansUltraTextView tvSpeed,
      @NonNull TextView tvSpeedUnit, @NonNull LorlavexNumOpposansUltraTextView tvStepNum,
      @NonNull TextView tvStepNumUnit, @NonNull TextView tvSysTime) {
    // Every field is final, so leaving any of them out of these assignments fails to compile
    // rather than leaving a null.
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryView = batteryView;
    this.bottomProgressbar = bottomProgressbar;
    this.btnBikeUnpairNoticeClose = btnBikeUnpairNoticeClose;
    this.btnHeartRate = btnHeartRate;
    this.btnIm = btnIm;
    this.btnResolution = btnResolution;
    this.btnRun = btnRun;
    this.btnWirelessDisplay = btnWirelessDisplay;
    this.center = center;
    this.current = current;
    this.danmakuView = danmakuView;
    this.fullscreen = fullscreen;
    this.ivCourseType = ivCourseType;
    this.layoutBikeUnpairNotice = layoutBikeUnpairNotice;
    this.layoutBottom = layoutBottom;
    this.layoutCalorie = layoutCalorie;
    this.layoutContent = layoutContent;
    this.layoutDistance = layoutDistance;
    this.layoutOutdoorSceneRidingLeftTime = layoutOutdoorSceneRidingLeftTime;
    this.layoutPhaseTargetTv = layoutPhaseTargetTv;
    this.layoutPowerTarget = layoutPowerTarget;
    this.layoutResist = layoutResist;
    this.layoutRpm = layoutRpm;
    this.layoutSportView = layoutSportView;
    this.layoutTargetHigherOrLower = layoutTargetHigherOrLower;
    this.layoutTargetHigherOrLower2 = layoutTargetHigherOrLower2;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.powerTargetImageView = powerTargetImageView;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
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
    this.tvResolution = tvResolution;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvStepNum = tvStepNum;
    this.tvStepNumUnit = tvStepNumUnit;
    this.tvSysTime = tvSysTime;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, which Java allows as a
   * covariant override. Callers holding this class get the subtype without casting, while callers
   * holding only ViewBinding still see a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy before it can be shown.
   */
  @NonNull
  public static LayoutVideoLorlavexV4RunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoLorlavexV4RunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, because inflating with true
    // would return the parent rather than the layout root, and bind needs the root. Passing parent
    // still lets the inflater build the root's layout params from the parent's type, even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_video_lorlavex_v4_run, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws for a missing view, the root has already
    // been added to parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by the inflate methods here, for example a root
   * already inflated elsewhere. It checks ids in a fixed order and reports only the first missing
   * one, so a layout lacking both back and tvSysTime yields a message naming back alone.
   */
  @NonNull
  public static LayoutVideoLorlavexV4RunBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: each break missingId jumps straight past the block to the exception code,
    // leaving id at the value of the lookup that failed. Reaching the end of the block means the
    // return ran, so the throw is reached only through a break.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic in its return type, so the cast to ImageView happens at this
      // assignment. A view with this id but of an unrelated class throws ClassCastException here
      // instead of reaching the null check; the same applies to every typed lookup below.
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

      id = R.id.btnRun;
      ImageView btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = R.id.btnWirelessDisplay;
      ImageView btnWirelessDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnWirelessDisplay == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase, as with danmaku_view and layoutCalorie.
      // The constant must match the id in the generated R class exactly, or this line does not
      // compile.
      id = R.id.danmaku_view;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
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

      id = R.id.layoutPowerTarget;
      LinearLayout layoutPowerTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerTarget == null) {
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

      id = R.id.layoutTargetHigherOrLower;
      FrameLayout layoutTargetHigherOrLower = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetHigherOrLower == null) {
        break missingId;
      }

      id = R.id.layoutTargetHigherOrLower2;
      FrameLayout layoutTargetHigherOrLower2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetHigherOrLower2 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View because only the nested binding built from it is stored; the view
      // itself is not kept in a field.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, its exception propagates
      // unchanged and the lookups after it, from lock_screen onward, never run. The resource-name
      // message below covers only lookups made in this method.
      LayoutVideoLoadingBinding binding_loading = LayoutVideoLoadingBinding.bind(loading);

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.powerTargetImageView;
      PowerTargetImageView powerTargetImageView = ViewBindings.findChildViewById(rootView, id);
      if (powerTargetImageView == null) {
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

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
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
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      RoundTextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      LorlavexNumOpposansUltraTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvStepNum;
      LorlavexNumOpposansUltraTextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tvStepNumUnit;
      TextView tvStepNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumUnit == null) {
        break missingId;
      }

      // The last lookup: once it passes, every local passed to the constructor is known to be
      // non-null.
      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // rootView is not checked for its type until this cast, so a root that is not a FrameLayout
      // passes every lookup above and fails only here. Arguments must follow constructor parameter
      // order, with binding_loading filling the loading slot.
      return new LayoutVideoLorlavexV4RunBinding((FrameLayout) rootView, back, backTiny, batteryView,
          bottomProgressbar, btnBikeUnpairNoticeClose, btnHeartRate, btnIm, btnResolution, btnRun,
          btnWirelessDisplay, center, current, danmakuView, fullscreen, ivCourseType,
          layoutBikeUnpairNotice, layoutBottom, layoutCalorie, layoutContent, layoutDistance,
          layoutOutdoorSceneRidingLeftTime, layoutPhaseTargetTv, layoutPowerTarget, layoutResist,
          layoutRpm, layoutSportView, layoutTargetHigherOrLower, layoutTargetHigherOrLower2,
          layoutTop, binding_loading, lockScreen, powerTargetImageView, progress, smallClose, start,
          surfaceContainer, thumb, title, total, tvBikeUnpairNotice, tvCalorie, tvCalorieUnit,
          tvDistance, tvDistanceUnit, tvLeftSecond, tvLeftTime, tvNetworkSpeed, tvPower,
          tvResolution, tvSpeed, tvSpeedUnit, tvStepNum, tvStepNumUnit, tvSysTime);
    }
    // id still holds the constant of the lookup that broke out. For example, it holds
    // R.id.back_tiny when back was found but back_tiny was not. getResourceName turns that
    // constant into the full package:type/entry name. If the root's resources cannot resolve the
    // id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return honest; a caller that
    // catches this exception learns only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
