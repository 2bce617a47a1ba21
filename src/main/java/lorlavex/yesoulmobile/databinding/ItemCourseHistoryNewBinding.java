/*
 * Wraps one inflated course-history item whose root is a CardView, giving typed references to its
 * twelve child views. The inflate overloads build the tree from the layout resource and hand it to
 * bind, which finds each child by id in field order and only then calls the private constructor.
 * All fields are final and set once, so a binding stays tied to the single tree it was built from.
 * If any child is absent, bind throws rather than returning a partly filled binding.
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

import com.bigman.wmzx.customcardview.library.CardView;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.RatioLayout;
import com.fenlazo.support.widget.RoundImageView;

import lorlavex.yesoulmobile.R;

public final class ItemCourseHistoryNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView ivCourseCover;

  @NonNull
  public final LinearLayout layoutCourseLevel;

  @NonNull
  public final RoundTextView layoutHeartMode;

  @NonNull
  public final RatioLayout llCourseTop;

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
  public final MarqueeTextView tvKindName;

  @NonNull
  public final TextView tvWatchCount;

  /**
   * Private, so instances come only from bind after every argument was checked for null.
   */
  private ItemCourseHistoryNewBinding(@NonNull CardView rootView,
      @NonNull RoundImageView ivCourseCover, @NonNull LinearLayout layoutCourseLevel,
      @NonNull RoundTextView layoutHeartMode, @NonNull RatioLayout llCourseTop,
      @NonNull TextView tvCourseCoachName, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseLevelCode, @NonNull TextView tvCourseLevelName,
      @NonNull TextView tvCourseModeHeart, @NonNull TextView tvCourseTime,
      @NonNull MarqueeTextView tvKindName,
      @NonNull TextView tvWatchCount) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.layoutCourseLevel = layoutCourseLevel;
    this.layoutHeartMode = layoutHeartMode;
    this.llCourseTop = llCourseTop;
    this.tvCourseCoachName = tvCourseCoachName;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseLevelName = tvCourseLevelName;
    this.tvCourseModeHeart = tvCourseModeHeart;
    this.tvCourseTime = tvCourseTime;
    this.tvKindName = tvKindName;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters are not resolved against any container,
    // and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to resolve the root's layout parameters; attaching
    // is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.item_course_history_new, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHistoryNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.ivCourseCover;
      // findChildViewById searches below the root, and the declared local type performs the cast,
      // so a child with this id but an unrelated view class throws ClassCastException here instead
      // of reaching the break.
      RoundImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      // Order matters for the message: if ivCourseCover exists but layoutCourseLevel does not, id
      // holds R.id.layoutCourseLevel when control leaves the block.
      id = R.id.layoutCourseLevel;
      LinearLayout layoutCourseLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseLevel == null) {
        break missingId;
      }

      id = R.id.layoutHeartMode;
      RoundTextView layoutHeartMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartMode == null) {
        break missingId;
      }

      id = R.id.llCourseTop;
      RatioLayout llCourseTop = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTop == null) {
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

      id = R.id.tvKindName;
      MarqueeTextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tvWatchCount;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CardView throws ClassCastException
      // after all twelve children were found.
      return new ItemCourseHistoryNewBinding((CardView) rootView, ivCourseCover,
          layoutCourseLevel, layoutHeartMode, llCourseTop, tvCourseCoachName, tvCourseDuration,
          tvCourseLevelCode, tvCourseLevelName, tvCourseModeHeart, tvCourseTime, tvKindName,
          tvWatchCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
