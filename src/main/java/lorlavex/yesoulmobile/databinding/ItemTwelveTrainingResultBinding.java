/*
 * Binds the item_twelve_training_result layout, keeping its ConstraintLayout root, two
 * RelativeLayout containers and six text views as final fields. The inflate overloads produce the
 * view tree and pass it to bind. bind resolves the eight child ids one after another and builds
 * the binding only when all of them exist; otherwise it throws with the resource name of the first
 * id that was not found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemTwelveTrainingResultBinding implements ViewBinding {
  /**
   * Private; reachable through getRoot, whose ConstraintLayout return type matches bind's cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layout1 and layout2 are both RelativeLayout containers, each found by its own id beneath the
   * root.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDuration;

  /**
   * Like every other field here, tvEmpty1 and tvEmpty2 are required views: if either is absent
   * from the layout, bind throws instead of leaving the field null.
   */
  @NonNull
  public final TextView tvEmpty1;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTargetCalorie;

  /**
   * Private constructor; bind is its only caller and supplies views it has already null-checked.
   */
  private ItemTwelveTrainingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull TextView tvCalorie, @NonNull TextView tvDuration, @NonNull TextView tvEmpty1,
      @NonNull TextView tvEmpty2, @NonNull TextView tvPosition,
      @NonNull TextView tvTargetCalorie) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvCalorie = tvCalorie;
    this.tvDuration = tvDuration;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvPosition = tvPosition;
    this.tvTargetCalorie = tvTargetCalorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwelveTrainingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from its XML layout_ attributes;
    // they are set when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwelveTrainingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so layout params match it, and false keeps the inflater from attaching; the
    // attachToParent branch decides that.
    View root = inflater.inflate(R.layout.item_twelve_training_result, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwelveTrainingResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order of checks: layout1, layout2, tvCalorie, tvDuration, tvEmpty1, tvEmpty2, tvPosition,
      // tvTargetCalorie. For example, a layout lacking tvDuration but holding everything else
      // stops at the fourth check, and the message names tvDuration.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEmpty1;
      TextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty2;
      TextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTargetCalorie;
      TextView tvTargetCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCalorie == null) {
        break missingId;
      }

      // Reached only with all eight children found; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemTwelveTrainingResultBinding((ConstraintLayout) rootView, layout1, layout2,
          tvCalorie, tvDuration, tvEmpty1, tvEmpty2, tvPosition, tvTargetCalorie);
    }
    // getResourceName expands the stored id into package, type and entry, making the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
