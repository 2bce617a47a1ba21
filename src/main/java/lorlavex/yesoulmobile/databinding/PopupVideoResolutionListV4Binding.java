/*
 * Binds the popup_video_resolution_list_v4 layout, a LinearLayout with one ListView, into a final
 * field. Unlike PopupVideoResolutionListBinding, it binds no current-resolution TextView. inflate
 * inflates the layout detached, adds the root to parent when asked, and calls bind, which throws
 * if the ListView is missing.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class PopupVideoResolutionListV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView resolutionSelector;

  private PopupVideoResolutionListV4Binding(@NonNull LinearLayout rootView,
      @NonNull ListView resolutionSelector) {
    this.rootView = rootView;
    this.resolutionSelector = resolutionSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoResolutionListV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoResolutionListV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's LinearLayout and not the parent. The
    // parent only lends layout params, and addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_video_resolution_list_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoResolutionListV4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure leaves id equal to R.id.resolution_selector, which the
      // message then names.
      id = R.id.resolution_selector;
      ListView resolutionSelector = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopupVideoResolutionListV4Binding((LinearLayout) rootView, resolutionSelector);
    }
    // getResourceName gives the package-qualified name of the id, so the NullPointerException
    // states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
