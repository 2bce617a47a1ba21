/*
 * Holds the root LinearLayout and nine descendant views of the item_user_course_collection layout
 * as typed final fields. The inflate overloads create the view tree and delegate to bind, the only
 * code that constructs the class. bind resolves each view by id in a fixed order and throws at the
 * first one it cannot find, so no binding with a null field is ever returned.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemUserCourseCollectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields all refer to views inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final TextView tvCoachInfo;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final MarqueeTextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  /**
   * Reached only from bind, after each of the nine lookups has returned a non-null view.
   */
  private ItemUserCourseCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCollect, @NonNull CircleImageView ivCoach,
      @NonNull AppImageView ivCourseCover, @NonNull LorlavexButton ivCourseFree,
      @NonNull TextView tvCoachInfo, @NonNull TextView tvCoachName,
      @NonNull MarqueeTextView tvCourseInfo, @NonNull TextView tvCourseName,
      @NonNull RoundTextView tvHeartRateCourse) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ivCoach = ivCoach;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.tvCoachInfo = tvCoachInfo;
    this.tvCoachName = tvCoachName;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvHeartRateCourse = tvHeartRateCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCourseCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so the root element's layout attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCourseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, because inflating straight into parent would return parent rather
    // than the LinearLayout root that bind expects. The root is added separately below when
    // requested.
    View root = inflater.inflate(R.layout.item_user_course_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCourseCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup is typed by its local variable. Because findChildViewById is generic, a view of
    // the wrong class under an id, such as a non-LorlavexButton under ivCourseFree, fails with
    // ClassCastException at the assignment rather than with the missing-view message.
    missingId: {
      id = R.id.btnCollect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivCourseFree;
      LorlavexButton ivCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree == null) {
        break missingId;
      }

      id = R.id.tvCoachInfo;
      TextView tvCoachInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachInfo == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvCourseInfo;
      MarqueeTextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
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

      // The root must be a LinearLayout, or this cast throws.
      return new ItemUserCourseCollectionBinding((LinearLayout) rootView, btnCollect, ivCoach,
          ivCourseCover, ivCourseFree, tvCoachInfo, tvCoachName, tvCourseInfo, tvCourseName,
          tvHeartRateCourse);
    }
    // id still holds the id of the failing lookup. For example, if only tvHeartRateCourse is
    // absent, all eight earlier lookups succeed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
