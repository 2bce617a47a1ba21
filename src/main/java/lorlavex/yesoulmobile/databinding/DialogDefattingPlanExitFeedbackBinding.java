/*
 * Gives typed access to the views of the exit-feedback dialog: a submit button, a message EditText
 * inside a RoundRelativeLayout, a text view for the message count, and five RadioButtons together
 * with a RadioGroup. inflate creates the tree from R.layout.dialog_defatting_plan_exit_feedback
 * and delegates to bind. bind finds each view by id under the LinearLayout root and hands all ten
 * to the private constructor. The lookups run in a fixed order, and the first one that fails ends
 * bind with a NullPointerException, so a returned binding never holds a null field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;

import lorlavex.yesoulmobile.R;

public final class DialogDefattingPlanExitFeedbackBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; getRoot returns it under that type, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedbackMsg;

  @NonNull
  public final RoundRelativeLayout layoutFeedbackMsg;

  /**
   * Each option has its own field as well as the shared RadioGroup field, so code can address a
   * single button directly.
   */
  @NonNull
  public final RadioButton rbDefattingPlanFeedBack1;

  @NonNull
  public final RadioButton rbDefattingPlanFeedBack2;

  @NonNull
  public final RadioButton rbDefattingPlanFeedBack3;

  @NonNull
  public final RadioButton rbDefattingPlanFeedBack4;

  @NonNull
  public final RadioButton rbDefattingPlanFeedBack5;

  @NonNull
  public final RadioGroup rgDefattingPlanFeedBack;

  @NonNull
  public final TextView tvFeedbackMsgCount;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogDefattingPlanExitFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etFeedbackMsg,
      @NonNull RoundRelativeLayout layoutFeedbackMsg, @NonNull RadioButton rbDefattingPlanFeedBack1,
      @NonNull RadioButton rbDefattingPlanFeedBack2, @NonNull RadioButton rbDefattingPlanFeedBack3,
      @NonNull RadioButton rbDefattingPlanFeedBack4, @NonNull RadioButton rbDefattingPlanFeedBack5,
      @NonNull RadioGroup rgDefattingPlanFeedBack, @NonNull TextView tvFeedbackMsgCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedbackMsg = etFeedbackMsg;
    this.layoutFeedbackMsg = layoutFeedbackMsg;
    this.rbDefattingPlanFeedBack1 = rbDefattingPlanFeedBack1;
    this.rbDefattingPlanFeedBack2 = rbDefattingPlanFeedBack2;
    this.rbDefattingPlanFeedBack3 = rbDefattingPlanFeedBack3;
    this.rbDefattingPlanFeedBack4 = rbDefattingPlanFeedBack4;
    this.rbDefattingPlanFeedBack5 = rbDefattingPlanFeedBack5;
    this.rgDefattingPlanFeedBack = rgDefattingPlanFeedBack;
    this.tvFeedbackMsgCount = tvFeedbackMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefattingPlanExitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root's own layout attributes are not applied,
    // because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefattingPlanExitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_defatting_plan_exit_feedback, parent, false);
    // When attachToParent is true, parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefattingPlanExitFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Code after the labelled block runs only when a break leaves it; a successful pass returns
    // from inside the block.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedbackMsg;
      EditText etFeedbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackMsg == null) {
        break missingId;
      }

      id = R.id.layoutFeedbackMsg;
      RoundRelativeLayout layoutFeedbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackMsg == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of the root, so a button nested in the radio
      // group or in any other container is still found.
      id = R.id.rbDefattingPlanFeedBack1;
      RadioButton rbDefattingPlanFeedBack1 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanFeedBack1 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanFeedBack2;
      RadioButton rbDefattingPlanFeedBack2 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanFeedBack2 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanFeedBack3;
      RadioButton rbDefattingPlanFeedBack3 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanFeedBack3 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanFeedBack4;
      RadioButton rbDefattingPlanFeedBack4 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanFeedBack4 == null) {
        break missingId;
      }

      id = R.id.rbDefattingPlanFeedBack5;
      RadioButton rbDefattingPlanFeedBack5 = ViewBindings.findChildViewById(rootView, id);
      if (rbDefattingPlanFeedBack5 == null) {
        break missingId;
      }

      // The group is looked up after its five buttons, so if a button and the group are both
      // missing, the error names the button.
      id = R.id.rgDefattingPlanFeedBack;
      RadioGroup rgDefattingPlanFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rgDefattingPlanFeedBack == null) {
        break missingId;
      }

      id = R.id.tvFeedbackMsgCount;
      TextView tvFeedbackMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMsgCount == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDefattingPlanExitFeedbackBinding((LinearLayout) rootView, btnSubmit,
          etFeedbackMsg, layoutFeedbackMsg, rbDefattingPlanFeedBack1, rbDefattingPlanFeedBack2,
          rbDefattingPlanFeedBack3, rbDefattingPlanFeedBack4, rbDefattingPlanFeedBack5,
          rgDefattingPlanFeedBack, tvFeedbackMsgCount);
    }
    // getResourceName turns the numeric id that was left in id into its full resource name, so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
