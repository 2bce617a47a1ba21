/*
 * Gives typed, non-null access to the child views of one inflated layout, so callers do not look
 * them up by id themselves. Calls run from inflate(LayoutInflater) through the three-argument
 * inflate to bind, and bind is the only method that calls the private constructor. bind searches
 * the view tree for each id once, in a fixed order. It either returns a binding with every field
 * set or throws at the first id it cannot find. The view with id loading is not kept as a raw
 * View: it is wrapped in its own LayoutVideoLoadingBinding, which sits in the loading field.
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
import com.fenlazo.support.widget.LorlavexNumOpposansUltraTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import lorlavex.yesoulmobile.R;

/**
 * Holds the views of layout_video_lorlavex_v4_rowing_machine, whose root is a FrameLayout. Instances
 * come only from bind, directly or through inflate, so every public field is non-null once a
 * binding exists. The fields are final, so a binding stays tied to the views it was built from.
 * Re-inflating needs a new binding.
 */
public final class LayoutVideoLorlavexV4RowingMachineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it was given to
   * FrameLayout, so binding a tree whose root is any other type throws ClassCastException, but
   * only after every child lookup has succeeded.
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
   * A plain ProgressBar, which the user cannot drag. The separate progress field is a SeekBar,
   * which takes touch input and can report changes through a listener. Code that changes either
   * field must not swap the two types.
   */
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
  public final ImageView btnRowingMachine;

  @NonNull
  public final ImageView btnWirelessDisplay;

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
   * A ConstraintLayout Group draws nothing itself. Its visibility and elevation are applied to the
   * views it references in the layout, so setting visibility on this field shows or hides that
   * whole set at once. layoutDistance, layoutHeartRatePercent, layoutResist and layoutSpm work the
   * same way.
   */
  @NonNull
  public final Group layoutCalorie;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final Group layoutDistance;

  @NonNull
  public final Group layoutHeartRatePercent;

  @NonNull
  public final LinearLayout layoutOutdoorSceneRidingLeftTime;

  @NonNull
  public final ConstraintLayout layoutPhaseTargetTv;

  @NonNull
  public final Group layoutResist;

  @NonNull
  public final Group layoutSpm;

  @NonNull
  public final ConstraintLayout layoutSportView;

  @NonNull
  public final FrameLayout layoutTargetHigherOrLower;

  @NonNull
  public final FrameLayout layoutTargetHigherOrLower2;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Holds a nested binding, not a View. Its root is the view found under R.id.loading, and its own
   * fields reach the children of that view, so callers go through loading.getRoot() to reach the
   * container itself.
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
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvBikeUnpairNotice;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvCalorie1;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvHeartRatePercent;

  @NonNull
  public final TextView tvHeartRatePercentUnit;

  @NonNull
  public final TextView tvLeftSecond;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final NetworkSpeedTextView tvNetworkSpeed;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvResist;

  @NonNull
  public final TextView tvResistUnit;

  @NonNull
  public final RoundTextView tvResolution;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvRpm;

  @NonNull
  public final TextView tvRpmUnit;

  @NonNull
  public final TextView tvSysTime;

  /**
   * Private, so bind is the only way to build an instance. Many neighbouring parameters share a
   * type (for example ImageView back, backTiny, then several ImageView buttons). If two of them
   * are swapped here or in the call inside bind, the code still compiles but the fields point at
   * the wrong views. Keep parameter order, field order and call-site order in step.
   */
  private LayoutVideoLorlavexV4RowingMachineBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull BatteryView batteryView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageView btnBikeUnpairNoticeClose,
      @NonNull ImageView btnHeartRate, @NonNull ImageView btnIm, @NonNull ImageButton btnResolution,
      @NonNull ImageView btnRowingMachine, @NonNull ImageView btnWirelessDisplay,
      @NonNull TextView current, @NonNull DanmakuView danmakuView, @NonNull ImageView fullscreen,
      @NonNull ImageView ivCourseType, @NonNull LinearLayout layoutBikeUnpairNotice,
      @NonNull LinearLayout layoutBottom, @NonNull Group layoutCalorie,
      @NonNull RelativeLayout layoutContent, @NonNull Group layoutDistance,
      @NonNull Group layoutHeartRatePercent, @NonNull LinearLayout layoutOutdoorSceneRidingLeftTime,
      @NonNull ConstraintLayout layoutPhaseTargetTv, @NonNull Group layoutResist,
      @NonNull Group layoutSpm, @NonNull ConstraintLayout layoutSportView,
      @NonNull FrameLayout layoutTargetHigherOrLower,
      @NonNull FrameLayout layoutTargetHigherOrLower2, @NonNull LinearLayout layoutTop,
      @NonNull LayoutVideoLoadingBinding loading, @NonNull ImageView lockScreen,
      @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvBikeUnpairNotice,
      @NonNull LorlavexNumOpposansUltraTextView tvCalorie1, @NonNull TextView tvCalorieUnit,
      @NonNull LorlavexNumOpposansUltraTextView tvDistance, @NonNull TextView tvDistanceUnit,
      @NonNull LorlavexNumOpposansUltraTextView tvHeartRatePercent,
      @NonNull TextView tvHeartRatePercentUnit, @NonNull TextView tvLeftSecond,
      @NonNull TextView tvLeftTime, @NonNull NetworkSpeedTextView tvNetworkSpeed,
      @NonNull TextView tvPower, @NonNull LorlavexNumOpposansUltraTextView tvResist,
      @NonNull TextView tvResistUnit, @NonNull RoundTextView tvResolution,
      @NonNull LorlavexNumOpposansUltraTextView tvRpm, @NonNull TextView tvRpmUnit,
      @NonNull TextView tvSysTime) {
    // No null checks here. The non-null contract on every field rests entirely on bind rejecting
    // missing views before it calls this constructor.
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryView = batteryView;
    this.bottomProgressbar = bottomProgressbar;
    this.btnBikeUnpairNoticeClose = btnBikeUnpairNoticeClose;
    this.btnHeartRate = btnHeartRate;
    this.btnIm = btnIm;
    this.btnResolution = btnResolution;
    this.btnRowingMachine = btnRowingMachine;
    this.btnWirelessDisplay = btnWirelessDisplay;
    this.current = current;
    this.danmakuView = danmakuView;
    this.fullscreen = fullscreen;
    this.ivCourseType = ivCourseType;
    this.layoutBikeUnpairNotice = layoutBikeUnpairNotice;
    this.layoutBottom = layoutBottom;
    this.layoutCalorie = layoutCalorie;
    this.layoutContent = layoutContent;
    this.layoutDistance = layoutDistance;
    this.layoutHeartRatePercent = layoutHeartRatePercent;
    this.layoutOutdoorSceneRidingLeftTime = layoutOutdoorSceneRidingLeftTime;
    this.layoutPhaseTargetTv = layoutPhaseTargetTv;
    this.layoutResist = layoutResist;
    this.layoutSpm = layoutSpm;
    this.layoutSportView = layoutSportView;
    this.layoutTargetHigherOrLower = layoutTargetHigherOrLower;
    this.layoutTargetHigherOrLower2 = layoutTargetHigherOrLower2;
    this.layoutTop = layoutTop;
    // Stores the nested binding built in bind, so loading and the view under R.id.loading stay
    // tied to each other for this binding's lifetime.
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvBikeUnpairNotice = tvBikeUnpairNotice;
    this.tvCalorie1 = tvCalorie1;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHeartRatePercent = tvHeartRatePercent;
    this.tvHeartRatePercentUnit = tvHeartRatePercentUnit;
    this.tvLeftSecond = tvLeftSecond;
    this.tvLeftTime = tvLeftTime;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvPower = tvPower;
    this.tvResist = tvResist;
    this.tvResistUnit = tvResistUnit;
    this.tvResolution = tvResolution;
    this.tvRpm = tvRpm;
    this.tvRpmUnit = tvRpmUnit;
    this.tvSysTime = tvSysTime;
  }

  /**
   * The covariant FrameLayout return type narrows ViewBinding.getRoot, which returns View, so
   * callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater has no container to build
   * LayoutParams for, so the root's layout_width and layout_height attributes take effect only
   * once the caller adds the root to a container of its own.
   */
  @NonNull
  public static LayoutVideoLorlavexV4RowingMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the newly inflated layout whether or not it was attached. If
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutVideoLorlavexV4RowingMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater would return parent instead of the inflated root, and bind would then search
    // and cast the wrong view. A non-null parent still supplies LayoutParams that match its type.
    View root = inflater.inflate(R.layout.layout_video_lorlavex_v4_rowing_machine, parent, false);
    // Attaches by hand after inflation. addView with no index places the root after any existing
    // children of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind, so inflate and bind report a missing view in the same way.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one inflated by this class; for example,
   * a view already placed in an activity can be bound. Each lookup goes through
   * ViewBindings.findChildViewById, whose generic return type is cast to the local variable's type
   * at assignment. A view that has the right id but the wrong class therefore fails with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static LayoutVideoLorlavexV4RowingMachineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A labeled block, so any break skips the return and falls through to the throw after the
    // block. The label missingId and the later String missingId do not clash, because Java keeps
    // labels in a separate namespace from variables.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that just failed. The
      // lookup order decides which id is reported: if both back and tvSysTime are missing, the
      // message names only back.
      id = R.id.back;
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
      // BatteryView comes from a library package. If the layout declares some other class under
      // this id, the assignment throws ClassCastException rather than breaking out of the block.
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

      id = R.id.btnRowingMachine;
      ImageView btnRowingMachine = ViewBindings.findChildViewById(rootView, id);
      if (btnRowingMachine == null) {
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
      // Group is a View subclass, which is why findChildViewById can return it like any other
      // child, even though it draws nothing.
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

      id = R.id.layoutHeartRatePercent;
      Group layoutHeartRatePercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRatePercent == null) {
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

      id = R.id.layoutResist;
      Group layoutResist = ViewBindings.findChildViewById(rootView, id);
      if (layoutResist == null) {
        break missingId;
      }

      id = R.id.layoutSpm;
      Group layoutSpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpm == null) {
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
      // Fetched as a plain View, not a specific type, because the nested binding decides what the
      // root of that part must be. Only its presence is checked here.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Binds the nested part right after it is found and before the later lookups. Any exception
      // thrown by LayoutVideoLoadingBinding.bind passes straight out of this method and does not
      // go through the missingId path, so its message comes from the nested layout.
      LayoutVideoLoadingBinding binding_loading = LayoutVideoLoadingBinding.bind(loading);

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as SeekBar. If the view with this id is only a ProgressBar, the cast fails here even
      // though bottomProgressbar of that type was found earlier.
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

      id = R.id.tvCalorie1;
      // Four of the numeric views share one custom text view class, tvCalorie1, tvDistance,
      // tvHeartRatePercent, tvResist and tvRpm, and each is looked up independently. A layout that
      // swaps one for a plain TextView fails the cast at that line.
      LorlavexNumOpposansUltraTextView tvCalorie1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie1 == null) {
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

      id = R.id.tvHeartRatePercent;
      LorlavexNumOpposansUltraTextView tvHeartRatePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRatePercent == null) {
        break missingId;
      }

      id = R.id.tvHeartRatePercentUnit;
      TextView tvHeartRatePercentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRatePercentUnit == null) {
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

      // Reached only when every lookup above returned non-null. The cast to FrameLayout happens
      // last, after the whole tree has been checked. binding_loading goes in the loading slot, and
      // the argument order must match the constructor exactly.
      return new LayoutVideoLorlavexV4RowingMachineBinding((FrameLayout) rootView, back, backTiny,
          batteryView, bottomProgressbar, btnBikeUnpairNoticeClose, btnHeartRate, btnIm,
          btnResolution, btnRowingMachine, btnWirelessDisplay, current, danmakuView, fullscreen,
          ivCourseType, layoutBikeUnpairNotice, layoutBottom, layoutCalorie, layoutContent,
          layoutDistance, layoutHeartRatePercent, layoutOutdoorSceneRidingLeftTime,
          layoutPhaseTargetTv, layoutResist, layoutSpm, layoutSportView, layoutTargetHigherOrLower,
          layoutTargetHigherOrLower2, layoutTop, binding_loading, lockScreen, progress, smallClose,
          start, surfaceContainer, thumb, title, total, tvBikeUnpairNotice, tvCalorie1,
          tvCalorieUnit, tvDistance, tvDistanceUnit, tvHeartRatePercent, tvHeartRatePercentUnit,
          tvLeftSecond, tvLeftTime, tvNetworkSpeed, tvPower, tvResist, tvResistUnit, tvResolution,
          tvRpm, tvRpmUnit, tvSysTime);
    }
    // Runs only after a break out of missingId. getResourceName turns the numeric id into a
    // "package:type/entry" name whose entry part is the id name, such as one ending in
    // "id/back_tiny", so the message names the view, not a bare integer. Resources.getResourceName
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException carrying the resource name. Code that wants to
    // recover from a layout missing one of these views must catch that type, and separately
    // ClassCastException for type mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
