/*
 * Binds the item_user_coin_exchange_record layout: a LinearLayout root holding an AppImageView and
 * four TextViews, all kept as final fields. The inflate overloads create the tree and delegate to
 * bind. bind finds the five children in a fixed order and returns a binding only when all are
 * present; otherwise it throws with the first missing id's resource name.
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

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemUserCoinExchangeRecordBinding implements ViewBinding {
  /**
   * Private root, exposed as a LinearLayout through getRoot because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView ivProduct;

  @NonNull
  public final TextView tvAttributes;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind, its single caller, passes only views it has found.
   */
  private ItemUserCoinExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView ivProduct, @NonNull TextView tvAttributes,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvAttributes = tvAttributes;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCoinExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML give no layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCoinExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent builds suitable layout params; false defers attachment to the flag below.
    View root = inflater.inflate(R.layout.item_user_coin_exchange_record, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCoinExchangeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order: ivProduct, tvAttributes, tvProductName, tvProductPrice, tvTime. A layout without
      // tvAttributes stops at the second check, and tvTime is never looked up.
      id = R.id.ivProduct;
      AppImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvAttributes;
      TextView tvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributes == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached with all five children found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemUserCoinExchangeRecordBinding((LinearLayout) rootView, ivProduct,
          tvAttributes, tvProductName, tvProductPrice, tvTime);
    }
    // Resolves the failing id to package, type and entry for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
