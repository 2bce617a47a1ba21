/*
 * Binds a row layout whose root is a LinearLayout holding a RecyclerView and two TextViews, and
 * gives typed, final references to them. Callers either go through inflate, which always ends in
 * bind, or pass an already inflated view straight to bind. bind looks up each child by id and
 * calls the constructor only when all three are found, so no public field of a built instance is
 * null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemCoinMallProductAttributeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAttribute;

  @NonNull
  public final TextView tvAttributeType;

  @NonNull
  public final TextView tvProductStock;

  private ItemCoinMallProductAttributeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAttribute, @NonNull TextView tvAttributeType,
      @NonNull TextView tvProductStock) {
    this.rootView = rootView;
    this.rvAttribute = rvAttribute;
    this.tvAttributeType = tvAttributeType;
    this.tvProductStock = tvProductStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinMallProductAttributeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build LayoutParams
    // from, so they are dropped; use the three-argument form for rows placed inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinMallProductAttributeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams from it, but attachToRoot stays false and
    // the adding is done by hand below; with attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_coin_mall_product_attribute_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinMallProductAttributeTypeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rvAttribute;
      RecyclerView rvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvAttribute == null) {
        break missingId;
      }

      id = R.id.tvAttributeType;
      TextView tvAttributeType = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeType == null) {
        break missingId;
      }

      id = R.id.tvProductStock;
      TextView tvProductStock = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStock == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemCoinMallProductAttributeTypeBinding((LinearLayout) rootView, rvAttribute,
          tvAttributeType, tvProductStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if tvAttributeType and
    // tvProductStock are both absent, the loop stops at tvAttributeType and the message names only
    // that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
