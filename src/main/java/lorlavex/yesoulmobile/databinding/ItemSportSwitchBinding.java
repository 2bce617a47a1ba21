/*
 * Wraps the item_sport_switch layout, whose root is a RoundTextView and the only bound view. Both
 * inflate overloads end in bind, which null-checks the root and casts it, so tvSportSwitch and
 * getRoot() refer to one object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class ItemSportSwitchBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvSportSwitch;

  private ItemSportSwitchBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvSportSwitch) {
    this.rootView = rootView;
    this.tvSportSwitch = tvSportSwitch;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached to here. When attachToParent is true,
    // addView attaches the root and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_sport_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportSwitchBinding bind(@NonNull View rootView) {
    // The root is the bound view, so no ids are looked up. A null root throws NullPointerException
    // with the message "rootView", and a root that is not a RoundTextView fails with
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundTextView tvSportSwitch = (RoundTextView) rootView;

    return new ItemSportSwitchBinding((RoundTextView) rootView, tvSportSwitch);
  }
}
