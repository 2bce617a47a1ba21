/*
 * Binds the two children of a LinearLayout item: an ImageView and a marker typed as a plain View.
 * A caller inflates the layout through either inflate overload, both of which end in bind, or
 * calls bind on an existing view. bind requires both children to exist and otherwise throws,
 * naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemThematicCourseDetailCourseFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoursePosition;

  /**
   * Typed only as View, so it offers the base View API and any element type in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View ivCoursePositionTop;

  private ItemThematicCourseDetailCourseFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoursePosition, @NonNull View ivCoursePositionTop) {
    this.rootView = rootView;
    this.ivCoursePosition = ivCoursePosition;
    this.ivCoursePositionTop = ivCoursePositionTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicCourseDetailCourseFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicCourseDetailCourseFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root instead of the parent, while the parent
    // still supplies layout params. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_thematic_course_detail_course_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicCourseDetailCourseFinishBinding bind(@NonNull View rootView) {
    int id;
    // If ivCoursePosition is missing, id still equals R.id.ivCoursePosition when control leaves
    // this block, and ivCoursePositionTop is never looked up.
    missingId: {
      id = R.id.ivCoursePosition;
      ImageView ivCoursePosition = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePosition == null) {
        break missingId;
      }

      id = R.id.ivCoursePositionTop;
      View ivCoursePositionTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePositionTop == null) {
        break missingId;
      }

      return new ItemThematicCourseDetailCourseFinishBinding((LinearLayout) rootView,
          ivCoursePosition, ivCoursePositionTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
