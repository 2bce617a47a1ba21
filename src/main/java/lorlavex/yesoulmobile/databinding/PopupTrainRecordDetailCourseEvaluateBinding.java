/*
 * Binds the popup_train_record_detail_course_evaluate layout: a LinearLayout root with one
 * ImageView, three LinearLayout children and a plain View. inflate creates a detached tree,
 * optionally adds it to the parent, and passes the root to bind. bind resolves the five children
 * in order and throws on the first one that is absent, so a returned holder never has a null
 * field.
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

public final class PopupTrainRecordDetailCourseEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnFeelNormal;

  @NonNull
  public final LinearLayout btnFeelNotGood;

  @NonNull
  public final LinearLayout btnFeelVeryGood;

  /**
   * Typed only as View, so an element of any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View layoutSpace;

  private PopupTrainRecordDetailCourseEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnFeelNormal,
      @NonNull LinearLayout btnFeelNotGood, @NonNull LinearLayout btnFeelVeryGood,
      @NonNull View layoutSpace) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFeelNormal = btnFeelNormal;
    this.btnFeelNotGood = btnFeelNotGood;
    this.btnFeelVeryGood = btnFeelVeryGood;
    this.layoutSpace = layoutSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from, so the root's
   * layout_ attributes are dropped until the caller sets params itself.
   */
  @NonNull
  public static PopupTrainRecordDetailCourseEvaluateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTrainRecordDetailCourseEvaluateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind always receives this layout's root and not the parent. The
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_train_record_detail_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTrainRecordDetailCourseEvaluateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups follow field order, and the first null result breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFeelNormal;
      LinearLayout btnFeelNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnFeelNormal == null) {
        break missingId;
      }

      id = R.id.btnFeelNotGood;
      LinearLayout btnFeelNotGood = ViewBindings.findChildViewById(rootView, id);
      if (btnFeelNotGood == null) {
        break missingId;
      }

      id = R.id.btnFeelVeryGood;
      LinearLayout btnFeelVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (btnFeelVeryGood == null) {
        break missingId;
      }

      id = R.id.layoutSpace;
      View layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another class.
      return new PopupTrainRecordDetailCourseEvaluateBinding((LinearLayout) rootView, btnClose,
          btnFeelNormal, btnFeelNotGood, btnFeelVeryGood, layoutSpace);
    }
    // For example, a missing btnFeelNotGood yields a message ending in ":id/btnFeelNotGood".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
