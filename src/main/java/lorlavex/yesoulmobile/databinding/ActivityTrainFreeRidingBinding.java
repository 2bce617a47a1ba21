/*
 * Wraps the view tree of R.layout.activity_train_free_riding so that each identified child view is
 * held in a typed, final field. Callers either call inflate, which builds the tree and passes its
 * root to bind, or call bind directly on a tree they already have. bind looks up every required id
 * in a fixed order and calls the private constructor only when all of them are found, so a binding
 * never holds a null view. The first id that cannot be found stops the lookup with a
 * NullPointerException naming that id's resource.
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
import com.fenlazo.support.widget.TrainFreeRidingPowerView;

import lorlavex.yesoulmobile.R;

public final class ActivityTrainFreeRidingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind passes the same
   * object here and to rootPage.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Filled from R.id.layout_top, so the field name does not match the id name, and an error for
   * this view reports layout_top.
   */
  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed to a custom widget class, so the layout must place exactly that class under
   * R.id.powerView or bind fails on the assignment.
   */
  @NonNull
  public final TrainFreeRidingPowerView powerView;

  /**
   * Never looked up by id: bind casts the root itself, so this is the same FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootPage;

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
  public final TextView tvTrainHeartRateUnit;

  @NonNull
  public final TextView tvTrainRPM;

  @NonNull
  public final TextView tvTrainResist;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded. Each
   * argument is stored unchanged in the field of the same name.
   */
  private ActivityTrainFreeRidingBinding(@NonNull FrameLayout rootView,
      @NonNull BatteryView batteryView, @NonNull ImageView btnBack,
      @NonNull ImageButton btnBackTop, @NonNull LinearLayout btnChangeMode,
      @NonNull TextView btnChangeModeTop, @NonNull ImageButton btnDevice,
      @NonNull ImageView btnDeviceUnpairNoticeClose, @NonNull ImageButton btnFloat,
      @NonNull ImageButton btnHeartRate, @NonNull ImageView btnPause, @NonNull ImageButton btnStart,
      @NonNull ImageView btnStop, @NonNull TrainFreeRidingHeartView heartRateView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDeviceUnpairNotice,
      @NonNull LinearLayout layoutHeartRate, @NonNull LinearLayout layoutHeartRateUnConnectNotice,
      @NonNull LinearLayout layoutPower, @NonNull RelativeLayout layoutStart,
      @NonNull LinearLayout layoutTop, @NonNull TrainFreeRidingPowerView powerView,
      @NonNull FrameLayout rootPage, @NonNull TextView tvChangeMode,
      @NonNull TextView tvDeviceUnpairNotice, @NonNull TextView tvHeartRateUnConnectNotice,
      @NonNull TextView tvSysTime, @NonNull TextView tvTitle, @NonNull TextView tvTrainCalorie,
      @NonNull TextView tvTrainDistance, @NonNull TextView tvTrainHeartRate,
      @NonNull TextView tvTrainHeartRatePercent, @NonNull TextView tvTrainHeartRatePercentAvg,
      @NonNull TextView tvTrainHeartRateTop, @NonNull TextView tvTrainHeartRateUnit,
      @NonNull TextView tvTrainRPM, @NonNull TextView tvTrainResist, @NonNull TextView tvTrainTime) {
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
    this.powerView = powerView;
    this.rootPage = rootPage;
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
    this.tvTrainHeartRateUnit = tvTrainHeartRateUnit;
    this.tvTrainRPM = tvTrainRPM;
    this.tvTrainResist = tvTrainResist;
    this.tvTrainTime = tvTrainTime;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout. This holds because bind only builds a
   * binding after casting the root to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityTrainFreeRidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation, while attachToParent alone decides whether
   * the root is added to parent.
   */
  @NonNull
  public static ActivityTrainFreeRidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because inflating with true would return
    // parent instead of the layout's own root. Attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_train_free_riding, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view throws while the tree is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout that holds every required id. For example, if
   * tvTitle is absent, batteryView through tvSysTime are found, id is set to R.id.tvTitle, the
   * lookup returns null, the block is left, and the error names tvTitle's resource.
   */
  @NonNull
  public static ActivityTrainFreeRidingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.batteryView;
      // The return type is inferred from the variable, so the found view is cast to BatteryView
      // here. A view of another class under this id throws a ClassCastException rather than the
      // missing-view error, and the same holds for every lookup below.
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

      // The only lookup whose id name differs from its field name (layout_top versus layoutTop).
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.powerView;
      TrainFreeRidingPowerView powerView = ViewBindings.findChildViewById(rootView, id);
      if (powerView == null) {
        break missingId;
      }

      // Casting the root here, rather than looking it up, means a root that is not a FrameLayout
      // throws a ClassCastException at this point. That happens only after the lookups above have
      // succeeded, and the missing-view error is never reached.
      FrameLayout rootPage = (FrameLayout) rootView;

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

      id = R.id.tvTrainHeartRateUnit;
      TextView tvTrainHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tvTrainRPM;
      TextView tvTrainRPM = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRPM == null) {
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

      // rootView is cast again for the first argument, and rootPage is the result of the same cast
      // on the same object, so both fields refer to one view.
      return new ActivityTrainFreeRidingBinding((FrameLayout) rootView, batteryView, btnBack,
          btnBackTop, btnChangeMode, btnChangeModeTop, btnDevice, btnDeviceUnpairNoticeClose,
          btnFloat, btnHeartRate, btnPause, btnStart, btnStop, heartRateView, layoutContent,
          layoutDeviceUnpairNotice, layoutHeartRate, layoutHeartRateUnConnectNotice, layoutPower,
          layoutStart, layoutTop, powerView, rootPage, tvChangeMode, tvDeviceUnpairNotice,
          tvHeartRateUnConnectNotice, tvSysTime, tvTitle, tvTrainCalorie, tvTrainDistance,
          tvTrainHeartRate, tvTrainHeartRatePercent, tvTrainHeartRatePercentAvg, tvTrainHeartRateTop,
          tvTrainHeartRateUnit, tvTrainRPM, tvTrainResist, tvTrainTime);
    }
    // Reached only through a break. id still holds the last id tried, which is the missing one,
    // and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing required view, not a layout-specific
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
