/*
 * Binds a layout whose root is a RoundLinearLayout from the flyco roundview library and whose one
 * named child is the tvNetSpeed TextView. inflate passes the root to bind, which finds that child
 * or throws, naming it.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class LayoutVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvNetSpeed;

  private LayoutVideoLoadingBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvNetSpeed) {
    this.rootView = rootView;
    this.tvNetSpeed = tvNetSpeed;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attaching is done separately below; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvNetSpeed;
      // findChildViewById searches only descendants of rootView, so a root that itself has this id
      // does not count.
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      return new LayoutVideoLoadingBinding((RoundLinearLayout) rootView, tvNetSpeed);
    }
    // The only id that can reach here is R.id.tvNetSpeed, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
