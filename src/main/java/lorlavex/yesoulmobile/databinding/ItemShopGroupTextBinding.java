/*
 * Wraps the item_shop_group_text layout, whose root is the single bound TextView. The inflate
 * overloads delegate to bind, which null-checks and casts the root, so tvTypeName and getRoot()
 * refer to the same view.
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

public final class ItemShopGroupTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTypeName;

  private ItemShopGroupTextBinding(@NonNull TextView rootView, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGroupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGroupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_shop_group_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGroupTextBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only failures are a null root, which throws with the
    // message "rootView", and a non-TextView root, which throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTypeName = (TextView) rootView;

    return new ItemShopGroupTextBinding((TextView) rootView, tvTypeName);
  }
}
