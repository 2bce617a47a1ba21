/*
 * Wraps an inflated layout tree in an object whose final fields point straight at its child views,
 * so callers reach them without searching by id again. Control enters through inflate, which
 * builds the tree from layout_video_lorlavex_v4_unarmed and passes its root to bind, or through
 * bind directly with a tree built elsewhere. bind resolves each child id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. Only when
 * every lookup succeeds does it call the private constructor, which stores the root and each child
 * once. The instance holds no other state, and getRoot returns the stored root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.BatteryView;
import com.fenlazo.support.widget.MaxHeightRecyclerView;
import com.fenlazo.support.widget.NetworkSpeedTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import lorlavex.yesoulmobile.R;

/**
 * Holds direct references to the views of layout_video_lorlavex_v4_unarmed. An instance only comes
 * from bind, which builds one only if every view below was found, so callers can use any field
 * without a null check.
 */
public final class LayoutVideoLorlavexV4UnarmedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is the only field not found by an id lookup,
   * and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Found under the id back_tiny. Field names drop the underscore and capitalise the next letter,
   * as with bottom_progressbar, danmaku_view, layout_bottom, layout_top, lock_screen, small_close
   * and surface_container below; the other ids match their field names.
   */
  @NonNull
  public final ImageView backTiny;

  /**
   * Declared as BatteryView, so the view under batteryView must be that class or a subclass. A
   * view of another class under this id makes the assignment in bind throw ClassCastException
   * instead of reaching the missing-id report, and the same holds for every typed field here.
   */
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
  public final ImageView btnPrizeBox;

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
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RoundRelativeLayout layoutHeartRateTop;

  @NonNull
  public final LinearLayout layoutOutdoorSceneRidingLeftTime;

  @NonNull
  public final FrameLayout layoutPrizeBox;

  /**
   * Declared as RoundFrameLayout, unlike layoutPrizeBox just above, which only needs to be a
   * FrameLayout.
   */
  @NonNull
  public final RoundFrameLayout layoutPrizeBoxCountDown;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutSportView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView lockScreen;

  /**
   * Must be a SeekBar, while bottomProgressbar only needs to be a ProgressBar.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final MaxHeightRecyclerView rvPhase;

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
  public final RoundTextView tvBoxRed;

  @NonNull
  public final TextView tvHeartRateTop;

  @NonNull
  public final TextView tvLeftSecond;

  @NonNull
  public final TextView tvLeftTime;

  /**
   * A separate id from tvNetworkSpeed below; bind resolves and type-checks both, and this one only
   * needs to be a TextView.
   */
  @NonNull
  public final TextView tvNetSpeed;

  /**
   * Declared as NetworkSpeedTextView, so a plain TextView under tvNetworkSpeed fails the cast in
   * bind.
   */
  @NonNull
  public final NetworkSpeedTextView tvNetworkSpeed;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPrizeCountDown;

  @NonNull
  public final RoundTextView tvResolution;

  @NonNull
  public final TextView tvSysTime;

  /**
   * Stores each argument unchanged and checks nothing itself. The parameter order must match the
   * argument list in bind exactly, because many neighbours share a type, such as the runs of
   * ImageView and TextView parameters, so swapping two of them would still compile and would
   * silently bind the wrong views.
   */
  private LayoutVideoLorlavexV4UnarmedBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull BatteryView batteryView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageView btnDanmu,
      @NonNull ImageView btnDanmuSend, @NonNull ImageView btnHeartRate,
      @NonNull ImageView btnPrizeBox, @NonNull ImageButton btnResolution,
      @NonNull ImageView btnWirelessDisplay, @NonNull TextView current,
      @NonNull DanmakuView danmakuView, @NonNull ImageView fullscreen,
      @NonNull ImageView ivCourseType, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutContent, @NonNull RoundRelativeLayout layoutHeartRateTop,
      @NonNull LinearLayout layoutOutdoorSceneRidingLeftTime,
      @NonNull FrameLayout layoutPrizeBox, @NonNull RoundFrameLayout layoutPrizeBoxCountDown,
      @NonNull RelativeLayout layoutSetting, @NonNull LinearLayout layoutSportView,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout loading,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress,
      @NonNull MaxHeightRecyclerView rvPhase, @NonNull ImageView smallClose,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer, @NonNull TextView title,
      @NonNull TextView total, @NonNull RoundTextView tvBoxRed,
      @NonNull TextView tvHeartRateTop, @NonNull TextView tvLeftSecond,
      @NonNull TextView tvLeftTime, @NonNull TextView tvNetSpeed,
      @NonNull NetworkSpeedTextView tvNetworkSpeed, @NonNull TextView tvPower,
      @NonNull TextView tvPrizeCountDown, @NonNull RoundTextView tvResolution,
      @NonNull TextView tvSysTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryView = batteryView;
    this.bottomProgressbar = bottomProgressbar;
    this.btnDanmu = btnDanmu;
    this.btnDanmuSend = btnDanmuSend;
    this.btnHeartRate = btnHeartRate;
    this.btnPrizeBox = btnPrizeBox;
    this.btnResolution = btnResolution;
    this.btnWirelessDisplay = btnWirelessDisplay;
    this.current = current;
    this.danmakuView = danmakuView;
    this.fullscreen = fullscreen;
    this.ivCourseType = ivCourseType;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutHeartRateTop = layoutHeartRateTop;
    this.layoutOutdoorSceneRidingLeftTime = layoutOutdoorSceneRidingLeftTime;
    this.layoutPrizeBox = layoutPrizeBox;
    this.layoutPrizeBoxCountDown = layoutPrizeBoxCountDown;
    this.layoutSetting = layoutSetting;
    this.layoutSportView = layoutSportView;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.rvPhase = rvPhase;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvBoxRed = tvBoxRed;
    this.tvHeartRateTop = tvHeartRateTop;
    this.tvLeftSecond = tvLeftSecond;
    this.tvLeftTime = tvLeftTime;
    this.tvNetSpeed = tvNetSpeed;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.tvPower = tvPower;
    this.tvPrizeCountDown = tvPrizeCountDown;
    this.tvResolution = tvResolution;
    this.tvSysTime = tvSysTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLorlavexV4UnarmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoLorlavexV4UnarmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes the inflater return the layout's own root
    // rather than parent, and that root is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.layout_video_lorlavex_v4_unarmed, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if a required child is missing, the exception is
      // thrown after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoLorlavexV4UnarmedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the throw, while
    // id keeps the last id tried. For example, if back is found but back_tiny is not, id holds
    // R.id.back_tiny when the block is left, and the message names that resource.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view with this id is found, which sends control out
      // of the block. The declared type is enforced by the cast the compiler inserts at this
      // generic assignment.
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

      id = R.id.btnPrizeBox;
      ImageView btnPrizeBox = ViewBindings.findChildViewById(rootView, id);
      if (btnPrizeBox == null) {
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

      id = R.id.layoutHeartRateTop;
      // Like layoutPrizeBoxCountDown, tvBoxRed and tvResolution, this lookup needs a class from
      // com.flyco.roundview under its id, not the plain Android base type.
      RoundRelativeLayout layoutHeartRateTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRateTop == null) {
        break missingId;
      }

      id = R.id.layoutOutdoorSceneRidingLeftTime;
      LinearLayout layoutOutdoorSceneRidingLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutdoorSceneRidingLeftTime == null) {
        break missingId;
      }

      id = R.id.layoutPrizeBox;
      FrameLayout layoutPrizeBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeBox == null) {
        break missingId;
      }

      id = R.id.layoutPrizeBoxCountDown;
      RoundFrameLayout layoutPrizeBoxCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeBoxCountDown == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      RelativeLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layoutSportView;
      LinearLayout layoutSportView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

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

      id = R.id.rvPhase;
      MaxHeightRecyclerView rvPhase = ViewBindings.findChildViewById(rootView, id);
      if (rvPhase == null) {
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

      id = R.id.tvBoxRed;
      RoundTextView tvBoxRed = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxRed == null) {
        break missingId;
      }

      id = R.id.tvHeartRateTop;
      TextView tvHeartRateTop = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTop == null) {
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

      id = R.id.tvNetSpeed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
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

      id = R.id.tvPrizeCountDown;
      TextView tvPrizeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCountDown == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      RoundTextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvSysTime;
      // This is the last lookup; reaching the return below means every argument passed to the
      // constructor is non-null.
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found. A tree missing a child is
      // therefore reported as a missing id even if its root is not a FrameLayout, while a complete
      // tree with a non-FrameLayout root throws ClassCastException.
      return new LayoutVideoLorlavexV4UnarmedBinding((FrameLayout) rootView, back, backTiny,
          batteryView, bottomProgressbar, btnDanmu, btnDanmuSend, btnHeartRate, btnPrizeBox,
          btnResolution, btnWirelessDisplay, current, danmakuView, fullscreen, ivCourseType,
          layoutBottom, layoutContent, layoutHeartRateTop, layoutOutdoorSceneRidingLeftTime,
          layoutPrizeBox, layoutPrizeBoxCountDown, layoutSetting, layoutSportView, layoutTop,
          loading, lockScreen, progress, rvPhase, smallClose, start, surfaceContainer, title, total,
          tvBoxRed, tvHeartRateTop, tvLeftSecond, tvLeftTime, tvNetSpeed, tvNetworkSpeed, tvPower,
          tvPrizeCountDown, tvResolution, tvSysTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to recover from a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
