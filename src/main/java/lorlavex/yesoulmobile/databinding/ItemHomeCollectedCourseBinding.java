/*
 * Holds typed references to the RelativeLayout root of the item_home_collected_course layout and
 * to eight descendant views: a collect button image, a cover image and six text views. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up the eight ids in a fixed
 * order and throws with the resource name of the first one it cannot find. Otherwise it calls the
 * private constructor, so each public field of an instance is non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class ItemHomeCollectedCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final CornerImageView ivCourseCover;

  @NonNull
  public final TextView tvCourseCategory;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseJoinCount;

  @NonNull
  public final TextView tvCourseLevelCode;

  @NonNull
  public final TextView tvCourseLevelName;

  @NonNull
  public final SingleLineTextView tvCourseName;

  /**
   * Five TextView parameters sit next to each other, so a different argument order would compile
   * but bind the wrong views to tvCourseCategory through tvCourseLevelName. The call in bind must
   * keep this order.
   */
  private ItemHomeCollectedCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCollect, @NonNull CornerImageView ivCourseCover,
      @NonNull TextView tvCourseCategory, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseJoinCount, @NonNull TextView tvCourseLevelCode,
      @NonNull TextView tvCourseLevelName, @NonNull SingleLineTextView tvCourseName) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseCategory = tvCourseCategory;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseJoinCount = tvCourseJoinCount;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseLevelName = tvCourseLevelName;
    this.tvCourseName = tvCourseName;
  }

  /**
   * Returns the RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to be resolved against, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static ItemHomeCollectedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflation, and attaching happens below through
   * addView. That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemHomeCollectedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_collected_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. For example, if tvCourseJoinCount is absent, the block
   * breaks with id equal to R.id.tvCourseJoinCount, and the last three ids are never searched. The
   * cast at construction requires rootView to be a RelativeLayout.
   */
  @NonNull
  public static ItemHomeCollectedCourseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCollect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      CornerImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tvCourseCategory;
      TextView tvCourseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCategory == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseJoinCount;
      TextView tvCourseJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseJoinCount == null) {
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
      SingleLineTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The five consecutive
      // TextView arguments are not type-checked against each other.
      return new ItemHomeCollectedCourseBinding((RelativeLayout) rootView, btnCollect, ivCourseCover,
          tvCourseCategory, tvCourseDuration, tvCourseJoinCount, tvCourseLevelCode,
          tvCourseLevelName, tvCourseName);
    }
    // Only reached through a break, when id holds the first id whose lookup returned null;
    // getResourceName gives the package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
