/*
 * Binds a course list card: a cover image, five text views and two button-style views inside a
 * CardView root, which is also exposed as a field. inflate always hands its freshly inflated root
 * to bind, and bind can also be called on an existing view. bind returns only when all six
 * looked-up children exist; otherwise it throws, naming the first missing id.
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

import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemThematicCourseListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CornerImageView ivCourseCover;

  /**
   * Refers to the same object as rootView, so getRoot() and layout are interchangeable. No
   * separate view is looked up for it.
   */
  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final LorlavexButton tvCourseDevice;

  @NonNull
  public final LorlavexButton tvCourseHasJoin;

  @NonNull
  public final TextView tvCourseJoinCount;

  @NonNull
  public final TextView tvCourseLevel;

  @NonNull
  public final TextView tvCourseName;

  private ItemThematicCourseListBinding(@NonNull CardView rootView,
      @NonNull CornerImageView ivCourseCover, @NonNull CardView layout,
      @NonNull TextView tvCourseCount, @NonNull LorlavexButton tvCourseDevice,
      @NonNull LorlavexButton tvCourseHasJoin, @NonNull TextView tvCourseJoinCount,
      @NonNull TextView tvCourseLevel, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.layout = layout;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseDevice = tvCourseDevice;
    this.tvCourseHasJoin = tvCourseHasJoin;
    this.tvCourseJoinCount = tvCourseJoinCount;
    this.tvCourseLevel = tvCourseLevel;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the CardView root itself, which bind casts. The
    // parent is used only for layout params until the optional manual addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_thematic_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicCourseListBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is in progress. For example, if tvCourseJoinCount is missing, the
    // block is left with id equal to R.id.tvCourseJoinCount, and the checks for tvCourseLevel and
    // tvCourseName never run.
    missingId: {
      id = R.id.ivCourseCover;
      CornerImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so a view whose id belongs to the
      // root element would never be found. It is taken by casting the root instead, which throws
      // ClassCastException if the root is not a CardView.
      CardView layout = (CardView) rootView;

      id = R.id.tvCourseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tvCourseDevice;
      LorlavexButton tvCourseDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDevice == null) {
        break missingId;
      }

      id = R.id.tvCourseHasJoin;
      LorlavexButton tvCourseHasJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseHasJoin == null) {
        break missingId;
      }

      id = R.id.tvCourseJoinCount;
      TextView tvCourseJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseJoinCount == null) {
        break missingId;
      }

      id = R.id.tvCourseLevel;
      TextView tvCourseLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevel == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // rootView and layout receive the same instance here.
      return new ItemThematicCourseListBinding((CardView) rootView, ivCourseCover, layout,
          tvCourseCount, tvCourseDevice, tvCourseHasJoin, tvCourseJoinCount, tvCourseLevel,
          tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
