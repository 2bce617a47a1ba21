/*
 * Binds the ask-leave dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_defatting_plan_ask_leave, optionally adds it to a parent, and hands the root to
 * bind. bind finds eight descendant views by id and passes them to the private constructor.
 * Because every path ends in bind, an instance exists only once all eight views have been found,
 * and no field is ever null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class DialogDefattingPlanAskLeaveBinding implements ViewBinding {
  /**
   * The top-level FrameLayout of the layout, which callers reach only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAskLeave;

  @NonNull
  public final ImageView ivRest;

  @NonNull
  public final ConstraintLayout layoutAskLeave;

  @NonNull
  public final ConstraintLayout layoutRest;

  @NonNull
  public final TextView tvAskLEaveTitle;

  @NonNull
  public final TextView tvAskLeaveContent;

  @NonNull
  public final TextView tvRestContent;

  @NonNull
  public final TextView tvRestTitle;

  private DialogDefattingPlanAskLeaveBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAskLeave, @NonNull ImageView ivRest,
      @NonNull ConstraintLayout layoutAskLeave, @NonNull ConstraintLayout layoutRest,
      @NonNull TextView tvAskLEaveTitle, @NonNull TextView tvAskLeaveContent,
      @NonNull TextView tvRestContent, @NonNull TextView tvRestTitle) {
    this.rootView = rootView;
    this.ivAskLeave = ivAskLeave;
    this.ivRest = ivRest;
    this.layoutAskLeave = layoutAskLeave;
    this.layoutRest = layoutRest;
    this.tvAskLEaveTitle = tvAskLEaveTitle;
    this.tvAskLeaveContent = tvAskLeaveContent;
    this.tvRestContent = tvRestContent;
    this.tvRestTitle = tvRestTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout
   * attributes from the XML are dropped until the caller adds the view somewhere.
   */
  @NonNull
  public static DialogDefattingPlanAskLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefattingPlanAskLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than the
    // parent; a given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_defatting_plan_ask_leave, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefattingPlanAskLeaveBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that was not
      // found; for example, if ivAskLeave is found and ivRest is not, the loop breaks with id
      // equal to R.id.ivRest.
      id = R.id.ivAskLeave;
      ImageView ivAskLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivAskLeave == null) {
        break missingId;
      }

      id = R.id.ivRest;
      ImageView ivRest = ViewBindings.findChildViewById(rootView, id);
      if (ivRest == null) {
        break missingId;
      }

      id = R.id.layoutAskLeave;
      ConstraintLayout layoutAskLeave = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskLeave == null) {
        break missingId;
      }

      id = R.id.layoutRest;
      ConstraintLayout layoutRest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRest == null) {
        break missingId;
      }

      id = R.id.tvAskLEaveTitle;
      TextView tvAskLEaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLEaveTitle == null) {
        break missingId;
      }

      id = R.id.tvAskLeaveContent;
      TextView tvAskLeaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLeaveContent == null) {
        break missingId;
      }

      id = R.id.tvRestContent;
      TextView tvRestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRestContent == null) {
        break missingId;
      }

      id = R.id.tvRestTitle;
      TextView tvRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view of any type other than FrameLayout passed to
      // bind fails here with ClassCastException.
      return new DialogDefattingPlanAskLeaveBinding((FrameLayout) rootView, ivAskLeave, ivRest,
          layoutAskLeave, layoutRest, tvAskLEaveTitle, tvAskLeaveContent, tvRestContent,
          tvRestTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
