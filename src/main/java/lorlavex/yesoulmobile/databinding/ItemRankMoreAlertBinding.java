/*
 * Wraps the item_rank_more_alert layout and exposes only its root view. There are no child
 * lookups, so bind just rejects null and casts the root to RoundFrameLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundFrameLayout;

import lorlavex.yesoulmobile.R;

public final class ItemRankMoreAlertBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private ItemRankMoreAlertBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankMoreAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankMoreAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the add happens in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_more_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankMoreAlertBinding bind(@NonNull View rootView) {
    // Although the parameter is marked NonNull, a null root is still rejected here with a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new ItemRankMoreAlertBinding((RoundFrameLayout) rootView);
  }
}
