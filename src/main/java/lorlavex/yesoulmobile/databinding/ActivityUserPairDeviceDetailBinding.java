/*
 * Binds the activity_user_pair_device_detail layout, whose LinearLayout root contains fourteen
 * views of mixed types, including custom widgets such as LorlavexButton, RatioImageView and
 * RoundTextView. inflate builds the view tree and bind resolves the fourteen ids in declaration
 * order, stopping at the first one that is absent, so a binding exists only with every field
 * non-null. The fields are public and final, set once by the private constructor, and the class
 * holds no other state.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.RatioImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserPairDeviceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout instead of the plain View that the ViewBinding
   * interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBikeGuide;

  @NonNull
  public final TextView btnDelPair;

  @NonNull
  public final RelativeLayout btnFirmwareVersion;

  @NonNull
  public final LorlavexButton btnMeasure;

  @NonNull
  public final RatioImageView ivDevice;

  @NonNull
  public final RoundTextView ivFirmwareNew;

  /**
   * Has the same LinearLayout type as the root, but it is a separate view found by its own id
   * beneath it.
   */
  @NonNull
  public final LinearLayout layoutMeasure;

  @NonNull
  public final RelativeLayout layoutPowerLight;

  @NonNull
  public final Switch swPowerLight;

  @NonNull
  public final TextView tvBikeGuide;

  @NonNull
  public final TextView tvDeviceModelName;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvSn;

  /**
   * Takes the fifteen references in the order bind passes them; many share the type TextView or
   * RelativeLayout, so parameters reordered here but not at the call in bind would put the wrong
   * views in fields without any compile error.
   */
  private ActivityUserPairDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBikeGuide, @NonNull TextView btnDelPair,
      @NonNull RelativeLayout btnFirmwareVersion, @NonNull LorlavexButton btnMeasure,
      @NonNull RatioImageView ivDevice, @NonNull RoundTextView ivFirmwareNew,
      @NonNull LinearLayout layoutMeasure, @NonNull RelativeLayout layoutPowerLight,
      @NonNull Switch swPowerLight, @NonNull TextView tvBikeGuide,
      @NonNull TextView tvDeviceModelName, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.btnBikeGuide = btnBikeGuide;
    this.btnDelPair = btnDelPair;
    this.btnFirmwareVersion = btnFirmwareVersion;
    this.btnMeasure = btnMeasure;
    this.ivDevice = ivDevice;
    this.ivFirmwareNew = ivFirmwareNew;
    this.layoutMeasure = layoutMeasure;
    this.layoutPowerLight = layoutPowerLight;
    this.swPowerLight = swPowerLight;
    this.tvBikeGuide = tvBikeGuide;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPairDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPairDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while leaving
    // attachment to the addView step below.
    View root = inflater.inflate(R.layout.activity_user_pair_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has these ids below rootView, such as one inflated elsewhere;
   * findChildViewById searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityUserPairDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break,
    // skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.btnBikeGuide;
      RelativeLayout btnBikeGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnBikeGuide == null) {
        break missingId;
      }

      id = R.id.btnDelPair;
      TextView btnDelPair = ViewBindings.findChildViewById(rootView, id);
      if (btnDelPair == null) {
        break missingId;
      }

      id = R.id.btnFirmwareVersion;
      RelativeLayout btnFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.btnMeasure;
      LorlavexButton btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      RatioImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivFirmwareNew;
      RoundTextView ivFirmwareNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmwareNew == null) {
        break missingId;
      }

      id = R.id.layoutMeasure;
      LinearLayout layoutMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasure == null) {
        break missingId;
      }

      id = R.id.layoutPowerLight;
      RelativeLayout layoutPowerLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerLight == null) {
        break missingId;
      }

      id = R.id.swPowerLight;
      // A lookup also fails, with a ClassCastException at the assignment instead of the
      // missing-view error, when the id belongs to a view that is not a Switch.
      Switch swPowerLight = ViewBindings.findChildViewById(rootView, id);
      if (swPowerLight == null) {
        break missingId;
      }

      id = R.id.tvBikeGuide;
      TextView tvBikeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeGuide == null) {
        break missingId;
      }

      id = R.id.tvDeviceModelName;
      TextView tvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelName == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvFirmwareVersion;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tvSn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new ActivityUserPairDeviceDetailBinding((LinearLayout) rootView, btnBikeGuide,
          btnDelPair, btnFirmwareVersion, btnMeasure, ivDevice, ivFirmwareNew, layoutMeasure,
          layoutPowerLight, swPowerLight, tvBikeGuide, tvDeviceModelName, tvDeviceName,
          tvFirmwareVersion, tvSn);
    }
    // If the first thirteen views exist and tvSn does not, id is R.id.tvSn at this point, so the
    // message ends with a name of the form package:id/tvSn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
