/*
 * Wraps one inflated screen layout in an object with a typed field for each named view, so callers
 * reach views through fields instead of repeated id lookups. Control enters through either inflate
 * overload, which loads the layout resource and then passes the new root to bind; bind can also be
 * called on its own with a root that is already inflated. bind looks up every required child in a
 * fixed order, stops at the first one that is absent and throws with that view's resource name;
 * only when every lookup succeeds does it call the private constructor. The root FrameLayout is
 * kept twice: as rootView, which getRoot returns, and as the public rootPage field, and both hold
 * the same object.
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
import com.fenlazo.support.widget.TrainFreeEllipticalRpmView;
import com.fenlazo.support.widget.TrainFreeRidingHeartView;

import lorlavex.yesoulmobile.R;

/**
 * Each field is final and set once in the private constructor, which only bind calls, so a binding
 * never exists with a view missing and its references cannot be swapped later.
 */
public final class ActivityTrainFreeEllipticalBinding implements ViewBinding {
  /**
   * Same object as rootPage; kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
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
  public final TrainFreeEllipticalRpmView ellipticalStrokeView;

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
   * Not found by id like the other fields; bind stores the root view itself here, so
   * binding.rootPage == binding.getRoot() always holds.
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
  public final TextView tvTrainResist;

  @NonNull
  public final TextView tvTrainTime;

  private ActivityTrainFreeEllipticalBinding(@NonNull FrameLayout rootView,
      @NonNull BatteryView batteryView, @NonNull ImageView btnBack,
      @NonNull ImageButton btnBackTop, @NonNull LinearLayout btnChangeMode,
      @NonNull TextView btnChangeModeTop, @NonNull ImageButton btnDevice,
      @NonNull ImageView btnDeviceUnpairNoticeClose, @NonNull ImageButton btnFloat,
      @NonNull ImageButton btnHeartRate, @NonNull ImageView btnPause, @NonNull ImageButton btnStart,
      @NonNull ImageView btnStop, @NonNull TrainFreeEllipticalRpmView ellipticalStrokeView,
      @NonNull TrainFreeRidingHeartView heartRateView, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutDeviceUnpairNotice, @NonNull LinearLayout layoutHeartRate,
      @NonNull LinearLayout layoutHeartRateUnConnectNotice, @NonNull LinearLayout layoutPower,
      @NonNull RelativeLayout layoutStart, @NonNull LinearLayout layoutTop,
      @NonNull FrameLayout rootPage, @NonNull TextView tvChangeMode,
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
    this.ellipticalStrokeView = ellipticalStrokeView;
    this.heartRateView = heartRateView;
    this.layoutContent = layoutContent;
    this.layoutDeviceUnpairNotice = layoutDeviceUnpairNotice;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutHeartRateUnConnectNotice = layoutHeartRateUnConnectNotice;
    this.layoutPower = layoutPower;
    this.layoutStart = layoutStart;
    this.layoutTop = layoutTop;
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
    this.tvTrainResist = tvTrainResist;
    this.tvTrainTime = tvTrainTime;
  }

  /**
   * Returns the FrameLayout passed as the constructor's first argument, i.e. the view the layout
   * was inflated into or the one given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and the caller
   * places it, for example by handing getRoot() to an activity's setContentView.
   */
  @NonNull
  public static ActivityTrainFreeEllipticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; with a null parent and true this throws NullPointerException before any binding
   * happens.
   */
  @NonNull
  public static ActivityTrainFreeEllipticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated root rather than the parent;
    // LayoutInflater returns the parent when it attaches itself, and bind needs the layout's own
    // root. The parent is still given so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.activity_train_free_elliptical, parent, false);
    // Attaching is done by hand after inflation, giving the same visual result as letting the
    // inflater attach while keeping the root reference for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces from here as a NullPointerException, even though inflation
    // itself succeeded.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for this layout; the lookups search its descendants through
   * ViewBindings.findChildViewById, and the root itself is used directly for rootPage.
   */
  @NonNull
  public static ActivityTrainFreeEllipticalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labeled block turns every failed lookup into a jump past the return to the throw below,
    // with id still holding the id that failed. Because checks run in this fixed order, only the
    // first missing view is reported: if batteryView is found but btnBack is absent, id equals
    // R.id.btnBack at the break and the message names btnBack, even if later views are missing
    // too.
    missingId: {
      id = R.id.batteryView;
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

      id = R.id.ellipticalStrokeView;
      TrainFreeEllipticalRpmView ellipticalStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (ellipticalStrokeView == null) {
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

      // The XML id is the underscore form layout_top while the field is layoutTop; renaming either
      // side requires updating this reference.
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if bind is given a root that is not a FrameLayout,
      // a ClassCastException is thrown here once every earlier lookup has succeeded, instead of
      // the missing-view message.
      FrameLayout rootPage = (FrameLayout) rootView;

      // Lookups continue after the cast; a failure from here on still reports through the same id
      // variable, so the cast must not reuse or change id.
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

      // rootView is cast again for the constructor's first argument; together with rootPage this
      // passes the same object twice, which is why getRoot and rootPage agree.
      return new ActivityTrainFreeEllipticalBinding((FrameLayout) rootView, batteryView, btnBack,
          btnBackTop, btnChangeMode, btnChangeModeTop, btnDevice, btnDeviceUnpairNoticeClose,
          btnFloat, btnHeartRate, btnPause, btnStart, btnStop, ellipticalStrokeView, heartRateView,
          layoutContent, layoutDeviceUnpairNotice, layoutHeartRate, layoutHeartRateUnConnectNotice,
          layoutPower, layoutStart, layoutTop, rootPage, tvChangeMode, tvDeviceUnpairNotice,
          tvHeartRateUnConnectNotice, tvSysTime, tvTitle, tvTrainCalorie, tvTrainDistance,
          tvTrainHeartRate, tvTrainHeartRatePercent, tvTrainHeartRatePercentAvg,
          tvTrainHeartRateTop, tvTrainResist, tvTrainTime);
    }
    // Reached only through a break, so id is the last one assigned before the failed lookup;
    // getResourceName turns it into the full package:type/entry name, and throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch for a missing view must
    // catch that type; the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
