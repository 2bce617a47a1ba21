/*
 * Binds the three child views of the item_circuit_training_list layout, whose root is the CardView
 * type from the custom card library, not the androidx CardView. Both inflate overloads end in
 * bind. bind looks up ivMore, layoutContent and tvCircuitName by ID and either builds the binding
 * with all three or throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigman.wmzx.customcardview.library.CardView;

import lorlavex.yesoulmobile.R;

public final class ItemCircuitTrainingListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCircuitName;

  private ItemCircuitTrainingListBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvCircuitName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutContent = layoutContent;
    this.tvCircuitName = tvCircuitName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircuitTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircuitTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so it gets matching layout params, but it is never
    // attached here, so inflate returns the layout itself. Attaching happens separately through
    // addView.
    View root = inflater.inflate(R.layout.item_circuit_training_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircuitTrainingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in the order ivMore, layoutContent, tvCircuitName, so when two are missing
      // only the earlier one is reported.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvCircuitName;
      TextView tvCircuitName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircuitName == null) {
        break missingId;
      }

      return new ItemCircuitTrainingListBinding((CardView) rootView, ivMore, layoutContent,
          tvCircuitName);
    }
    // This point is reached only through a break, and id is then the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
