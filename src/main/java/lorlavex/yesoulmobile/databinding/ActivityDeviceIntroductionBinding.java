/*
 * Holds typed references to the activity_device_introduction layout: a LinearLayout root, a search
 * button, a RatioImageView and the text views tvDeviceDocuments, tvDeviceName and tvDeviceSlogan.
 * inflate builds the layout, and bind checks the five children in field order, stopping at the
 * first one that is absent. Only a complete set yields an instance.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.RatioImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityDeviceIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnSearch;

  @NonNull
  public final RatioImageView ivDevice;

  @NonNull
  public final TextView tvDeviceDocuments;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSlogan;

  /**
   * Only bind calls this constructor, after all five lookups succeed, so each public field is set
   * once and is never null.
   */
  private ActivityDeviceIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnSearch, @NonNull RatioImageView ivDevice,
      @NonNull TextView tvDeviceDocuments, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSlogan) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivDevice = ivDevice;
    this.tvDeviceDocuments = tvDeviceDocuments;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSlogan = tvDeviceSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container LayoutParams and left unattached,
    // so the caller must place getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntroductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSearch;
      LorlavexButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The lookup result is cast to RatioImageView on assignment, so a plain ImageView under
      // ivDevice fails with ClassCastException rather than with the missing-view message.
      id = R.id.ivDevice;
      RatioImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceDocuments;
      TextView tvDeviceDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDocuments == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceSlogan;
      TextView tvDeviceSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSlogan == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a LinearLayout fails only after
      // every child has been found.
      return new ActivityDeviceIntroductionBinding((LinearLayout) rootView, btnSearch, ivDevice,
          tvDeviceDocuments, tvDeviceName, tvDeviceSlogan);
    }
    // id still holds the last id tried, which is the one that returned null, so the message names
    // the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
