/*
 * Binds the thematic course detail layout: a back image, a more button, a cover image, an action
 * bar frame, a course list, a pull-to-refresh layout with its header, a scroll container and four
 * text views, under a RelativeLayout root. Either inflate overload inflates the layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind looks up the
 * twelve ids in a fixed order, builds the binding only when all are present, and otherwise throws
 * with the resource name of the first id not found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityThematicCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final AppImageView ivThematicCourseCover;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialHeader smartRefreshLayoutHeader;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvThematicCourseDesc;

  @NonNull
  public final TextView tvThematicCourseName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Every argument comes from bind after its null check, so each public field is non-null
   * for the life of the binding.
   */
  private ActivityThematicCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull RelativeLayout btnMore,
      @NonNull AppImageView ivThematicCourseCover, @NonNull FrameLayout layoutActionBar,
      @NonNull RecyclerView rvCourse, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull MaterialHeader smartRefreshLayoutHeader, @NonNull NestedScrollView svContent,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvThematicCourseDesc,
      @NonNull TextView tvThematicCourseName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.ivThematicCourseCover = ivThematicCourseCover;
    this.layoutActionBar = layoutActionBar;
    this.rvCourse = rvCourse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutHeader = smartRefreshLayoutHeader;
    this.svContent = svContent;
    this.tvCourseDesc = tvCourseDesc;
    this.tvThematicCourseDesc = tvThematicCourseDesc;
    this.tvThematicCourseName = tvThematicCourseName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The caller then places the returned
   * root itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityThematicCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThematicCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true. That way the call returns this layout's
    // root rather than the parent, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_thematic_course_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThematicCourseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each id is searched for below the root whatever the layout's nesting is, so the refresh
      // header and list are found even if they sit inside other containers.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ivThematicCourseCover;
      AppImageView ivThematicCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivThematicCourseCover == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      // The refresh layout and its MaterialHeader are looked up separately. A layout with one but
      // not the other still fails, naming whichever id comes first in this order.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayoutHeader;
      MaterialHeader smartRefreshLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutHeader == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvThematicCourseDesc;
      TextView tvThematicCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvThematicCourseName;
      TextView tvThematicCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicCourseName == null) {
        break missingId;
      }

      // tvTitle is checked last. If only it is missing, all eleven earlier lookups run before id
      // names it in the error.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout. Any other root throws
      // ClassCastException even though all twelve ids were found.
      return new ActivityThematicCourseDetailBinding((RelativeLayout) rootView, btnBack, btnMore,
          ivThematicCourseCover, layoutActionBar, rvCourse, smartRefreshLayout,
          smartRefreshLayoutHeader, svContent, tvCourseDesc, tvThematicCourseDesc,
          tvThematicCourseName, tvTitle);
    }
    // id holds the id whose lookup returned null, because every lookup overwrites it before
    // searching. The message therefore names exactly one missing view, never a list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
