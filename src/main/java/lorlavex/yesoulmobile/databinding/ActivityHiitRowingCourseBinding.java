/*
 * Holds typed references to the views of the activity_hiit_rowing_course layout, whose root is a
 * FrameLayout. Inflation through either inflate method always ends in bind, which can also be
 * called directly on an existing view tree. bind resolves the ten required children by id, one
 * after another, and either builds the object or throws for the first view it cannot find. After
 * construction the object keeps only these final view references.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityHiitRowingCourseBinding implements ViewBinding {
  /**
   * The view that was passed to bind, narrowed to FrameLayout, and returned from getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDeviceSwitch;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final NestedScrollView nvCourse;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityHiitRowingCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDeviceSwitch, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutTitle, @NonNull FrameLayout layoutTop,
      @NonNull NestedScrollView nvCourse, @NonNull RecyclerView rvCourse,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvTitle) {
    // Only bind calls this, and only once every view has been found, so all public fields are
    // non-null.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeviceSwitch = btnDeviceSwitch;
    this.ivBg = ivBg;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.nvCourse = nvCourse;
    this.rvCourse = rvCourse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiitRowingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiitRowingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the returned view is the layout root and not the parent; a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_hiit_rowing_course, parent, false);
    // Requires a non-null parent when true; the root becomes the parent's last child, and bind
    // then runs on it as usual.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiitRowingCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The id of each view is written to id just before its lookup, so a failed lookup leaves id
    // pointing at that view when control breaks out. For example, if every view up to
    // smartRefreshLayout is found but tvCourseTitle is not, id is R.id.tvCourseTitle and tvTitle
    // is never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeviceSwitch;
      TextView btnDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nvCourse;
      NestedScrollView nvCourse = ViewBindings.findChildViewById(rootView, id);
      if (nvCourse == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null. The cast throws
      // ClassCastException if the root passed to bind is not a FrameLayout.
      return new ActivityHiitRowingCourseBinding((FrameLayout) rootView, btnBack, btnDeviceSwitch,
          ivBg, layoutTitle, layoutTop, nvCourse, rvCourse, smartRefreshLayout, tvCourseTitle,
          tvTitle);
    }
    // Resolves the numeric id of the first missing view to its package:id/entry resource name,
    // which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
