/*
 * Binds the lower-or-higher target layout, a ConstraintLayout root holding two SVGAImageView
 * children, to final fields. Inflation funnels into bind, which requires both children and throws,
 * naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import lorlavex.yesoulmobile.R;

public final class LayoutTargetLowerOrHigherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgTargetHigher;

  @NonNull
  public final SVGAImageView svgTargetLower;

  /**
   * Private, so only bind supplies the two views, after checking each for null.
   */
  private LayoutTargetLowerOrHigherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgTargetHigher, @NonNull SVGAImageView svgTargetLower) {
    this.rootView = rootView;
    this.svgTargetHigher = svgTargetHigher;
    this.svgTargetLower = svgTargetLower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetLowerOrHigherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetLowerOrHigherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, but attaches only through addView when asked, and
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_target_lower_or_higher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetLowerOrHigherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // svgTargetHigher is looked up first, so when both views are absent the exception names
    // R.id.svgTargetHigher, not svgTargetLower.
    missingId: {
      id = R.id.svgTargetHigher;
      SVGAImageView svgTargetHigher = ViewBindings.findChildViewById(rootView, id);
      if (svgTargetHigher == null) {
        break missingId;
      }

      id = R.id.svgTargetLower;
      SVGAImageView svgTargetLower = ViewBindings.findChildViewById(rootView, id);
      if (svgTargetLower == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutTargetLowerOrHigherBinding((ConstraintLayout) rootView, svgTargetHigher,
          svgTargetLower);
    }
    // Converts the numeric id held at the break into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
