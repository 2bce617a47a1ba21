/*
 * Binds the item_search_device_common layout, which has the same three ids as the
 * item_search_device binding: rl_connect, tvLastConnect and tv_name. The difference is that
 * rlConnect is typed as a plain RelativeLayout. Both inflate overloads end in bind, which resolves
 * each id in order and either returns a fully populated binding or throws naming the first missing
 * id.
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

import lorlavex.yesoulmobile.R;

public final class ItemSearchDeviceCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final TextView tvLastConnect;

  @NonNull
  public final TextView tvName;

  private ItemSearchDeviceCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlConnect, @NonNull TextView tvLastConnect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlConnect = rlConnect;
    this.tvLastConnect = tvLastConnect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDeviceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDeviceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from the parent, but the root is not attached there. When
    // attachToParent is true, addView on the parent does that, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_search_device_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks go rl_connect, then tvLastConnect, then tv_name. Only the first missing id is
    // reported, even when several are absent.
    missingId: {
      id = R.id.rl_connect;
      // The assignment casts to RelativeLayout, so any RelativeLayout or subclass under rl_connect
      // is accepted.
      RelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.tvLastConnect;
      TextView tvLastConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvLastConnect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and throws ClassCastException if the layout root has
      // another type.
      return new ItemSearchDeviceCommonBinding((RelativeLayout) rootView, rlConnect, tvLastConnect,
          tvName);
    }
    // The id left from the last assignment before the break is turned into its "package:id/entry"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
