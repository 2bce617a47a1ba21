/*
 * Binds an inflated item_channel_course_live layout to fifteen required child views, including
 * several round layouts, an SVGA image view and a countdown text view. Inflation and binding
 * follow one path: an inflate overload builds the view tree, bind looks up each child in
 * declaration order, and the private constructor stores the results. A missing child stops binding
 * with an exception, so a returned binding always has every field non-null. The root is exposed as
 * a CardView through getRoot.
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

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CountDownTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemChannelCourseLiveBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; its CardView type depends on the cast made in
   * bind.
   */
  @NonNull
  private final CardView rootView;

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
  public final AppImageView ivCourseCover;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final SVGAImageView ivCourseLiving;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final RoundTextView tvCourseDate;

  @NonNull
  public final RoundTextView tvCourseDateToday;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  @NonNull
  public final TextView tvLiveCourseInfo;

  /**
   * Receives exactly the views bind has found, in the same order as the lookups; adding a view to
   * the layout means extending the fields, this parameter list and bind together.
   */
  private ItemChannelCourseLiveBinding(@NonNull CardView rootView,
      @NonNull RoundLinearLayout btnCountDown, @NonNull RoundLinearLayout btnCourseLiving,
      @NonNull RoundTextView btnHasEnd, @NonNull RoundLinearLayout btnLiveHasOrder,
      @NonNull RoundLinearLayout btnLiveOrder, @NonNull AppImageView ivCourseCover,
      @NonNull LorlavexButton ivCourseFree, @NonNull SVGAImageView ivCourseLiving,
      @NonNull CountDownTextView tvCountDown, @NonNull RoundTextView tvCourseDate,
      @NonNull RoundTextView tvCourseDateToday, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTitle, @NonNull RoundTextView tvHeartRateCourse,
      @NonNull TextView tvLiveCourseInfo) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.btnCourseLiving = btnCourseLiving;
    this.btnHasEnd = btnHasEnd;
    this.btnLiveHasOrder = btnLiveHasOrder;
    this.btnLiveOrder = btnLiveOrder;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.ivCourseLiving = ivCourseLiving;
    this.tvCountDown = tvCountDown;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseDateToday = tvCourseDateToday;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvLiveCourseInfo = tvLiveCourseInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root gets no container LayoutParams and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself and only
    // uses parent to create LayoutParams. Attaching, when asked, happens separately on the next
    // lines.
    View root = inflater.inflate(R.layout.item_channel_course_live, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCourseLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.btnCountDown;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. Its result is cast to the declared type at this assignment, so a view of
      // another type under this ID throws ClassCastException rather than taking the missing-view
      // path.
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
      AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      // Last check. If, say, btnHasEnd and tvCourseTime were both absent, the break at btnHasEnd
      // would come first, and only btnHasEnd would be reported.
      id = R.id.tvLiveCourseInfo;
      TextView tvLiveCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseInfo == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if the layout root is of another
      // type.
      return new ItemChannelCourseLiveBinding((CardView) rootView, btnCountDown, btnCourseLiving,
          btnHasEnd, btnLiveHasOrder, btnLiveOrder, ivCourseCover, ivCourseFree, ivCourseLiving,
          tvCountDown, tvCourseDate, tvCourseDateToday, tvCourseTime, tvCourseTitle,
          tvHeartRateCourse, tvLiveCourseInfo);
    }
    // getResourceName turns the stored integer ID into a readable name of the form
    // package:id/name, so the exception names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
