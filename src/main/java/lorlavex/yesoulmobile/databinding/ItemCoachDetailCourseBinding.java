/*
 * Binds a course card whose root is an androidx CardView, unlike the circuit list item, which uses
 * the custom CardView of the same simple name. bind looks up thirteen children in declaration
 * order, from btnCollect to tvWatchCount. Only when all are present does it build the binding
 * through the private constructor; the first one missing ends the method with a
 * NullPointerException naming its ID. The inflate overloads give bind a freshly inflated
 * R.layout.item_coach_detail_course.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemCoachDetailCourseBinding implements ViewBinding {
  /**
   * The root is typed as androidx.cardview.widget.CardView, and getRoot returns that type, so
   * callers reach card settings such as radius or elevation without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final LinearLayout layoutCourseLevel;

  @NonNull
  public final TextView tvCourseCoachName;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseLevelCode;

  @NonNull
  public final TextView tvCourseLevelName;

  @NonNull
  public final TextView tvCourseModeHeart;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  @NonNull
  public final MarqueeTextView tvKindName;

  @NonNull
  public final TextView tvWatchCount;

  private ItemCoachDetailCourseBinding(@NonNull CardView rootView, @NonNull ImageView btnCollect,
      @NonNull AppImageView ivCourseCover, @NonNull LorlavexButton ivCourseFree,
      @NonNull LinearLayout layoutCourseLevel, @NonNull TextView tvCourseCoachName,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseLevelCode,
      @NonNull TextView tvCourseLevelName, @NonNull TextView tvCourseModeHeart,
      @NonNull TextView tvCourseTime, @NonNull RoundTextView tvHeartRateCourse,
      @NonNull MarqueeTextView tvKindName, @NonNull TextView tvWatchCount) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.layoutCourseLevel = layoutCourseLevel;
    this.tvCourseCoachName = tvCourseCoachName;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseLevelName = tvCourseLevelName;
    this.tvCourseModeHeart = tvCourseModeHeart;
    this.tvCourseTime = tvCourseTime;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvKindName = tvKindName;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself, which bind needs as its root. The
    // parent is still used for layout params, and when attachToParent is true the card is added to
    // it afterwards.
    View root = inflater.inflate(R.layout.item_coach_detail_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachDetailCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnCollect;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to ImageView here, so a view found under this ID but of an incompatible class
      // throws ClassCastException rather than taking the missing-ID path.
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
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

      id = R.id.layoutCourseLevel;
      LinearLayout layoutCourseLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseLevel == null) {
        break missingId;
      }

      id = R.id.tvCourseCoachName;
      TextView tvCourseCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCoachName == null) {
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

      id = R.id.tvCourseModeHeart;
      TextView tvCourseModeHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseModeHeart == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      id = R.id.tvKindName;
      // A MarqueeTextView is required here, so a view of any other class under this ID fails the
      // cast even though the lookup succeeds.
      MarqueeTextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tvWatchCount;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above breaks out on null. The
      // root cast still needs the layout's top-level view to be an androidx CardView.
      return new ItemCoachDetailCourseBinding((CardView) rootView, btnCollect, ivCourseCover,
          ivCourseFree, layoutCourseLevel, tvCourseCoachName, tvCourseDuration, tvCourseLevelCode,
          tvCourseLevelName, tvCourseModeHeart, tvCourseTime, tvHeartRateCourse, tvKindName,
          tvWatchCount);
    }
    // For example, if the first twelve lookups succeed and tvWatchCount is missing, id holds
    // R.id.tvWatchCount. The message is then Missing required view with ID: followed by its
    // package:id/tvWatchCount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
