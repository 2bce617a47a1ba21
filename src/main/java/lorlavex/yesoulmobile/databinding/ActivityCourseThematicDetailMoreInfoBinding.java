/*
 * Binds the activity_course_thematic_detail_more_info layout, whose LinearLayout root holds three
 * required TextViews. A caller either inflates through one of the inflate overloads or passes an
 * existing root to bind. It then reaches tvCourseCrowd, tvCourseIntro and tvCourseNotify through
 * the public final fields.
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

public final class ActivityCourseThematicDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseCrowd;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvCourseNotify;

  private ActivityCourseThematicDetailMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseCrowd, @NonNull TextView tvCourseIntro,
      @NonNull TextView tvCourseNotify) {
    this.rootView = rootView;
    this.tvCourseCrowd = tvCourseCrowd;
    this.tvCourseIntro = tvCourseIntro;
    this.tvCourseNotify = tvCourseNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCourseThematicDetailMoreInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseThematicDetailMoreInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_thematic_detail_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three TextViews are checked in declaration order and the first null ends the search. A
   * layout missing several of them therefore reports only the earliest, for example tvCourseCrowd.
   */
  @NonNull
  public static ActivityCourseThematicDetailMoreInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      id = R.id.tvCourseCrowd;
      TextView tvCourseCrowd = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCrowd == null) {
        break missingId;
      }

      id = R.id.tvCourseIntro;
      TextView tvCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntro == null) {
        break missingId;
      }

      id = R.id.tvCourseNotify;
      TextView tvCourseNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNotify == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, as getRoot's return type promises. Any
      // other root type throws ClassCastException here, after all three lookups have already
      // succeeded.
      return new ActivityCourseThematicDetailMoreInfoBinding((LinearLayout) rootView, tvCourseCrowd,
          tvCourseIntro, tvCourseNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
