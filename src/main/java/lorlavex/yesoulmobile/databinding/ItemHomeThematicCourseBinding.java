/*
 * Holds typed references to the thirty-two required child views of the item_home_thematic_course
 * layout, whose root is a CardView. inflate creates the view tree from that layout and passes its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * each child by id in a fixed order and builds an instance only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find. All references are final, so an
 * instance describes one view tree and is never re-pointed.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Final, with only a private constructor, so every instance comes out of bind, including those
 * made through inflate, and has therefore passed all of bind's null checks.
 */
public final class ItemHomeThematicCourseBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView because bind casts the root to CardView before
   * constructing; getRoot exposes it with that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Fields ending in 1, 2 and 3 form three parallel sets with the same view types per suffix: a
   * RelativeLayout, a CornerImageView, a LorlavexButton, five TextViews and a RoundTextView. Code
   * written for one suffix can be repeated for the others by changing only the number.
   */
  @NonNull
  public final RelativeLayout btnCourse1;

  @NonNull
  public final RelativeLayout btnCourse2;

  @NonNull
  public final RelativeLayout btnCourse3;

  /**
   * Unlike the three numbered covers, this one has no suffix and is an AppImageView rather than a
   * CornerImageView, so it is a separate view and not part of any numbered set.
   */
  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final CornerImageView ivCourseCover1;

  @NonNull
  public final CornerImageView ivCourseCover2;

  @NonNull
  public final CornerImageView ivCourseCover3;

  @NonNull
  public final LorlavexButton ivCourseFree1;

  @NonNull
  public final LorlavexButton ivCourseFree2;

  @NonNull
  public final LorlavexButton ivCourseFree3;

  /**
   * These two containers are required by bind like every other field, so removing either id from
   * the layout makes bind throw even if nothing reads the field.
   */
  @NonNull
  public final RoundLinearLayout layoutBackground;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final TextView tvCourseCategory1;

  @NonNull
  public final TextView tvCourseCategory2;

  @NonNull
  public final TextView tvCourseCategory3;

  @NonNull
  public final TextView tvCourseDuration1;

  @NonNull
  public final TextView tvCourseDuration2;

  @NonNull
  public final TextView tvCourseDuration3;

  @NonNull
  public final TextView tvCourseLevelCode1;

  @NonNull
  public final TextView tvCourseLevelCode2;

  @NonNull
  public final TextView tvCourseLevelCode3;

  @NonNull
  public final TextView tvCourseLevelName1;

  @NonNull
  public final TextView tvCourseLevelName2;

  @NonNull
  public final TextView tvCourseLevelName3;

  @NonNull
  public final TextView tvCourseName1;

  @NonNull
  public final TextView tvCourseName2;

  @NonNull
  public final TextView tvCourseName3;

  @NonNull
  public final TextView tvDesc;

  /**
   * The heart-rate fields are RoundTextView rather than TextView, so a view with this id of any
   * other class makes bind fail with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RoundTextView tvHeartRateCourse1;

  @NonNull
  public final RoundTextView tvHeartRateCourse2;

  @NonNull
  public final RoundTextView tvHeartRateCourse3;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeThematicCourseBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnCourse1,
      @NonNull RelativeLayout btnCourse2, @NonNull RelativeLayout btnCourse3,
      @NonNull AppImageView ivCourseCover, @NonNull CornerImageView ivCourseCover1,
      @NonNull CornerImageView ivCourseCover2, @NonNull CornerImageView ivCourseCover3,
      @NonNull LorlavexButton ivCourseFree1, @NonNull LorlavexButton ivCourseFree2,
      @NonNull LorlavexButton ivCourseFree3, @NonNull RoundLinearLayout layoutBackground,
      @NonNull RelativeLayout layoutPic, @NonNull TextView tvCourseCategory1,
      @NonNull TextView tvCourseCategory2, @NonNull TextView tvCourseCategory3,
      @NonNull TextView tvCourseDuration1, @NonNull TextView tvCourseDuration2,
      @NonNull TextView tvCourseDuration3, @NonNull TextView tvCourseLevelCode1,
      @NonNull TextView tvCourseLevelCode2, @NonNull TextView tvCourseLevelCode3,
      @NonNull TextView tvCourseLevelName1, @NonNull TextView tvCourseLevelName2,
      @NonNull TextView tvCourseLevelName3, @NonNull TextView tvCourseName1,
      @NonNull TextView tvCourseName2, @NonNull TextView tvCourseName3, @NonNull TextView tvDesc,
      @NonNull RoundTextView tvHeartRateCourse1, @NonNull RoundTextView tvHeartRateCourse2,
      @NonNull RoundTextView tvHeartRateCourse3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCourse1 = btnCourse1;
    this.btnCourse2 = btnCourse2;
    this.btnCourse3 = btnCourse3;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseCover1 = ivCourseCover1;
    this.ivCourseCover2 = ivCourseCover2;
    this.ivCourseCover3 = ivCourseCover3;
    this.ivCourseFree1 = ivCourseFree1;
    this.ivCourseFree2 = ivCourseFree2;
    this.ivCourseFree3 = ivCourseFree3;
    this.layoutBackground = layoutBackground;
    this.layoutPic = layoutPic;
    this.tvCourseCategory1 = tvCourseCategory1;
    this.tvCourseCategory2 = tvCourseCategory2;
    this.tvCourseCategory3 = tvCourseCategory3;
    this.tvCourseDuration1 = tvCourseDuration1;
    this.tvCourseDuration2 = tvCourseDuration2;
    this.tvCourseDuration3 = tvCourseDuration3;
    this.tvCourseLevelCode1 = tvCourseLevelCode1;
    this.tvCourseLevelCode2 = tvCourseLevelCode2;
    this.tvCourseLevelCode3 = tvCourseLevelCode3;
    this.tvCourseLevelName1 = tvCourseLevelName1;
    this.tvCourseLevelName2 = tvCourseLevelName2;
    this.tvCourseLevelName3 = tvCourseLevelName3;
    this.tvCourseName1 = tvCourseName1;
    this.tvCourseName2 = tvCourseName2;
    this.tvCourseName3 = tvCourseName3;
    this.tvDesc = tvDesc;
    this.tvHeartRateCourse1 = tvHeartRateCourse1;
    this.tvHeartRateCourse2 = tvHeartRateCourse2;
    this.tvHeartRateCourse3 = tvHeartRateCourse3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are ignored; the three-argument form with a parent applies them.
   */
  @NonNull
  public static ItemHomeThematicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThematicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false because an attaching inflate returns the parent instead of the inflated root,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_home_thematic_course, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only among rootView's descendants, never rootView itself. Each found view is
   * assigned to a typed local, so a view with the right id but an incompatible class throws
   * ClassCastException there rather than being reported as missing.
   */
  @NonNull
  public static ItemHomeThematicCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The labelled block ends either in the return at its bottom or in a break. The code after the
    // block runs only on a break, when id still holds the id whose lookup returned null.
    missingId: {
      // Lookups run in field order, so with several views missing only the first is reported. If
      // btnCourse1 and btnCourse2 are found but btnCourse3 is not, id is R.id.btnCourse3 at the
      // break, and the message names btnCourse3 even when later views are missing too.
      id = R.id.btnCourse1;
      RelativeLayout btnCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse1 == null) {
        break missingId;
      }

      id = R.id.btnCourse2;
      RelativeLayout btnCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse2 == null) {
        break missingId;
      }

      id = R.id.btnCourse3;
      RelativeLayout btnCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse3 == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivCourseCover1;
      CornerImageView ivCourseCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover1 == null) {
        break missingId;
      }

      id = R.id.ivCourseCover2;
      CornerImageView ivCourseCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover2 == null) {
        break missingId;
      }

      id = R.id.ivCourseCover3;
      CornerImageView ivCourseCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover3 == null) {
        break missingId;
      }

      id = R.id.ivCourseFree1;
      LorlavexButton ivCourseFree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree1 == null) {
        break missingId;
      }

      id = R.id.ivCourseFree2;
      LorlavexButton ivCourseFree2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree2 == null) {
        break missingId;
      }

      id = R.id.ivCourseFree3;
      LorlavexButton ivCourseFree3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree3 == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      RoundLinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutPic;
      RelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.tvCourseCategory1;
      TextView tvCourseCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCategory1 == null) {
        break missingId;
      }

      id = R.id.tvCourseCategory2;
      TextView tvCourseCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCategory2 == null) {
        break missingId;
      }

      id = R.id.tvCourseCategory3;
      TextView tvCourseCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCategory3 == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration1;
      TextView tvCourseDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration1 == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration2;
      TextView tvCourseDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration2 == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration3;
      TextView tvCourseDuration3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration3 == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelCode1;
      TextView tvCourseLevelCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelCode1 == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelCode2;
      TextView tvCourseLevelCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelCode2 == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelCode3;
      TextView tvCourseLevelCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelCode3 == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelName1;
      TextView tvCourseLevelName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelName1 == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelName2;
      TextView tvCourseLevelName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelName2 == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelName3;
      TextView tvCourseLevelName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelName3 == null) {
        break missingId;
      }

      id = R.id.tvCourseName1;
      TextView tvCourseName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName1 == null) {
        break missingId;
      }

      id = R.id.tvCourseName2;
      TextView tvCourseName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName2 == null) {
        break missingId;
      }

      id = R.id.tvCourseName3;
      TextView tvCourseName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName3 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse1;
      RoundTextView tvHeartRateCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse1 == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse2;
      RoundTextView tvHeartRateCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse2 == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse3;
      RoundTextView tvHeartRateCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView is the last step, so a root of the wrong class is detected only after
      // every lookup has succeeded.
      return new ItemHomeThematicCourseBinding((CardView) rootView, btnCourse1, btnCourse2,
          btnCourse3, ivCourseCover, ivCourseCover1, ivCourseCover2, ivCourseCover3, ivCourseFree1,
          ivCourseFree2, ivCourseFree3, layoutBackground, layoutPic, tvCourseCategory1,
          tvCourseCategory2, tvCourseCategory3, tvCourseDuration1, tvCourseDuration2,
          tvCourseDuration3, tvCourseLevelCode1, tvCourseLevelCode2, tvCourseLevelCode3,
          tvCourseLevelName1, tvCourseLevelName2, tvCourseLevelName3, tvCourseName1, tvCourseName2,
          tvCourseName3, tvDesc, tvHeartRateCourse1, tvHeartRateCourse2, tvHeartRateCourse3,
          tvTitle);
    }
    // getResourceName returns the fully qualified package:type/entry form, so the message
    // identifies the view by name rather than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name; no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
