/*
 * Binds the activity_defatting_plan_ask_leave layout to typed view fields: inflate builds the view
 * tree, attaches it to a parent if asked, and passes it to bind. bind looks up eight required
 * child views by id, one after another, and calls the private constructor only if every lookup
 * succeeds. Because of this, every public field of a finished binding is non-null and never
 * changes. A missing view ends in a NullPointerException that names the resource of the first id
 * not found. A root that is not a LinearLayout fails the cast in bind instead.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityDefattingPlanAskLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnAskToLeave;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RadioButton rbTrainCount1;

  @NonNull
  public final RadioButton rbTrainCount2;

  @NonNull
  public final RadioButton rbTrainCount3;

  @NonNull
  public final RadioButton rbTrainCount4;

  @NonNull
  public final RadioGroup rgTrainCount;

  @NonNull
  public final TextView tvAskLeaveCount;

  private ActivityDefattingPlanAskLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnAskToLeave, @NonNull ImageView btnBack,
      @NonNull RadioButton rbTrainCount1, @NonNull RadioButton rbTrainCount2,
      @NonNull RadioButton rbTrainCount3, @NonNull RadioButton rbTrainCount4,
      @NonNull RadioGroup rgTrainCount, @NonNull TextView tvAskLeaveCount) {
    this.rootView = rootView;
    this.btnAskToLeave = btnAskToLeave;
    this.btnBack = btnBack;
    this.rbTrainCount1 = rbTrainCount1;
    this.rbTrainCount2 = rbTrainCount2;
    this.rbTrainCount3 = rbTrainCount3;
    this.rbTrainCount4 = rbTrainCount4;
    this.rgTrainCount = rgTrainCount;
    this.tvAskLeaveCount = tvAskLeaveCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefattingPlanAskLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout params and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefattingPlanAskLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving attachment to the next step; attachToParent true needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_defatting_plan_ask_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefattingPlanAskLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if rbTrainCount1 and rbTrainCount3 are both absent,
      // the exception names only rbTrainCount1.
      id = R.id.btnAskToLeave;
      RoundTextView btnAskToLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnAskToLeave == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rbTrainCount1;
      RadioButton rbTrainCount1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainCount1 == null) {
        break missingId;
      }

      id = R.id.rbTrainCount2;
      RadioButton rbTrainCount2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainCount2 == null) {
        break missingId;
      }

      id = R.id.rbTrainCount3;
      RadioButton rbTrainCount3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainCount3 == null) {
        break missingId;
      }

      id = R.id.rbTrainCount4;
      RadioButton rbTrainCount4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainCount4 == null) {
        break missingId;
      }

      id = R.id.rgTrainCount;
      RadioGroup rgTrainCount = ViewBindings.findChildViewById(rootView, id);
      if (rgTrainCount == null) {
        break missingId;
      }

      id = R.id.tvAskLeaveCount;
      TextView tvAskLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLeaveCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityDefattingPlanAskLeaveBinding((LinearLayout) rootView, btnAskToLeave,
          btnBack, rbTrainCount1, rbTrainCount2, rbTrainCount3, rbTrainCount4, rgTrainCount,
          tvAskLeaveCount);
    }
    // id still holds the lookup that failed; getResourceName turns it into the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
