/*
 * Binds the video_brightness_492 layout, whose root must be a FrameLayout containing a ProgressBar
 * with id pbBrightness. Inflation ends in bind, which reuses the root as appVideoBrightnessBox and
 * looks up only the progress bar.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class VideoBrightness492Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout appVideoBrightnessBox;

  @NonNull
  public final ProgressBar pbBrightness;

  private VideoBrightness492Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appVideoBrightnessBox, @NonNull ProgressBar pbBrightness) {
    this.rootView = rootView;
    this.appVideoBrightnessBox = appVideoBrightnessBox;
    this.pbBrightness = pbBrightness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBrightness492Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBrightness492Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_brightness_492, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBrightness492Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No id is assigned for this step, since the root needs no lookup. id is first set just
      // below, before the only break, so it is always set when the throw runs.
      FrameLayout appVideoBrightnessBox = (FrameLayout) rootView;

      id = R.id.pbBrightness;
      ProgressBar pbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (pbBrightness == null) {
        break missingId;
      }

      return new VideoBrightness492Binding((FrameLayout) rootView, appVideoBrightnessBox,
          pbBrightness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
