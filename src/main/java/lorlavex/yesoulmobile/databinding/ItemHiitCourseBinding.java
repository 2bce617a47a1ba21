/*
 * Holds typed references to the RelativeLayout root of the item_hiit_course layout and to its
 * cover image and three text views. The inflate overloads create the view tree and pass its root
 * to bind, which looks up the four children by id in a fixed order. If all four are found, bind
 * builds the binding; otherwise it throws with the resource name of the first missing id. The
 * private constructor means every instance has all four fields non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.LorlavexNumNewTextView;

import lorlavex.yesoulmobile.R;

public final class ItemHiitCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerImageView ivCover;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final LorlavexNumNewTextView tvHiitValue;

  /**
   * tvCourseInfo and tvCourseName are adjacent parameters of the same type, so swapping them at
   * the call site would compile and silently cross the two fields.
   */
  private ItemHiitCourseBinding(@NonNull RelativeLayout rootView, @NonNull CornerImageView ivCover,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvCourseName,
      @NonNull LorlavexNumNewTextView tvHiitValue) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvHiitValue = tvHiitValue;
  }

  /**
   * Returns the RelativeLayout type so callers can use it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiitCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params suited to it, while attaching is left
   * to the addView below. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemHiitCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hiit_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run ivCover, tvCourseInfo, tvCourseName, tvHiitValue. A null result breaks
   * out at once, so later ids are not searched. The final cast requires rootView to be a
   * RelativeLayout.
   */
  @NonNull
  public static ItemHiitCourseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCover;
      CornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCourseInfo;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvHiitValue;
      LorlavexNumNewTextView tvHiitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHiitValue == null) {
        break missingId;
      }

      // The argument order must match the constructor. tvCourseInfo must come before tvCourseName,
      // or the same-typed fields swap.
      return new ItemHiitCourseBinding((RelativeLayout) rootView, ivCover, tvCourseInfo,
          tvCourseName, tvHiitValue);
    }
    // Only a break leads here, with id still set to the id of the failed lookup; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
