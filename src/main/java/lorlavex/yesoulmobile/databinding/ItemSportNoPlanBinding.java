/*
 * Wraps the item_sport_no_plan layout, whose root is a RoundImageView and is the only bound view.
 * The inflate overloads pass the inflated root to bind, which checks it for null and casts it, so
 * ivNoPlan and getRoot() are the same object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlazo.support.widget.RoundImageView;

import lorlavex.yesoulmobile.R;

public final class ItemSportNoPlanBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView ivNoPlan;

  private ItemSportNoPlanBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView ivNoPlan) {
    this.rootView = rootView;
    this.ivNoPlan = ivNoPlan;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportNoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportNoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_no_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportNoPlanBinding bind(@NonNull View rootView) {
    // No lookups are needed because the root is the view itself. Failure comes from a null root,
    // which throws NullPointerException with the message "rootView", or from a root of another
    // class, which makes the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundImageView ivNoPlan = (RoundImageView) rootView;

    return new ItemSportNoPlanBinding((RoundImageView) rootView, ivNoPlan);
  }
}
