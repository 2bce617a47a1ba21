/*
 * Wraps one inflated view tree in an object whose final fields point at its child views by type,
 * so callers skip repeated id lookups. Both inflate methods build the tree from
 * R.layout.layout_video_lorlavex_v4_jfl and hand its root to bind. bind looks up every required
 * child id in a fixed order and wraps the view with id loading in its own nested binding. It then
 * either passes all of them to the private constructor or throws NullPointerException naming the
 * first id it could not find. Each instance keeps only the references it was given, and there is
 * no static state.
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
 * View binding for layout_video_lorlavex_v4_jfl. Instances come only from bind, directly or through
 * inflate, because the constructor is private. A built binding therefore always holds every view
 * listed below.
 */
public final class LayoutVideoLorlavexV4JflBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to FrameLayout, and getRoot returns it; it is the
   * top of the tree that every other field was found under.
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
  public final ImageView btnDanmu;

  @NonNull
  public final ImageView btnDanmuSend;

  @NonNull
  public final ImageView btnHeartRate;

  @NonNull
  public final ImageView btnJfl;

  @NonNull
  public final ImageView btnJflUnpairNoticeClose;

  @NonNull
  public final ImageButton btnResolution;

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
   * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
   * them, so changing its visibility affects those referenced views as well; layoutTotalPush below
   * is the same kind of field.
   */
  @NonNull
  public final Group layoutCalorie;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOutdoorSceneRidingLeftTime;

  @NonNull
  public final ConstraintLayout layoutSportView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final Group layoutTotalPush;

  /**
   * Not a view but a second binding, built by LayoutVideoLoadingBinding.bind over the child with
   * id loading; its own fields reach into that part of the tree, and its getRoot gives the child
   * view itself.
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
  public final LorlavexNumOpposansUltraTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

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
  public final TextView tvSysTime;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvTotalPush;

  @NonNull
  public final TextView tvTotalPushUnit;

  private LayoutVideoLorlavexV4JflBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull BatteryView batteryView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageView btnDanmu,
      @NonNull ImageView btnDanmuSend, @NonNull ImageView btnHeartRate, @NonNull ImageView btnJfl,
      @NonNull ImageView btnJflUnpairNoticeClose, @NonNull ImageButton btnResolution,
      @NonNull ImageView btnWirelessDisplay, @NonNull TextView current,
      @NonNull DanmakuView danmakuView, @NonNull ImageView fullscreen,
      @NonNull ImageView ivCourseType, @NonNull LinearLayout layoutBikeUnpairNotice,
      @NonNull LinearLayout layoutBottom, @NonNull Group layoutCalorie,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutOutdoorSceneRidingLeftTime,
      @NonNull ConstraintLayout layoutSportView, @NonNull LinearLayout layoutTop,
      @NonNull Group layoutTotalPush, @NonNull LayoutVideoLoadingBinding loading,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView smallClose,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvBikeUnpairNotice,
      @NonNull LorlavexNumOpposansUltraTextView tvCalorie, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvLeftSecond, @NonNull TextView tvLeftTime,
      @NonNull NetworkSpeedTextView tvNetworkSpeed, @NonNull TextView tvPower,
      @NonNull RoundTextView tvResolution, @NonNull TextView tvSysTime,
      @NonNull LorlavexNumOpposansUltraTextView tvTotalPush, @NonNull TextView tvTotalPushUnit) {
    // The assignments follow the parameter order one to one; a new view needs a field, a
    // parameter, an assignment here, a lookup in bind and an argument in bind's constructor call,
    // or the build fails or a field stays unset.
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryView = batteryView;
    this.bottomProgressbar = bottomProgressbar;
    this.btnDanmu = btnDanmu;
    this.btnDanmuSend = btnDanmuSend;
    this.btnHeartRate = btnHeartRate;
    this.btnJfl = btnJfl;
    this.btnJflUnpairNoticeClose = btnJflUnpairNoticeClose;
    this.btnResolution = btnResolution;
    this.btnWirelessDisplay = btnWirelessDisplay;
    this.current = current;
    this.danmakuView = danmakuView;
    this.fullscreen = fullscreen;
    this.ivCourseType = ivCourseType;
    this.layoutBikeUnpairNotice = layoutBikeUnpairNotice;
    this.layoutBottom = layoutBottom;
    this.layoutCalorie = layoutCalorie;
    this.layoutContent = layoutContent;
    this.layoutOutdoorSceneRidingLeftTime = layoutOutdoorSceneRidingLeftTime;
    this.layoutSportView = layoutSportView;
    this.layoutTop = layoutTop;
    this.layoutTotalPush = layoutTotalPush;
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
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvLeftSecond = tvLeftSecond;
    this.tvLeftTime = tvLeftTime;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvPower = tvPower;
    this.tvResolution = tvResolution;
    this.tvSysTime = tvSysTime;
    this.tvTotalPush = tvTotalPush;
    this.tvTotalPushUnit = tvTotalPushUnit;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout type, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree that is not yet placed anywhere: no parent and no attaching, so
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutVideoLorlavexV4JflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since the add step calls a method on
   * it; with false, parent may be null.
   */
  @NonNull
  public static LayoutVideoLorlavexV4JflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong tree and cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.layout_video_lorlavex_v4_jfl, parent, false);
    if (attachToParent) {
      // The attach is done by hand after inflating, so the parent gets exactly the layout root and
      // the root reference stays available for bind.
      parent.addView(root);
    }
    // Any lookup failure inside bind surfaces here as well, so an inflate call can throw
    // NullPointerException when the layout resource lacks one of the ids.
    return bind(root);
  }

  /**
   * The result depends only on rootView's descendants: a view missing from the tree, or found with
   * a type that does not fit the declared local, makes this method throw instead of returning a
   * partly filled binding.
   */
  @NonNull
  public static LayoutVideoLorlavexV4JflBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with a single
    // break, instead of repeating the throw after each check.
    missingId: {
      // The id is stored in the shared variable before each lookup, because after a break that
      // variable is the only record of which view was missing; dropping one of these assignments
      // would make the error name the previous id.
      id = R.id.back;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, and
      // otherwise calls findViewById on each direct child in turn, so only descendants match and
      // never rootView itself. The generic result is cast to the declared type on assignment, so a
      // view of an unrelated class there throws ClassCastException rather than returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Lookups run in the order written, so only the first gap is reported: if both back and
        // title were absent, the loop breaks here and the message names back, and title is never
        // searched.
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

      id = R.id.btnDanmu;
      ImageView btnDanmu = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmu == null) {
        break missingId;
      }

      id = R.id.btnDanmuSend;
      ImageView btnDanmuSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmuSend == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageView btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnJfl;
      ImageView btnJfl = ViewBindings.findChildViewById(rootView, id);
      if (btnJfl == null) {
        break missingId;
      }

      id = R.id.btnJflUnpairNoticeClose;
      ImageView btnJflUnpairNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnJflUnpairNoticeClose == null) {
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

      id = R.id.layoutOutdoorSceneRidingLeftTime;
      LinearLayout layoutOutdoorSceneRidingLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutdoorSceneRidingLeftTime == null) {
        break missingId;
      }

      id = R.id.layoutSportView;
      ConstraintLayout layoutSportView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTotalPush;
      Group layoutTotalPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPush == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because no field holds it directly; only the nested binding
      // built from it is kept.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs its own lookups under this view and throws with its own missing id if
      // one fails, before any lookup below runs.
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

      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      id = R.id.tvTotalPush;
      LorlavexNumOpposansUltraTextView tvTotalPush = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPush == null) {
        break missingId;
      }

      id = R.id.tvTotalPushUnit;
      TextView tvTotalPushUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPushUnit == null) {
        break missingId;
      }

      // Reached only when every check above passed. The cast throws ClassCastException if the root
      // of the tree is not a FrameLayout, even though every child was found.
      return new LayoutVideoLorlavexV4JflBinding((FrameLayout) rootView, back, backTiny, batteryView,
          bottomProgressbar, btnDanmu, btnDanmuSend, btnHeartRate, btnJfl, btnJflUnpairNoticeClose,
          btnResolution, btnWirelessDisplay, current, danmakuView, fullscreen, ivCourseType,
          layoutBikeUnpairNotice, layoutBottom, layoutCalorie, layoutContent,
          layoutOutdoorSceneRidingLeftTime, layoutSportView, layoutTop, layoutTotalPush,
          binding_loading, lockScreen, progress, smallClose, start, surfaceContainer, thumb, title,
          total, tvBikeUnpairNotice, tvCalorie, tvCalorieUnit, tvLeftSecond, tvLeftTime,
          tvNetworkSpeed, tvPower, tvResolution, tvSysTime, tvTotalPush, tvTotalPushUnit);
    }
    // getResourceName turns the numeric id back into its full resource name (package, type and
    // entry), so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is always NullPointerException, whichever view is missing; callers that catch
    // it see the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
