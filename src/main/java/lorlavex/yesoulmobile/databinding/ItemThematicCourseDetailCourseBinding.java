/*
 * Wraps one card item whose CardView root holds a cover image, a button-style view, five TextViews
 * and a RoundTextView. A caller gets an instance from inflate, which calls bind, or from bind on a
 * view that is already inflated. bind checks all eight children in declaration order. The instance
 * exists only if every check passes, so callers can use every public field without null checks.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemThematicCourseDetailCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final com.fenlazo.support.widget.CornerImageView ivCourseCover;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final TextView tvCourseCategory;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseLevelCode;

  @NonNull
  public final TextView tvCourseLevelName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  private ItemThematicCourseDetailCourseBinding(@NonNull CardView rootView,
      @NonNull CornerImageView ivCourseCover, @NonNull LorlavexButton ivCourseFree,
      @NonNull TextView tvCourseCategory, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseLevelCode, @NonNull TextView tvCourseLevelName,
      @NonNull TextView tvCourseName, @NonNull RoundTextView tvHeartRateCourse) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.tvCourseCategory = tvCourseCategory;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseLevelName = tvCourseLevelName;
    this.tvCourseName = tvCourseName;
    this.tvHeartRateCourse = tvHeartRateCourse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have nothing to build params from, and the view
   * comes back detached. The caller must add it to a container itself.
   */
  @NonNull
  public static ItemThematicCourseDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicCourseDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the card itself, which is what bind
    // expects. When requested, attaching is done separately with addView, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_thematic_course_detail_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicCourseDetailCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's descendants, not the root itself. id tracks the view
    // currently being looked up, so the first null result leaves the failing id behind for the
    // error message. Children after the failing one are never searched.
    missingId: {
      id = R.id.ivCourseCover;
      CornerImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivCourseFree;
      LorlavexButton ivCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree == null) {
        break missingId;
      }

      id = R.id.tvCourseCategory;
      TextView tvCourseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCategory == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelCode;
      TextView tvCourseLevelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelCode == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelName;
      TextView tvCourseLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelName == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      // The cast to CardView happens last. If the layout's root element were some other type, the
      // failure would show up here as a ClassCastException, not as the NullPointerException below.
      return new ItemThematicCourseDetailCourseBinding((CardView) rootView, ivCourseCover,
          ivCourseFree, tvCourseCategory, tvCourseDuration, tvCourseLevelCode, tvCourseLevelName,
          tvCourseName, tvHeartRateCourse);
    }
    // getResourceName turns the numeric id into its resource name so the message points to the
    // exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
