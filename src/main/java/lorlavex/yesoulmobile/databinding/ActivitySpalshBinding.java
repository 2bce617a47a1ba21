/*
 * Turns the splash layout into a typed binding that holds its skip button and ad image, so callers
 * skip repeated view lookups. Both inflate overloads end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind looks up each required id below the root in a fixed order
 * and builds the binding only when every lookup succeeds; otherwise it throws and names the first
 * id it could not find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivitySpalshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LorlavexButton btnSkip;

  @NonNull
  public final AppImageView ivSpalshAd;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private ActivitySpalshBinding(@NonNull RelativeLayout rootView, @NonNull LorlavexButton btnSkip,
      @NonNull AppImageView ivSpalshAd) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivSpalshAd = ivSpalshAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the layout's own root. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_spalsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpalshBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnSkip;
      LorlavexButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivSpalshAd;
      AppImageView ivSpalshAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSpalshAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivitySpalshBinding((RelativeLayout) rootView, btnSkip, ivSpalshAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
