/*
 * Binds a course row under a LinearLayout root: a clickable card, a cover image with its own card
 * and lock overlay, position markers, and six text or button views. Both inflate overloads
 * delegate to bind, and bind can also take a view inflated elsewhere. bind looks up all fourteen
 * children in declaration order and throws on the first absent one. A returned instance therefore
 * has every field filled.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemThematicCourseDetailCourseOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This CardView is the imported com.bigman.wmzx.customcardview.library class, not the androidx
   * one, because the simple name resolves to the import.
   */
  @NonNull
  public final CardView btnCourse;

  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final ImageView ivCoursePosition;

  @NonNull
  public final View ivCoursePositionBottom;

  @NonNull
  public final View ivCoursePositionTop;

  /**
   * Written fully qualified because the simple name CardView already refers to the imported
   * library class. The two card fields therefore have different types, and swapping the layout
   * elements would break the lookups' typed results.
   */
  @NonNull
  public final androidx.cardview.widget.CardView layoutCourseCover;

  /**
   * A RelativeLayout container found by id like any other child. Its presence is required even
   * when the item would not show it.
   */
  @NonNull
  public final RelativeLayout layoutCourseLock;

  @NonNull
  public final SingleLineTextView tvCoachName;

  @NonNull
  public final SingleLineTextView tvCourseCalorie;

  @NonNull
  public final SingleLineTextView tvCourseDuration;

  @NonNull
  public final SingleLineTextView tvCourseLevelCode;

  /**
   * tvCourseModeHeart and tvCourseType are LorlavexButton instances despite their tv prefix. The
   * lookup returns whatever view has the id, so the layout element must really be of that type for
   * these fields to work.
   */
  @NonNull
  public final LorlavexButton tvCourseModeHeart;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final LorlavexButton tvCourseType;

  private ItemThematicCourseDetailCourseOldBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCourse, @NonNull AppImageView ivCourseCover,
      @NonNull ImageView ivCoursePosition, @NonNull View ivCoursePositionBottom,
      @NonNull View ivCoursePositionTop,
      @NonNull androidx.cardview.widget.CardView layoutCourseCover,
      @NonNull RelativeLayout layoutCourseLock, @NonNull SingleLineTextView tvCoachName,
      @NonNull SingleLineTextView tvCourseCalorie,
      @NonNull SingleLineTextView tvCourseDuration,
      @NonNull SingleLineTextView tvCourseLevelCode,
      @NonNull LorlavexButton tvCourseModeHeart, @NonNull TextView tvCourseName,
      @NonNull LorlavexButton tvCourseType) {
    this.rootView = rootView;
    this.btnCourse = btnCourse;
    this.ivCourseCover = ivCourseCover;
    this.ivCoursePosition = ivCoursePosition;
    this.ivCoursePositionBottom = ivCoursePositionBottom;
    this.ivCoursePositionTop = ivCoursePositionTop;
    this.layoutCourseCover = layoutCourseCover;
    this.layoutCourseLock = layoutCourseLock;
    this.tvCoachName = tvCoachName;
    this.tvCourseCalorie = tvCourseCalorie;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseModeHeart = tvCourseModeHeart;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicCourseDetailCourseOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicCourseDetailCourseOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root that bind casts, while the
    // parent supplies layout params. addView afterwards requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_thematic_course_detail_course_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicCourseDetailCourseOldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all fourteen checks. id is updated before each
    // lookup, so a break from, say, the layoutCourseLock check leaves id equal to
    // R.id.layoutCourseLock for the message below.
    missingId: {
      id = R.id.btnCourse;
      CardView btnCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivCoursePosition;
      ImageView ivCoursePosition = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePosition == null) {
        break missingId;
      }

      id = R.id.ivCoursePositionBottom;
      View ivCoursePositionBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePositionBottom == null) {
        break missingId;
      }

      id = R.id.ivCoursePositionTop;
      View ivCoursePositionTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePositionTop == null) {
        break missingId;
      }

      id = R.id.layoutCourseCover;
      // The local variable uses the fully qualified androidx type to match the field. The lookup
      // result is assigned to that type, so the layout element with this id must be an androidx
      // CardView.
      androidx.cardview.widget.CardView layoutCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseCover == null) {
        break missingId;
      }

      id = R.id.layoutCourseLock;
      RelativeLayout layoutCourseLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseLock == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      SingleLineTextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvCourseCalorie;
      SingleLineTextView tvCourseCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCalorie == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      SingleLineTextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelCode;
      SingleLineTextView tvCourseLevelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelCode == null) {
        break missingId;
      }

      id = R.id.tvCourseModeHeart;
      LorlavexButton tvCourseModeHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseModeHeart == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseType;
      LorlavexButton tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen children are found. A root of another type
      // therefore fails here with ClassCastException, not with the missing-view exception.
      return new ItemThematicCourseDetailCourseOldBinding((LinearLayout) rootView, btnCourse,
          ivCourseCover, ivCoursePosition, ivCoursePositionBottom, ivCoursePositionTop,
          layoutCourseCover, layoutCourseLock, tvCoachName, tvCourseCalorie, tvCourseDuration,
          tvCourseLevelCode, tvCourseModeHeart, tvCourseName, tvCourseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
