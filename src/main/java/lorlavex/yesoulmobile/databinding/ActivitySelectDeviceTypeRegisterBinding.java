/*
 * Binds the device-type picker screen, inflated from
 * R.layout.activity_select_device_type_register: a LinearLayout root holding four RatioLayout
 * entries for bike, elliptical, rowing machine and treadmill. The inflate overloads delegate to
 * bind, which looks up the four IDs in order and throws on the first absent one.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

public final class ActivitySelectDeviceTypeRegisterBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. bind's cast requires the layout to use that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioLayout btnBike;

  @NonNull
  public final RatioLayout btnElliptical;

  @NonNull
  public final RatioLayout btnRowingMachine;

  @NonNull
  public final RatioLayout btnTreadmill;

  /**
   * Private, and reached only from bind once all four lookups have returned non-null views.
   */
  private ActivitySelectDeviceTypeRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RatioLayout btnBike, @NonNull RatioLayout btnElliptical,
      @NonNull RatioLayout btnRowingMachine, @NonNull RatioLayout btnTreadmill) {
    this.rootView = rootView;
    this.btnBike = btnBike;
    this.btnElliptical = btnElliptical;
    this.btnRowingMachine = btnRowingMachine;
    this.btnTreadmill = btnTreadmill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceTypeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceTypeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_device_type_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceTypeRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBike;
      // The generic return type comes from this RatioLayout variable, so a different view class
      // under the ID throws ClassCastException rather than breaking out.
      RatioLayout btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnElliptical;
      RatioLayout btnElliptical = ViewBindings.findChildViewById(rootView, id);
      if (btnElliptical == null) {
        break missingId;
      }

      id = R.id.btnRowingMachine;
      RatioLayout btnRowingMachine = ViewBindings.findChildViewById(rootView, id);
      if (btnRowingMachine == null) {
        break missingId;
      }

      id = R.id.btnTreadmill;
      RatioLayout btnTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (btnTreadmill == null) {
        break missingId;
      }

      return new ActivitySelectDeviceTypeRegisterBinding((LinearLayout) rootView, btnBike,
          btnElliptical, btnRowingMachine, btnTreadmill);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns that
    // ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
