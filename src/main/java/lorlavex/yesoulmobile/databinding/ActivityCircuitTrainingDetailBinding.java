/*
 * Binds the activity_circuit_training_detail layout. inflate creates the view tree and passes its
 * root to bind, which finds seven child views by ID in a fixed order and stores them in the final
 * fields of a new instance. The root must be a RelativeLayout, and the action bar is a second
 * RelativeLayout found inside it. A missing view stops the lookups and raises NullPointerException
 * naming that view's resource ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityCircuitTrainingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final RoundTextView btnStartTraining;

  /**
   * Declared as a TextView, while btnRight is a Button; bind looks each up by its own ID, so both
   * must exist in the layout.
   */
  @NonNull
  public final TextView ibtnRight;

  /**
   * Looked up under the snake_case ID layout_action_bar, not layoutActionBar, so renaming that ID
   * in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityCircuitTrainingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnRight,
      @NonNull RoundTextView btnStartTraining, @NonNull TextView ibtnRight,
      @NonNull RelativeLayout layoutActionBar, @NonNull RecyclerView rvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.btnStartTraining = btnStartTraining;
    this.ibtnRight = ibtnRight;
    this.layoutActionBar = layoutActionBar;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircuitTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView attaches afterwards so that bind receives the layout root
   * rather than the parent. Setting attachToParent to true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityCircuitTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circuit_training_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircuitTrainingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the failing lookup. For example, a layout lacking layout_action_bar
    // exits with id equal to R.id.layout_action_bar, and rvContent and tvTitle are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnStartTraining;
      RoundTextView btnStartTraining = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTraining == null) {
        break missingId;
      }

      id = R.id.ibtnRight;
      TextView ibtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRight == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; casting rootView throws
      // ClassCastException if the root is of another type.
      return new ActivityCircuitTrainingDetailBinding((RelativeLayout) rootView, btnBack, btnRight,
          btnStartTraining, ibtnRight, layoutActionBar, rvContent, tvTitle);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
