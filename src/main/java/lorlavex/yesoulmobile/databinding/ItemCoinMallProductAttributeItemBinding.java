/*
 * Binds a layout that is a single TextView, used both as the root and as tvAttributeName. bind
 * does no ID lookup, so it fails only on a null root, with a NullPointerException, or on a root
 * that is not a TextView, with a ClassCastException.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ItemCoinMallProductAttributeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAttributeName;

  private ItemCoinMallProductAttributeItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvAttributeName) {
    this.rootView = rootView;
    this.tvAttributeName = tvAttributeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinMallProductAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinMallProductAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the TextView and not the parent. Attaching,
    // when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_mall_product_attribute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinMallProductAttributeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvAttributeName = (TextView) rootView;

    // Both fields refer to the same TextView, so a change made through one shows through the
    // other.
    return new ItemCoinMallProductAttributeItemBinding((TextView) rootView, tvAttributeName);
  }
}
