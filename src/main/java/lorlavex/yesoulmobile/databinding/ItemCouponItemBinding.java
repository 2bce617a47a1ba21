/*
 * Wraps a layout that exposes no child views, only its ConstraintLayout root through getRoot.
 * inflate builds the view tree and bind just checks and casts that root, so there is no lookup by
 * id and no missing-view error.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ItemCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCouponItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponItemBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored and getRoot would
    // return null despite its NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new ItemCouponItemBinding((ConstraintLayout) rootView);
  }
}
