/*
 * Binds a filter row with a LinearLayout root and two TextViews. inflate builds the views and
 * calls bind, which can also wrap a view inflated elsewhere. bind looks up tvFilter and then
 * tvFilterAll, and builds the binding only when both are found, so neither field is null
 * afterwards.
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

import lorlavex.yesoulmobile.R;

public final class ItemCourseFilterCoachAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterAll;

  private ItemCourseFilterCoachAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterAll) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
    this.tvFilterAll = tvFilterAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFilterCoachAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes become no LayoutParams; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFilterCoachAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens by addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_course_filter_coach_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFilterCoachAllBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterAll;
      TextView tvFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAll == null) {
        break missingId;
      }

      // Both children are TextViews, so swapping tvFilter and tvFilterAll here would compile
      // unnoticed. The cast throws a ClassCastException when the root is not a LinearLayout.
      return new ItemCourseFilterCoachAllBinding((LinearLayout) rootView, tvFilter, tvFilterAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named: with both absent, the message reports
    // tvFilter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
