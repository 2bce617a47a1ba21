/*
 * Wraps a view tree's root and four child views in one object, so callers reach each child through
 * a final field instead of searching by id. Inflation and binding are split: inflate builds the
 * tree and optionally adds it to a parent. bind then looks the children up and is the only place
 * an instance is created. bind either fills every field or throws, naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemMainMineUserDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView ivDevice;

  @NonNull
  public final RoundTextView ivDeviceHasOtaUpdate;

  @NonNull
  public final TextView tvDeviceModelName;

  @NonNull
  public final TextView tvDeviceName;

  private ItemMainMineUserDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView ivDevice, @NonNull RoundTextView ivDeviceHasOtaUpdate,
      @NonNull TextView tvDeviceModelName, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivDeviceHasOtaUpdate = ivDeviceHasOtaUpdate;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMineUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMineUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off and calling addView afterwards gives the same attached result,
    // while this method still returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_main_mine_user_device, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMineUserDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDevice;
      AppImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivDeviceHasOtaUpdate;
      RoundTextView ivDeviceHasOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceHasOtaUpdate == null) {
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

      return new ItemMainMineUserDeviceBinding((RelativeLayout) rootView, ivDevice,
          ivDeviceHasOtaUpdate, tvDeviceModelName, tvDeviceName);
    }
    // getResourceName turns the failed id into its full resource name for the message; with
    // ivDevice present but ivDeviceHasOtaUpdate absent, that second id is reported and later ones
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
