/*
 * Wraps one inflated item_course_schedule_list layout and holds typed references to its 19
 * required child views, so callers can reach them without repeated lookups. A caller gets an
 * instance from inflate, which builds the view tree from the layout and hands it to bind, or by
 * calling bind directly on a view tree that already exists. bind looks up every child by id in a
 * fixed order. It then either builds the binding through the private constructor or throws if any
 * child is absent, so a constructed binding never holds a null view.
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
import com.flyco.roundview.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.CountDownTextView;
import com.fenlazo.support.widget.RatioLayout;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * The class and all its fields are final, so a binding's view references are fixed once it is
 * built; each inflated view tree needs its own binding.
 */
public final class ItemCourseScheduleListBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RatioLayout; bind casts the view it is given to this type, so a
   * tree with another root type fails with ClassCastException once all child lookups succeed.
   */
  @NonNull
  private final RatioLayout rootView;

  /**
   * The public fields expose the same view objects that sit in the tree under the root, so
   * changing one changes what the row shows.
   */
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
  public final TextView tvCourseOrder;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  /**
   * Private so that bind, which has already checked that every argument was found, is the only way
   * in; the constructor only stores references and does no checks of its own.
   */
  private ItemCourseScheduleListBinding(@NonNull RatioLayout rootView,
      @NonNull RoundLinearLayout btnCountDown, @NonNull RoundLinearLayout btnCourseLiving,
      @NonNull RoundTextView btnHasEnd, @NonNull RoundLinearLayout btnLiveHasOrder,
      @NonNull RoundLinearLayout btnLiveOrder, @NonNull CornerImageView ivCourseCover,
      @NonNull LorlavexButton ivCourseFree, @NonNull SVGAImageView ivCourseLiving,
      @NonNull TextView tvCoachName, @NonNull CountDownTextView tvCountDown,
      @NonNull RoundTextView tvCourseDate, @NonNull RoundTextView tvCourseDateToday,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseLevelCode,
      @NonNull TextView tvCourseLevelName, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOrder, @NonNull TextView tvCourseTime,
      @NonNull RoundTextView tvHeartRateCourse) {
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
    this.tvCourseOrder = tvCourseOrder;
    this.tvCourseTime = tvCourseTime;
    this.tvHeartRateCourse = tvHeartRateCourse;
  }

  @Override
  @NonNull
  public RatioLayout getRoot() {
    // Returns the stored root with its concrete type, narrowing the plain View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ItemCourseScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. Passing parent still lets
    // the inflater build layout params suited to that parent, while attaching by hand below means
    // bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_course_schedule_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout that lacks any required id fails here at inflation time
    // instead of on first use.
    return bind(root);
  }

  @NonNull
  public static ItemCourseScheduleListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported even when
    // several are absent; for example, with both tvCoachName and tvCourseTime gone, the error
    // names tvCoachName.
    missingId: {
      id = R.id.btnCountDown;
      // findChildViewById searches the views under rootView. Its generic result is cast to the
      // declared local type, so a view of the wrong class under this id gives a ClassCastException
      // rather than the missing-view error.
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

      id = R.id.tvCourseOrder;
      TextView tvCourseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOrder == null) {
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

      // Reached only when all 19 lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ItemCourseScheduleListBinding((RatioLayout) rootView, btnCountDown,
          btnCourseLiving, btnHasEnd, btnLiveHasOrder, btnLiveOrder, ivCourseCover, ivCourseFree,
          ivCourseLiving, tvCoachName, tvCountDown, tvCourseDate, tvCourseDateToday,
          tvCourseDuration, tvCourseLevelCode, tvCourseLevelName, tvCourseName, tvCourseOrder,
          tvCourseTime, tvHeartRateCourse);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // expands it to the full name in package:type/entry form, for example one ending in
    // id/tvCourseTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never need to null-check
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
