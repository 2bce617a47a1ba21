/*
 * Binds the item_search_device layout: a RelativeLayout root with a RoundRelativeLayout under
 * rl_connect and two TextViews under tvLastConnect and tv_name. The inflate overloads route
 * through bind, which checks each id in turn and throws for the first one absent, so a returned
 * binding carries all three views. The ids mix snake_case and camelCase, and the fields use
 * camelCase for both.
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

import com.flyco.roundview.RoundRelativeLayout;

import lorlavex.yesoulmobile.R;

public final class ItemSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout rlConnect;

  @NonNull
  public final TextView tvLastConnect;

  @NonNull
  public final TextView tvName;

  private ItemSearchDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRelativeLayout rlConnect, @NonNull TextView tvLastConnect,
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
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens separately below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order is rl_connect, tvLastConnect, tv_name. For example, with only tv_name missing, the
    // first two checks pass and the message names tv_name.
    missingId: {
      id = R.id.rl_connect;
      // findChildViewById is generic, so the cast to RoundRelativeLayout happens at this
      // assignment. A view under rl_connect of another type throws ClassCastException rather than
      // breaking out.
      RoundRelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ItemSearchDeviceBinding((RelativeLayout) rootView, rlConnect, tvLastConnect,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
