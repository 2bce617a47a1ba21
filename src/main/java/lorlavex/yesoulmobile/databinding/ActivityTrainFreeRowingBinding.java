/*
 * Connects the rowing free-training layout to typed view references. Either inflate overload
 * inflates the layout resource, can add the root to a parent, and passes the root to bind. bind
 * looks up every required child by ID and hands them to the private constructor. Every field is
 * final and set once, so a binding stays tied to the single view tree it was built from. Lookups
 * run in field order and stop at the first absent ID, which is reported by resource name in a
 * NullPointerException; getRoot returns the top FrameLayout, the same object also exposed as
 * rootPage.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.BatteryView;
import com.fenlazo.support.widget.TrainFreeRidingHeartView;
import com.fenlazo.support.widget.TrainFreeRowingStrokeView;

import lorlavex.yesoulmobile.R;

/**
 * Instances are created only through bind, so holding a binding means every public field below
 * refers to a view that was found in the tree.
 */
public final class ActivityTrainFreeRowingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Checked first in bind, so when several views are absent this ID is the one reported.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnBackTop;

  @NonNull
  public final LinearLayout btnChangeMode;

  @NonNull
  public final TextView btnChangeModeTop;

  @NonNull
  public final ImageButton btnDevice;

  @NonNull
  public final ImageView btnDeviceUnpairNoticeClose;

  @NonNull
  public final ImageButton btnFloat;

  @NonNull
  public final ImageButton btnHeartRate;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final TrainFreeRidingHeartView heartRateView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDeviceUnpairNotice;

  @NonNull
  public final LinearLayout layoutHeartRate;

  @NonNull
  public final LinearLayout layoutHeartRateUnConnectNotice;

  @NonNull
  public final LinearLayout layoutPower;

  @NonNull
  public final RelativeLayout layoutStart;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Not a separate child: it is the same object as rootView, obtained by casting the root instead
   * of searching for it.
   */
  @NonNull
  public final FrameLayout rootPage;

  @NonNull
  public final TrainFreeRowingStrokeView rowingStrokeView;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvDeviceUnpairNotice;

  @NonNull
  public final TextView tvHeartRateUnConnectNotice;

  @NonNull
  public final TextView tvSysTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainCalorie;

  @NonNull
  public final TextView tvTrainDistance;

  @NonNull
  public final TextView tvTrainHeartRate;

  @NonNull
  public final TextView tvTrainHeartRatePercent;

  @NonNull
  public final TextView tvTrainHeartRatePercentAvg;

  @NonNull
  public final TextView tvTrainHeartRateTop;

  @NonNull
  public final TextView tvTrainResist;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Private and does no checking of its own; it relies on bind having verified that every argument
   * is non-null before calling it.
   */
  private ActivityTrainFreeRowingBinding(@NonNull FrameLayout rootView,
      @NonNull BatteryView batteryView, @NonNull ImageView btnBack,
      @NonNull ImageButton btnBackTop, @NonNull LinearLayout btnChangeMode,
      @NonNull TextView btnChangeModeTop, @NonNull ImageButton btnDevice,
      @NonNull ImageView btnDeviceUnpairNoticeClose, @NonNull ImageButton btnFloat,
      @NonNull ImageButton btnHeartRate, @NonNull ImageView btnPause, @NonNull ImageButton btnStart,
      @NonNull ImageView btnStop, @NonNull TrainFreeRidingHeartView heartRateView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDeviceUnpairNotice,
      @NonNull LinearLayout layoutHeartRate, @NonNull LinearLayout layoutHeartRateUnConnectNotice,
      @NonNull LinearLayout layoutPower, @NonNull RelativeLayout layoutStart,
      @NonNull LinearLayout layoutTop, @NonNull FrameLayout rootPage,
      @NonNull TrainFreeRowingStrokeView rowingStrokeView, @NonNull TextView tvChangeMode,
      @NonNull TextView tvDeviceUnpairNotice, @NonNull TextView tvHeartRateUnConnectNotice,
      @NonNull TextView tvSysTime, @NonNull TextView tvTitle, @NonNull TextView tvTrainCalorie,
      @NonNull TextView tvTrainDistance, @NonNull TextView tvTrainHeartRate,
      @NonNull TextView tvTrainHeartRatePercent, @NonNull TextView tvTrainHeartRatePercentAvg,
      @NonNull TextView tvTrainHeartRateTop, @NonNull TextView tvTrainResist,
      @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.btnBack = btnBack;
    this.btnBackTop = btnBackTop;
    this.btnChangeMode = btnChangeMode;
    this.btnChangeModeTop = btnChangeModeTop;
    this.btnDevice = btnDevice;
    this.btnDeviceUnpairNoticeClose = btnDeviceUnpairNoticeClose;
    this.btnFloat = btnFloat;
    this.btnHeartRate = btnHeartRate;
    this.btnPause = btnPause;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.heartRateView = heartRateView;
    this.layoutContent = layoutContent;
    this.layoutDeviceUnpairNotice = layoutDeviceUnpairNotice;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutHeartRateUnConnectNotice = layoutHeartRateUnConnectNotice;
    this.layoutPower = layoutPower;
    this.layoutStart = layoutStart;
    this.layoutTop = layoutTop;
    this.rootPage = rootPage;
    this.rowingStrokeView = rowingStrokeView;
    this.tvChangeMode = tvChangeMode;
    this.tvDeviceUnpairNotice = tvDeviceUnpairNotice;
    this.tvHeartRateUnConnectNotice = tvHeartRateUnConnectNotice;
    this.tvSysTime = tvSysTime;
    this.tvTitle = tvTitle;
    this.tvTrainCalorie = tvTrainCalorie;
    this.tvTrainDistance = tvTrainDistance;
    this.tvTrainHeartRate = tvTrainHeartRate;
    this.tvTrainHeartRatePercent = tvTrainHeartRatePercent;
    this.tvTrainHeartRatePercentAvg = tvTrainHeartRatePercentAvg;
    this.tvTrainHeartRateTop = tvTrainHeartRateTop;
    this.tvTrainResist = tvTrainResist;
    this.tvTrainTime = tvTrainTime;
  }

  /**
   * Returns the exact view that was inflated or passed to bind, so callers can hand it to a
   * container or set it as a screen's content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no parent-derived layout params and is not attached anywhere,
   * so placing it in a hierarchy is left to the caller.
   */
  @NonNull
  public static ActivityTrainFreeRowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainFreeRowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the inflater can build
    // layout params of the parent's type for the root. Attaching separately below means bind
    // always receives the inflated root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_train_free_rowing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view absent from the inflated layout makes this throw, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; the root must
   * be a FrameLayout, or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static ActivityTrainFreeRowingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the failing ID. For
    // example, if batteryView is found but btnBack is not, the block exits with id equal to
    // R.id.btnBack and no later view is searched.
    missingId: {
      id = R.id.batteryView;
      // findChildViewById is generic, so this assignment is an unchecked cast. A view with the
      // right ID but a different class fails here with ClassCastException rather than taking the
      // missing-view path.
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackTop;
      ImageButton btnBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btnChangeMode;
      LinearLayout btnChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMode == null) {
        break missingId;
      }

      id = R.id.btnChangeModeTop;
      TextView btnChangeModeTop = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeModeTop == null) {
        break missingId;
      }

      id = R.id.btnDevice;
      ImageButton btnDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDevice == null) {
        break missingId;
      }

      id = R.id.btnDeviceUnpairNoticeClose;
      ImageView btnDeviceUnpairNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceUnpairNoticeClose == null) {
        break missingId;
      }

      id = R.id.btnFloat;
      ImageButton btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageButton btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.heartRateView;
      TrainFreeRidingHeartView heartRateView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDeviceUnpairNotice;
      LinearLayout layoutDeviceUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceUnpairNotice == null) {
        break missingId;
      }

      id = R.id.layoutHeartRate;
      LinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layoutHeartRateUnConnectNotice;
      LinearLayout layoutHeartRateUnConnectNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRateUnConnectNotice == null) {
        break missingId;
      }

      id = R.id.layoutPower;
      LinearLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      RelativeLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      // The resource ID is layout_top, in a different style from the camelCase field it fills.
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by a cast
      // rather than looked up.
      FrameLayout rootPage = (FrameLayout) rootView;

      id = R.id.rowingStrokeView;
      TrainFreeRowingStrokeView rowingStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (rowingStrokeView == null) {
        break missingId;
      }

      id = R.id.tvChangeMode;
      TextView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tvDeviceUnpairNotice;
      TextView tvDeviceUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUnpairNotice == null) {
        break missingId;
      }

      id = R.id.tvHeartRateUnConnectNotice;
      TextView tvHeartRateUnConnectNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnConnectNotice == null) {
        break missingId;
      }

      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainCalorie;
      TextView tvTrainCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCalorie == null) {
        break missingId;
      }

      id = R.id.tvTrainDistance;
      TextView tvTrainDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDistance == null) {
        break missingId;
      }

      id = R.id.tvTrainHeartRate;
      TextView tvTrainHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartRate == null) {
        break missingId;
      }

      id = R.id.tvTrainHeartRatePercent;
      TextView tvTrainHeartRatePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartRatePercent == null) {
        break missingId;
      }

      id = R.id.tvTrainHeartRatePercentAvg;
      TextView tvTrainHeartRatePercentAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartRatePercentAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainHeartRateTop;
      TextView tvTrainHeartRateTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartRateTop == null) {
        break missingId;
      }

      id = R.id.tvTrainResist;
      TextView tvTrainResist = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainResist == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Several arguments share a type, so the order
      // must match the constructor's parameter order exactly: swapping two TextViews would still
      // compile but would bind the wrong views.
      return new ActivityTrainFreeRowingBinding((FrameLayout) rootView, batteryView, btnBack,
          btnBackTop, btnChangeMode, btnChangeModeTop, btnDevice, btnDeviceUnpairNoticeClose,
          btnFloat, btnHeartRate, btnPause, btnStart, btnStop, heartRateView, layoutContent,
          layoutDeviceUnpairNotice, layoutHeartRate, layoutHeartRateUnConnectNotice, layoutPower,
          layoutStart, layoutTop, rootPage, rowingStrokeView, tvChangeMode, tvDeviceUnpairNotice,
          tvHeartRateUnConnectNotice, tvSysTime, tvTitle, tvTrainCalorie, tvTrainDistance,
          tvTrainHeartRate, tvTrainHeartRatePercent, tvTrainHeartRatePercentAvg,
          tvTrainHeartRateTop, tvTrainResist, tvTrainTime);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message, for example one ending in id/btnStop if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
