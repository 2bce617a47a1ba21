/*
 * Gives typed access to the views of the layout_video_lorlavex layout. Both inflate overloads
 * inflate that layout without letting the inflater attach it, add the root to the parent
 * themselves when asked, and pass the root to bind. bind looks up every required ID in a fixed
 * order inside one labeled block, turns three of the found views into nested bindings, and calls
 * the private constructor only after the last lookup. Any failed lookup leaves the block and
 * throws, so a partial binding is never built; getRoot then hands back the root that bind was
 * given.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.BatteryView;
import com.fenlazo.support.widget.NetworkSpeedTextView;
import com.fenlazo.support.widget.PowerTargetImageView;

import lorlavex.yesoulmobile.R;

/**
 * Binding for R.layout.layout_video_lorlavex: holds the root FrameLayout and one field per required
 * view ID in that layout. Instances come only from bind(), which checks every lookup first, so a
 * caller holding a binding never sees a null field. The fields point at views in one inflated
 * tree; a second inflate gives a separate set of views.
 */
public final class LayoutVideoLorlavexBinding implements ViewBinding {
  /**
   * Set from the View passed to bind, which casts it to FrameLayout only after every lookup has
   * succeeded; a root of another type therefore fails with ClassCastException at that cast, not
   * with the missing-ID message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here it is final, so a binding keeps pointing at the views found in
   * the tree that was passed to bind.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  /**
   * A widget type from the com.fenlazo support package rather than the platform; bind assigns the
   * lookup result to this type, so the view under R.id.batteryView must be a BatteryView or a
   * subclass of it.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageButton btnBike;

  @NonNull
  public final ImageView btnBikeUnpairNoticeClose;

  @NonNull
  public final ImageButton btnHeartRate;

  @NonNull
  public final Button btnOpenVip;

  @NonNull
  public final ImageView btnPhaseTargetHide;

  @NonNull
  public final Button btnResolution;

  @NonNull
  public final ImageButton btnWirelessDisplay;

  @NonNull
  public final TextView current;

  /**
   * Typed as plain View, matching its lookup in bind, so callers get only View methods here unless
   * they cast themselves.
   */
  @NonNull
  public final View dividerForOutdoorSceneRiding;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final ImageView ivPowerUnit;

  @NonNull
  public final LinearLayout layoutBikeUnpairNotice;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Holds a nested binding, not a view: bind finds the view under
   * R.id.layoutHeartRateTargetNotice, checks it for null, passes it to
   * LayoutVideoLorlavexHeartRateTargetNoticeBinding.bind and stores what that returns. Whatever
   * that nested bind does happens during this class's bind, before this binding exists.
   */
  @NonNull
  public final LayoutVideoLorlavexHeartRateTargetNoticeBinding layoutHeartRateTargetNotice;

  @NonNull
  public final LinearLayout layoutOutdoorSceneRidingLeftTime;

  @NonNull
  public final LinearLayout layoutPhaseTarget;

  @NonNull
  public final LinearLayout layoutPhaseTargetLeftTime;

  @NonNull
  public final RelativeLayout layoutPowerPercent;

  @NonNull
  public final LinearLayout layoutPowerTarget;

  /**
   * Built the same way as layoutHeartRateTargetNotice, from the view under
   * R.id.layoutPowerTargetNotice via LayoutVideoLorlavexPowerTargetNoticeBinding.bind.
   */
  @NonNull
  public final LayoutVideoLorlavexPowerTargetNoticeBinding layoutPowerTargetNotice;

  @NonNull
  public final RelativeLayout layoutRankFragment;

  @NonNull
  public final RelativeLayout layoutSportView;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * A nested LayoutVideoLoadingBinding built from the view under R.id.loading; the field name
   * follows the ID, not the binding type.
   */
  @NonNull
  public final LayoutVideoLoadingBinding loading;

  @NonNull
  public final ImageView lockScreen;

  /**
   * A custom widget type like batteryView; the same type check at bind applies to the view under
   * R.id.powerTargetImageView.
   */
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

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistancePoint;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateUnit;

  @NonNull
  public final TextView tvLeftSecond;

  @NonNull
  public final TextView tvLeftTime;

  /**
   * Another custom widget type; the view under R.id.tvNetworkSpeed must be a NetworkSpeedTextView
   * for bind to succeed.
   */
  @NonNull
  public final NetworkSpeedTextView tvNetworkSpeed;

  @NonNull
  public final TextView tvPhaseTargetLeftTime;

  @NonNull
  public final TextView tvPhaseTargetName;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerPercent;

  @NonNull
  public final TextView tvPowerUnit;

  @NonNull
  public final TextView tvResist;

  @NonNull
  public final TextView tvRpm;

  @NonNull
  public final TextView tvSysTime;

  /**
   * Private, so bind is the only way to obtain an instance and its null checks cannot be skipped.
   * Many parameters share a type, TextView above all, so swapping two of them in the call from
   * bind would still compile but wire fields to the wrong views; the argument order in bind must
   * follow this list.
   */
  private LayoutVideoLorlavexBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull BatteryView batteryView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageButton btnBike,
      @NonNull ImageView btnBikeUnpairNoticeClose, @NonNull ImageButton btnHeartRate,
      @NonNull Button btnOpenVip, @NonNull ImageView btnPhaseTargetHide, @NonNull Button btnResolution,
      @NonNull ImageButton btnWirelessDisplay, @NonNull TextView current,
      @NonNull View dividerForOutdoorSceneRiding, @NonNull FrameLayout flRank,
      @NonNull ImageView fullscreen, @NonNull ImageView ivCourseType, @NonNull ImageView ivPowerUnit,
      @NonNull LinearLayout layoutBikeUnpairNotice, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutContent,
      @NonNull LayoutVideoLorlavexHeartRateTargetNoticeBinding layoutHeartRateTargetNotice,
      @NonNull LinearLayout layoutOutdoorSceneRidingLeftTime,
      @NonNull LinearLayout layoutPhaseTarget, @NonNull LinearLayout layoutPhaseTargetLeftTime,
      @NonNull RelativeLayout layoutPowerPercent, @NonNull LinearLayout layoutPowerTarget,
      @NonNull LayoutVideoLorlavexPowerTargetNoticeBinding layoutPowerTargetNotice,
      @NonNull RelativeLayout layoutRankFragment, @NonNull RelativeLayout layoutSportView,
      @NonNull LinearLayout layoutTop, @NonNull LayoutVideoLoadingBinding loading,
      @NonNull ImageView lockScreen, @NonNull PowerTargetImageView powerTargetImageView,
      @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView tvBikeUnpairNotice, @NonNull TextView tvDistance,
      @NonNull TextView tvDistancePoint, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateUnit, @NonNull TextView tvLeftSecond,
      @NonNull TextView tvLeftTime, @NonNull NetworkSpeedTextView tvNetworkSpeed,
      @NonNull TextView tvPhaseTargetLeftTime, @NonNull TextView tvPhaseTargetName,
      @NonNull TextView tvPower, @NonNull TextView tvPowerPercent, @NonNull TextView tvPowerUnit,
      @NonNull TextView tvResist, @NonNull TextView tvRpm, @NonNull TextView tvSysTime) {
    // Plain reference copies: the fields alias views inside the tree passed to bind, so changing a
    // view through the binding changes that tree.
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryView = batteryView;
    this.bottomProgressbar = bottomProgressbar;
    this.btnBike = btnBike;
    this.btnBikeUnpairNoticeClose = btnBikeUnpairNoticeClose;
    this.btnHeartRate = btnHeartRate;
    this.btnOpenVip = btnOpenVip;
    this.btnPhaseTargetHide = btnPhaseTargetHide;
    this.btnResolution = btnResolution;
    this.btnWirelessDisplay = btnWirelessDisplay;
    this.current = current;
    this.dividerForOutdoorSceneRiding = dividerForOutdoorSceneRiding;
    this.flRank = flRank;
    this.fullscreen = fullscreen;
    this.ivCourseType = ivCourseType;
    this.ivPowerUnit = ivPowerUnit;
    this.layoutBikeUnpairNotice = layoutBikeUnpairNotice;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutHeartRateTargetNotice = layoutHeartRateTargetNotice;
    this.layoutOutdoorSceneRidingLeftTime = layoutOutdoorSceneRidingLeftTime;
    this.layoutPhaseTarget = layoutPhaseTarget;
    this.layoutPhaseTargetLeftTime = layoutPhaseTargetLeftTime;
    this.layoutPowerPercent = layoutPowerPercent;
    this.layoutPowerTarget = layoutPowerTarget;
    this.layoutPowerTargetNotice = layoutPowerTargetNotice;
    this.layoutRankFragment = layoutRankFragment;
    this.layoutSportView = layoutSportView;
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
    this.tvDistance = tvDistance;
    this.tvDistancePoint = tvDistancePoint;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvLeftSecond = tvLeftSecond;
    this.tvLeftTime = tvLeftTime;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvPhaseTargetLeftTime = tvPhaseTargetLeftTime;
    this.tvPhaseTargetName = tvPhaseTargetName;
    this.tvPower = tvPower;
    this.tvPowerPercent = tvPowerPercent;
    this.tvPowerUnit = tvPowerUnit;
    this.tvResist = tvResist;
    this.tvRpm = tvRpm;
    this.tvSysTime = tvSysTime;
  }

  /**
   * Meets the ViewBinding contract by returning the same root object that bind received, now typed
   * as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent. With a null parent the inflater has
   * no container from which to build layout params for the root element's layout attributes, and
   * the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static LayoutVideoLorlavexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent: with null, the addView call below
   * throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static LayoutVideoLorlavexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so that inflate returns the layout's own
    // root rather than parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_video_lorlavex, parent, false);
    // Attaching happens before bind, so the view is already in parent when the lookups run; bind
    // only searches the subtree, so a detached root binds the same way.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required ID is missing, bind throws here; when attachToParent was true, the root has
    // already been added to parent and stays there.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout at the top of an inflated layout_video_lorlavex tree, with a
   * view under each ID looked up below; views with other IDs are ignored. Calling bind twice on
   * the same root gives two binding objects over the same views.
   */
  @NonNull
  public static LayoutVideoLorlavexBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before searching, so after a break
    // it names exactly the ID that failed: if R.id.current were missing, the eleven lookups before
    // it succeed, id becomes R.id.current, and the error message names that resource.
    int id;
    // Labeled block: each failed check breaks out of it straight to the throw that follows, and
    // the only other exit is the return at its end, so reaching the throw means a lookup returned
    // null.
    missingId: {
      id = R.id.back;
      // Lookups run in the same order as the fields, so when several IDs are missing only the
      // first in this sequence is reported. Each result is cast at assignment to the declared
      // type, so a view of the wrong class under an ID throws ClassCastException instead of the
      // missing-ID error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Resource IDs may use underscores, as back_tiny does here, while locals and fields use
      // camel case; renaming an ID in the layout means changing the R.id name used in its lookup.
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
      ImageButton btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnBikeUnpairNoticeClose;
      ImageView btnBikeUnpairNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBikeUnpairNoticeClose == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageButton btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      Button btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnPhaseTargetHide;
      ImageView btnPhaseTargetHide = ViewBindings.findChildViewById(rootView, id);
      if (btnPhaseTargetHide == null) {
        break missingId;
      }

      id = R.id.btnResolution;
      Button btnResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btnWirelessDisplay;
      ImageButton btnWirelessDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnWirelessDisplay == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.dividerForOutdoorSceneRiding;
      View dividerForOutdoorSceneRiding = ViewBindings.findChildViewById(rootView, id);
      if (dividerForOutdoorSceneRiding == null) {
        break missingId;
      }

      id = R.id.flRank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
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

      id = R.id.ivPowerUnit;
      ImageView ivPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerUnit == null) {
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

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Typed as plain View because the view is handed to a nested binding rather than stored; it
      // is still null-checked before that nested bind runs.
      id = R.id.layoutHeartRateTargetNotice;
      View layoutHeartRateTargetNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRateTargetNotice == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method directly, before the
      // remaining lookups, and is not turned into this method's missing-ID message.
      LayoutVideoLorlavexHeartRateTargetNoticeBinding binding_layoutHeartRateTargetNotice = LayoutVideoLorlavexHeartRateTargetNoticeBinding.bind(layoutHeartRateTargetNotice);

      id = R.id.layoutOutdoorSceneRidingLeftTime;
      LinearLayout layoutOutdoorSceneRidingLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutdoorSceneRidingLeftTime == null) {
        break missingId;
      }

      id = R.id.layoutPhaseTarget;
      LinearLayout layoutPhaseTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhaseTarget == null) {
        break missingId;
      }

      id = R.id.layoutPhaseTargetLeftTime;
      LinearLayout layoutPhaseTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhaseTargetLeftTime == null) {
        break missingId;
      }

      id = R.id.layoutPowerPercent;
      RelativeLayout layoutPowerPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerPercent == null) {
        break missingId;
      }

      id = R.id.layoutPowerTarget;
      LinearLayout layoutPowerTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerTarget == null) {
        break missingId;
      }

      id = R.id.layoutPowerTargetNotice;
      View layoutPowerTargetNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerTargetNotice == null) {
        break missingId;
      }
      // Same pattern for the power target notice: the constructor receives this nested binding,
      // not the raw view found under the ID.
      LayoutVideoLorlavexPowerTargetNoticeBinding binding_layoutPowerTargetNotice = LayoutVideoLorlavexPowerTargetNoticeBinding.bind(layoutPowerTargetNotice);

      id = R.id.layoutRankFragment;
      RelativeLayout layoutRankFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankFragment == null) {
        break missingId;
      }

      id = R.id.layoutSportView;
      RelativeLayout layoutSportView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The third and last nested binding; as with the other two, the raw view under R.id.loading
      // is not stored, only the binding made from it.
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

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistancePoint;
      TextView tvDistancePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDistancePoint == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateUnit;
      TextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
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

      id = R.id.tvPhaseTargetLeftTime;
      TextView tvPhaseTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTargetLeftTime == null) {
        break missingId;
      }

      id = R.id.tvPhaseTargetName;
      TextView tvPhaseTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTargetName == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvPowerPercent;
      TextView tvPowerPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPercent == null) {
        break missingId;
      }

      id = R.id.tvPowerUnit;
      TextView tvPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnit == null) {
        break missingId;
      }

      id = R.id.tvResist;
      TextView tvResist = ViewBindings.findChildViewById(rootView, id);
      if (tvResist == null) {
        break missingId;
      }

      id = R.id.tvRpm;
      TextView tvRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm == null) {
        break missingId;
      }

      // The last required ID; once it passes, every local is non-null and all three nested
      // bindings exist.
      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all lookups, and the arguments follow the
      // constructor's parameter order field for field.
      return new LayoutVideoLorlavexBinding((FrameLayout) rootView, back, backTiny, batteryView,
          bottomProgressbar, btnBike, btnBikeUnpairNoticeClose, btnHeartRate, btnOpenVip,
          btnPhaseTargetHide, btnResolution, btnWirelessDisplay, current,
          dividerForOutdoorSceneRiding, flRank, fullscreen, ivCourseType, ivPowerUnit,
          layoutBikeUnpairNotice, layoutBottom, layoutContent, binding_layoutHeartRateTargetNotice,
          layoutOutdoorSceneRidingLeftTime, layoutPhaseTarget, layoutPhaseTargetLeftTime,
          layoutPowerPercent, layoutPowerTarget, binding_layoutPowerTargetNotice, layoutRankFragment,
          layoutSportView, layoutTop, binding_loading, lockScreen, powerTargetImageView, progress,
          smallClose, start, surfaceContainer, thumb, title, total, tvBikeUnpairNotice, tvDistance,
          tvDistancePoint, tvHeartRate, tvHeartRateUnit, tvLeftSecond, tvLeftTime, tvNetworkSpeed,
          tvPhaseTargetLeftTime, tvPhaseTargetName, tvPower, tvPowerPercent, tvPowerUnit, tvResist,
          tvRpm, tvSysTime);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message ends in id/back when R.id.back is missing; it throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as a NullPointerException, so callers that want to handle a missing
    // view must catch that type; IDs that bind never looks up cause no error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
