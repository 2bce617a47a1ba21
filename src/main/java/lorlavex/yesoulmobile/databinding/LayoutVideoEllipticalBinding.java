/*
 * Binds the controls and readouts of the layout_video_elliptical layout to typed, non-null fields,
 * including a nested LayoutVideoLoadingBinding built from the view with id loading. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up every required view in a
 * fixed order and stops at the first one missing, throwing with its resource name. Otherwise it
 * passes all of them, in parameter order, to the private constructor. The resulting object only
 * holds references and changes no view itself; getRoot hands back the root cast to FrameLayout.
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

import lorlavex.yesoulmobile.R;

public final class LayoutVideoEllipticalBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts it to FrameLayout only when it builds the object, after
   * every lookup has succeeded.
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

  /**
   * Typed only as View, so a view of any class with the center id satisfies the lookup.
   */
  @NonNull
  public final View center;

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
   * A ConstraintLayout Group references other views by id rather than containing them. It is found
   * and stored here like any other view.
   */
  @NonNull
  public final Group layoutCalorie;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final Group layoutDistance;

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

  @NonNull
  public final FrameLayout layoutTargetHigherOrLower2;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Holds a binding object, not a view. It is built by LayoutVideoLoadingBinding.bind from the
   * view found with id loading.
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
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvBikeUnpairNotice;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final NetworkSpeedTextView tvNetworkSpeed;

  @NonNull
  public final TextView tvPowerDeprecation;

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
   * Parameters arrive in the same order as the argument list at the end of bind. Many share a type
   * such as ImageView or TextView, so swapping two still compiles and silently binds the wrong
   * view to a field.
   */
  private LayoutVideoEllipticalBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull BatteryView batteryView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageView btnBike,
      @NonNull ImageView btnBikeUnpairNoticeClose, @NonNull ImageView btnHeartRate,
      @NonNull ImageView btnIm, @NonNull ImageButton btnResolution,
      @NonNull ImageView btnWirelessDisplay, @NonNull View center, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivCourseType,
      @NonNull LinearLayout layoutBikeUnpairNotice, @NonNull LinearLayout layoutBottom,
      @NonNull Group layoutCalorie, @NonNull RelativeLayout layoutContent, @NonNull Group layoutDistance,
      @NonNull ConstraintLayout layoutPhaseTargetTv, @NonNull LinearLayout layoutPowerTarget,
      @NonNull Group layoutResist, @NonNull Group layoutRpm, @NonNull ConstraintLayout layoutSportView,
      @NonNull FrameLayout layoutTargetHigherOrLower, @NonNull FrameLayout layoutTargetHigherOrLower2,
      @NonNull LinearLayout layoutTop, @NonNull LayoutVideoLoadingBinding loading,
      @NonNull ImageView lockScreen, @NonNull PowerTargetImageView powerTargetImageView,
      @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvBikeUnpairNotice, @NonNull LorlavexNumOpposansUltraTextView tvCalorie,
      @NonNull TextView tvCalorieUnit, @NonNull LorlavexNumOpposansUltraTextView tvDistance,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvLeftTime,
      @NonNull NetworkSpeedTextView tvNetworkSpeed, @NonNull TextView tvPowerDeprecation,
      @NonNull LorlavexNumOpposansUltraTextView tvResist, @NonNull TextView tvResistUnit,
      @NonNull RoundTextView tvResolution, @NonNull LorlavexNumOpposansUltraTextView tvRpm,
      @NonNull TextView tvRpmUnit, @NonNull TextView tvSysTime) {
    // Assignments only, with no checks, because bind has already rejected every null lookup before
    // calling this.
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
    this.center = center;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivCourseType = ivCourseType;
    this.layoutBikeUnpairNotice = layoutBikeUnpairNotice;
    this.layoutBottom = layoutBottom;
    this.layoutCalorie = layoutCalorie;
    this.layoutContent = layoutContent;
    this.layoutDistance = layoutDistance;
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
    this.title = title;
    this.total = total;
    this.tvBikeUnpairNotice = tvBikeUnpairNotice;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvLeftTime = tvLeftTime;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvPowerDeprecation = tvPowerDeprecation;
    this.tvResist = tvResist;
    this.tvResistUnit = tvResistUnit;
    this.tvResolution = tvResolution;
    this.tvRpm = tvRpm;
    this.tvRpmUnit = tvRpmUnit;
    this.tvSysTime = tvSysTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received as rootView, which is also the view every lookup
    // searched under.
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so layout
   * attributes on the root element are not applied.
   */
  @NonNull
  public static LayoutVideoEllipticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEllipticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and, if asked, attached afterwards
    // with addView. A true attachToParent with a null parent therefore fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_video_elliptical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the inflated root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEllipticalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block ends either in the return at its end or in break missingId, which jumps
    // past the block to the error report. No lookup is retried or skipped.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If several views are
      // absent, the one reported is whichever comes first in this sequence.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Resource ids keep the layout's names, which can differ from field names: back_tiny is
      // stored in backTiny. The error reports the resource name, not the field name.
      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.batteryView;
      // findChildViewById takes its result type from the variable. A view with this id but another
      // class, such as a plain View instead of BatteryView, fails here with ClassCastException
      // instead of reaching the missing-view error.
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      // bottom_progressbar is a ProgressBar and progress is a SeekBar. SeekBar extends
      // ProgressBar, so a SeekBar under this id would pass this lookup, but a plain ProgressBar
      // under the progress id would not pass that one.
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

      // btnResolution is declared as ImageButton while the other btn fields are ImageView. The
      // view with this id must be an ImageButton or a subclass of it.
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

      // The two ids differ only by the trailing 2 and share the FrameLayout type, so mixing them
      // up compiles but binds the other view.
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

      // Looked up only as View because the binding, not the view, is kept. The nested bind below
      // receives this view as its root.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Nothing LayoutVideoLoadingBinding.bind throws is caught here. It leaves this method
      // directly, and the lookups after loading never run.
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
      // This type is used for exactly four fields: tvCalorie, tvDistance, tvResist and tvRpm. Each
      // is followed in the lookup order by a plain TextView unit field with a matching name.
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

      id = R.id.tvPowerDeprecation;
      TextView tvPowerDeprecation = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDeprecation == null) {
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

      // Last lookup, so reaching the return below means all 50 public fields found their view and
      // the nested loading bind completed.
      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a FrameLayout passes every lookup
      // and then fails with ClassCastException. The argument list must follow the constructor's
      // parameter order exactly.
      return new LayoutVideoEllipticalBinding((FrameLayout) rootView, back, backTiny, batteryView,
          bottomProgressbar, btnBike, btnBikeUnpairNoticeClose, btnHeartRate, btnIm, btnResolution,
          btnWirelessDisplay, center, current, fullscreen, ivCourseType, layoutBikeUnpairNotice,
          layoutBottom, layoutCalorie, layoutContent, layoutDistance, layoutPhaseTargetTv,
          layoutPowerTarget, layoutResist, layoutRpm, layoutSportView, layoutTargetHigherOrLower,
          layoutTargetHigherOrLower2, layoutTop, binding_loading, lockScreen, powerTargetImageView,
          progress, smallClose, start, surfaceContainer, title, total, tvBikeUnpairNotice,
          tvCalorie, tvCalorieUnit, tvDistance, tvDistanceUnit, tvLeftTime, tvNetworkSpeed,
          tvPowerDeprecation, tvResist, tvResistUnit, tvResolution, tvRpm, tvRpmUnit, tvSysTime);
    }
    // id still holds the lookup that failed, and getResourceName yields the package:type/entry
    // form, e.g. "lorlavex.yesoulmobile:id/back". The failure is reported as NullPointerException,
    // so callers that catch other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported. If several views are absent, restoring one can reveal the next
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
