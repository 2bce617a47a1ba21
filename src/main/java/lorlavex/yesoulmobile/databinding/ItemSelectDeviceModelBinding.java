/*
 * Binds the item_select_device_model layout: a ConstraintLayout root with a CornerImageView under
 * ivDevice and a TextView under tvDeviceName. Inflation always ends in bind, which looks up both
 * ids. A returned binding therefore has both views set, and a tree missing either one throws
 * NullPointerException naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CornerImageView;

import lorlavex.yesoulmobile.R;

public final class ItemSelectDeviceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivDevice;

  @NonNull
  public final TextView tvDeviceName;

  private ItemSelectDeviceModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView ivDevice, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and the root is attached only below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // ivDevice is checked before tvDeviceName, so with both missing the message names ivDevice.
    missingId: {
      id = R.id.ivDevice;
      // The assignment casts to CornerImageView, so a view of another class under ivDevice throws
      // ClassCastException.
      CornerImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSelectDeviceModelBinding((ConstraintLayout) rootView, ivDevice, tvDeviceName);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
