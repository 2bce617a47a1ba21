/*
 * Binds the view tree of R.layout.frag_sport_bike, whose root is a SmartRefreshLayout, and exposes
 * seventeen public view fields, one of which is that root. Both inflate overloads end in bind,
 * which finds each child by id in field order, checks it for null and only then calls the private
 * constructor, so every field of a returned binding is non-null. The refresh layout is not looked
 * up; it is the root, reached by a cast. A missing child stops bind with a NullPointerException
 * naming the first absent id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.BoldTextView;

import lorlavex.yesoulmobile.R;

public final class FragSportBikeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as smartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout btnAllCourse;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final RelativeLayout layoutCourseTitle;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutFree;

  @NonNull
  public final LinearLayout layoutOutdoor;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final LinearLayout layoutTwelve;

  /**
   * Two separate RecyclerViews are bound; this class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvBikeCourse;

  @NonNull
  public final RecyclerView rvChannel;

  /**
   * Filled from a cast of the root rather than a lookup, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The three support-prefixed views are required like the rest; bind fails if any of them is
   * absent.
   */
  @NonNull
  public final ImageView supportIvEmpty;

  @NonNull
  public final ProgressBar supportPbLoading;

  @NonNull
  public final TextView supportTvEmptyMsg;

  @NonNull
  public final BoldTextView tvFreeCourse;

  @NonNull
  public final BoldTextView tvNewCourse;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View vTopLine;

  /**
   * Private so every instance passes through bind's null checks; it stores the arguments and
   * nothing more.
   */
  private FragSportBikeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout btnAllCourse, @NonNull ImageView ivTipClose,
      @NonNull RelativeLayout layoutCourseTitle, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutFree, @NonNull LinearLayout layoutOutdoor,
      @NonNull LinearLayout layoutTip, @NonNull LinearLayout layoutTwelve,
      @NonNull RecyclerView rvBikeCourse, @NonNull RecyclerView rvChannel,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView supportIvEmpty,
      @NonNull ProgressBar supportPbLoading, @NonNull TextView supportTvEmptyMsg,
      @NonNull BoldTextView tvFreeCourse, @NonNull BoldTextView tvNewCourse,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.btnAllCourse = btnAllCourse;
    this.ivTipClose = ivTipClose;
    this.layoutCourseTitle = layoutCourseTitle;
    this.layoutEmpty = layoutEmpty;
    this.layoutFree = layoutFree;
    this.layoutOutdoor = layoutOutdoor;
    this.layoutTip = layoutTip;
    this.layoutTwelve = layoutTwelve;
    this.rvBikeCourse = rvBikeCourse;
    this.rvChannel = rvChannel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.supportIvEmpty = supportIvEmpty;
    this.supportPbLoading = supportPbLoading;
    this.supportTvEmptyMsg = supportTvEmptyMsg;
    this.tvFreeCourse = tvFreeCourse;
    this.tvNewCourse = tvNewCourse;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSportBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSportBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's own root; attaching happens next,
    // which keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.frag_sport_bike, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a failing bind leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragSportBikeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is not found.
    int id;
    // Lookups follow field order, so if both layoutTip and rvChannel were absent the error would
    // name layoutTip, which is checked first.
    missingId: {
      id = R.id.btnAllCourse;
      LinearLayout btnAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCourse == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.layoutCourseTitle;
      RelativeLayout layoutCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseTitle == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFree;
      LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.layoutOutdoor;
      LinearLayout layoutOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutdoor == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.layoutTwelve;
      LinearLayout layoutTwelve = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwelve == null) {
        break missingId;
      }

      id = R.id.rvBikeCourse;
      RecyclerView rvBikeCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvBikeCourse == null) {
        break missingId;
      }

      id = R.id.rvChannel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id holding rvChannel's value, which rvChannel has
      // already passed, and the next step overwrites it; a root that is not a SmartRefreshLayout
      // fails here with ClassCastException.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.supportIvEmpty;
      ImageView supportIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (supportIvEmpty == null) {
        break missingId;
      }

      id = R.id.supportPbLoading;
      ProgressBar supportPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (supportPbLoading == null) {
        break missingId;
      }

      id = R.id.supportTvEmptyMsg;
      TextView supportTvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (supportTvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tvFreeCourse;
      BoldTextView tvFreeCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCourse == null) {
        break missingId;
      }

      id = R.id.tvNewCourse;
      BoldTextView tvNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCourse == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, passing the same object already held in
      // smartRefreshLayout.
      return new FragSportBikeBinding((SmartRefreshLayout) rootView, btnAllCourse, ivTipClose,
          layoutCourseTitle, layoutEmpty, layoutFree, layoutOutdoor, layoutTip, layoutTwelve,
          rvBikeCourse, rvChannel, smartRefreshLayout, supportIvEmpty, supportPbLoading,
          supportTvEmptyMsg, tvFreeCourse, tvNewCourse, vTopLine);
    }
    // getResourceName gives the full name of the failed id, so with vTopLine absent the message
    // ends in the form package:id/vTopLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
