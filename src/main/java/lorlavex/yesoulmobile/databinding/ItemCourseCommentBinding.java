/*
 * Binds a comment row layout with a RelativeLayout root: a round avatar image, a rating bar and
 * four TextViews. inflate creates the views from the layout resource and calls bind, and bind can
 * also wrap a view inflated elsewhere. bind looks up the six children in a fixed order and gives
 * up at the first one it cannot find. A binding is built only when all of them exist, so its
 * public fields are never null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatRatingBar rbCoachStart;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  private ItemCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatRatingBar rbCoachStart,
      @NonNull TextView tvComment, @NonNull TextView tvGrade, @NonNull TextView tvNickName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rbCoachStart = rbCoachStart;
    this.tvComment = tvComment;
    this.tvGrade = tvGrade;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, since attachToRoot is false; attaching is done
    // by addView below, which throws a NullPointerException when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rbCoachStart;
      // Lookups match by id alone; if the view with this id is not an AppCompatRatingBar, this
      // assignment fails with a ClassCastException instead of the missing-view error.
      AppCompatRatingBar rbCoachStart = ViewBindings.findChildViewById(rootView, id);
      if (rbCoachStart == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvComment, tvGrade, tvNickName and tvTime are all TextViews, so swapping two of them here
      // would compile; the order must follow the constructor's parameters.
      return new ItemCourseCommentBinding((RelativeLayout) rootView, ivAvatar, rbCoachStart,
          tvComment, tvGrade, tvNickName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both tvGrade and tvTime are absent, lookup stops at tvGrade and only that name appears in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
