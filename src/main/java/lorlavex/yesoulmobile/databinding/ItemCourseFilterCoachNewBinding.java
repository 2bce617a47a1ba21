/*
 * Binds a coach row with a LinearLayout root holding a round image and a name TextView. inflate
 * builds the views from the layout resource and passes the root to bind, which looks up the image
 * and then the name by id. A binding is built only when both are found, so its fields are never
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemCourseFilterCoachNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final TextView tvCoachName;

  private ItemCourseFilterCoachNewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCoach, @NonNull TextView tvCoachName) {
    this.rootView = rootView;
    this.ivCoach = ivCoach;
    this.tvCoachName = tvCoachName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFilterCoachNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams; the
    // three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFilterCoachNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams since attachToRoot is false; addView below attaches
    // the root and throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_course_filter_coach_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFilterCoachNewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivCoach;
      // Lookup matches by id alone; if that view is not a CircleImageView, the assignment throws a
      // ClassCastException rather than the missing-view error.
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout.
      return new ItemCourseFilterCoachNewBinding((LinearLayout) rootView, ivCoach, tvCoachName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are absent, only ivCoach is named, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
