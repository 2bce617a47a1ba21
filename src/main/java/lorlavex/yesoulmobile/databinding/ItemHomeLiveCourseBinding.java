/*
 * Turns the item_home_live_course layout, rooted at a RoundRelativeLayout, into an immutable
 * holder of eighteen typed child views. inflate creates the view tree and passes its root to bind,
 * which looks up each child by id in a fixed order and throws on the first one that is absent.
 * Only bind calls the private constructor, so an instance exists only when every child was found.
 * Callers then read and update the public fields and place getRoot in their container.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.CountDownTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemHomeLiveCourseBinding implements ViewBinding {
  /**
   * Kept as the concrete RoundRelativeLayout type so getRoot can narrow ViewBinding's View return
   * type and callers need no cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout btnCountDown;

  @NonNull
  public final RoundLinearLayout btnCourseLiving;

  @NonNull
  public final RoundTextView btnHasEnd;

  @NonNull
  public final RoundLinearLayout btnLiveHasOrder;

  @NonNull
  public final RoundLinearLayout btnLiveOrder;

  @NonNull
  public final CornerImageView ivCourseCover;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final SVGAImageView ivCourseLiving;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final RoundTextView tvCourseDate;

  @NonNull
  public final RoundTextView tvCourseDateToday;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseLevelCode;

  @NonNull
  public final TextView tvCourseLevelName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  private ItemHomeLiveCourseBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundLinearLayout btnCountDown, @NonNull RoundLinearLayout btnCourseLiving,
      @NonNull RoundTextView btnHasEnd, @NonNull RoundLinearLayout btnLiveHasOrder,
      @NonNull RoundLinearLayout btnLiveOrder, @NonNull CornerImageView ivCourseCover,
      @NonNull LorlavexButton ivCourseFree, @NonNull SVGAImageView ivCourseLiving,
      @NonNull TextView tvCoachName, @NonNull CountDownTextView tvCountDown,
      @NonNull RoundTextView tvCourseDate, @NonNull RoundTextView tvCourseDateToday,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseLevelCode,
      @NonNull TextView tvCourseLevelName, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTime, @NonNull RoundTextView tvHeartRateCourse) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.btnCourseLiving = btnCourseLiving;
    this.btnHasEnd = btnHasEnd;
    this.btnLiveHasOrder = btnLiveHasOrder;
    this.btnLiveOrder = btnLiveOrder;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.ivCourseLiving = ivCourseLiving;
    this.tvCoachName = tvCoachName;
    this.tvCountDown = tvCountDown;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseDateToday = tvCourseDateToday;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseLevelName = tvCourseLevelName;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvHeartRateCourse = tvHeartRateCourse;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_home_live_course, parent, false);
    // Attachment is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in declaration order, so when several ids are absent the error names
      // the earliest, e.g. btnCountDown is reported before tvCountDown.
      id = R.id.btnCountDown;
      // The lookup's return type is inferred from this variable, so a view whose id matches but
      // whose class is not RoundLinearLayout fails with ClassCastException here instead of
      // yielding null.
      RoundLinearLayout btnCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountDown == null) {
        break missingId;
      }

      id = R.id.btnCourseLiving;
      RoundLinearLayout btnCourseLiving = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseLiving == null) {
        break missingId;
      }

      id = R.id.btnHasEnd;
      RoundTextView btnHasEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnHasEnd == null) {
        break missingId;
      }

      id = R.id.btnLiveHasOrder;
      RoundLinearLayout btnLiveHasOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveHasOrder == null) {
        break missingId;
      }

      id = R.id.btnLiveOrder;
      RoundLinearLayout btnLiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveOrder == null) {
        break missingId;
      }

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

      id = R.id.ivCourseLiving;
      SVGAImageView ivCourseLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLiving == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvCourseDate;
      RoundTextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tvCourseDateToday;
      RoundTextView tvCourseDateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDateToday == null) {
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

      // Reached only after all eighteen lookups succeeded; the cast throws ClassCastException if
      // bind is handed a root that is not a RoundRelativeLayout.
      return new ItemHomeLiveCourseBinding((RoundRelativeLayout) rootView, btnCountDown,
          btnCourseLiving, btnHasEnd, btnLiveHasOrder, btnLiveOrder, ivCourseCover, ivCourseFree,
          ivCourseLiving, tvCoachName, tvCountDown, tvCourseDate, tvCourseDateToday, tvCourseDuration,
          tvCourseLevelCode, tvCourseLevelName, tvCourseName, tvCourseTime, tvHeartRateCourse);
    }
    // Only reached by break with id still set to the failing lookup; e.g. a layout lacking only
    // tvHeartRateCourse passes the first seventeen checks and yields a message ending in
    // package:id/tvHeartRateCourse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
