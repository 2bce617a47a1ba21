/*
 * Binds the activity_data_test_bike layout: a LinearLayout root with two Buttons and seven
 * TextViews. inflate turns the layout into views and passes the root to bind. bind resolves the
 * nine children one by one and builds the object through the private constructor only when none is
 * missing. Callers then use the views through public final fields that never change after
 * construction.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityDataTestBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceState;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBleName;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvResist;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRpm;

  /**
   * Takes views that bind has already checked, and performs no null checks of its own.
   */
  private ActivityDataTestBikeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceState, @NonNull Button btnSearch, @NonNull TextView tvAd,
      @NonNull TextView tvBattery, @NonNull TextView tvBleName, @NonNull TextView tvPower,
      @NonNull TextView tvResist, @NonNull TextView tvResult, @NonNull TextView tvRpm) {
    this.rootView = rootView;
    this.btnDeviceState = btnDeviceState;
    this.btnSearch = btnSearch;
    this.tvAd = tvAd;
    this.tvBattery = tvBattery;
    this.tvBleName = tvBleName;
    this.tvPower = tvPower;
    this.tvResist = tvResist;
    this.tvResult = tvResult;
    this.tvRpm = tvRpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataTestBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent false so it returns this layout's root rather than parent.
   * Adding the root to parent afterwards keeps bind working on the right view. parent may be null
   * only while attachToParent is false.
   */
  @NonNull
  public static ActivityDataTestBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_test_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataTestBikeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    // Each failed lookup jumps past the constructor call straight to the error code with id still
    // set. Falling off the block's end cannot happen, because its last statement returns.
    missingId: {
      id = R.id.btnDeviceState;
      Button btnDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceState == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBleName;
      TextView tvBleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleName == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvResist;
      TextView tvResist = ViewBindings.findChildViewById(rootView, id);
      if (tvResist == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Example: if every view except tvRpm is present, eight lookups succeed, id becomes
      // R.id.tvRpm, the break fires, and the message names that resource.
      id = R.id.tvRpm;
      TextView tvRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm == null) {
        break missingId;
      }

      return new ActivityDataTestBikeBinding((LinearLayout) rootView, btnDeviceState, btnSearch,
          tvAd, tvBattery, tvBleName, tvPower, tvResist, tvResult, tvRpm);
    }
    // If the id cannot be resolved to a name, Resources.NotFoundException is thrown here instead
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
