/*
 * Binds the activity_user_order layout, a LinearLayout root that holds tabLayout and vpOrder. Both
 * inflate overloads inflate the layout and hand it to bind, which returns a binding only when both
 * views are found and otherwise throws, naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.bicycle.widget.LorlavexTabLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityUserOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexTabLayout tabLayout;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityUserOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexTabLayout tabLayout, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; when attachToParent is true the root is added
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // findChildViewById is generic, so a view with this id that is not a LorlavexTabLayout fails
      // with a ClassCastException at this assignment instead of reaching the null check.
      LorlavexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpOrder;
      ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      return new ActivityUserOrderBinding((LinearLayout) rootView, tabLayout, vpOrder);
    }
    // If tabLayout is found but vpOrder is not, id holds R.id.vpOrder here, and getResourceName
    // turns it into a readable package:id/vpOrder name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
