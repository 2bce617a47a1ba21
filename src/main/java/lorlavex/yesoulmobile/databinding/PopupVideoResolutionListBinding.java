/*
 * Binds the popup_video_resolution_list layout, a LinearLayout with a ListView and a TextView,
 * into final fields. Either inflate overload ends in bind. bind looks up the ListView first and
 * the TextView second and names the first absent one in a NullPointerException, so a returned
 * binding holds both views.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class PopupVideoResolutionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView resolutionSelector;

  @NonNull
  public final TextView tvCurrentResolution;

  private PopupVideoResolutionListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView resolutionSelector, @NonNull TextView tvCurrentResolution) {
    this.rootView = rootView;
    this.resolutionSelector = resolutionSelector;
    this.tvCurrentResolution = tvCurrentResolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so they are set only
   * when the caller adds the root to a container.
   */
  @NonNull
  public static PopupVideoResolutionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoResolutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_video_resolution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoResolutionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id resolution_selector maps to the field resolutionSelector. The same id name
      // is also looked up by PopupVideoResolutionListV4Binding, each time within its own root.
      id = R.id.resolution_selector;
      ListView resolutionSelector = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSelector == null) {
        break missingId;
      }

      // Example: if resolution_selector is found but tvCurrentResolution is not, id holds
      // R.id.tvCurrentResolution at the break, and the message names it.
      id = R.id.tvCurrentResolution;
      TextView tvCurrentResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentResolution == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a LinearLayout.
      return new PopupVideoResolutionListBinding((LinearLayout) rootView, resolutionSelector,
          tvCurrentResolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
