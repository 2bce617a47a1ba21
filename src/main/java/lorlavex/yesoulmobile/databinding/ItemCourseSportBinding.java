/*
 * Holds typed references to the nine required child views of the item_course_sport layout, whose
 * root is a LinearLayout. inflate creates the view tree and passes it to bind, and bind can also
 * be used on its own for a tree that is already inflated. bind finds each child by id and either
 * returns a binding with every field non-null or throws, naming the first missing id.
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

/**
 * Instances are fixed holders: a caller keeps one per inflated tree and reads its fields instead
 * of calling findViewById again.
 */
public final class ItemCourseSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final CircleImageView ivCoach;

  /**
   * Typed as AppImageView here, unlike the same-named field in the schedule-list binding, because
   * each binding class follows the view types in its own layout.
   */
  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final TextView tvCoachInfo;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final LorlavexButton tvCourseFree;

  @NonNull
  public final MarqueeTextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  /**
   * Private, since bind is the only caller and passes only views it has already confirmed are
   * present.
   */
  private ItemCourseSportBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCollect,
      @NonNull CircleImageView ivCoach, @NonNull AppImageView ivCourseCover,
      @NonNull TextView tvCoachInfo, @NonNull TextView tvCoachName,
      @NonNull LorlavexButton tvCourseFree, @NonNull MarqueeTextView tvCourseInfo,
      @NonNull TextView tvCourseName, @NonNull RoundTextView tvHeartRateCourse) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ivCoach = ivCoach;
    this.ivCourseCover = ivCourseCover;
    this.tvCoachInfo = tvCoachInfo;
    this.tvCoachName = tvCoachName;
    this.tvCourseFree = tvCourseFree;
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
  public static ItemCourseSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the layout params are built for it; attachToRoot stays false so the
    // returned view is the new root that bind needs.
    View root = inflater.inflate(R.layout.item_course_sport, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Order matters only for the error: with btnCollect and tvCourseInfo both missing, btnCollect
    // is the one reported.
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

      id = R.id.tvCourseFree;
      LorlavexButton tvCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFree == null) {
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

      // All nine lookups returned non-null by this point; the LinearLayout cast fails with
      // ClassCastException for a root of another type.
      return new ItemCourseSportBinding((LinearLayout) rootView, btnCollect, ivCoach, ivCourseCover,
          tvCoachInfo, tvCoachName, tvCourseFree, tvCourseInfo, tvCourseName, tvHeartRateCourse);
    }
    // Resolves the failing id to its full resource name for the exception message, for example one
    // ending in id/tvCourseInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
