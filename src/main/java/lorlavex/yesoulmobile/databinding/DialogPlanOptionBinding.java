/*
 * Turns a dialog layout with a RoundLinearLayout root into a holder of seven views: a TextView, an
 * ImageView, four LinearLayouts and a second TextView. inflate builds the view tree and passes its
 * root to bind. bind alone calls the private constructor, and only once every lookup has
 * succeeded, so no field is ever null. The order of the lookups decides which ID is reported when
 * several are absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class DialogPlanOptionBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnStopPlan;

  @NonNull
  public final ImageView ivAskLeave;

  @NonNull
  public final LinearLayout layoutOption1;

  @NonNull
  public final LinearLayout layoutOption2;

  @NonNull
  public final LinearLayout layoutOption3;

  @NonNull
  public final LinearLayout layoutOption4;

  @NonNull
  public final TextView tvAskLeaveContent;

  /**
   * Private, so bind is the only way to get an instance, and the values it receives have already
   * been checked for null.
   */
  private DialogPlanOptionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnStopPlan, @NonNull ImageView ivAskLeave,
      @NonNull LinearLayout layoutOption1, @NonNull LinearLayout layoutOption2,
      @NonNull LinearLayout layoutOption3, @NonNull LinearLayout layoutOption4,
      @NonNull TextView tvAskLeaveContent) {
    this.rootView = rootView;
    this.btnStopPlan = btnStopPlan;
    this.ivAskLeave = ivAskLeave;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.layoutOption3 = layoutOption3;
    this.layoutOption4 = layoutOption4;
    this.tvAskLeaveContent = tvAskLeaveContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must attach or show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned View is the layout root that bind
    // expects. With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_plan_option, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure. If both layoutOption2 and
      // tvAskLeaveContent were absent, only layoutOption2 would be named.
      id = R.id.btnStopPlan;
      TextView btnStopPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopPlan == null) {
        break missingId;
      }

      id = R.id.ivAskLeave;
      ImageView ivAskLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivAskLeave == null) {
        break missingId;
      }

      id = R.id.layoutOption1;
      LinearLayout layoutOption1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption1 == null) {
        break missingId;
      }

      id = R.id.layoutOption2;
      LinearLayout layoutOption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption2 == null) {
        break missingId;
      }

      id = R.id.layoutOption3;
      LinearLayout layoutOption3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption3 == null) {
        break missingId;
      }

      id = R.id.layoutOption4;
      LinearLayout layoutOption4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption4 == null) {
        break missingId;
      }

      id = R.id.tvAskLeaveContent;
      TextView tvAskLeaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLeaveContent == null) {
        break missingId;
      }

      // This cast comes after all seven lookups, so a root that is not a RoundLinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogPlanOptionBinding((RoundLinearLayout) rootView, btnStopPlan, ivAskLeave,
          layoutOption1, layoutOption2, layoutOption3, layoutOption4, tvAskLeaveContent);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
