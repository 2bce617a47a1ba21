/*
 * Binds a duration filter item rooted in a RelativeLayout to an ImageView and a TextView. inflate
 * builds the tree from its layout resource and defers to bind, which looks up both children by id
 * in order and throws, naming the first one absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemCourseListFilterDurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseDuration;

  @NonNull
  public final TextView tvCourseDuration;

  private ItemCourseListFilterDurationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseDuration, @NonNull TextView tvCourseDuration) {
    this.rootView = rootView;
    this.ivCourseDuration = ivCourseDuration;
    this.tvCourseDuration = tvCourseDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListFilterDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListFilterDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_list_filter_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListFilterDurationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names ivCourseDuration.
      id = R.id.ivCourseDuration;
      ImageView ivCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not the missing-view message.
      return new ItemCourseListFilterDurationBinding((RelativeLayout) rootView, ivCourseDuration,
          tvCourseDuration);
    }
    // getResourceName turns the last id tried into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
