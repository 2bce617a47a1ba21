/*
 * Binds item_device_detail_video, a CardView root holding one AppImageView. inflate builds the
 * tree and bind finds the image by ID, throwing a NullPointerException with the ID's resource name
 * if it is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemDeviceDetailVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppImageView ivVideo;

  /**
   * Called only from bind, after ivVideo has been found.
   */
  private ItemDeviceDetailVideoBinding(@NonNull CardView rootView,
      @NonNull AppImageView ivVideo) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child, the labeled block has one exit: either the image is found and the binding
   * returned, or id is R.id.ivVideo when the exception is built. The root must be a CardView for
   * the cast.
   */
  @NonNull
  public static ItemDeviceDetailVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVideo;
      AppImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new ItemDeviceDetailVideoBinding((CardView) rootView, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
