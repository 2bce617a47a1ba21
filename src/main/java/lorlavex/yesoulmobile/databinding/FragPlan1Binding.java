/*
 * Gives typed references to the two required views of the frag_plan1 layout: an image view and a
 * fragment container. inflate loads the layout detached, adds it to the parent if asked and calls
 * bind. bind finds both views by id before building the instance through the private constructor,
 * and a missing view raises a NullPointerException naming its id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class FragPlan1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppImageView ivFloatAd;

  @NonNull
  public final FragmentContainerView layoutContent;

  private FragPlan1Binding(@NonNull FrameLayout rootView, @NonNull AppImageView ivFloatAd,
      @NonNull FragmentContainerView layoutContent) {
    this.rootView = rootView;
    this.ivFloatAd = ivFloatAd;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPlan1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root, so bind casts and searches the
    // right view.
    View root = inflater.inflate(R.layout.frag_plan1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlan1Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivFloatAd;
      AppImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAd == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FragmentContainerView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException.
      return new FragPlan1Binding((FrameLayout) rootView, ivFloatAd, layoutContent);
    }
    // If ivFloatAd is missing, id still holds R.id.ivFloatAd and layoutContent is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
