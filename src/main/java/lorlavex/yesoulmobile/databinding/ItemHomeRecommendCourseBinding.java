/*
 * Turns the item_home_recommend_course layout, rooted at a plain RelativeLayout, into an immutable
 * holder of fifteen typed child views. inflate builds the tree and calls bind on its root; bind
 * finds each child by id in declaration order and throws with the resource name of the first one
 * missing. The private constructor runs only after all fifteen lookups succeed, so every public
 * field of an instance is present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemHomeRecommendCourseBinding implements ViewBinding {
  /**
   * Stored with the concrete RelativeLayout type so getRoot returns it without a cast by the
   * caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final CardView layoutCourseCover;

  @NonNull
  public final TextView tvCourseCategory;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseJoinCount;

  @NonNull
  public final TextView tvCourseLevelCode;

  @NonNull
  public final TextView tvCourseLevelName;

  @NonNull
  public final SingleLineTextView tvCourseName;

  @NonNull
  public final LorlavexNumTextView tvCourseTime;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  @NonNull
  public final LorlavexButton tvRecommendTag;

  /**
   * Only bind calls this, and only after null-checking every argument, so the fields never hold
   * null.
   */
  private ItemHomeRecommendCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnCollect,
      @NonNull AppImageView ivCourseCover, @NonNull LorlavexButton ivCourseFree,
      @NonNull CardView layoutCourseCover, @NonNull TextView tvCourseCategory,
      @NonNull TextView tvCourseDate, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseJoinCount, @NonNull TextView tvCourseLevelCode,
      @NonNull TextView tvCourseLevelName, @NonNull SingleLineTextView tvCourseName,
      @NonNull LorlavexNumTextView tvCourseTime, @NonNull RoundTextView tvHeartRateCourse,
      @NonNull LorlavexButton tvRecommendTag) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCollect = btnCollect;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.layoutCourseCover = layoutCourseCover;
    this.tvCourseCategory = tvCourseCategory;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseJoinCount = tvCourseJoinCount;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseLevelName = tvCourseLevelName;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvRecommendTag = tvRecommendTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the root's layout attributes get no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as the layout root rather than parent; bind relies on
    // that to cast and search the right view.
    View root = inflater.inflate(R.layout.item_home_recommend_course, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported; e.g. if both btnCollect and
      // tvRecommendTag are missing, the message names btnCollect.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCollect;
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

      id = R.id.layoutCourseCover;
      // The target type comes from this variable, so a child with this id that is not a CardView
      // throws ClassCastException rather than counting as missing.
      CardView layoutCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseCover == null) {
        break missingId;
      }

      id = R.id.tvCourseCategory;
      TextView tvCourseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCategory == null) {
        break missingId;
      }

      id = R.id.tvCourseDate;
      TextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseJoinCount;
      TextView tvCourseJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseJoinCount == null) {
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
      SingleLineTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      LorlavexNumTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      id = R.id.tvRecommendTag;
      LorlavexButton tvRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTag == null) {
        break missingId;
      }

      // Every lookup passed when control gets here; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ItemHomeRecommendCourseBinding((RelativeLayout) rootView, btnClose, btnCollect,
          ivCourseCover, ivCourseFree, layoutCourseCover, tvCourseCategory, tvCourseDate,
          tvCourseDuration, tvCourseJoinCount, tvCourseLevelCode, tvCourseLevelName, tvCourseName,
          tvCourseTime, tvHeartRateCourse, tvRecommendTag);
    }
    // id still holds the id of the lookup that broke out; e.g. a missing tvCourseJoinCount
    // produces a message ending in package:id/tvCourseJoinCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
