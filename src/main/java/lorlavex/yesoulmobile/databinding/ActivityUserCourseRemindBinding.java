/*
 * Ties the activity_user_course_remind layout to an empty-state include, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind, which finds the three
 * children by id in field order. The include is wrapped by LayoutDataEmptyBinding.bind, so this
 * binding nests another one and exposes the include's views through layoutEmpty. Lookups stop at
 * the first id not found, which is reported in a NullPointerException.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityUserCourseRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than a View, so callers go through
   * this object to reach the include's children.
   */
  @NonNull
  public final LayoutDataEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityUserCourseRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDataEmptyBinding layoutEmpty, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCourseRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCourseRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root and not the parent; attaching is
    // then done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_course_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCourseRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      // The include is fetched as a plain View because it is only checked for presence here; its
      // typed children are resolved by the nested bind.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built before rvContent and smartRefreshLayout are looked up, so it
      // runs even when one of those later lookups then breaks out.
      LayoutDataEmptyBinding binding_layoutEmpty = LayoutDataEmptyBinding.bind(layoutEmpty);

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityUserCourseRemindBinding((LinearLayout) rootView, binding_layoutEmpty,
          rvContent, smartRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:id/entry name, so for example a missing rvContent is reported by that name and not
    // by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
