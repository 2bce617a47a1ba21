/*
 * Gives typed, non-null access to the ConstraintLayout root of the item_user_order layout and nine
 * of its descendant views. inflate creates the layout and delegates to bind, which searches for
 * each id in a set order. The binding is built only after all nine are found; a missing view stops
 * the search and raises NullPointerException naming it. Fields are final and set only by the
 * private constructor.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemUserOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView nested inside the layout, not the root; getRoot returns the ConstraintLayout
   * instead.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppImageView ivCommodity;

  @NonNull
  public final TextView tvBuyChannel;

  @NonNull
  public final TextView tvCommodityCount;

  @NonNull
  public final TextView tvCommodityModel;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvOrderState;

  /**
   * Typed as plain View, so the layout may declare this id on any View and only View methods are
   * reachable through it.
   */
  @NonNull
  public final View vLine;

  private ItemUserOrderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppImageView ivCommodity, @NonNull TextView tvBuyChannel,
      @NonNull TextView tvCommodityCount, @NonNull TextView tvCommodityModel,
      @NonNull TextView tvCommodityName, @NonNull TextView tvCommodityPrice,
      @NonNull TextView tvOrderState, @NonNull View vLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCommodity = ivCommodity;
    this.tvBuyChannel = tvBuyChannel;
    this.tvCommodityCount = tvCommodityCount;
    this.tvCommodityModel = tvCommodityModel;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvOrderState = tvOrderState;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root to add where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; the optional addView below then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOrderBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // the id just tried. With nine lookups, a layout lacking only vLine passes eight checks and
    // reports vLine.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivCommodity;
      AppImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.tvBuyChannel;
      TextView tvBuyChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyChannel == null) {
        break missingId;
      }

      id = R.id.tvCommodityCount;
      TextView tvCommodityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityCount == null) {
        break missingId;
      }

      id = R.id.tvCommodityModel;
      TextView tvCommodityModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityModel == null) {
        break missingId;
      }

      id = R.id.tvCommodityName;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tvCommodityPrice;
      TextView tvCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new ItemUserOrderBinding((ConstraintLayout) rootView, cardView, ivCommodity,
          tvBuyChannel, tvCommodityCount, tvCommodityModel, tvCommodityName, tvCommodityPrice,
          tvOrderState, vLine);
    }
    // Converts the int id into its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
