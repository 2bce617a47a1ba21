/*
 * Wraps the activity_device_detail layout in a holder of typed references: a LinearLayout root
 * plus a connect button, a device image, a video RecyclerView, a SmartRefreshLayout and a
 * device-state text. Both inflate overloads build that layout and pass its root to bind. bind
 * finds each child by id and constructs the holder only when all five exist. getRoot returns the
 * view to display, and the final fields give the children; these fields stay fixed once the holder
 * is constructed.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnConnect;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDeviceState;

  private ActivityDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnConnect, @NonNull ImageView ivDevice,
      @NonNull RecyclerView rvVideo, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvDeviceState) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.ivDevice = ivDevice;
    this.rvVideo = rvVideo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDeviceState = tvDeviceState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach turned off lets the root take LayoutParams generated by
    // parent, while bind still receives the layout's own root. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, if btnConnect is found but ivDevice is not, id stays R.id.ivDevice and
    // the later lookups never run.
    missingId: {
      id = R.id.btnConnect;
      LorlavexButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      return new ActivityDeviceDetailBinding((LinearLayout) rootView, btnConnect, ivDevice, rvVideo,
          smartRefreshLayout, tvDeviceState);
    }
    // The name comes back in package:type/entry form, so in that example the message ends with
    // :id/ivDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
