/*
 * Connects a record list layout to typed fields: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and three TextViews. inflate inflates the layout without attaching, adds the
 * root to parent only when asked, and passes it to bind. bind resolves every child by ID in field
 * order, returning a fully populated binding or throwing a NullPointerException that names the
 * first absent ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityTrainRecordGiveMeFiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when several views are absent its ID is the one reported.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvGiveMeFiveCount;

  @NonNull
  public final TextView tvTtile;

  private ActivityTrainRecordGiveMeFiveListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvGiveMeFiveCount,
      @NonNull TextView tvTtile) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCourseDesc = tvCourseDesc;
    this.tvGiveMeFiveCount = tvGiveMeFiveCount;
    this.tvTtile = tvTtile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainRecordGiveMeFiveListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainRecordGiveMeFiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // still returning the inflated root. That root is what bind needs, since it does its lookups
    // beneath whatever view it is given.
    View root = inflater.inflate(R.layout.activity_train_record_give_me_five_list, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainRecordGiveMeFiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the failing view; for
    // example, a layout lacking tvCourseDesc exits with R.id.tvCourseDesc after the first two
    // lookups succeed.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The generic lookup casts unchecked, so a view with this ID but a class other than
      // SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvGiveMeFiveCount;
      TextView tvGiveMeFiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveMeFiveCount == null) {
        break missingId;
      }

      id = R.id.tvTtile;
      TextView tvTtile = ViewBindings.findChildViewById(rootView, id);
      if (tvTtile == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; the three TextView
      // arguments must follow the constructor's parameter order, because a swap would still
      // compile.
      return new ActivityTrainRecordGiveMeFiveListBinding((LinearLayout) rootView, rvContent,
          smartRefreshLayout, tvCourseDesc, tvGiveMeFiveCount, tvTtile);
    }
    // The numeric ID is resolved to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
