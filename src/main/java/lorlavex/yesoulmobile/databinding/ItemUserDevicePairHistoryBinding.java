/*
 * Binds the item_user_device_pair_history layout, a CardView root and four descendant views, into
 * final fields. inflate produces the tree and passes it to bind. bind finds each view by id,
 * constructs the binding only when all four exist, and otherwise throws, naming the absent id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.MarqueeTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserDevicePairHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CornerImageView ivDevice;

  @NonNull
  public final RoundTextView ivDeviceHasOtaUpdate;

  @NonNull
  public final MarqueeTextView tvDeviceModelName;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, so every instance comes from bind with four non-null views.
   */
  private ItemUserDevicePairHistoryBinding(@NonNull CardView rootView,
      @NonNull CornerImageView ivDevice, @NonNull RoundTextView ivDeviceHasOtaUpdate,
      @NonNull MarqueeTextView tvDeviceModelName, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivDeviceHasOtaUpdate = ivDeviceHasOtaUpdate;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDevicePairHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDevicePairHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the inflater returns the CardView root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.item_user_device_pair_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the flag is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDevicePairHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go ivDevice, ivDeviceHasOtaUpdate, tvDeviceModelName, tvDeviceName. If several are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.ivDevice;
      CornerImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivDeviceHasOtaUpdate;
      RoundTextView ivDeviceHasOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceHasOtaUpdate == null) {
        break missingId;
      }

      id = R.id.tvDeviceModelName;
      MarqueeTextView tvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelName == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemUserDevicePairHistoryBinding((CardView) rootView, ivDevice,
          ivDeviceHasOtaUpdate, tvDeviceModelName, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
