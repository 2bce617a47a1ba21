/*
 * Wraps the item_course_thumbs_up layout, whose root is itself the only bound view, a
 * CircleImageView; bind casts that root instead of searching for a child.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemCourseThumbsUpBinding implements ViewBinding {
  /**
   * rootView and ivAvatar refer to the same CircleImageView object.
   */
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private ItemCourseThumbsUpBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseThumbsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseThumbsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_thumbs_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The explicit null check is needed because casting null succeeds in Java, so a null root would
   * otherwise produce a binding with null fields; a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  public static ItemCourseThumbsUpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircleImageView ivAvatar = (CircleImageView) rootView;

    return new ItemCourseThumbsUpBinding((CircleImageView) rootView, ivAvatar);
  }
}
