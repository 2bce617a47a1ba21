/*
 * Holds the views of the height-and-weight bottom sheet: a confirm button, two Groups, two
 * RulerViews and four text views showing values and units. inflate turns
 * R.layout.dialog_defatting_plan_bottom_sheet into a tree rooted at a RoundFrameLayout and
 * delegates to bind. bind looks up all nine views by id and passes them to the constructor in one
 * step. Code that holds a binding can therefore use any field without null checks, because a
 * missing view makes bind throw rather than return a partial object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.fenlazo.bicycle.widget.RulerView;

import lorlavex.yesoulmobile.R;

public final class DialogDefattingPlanBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A ConstraintLayout Group is itself a view with an id, so bind finds it with the same lookup it
   * uses for ordinary children.
   */
  @NonNull
  public final Group groupHeight;

  @NonNull
  public final Group groupWeight;

  /**
   * Height and weight are each shown as a ruler, a value text and a unit text, which are kept as
   * separate fields.
   */
  @NonNull
  public final RulerView rulerHeight;

  @NonNull
  public final RulerView rulerWeight;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserHeightUnit;

  @NonNull
  public final TextView tvUserWeight;

  @NonNull
  public final TextView tvUserWeightUnit;

  /**
   * Only bind calls this, and only after every lookup has returned a view; the arguments follow
   * the order of the fields.
   */
  private DialogDefattingPlanBottomSheetBinding(@NonNull RoundFrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull Group groupHeight, @NonNull Group groupWeight,
      @NonNull RulerView rulerHeight, @NonNull RulerView rulerWeight,
      @NonNull TextView tvUserHeight, @NonNull TextView tvUserHeightUnit,
      @NonNull TextView tvUserWeight, @NonNull TextView tvUserWeightUnit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.groupHeight = groupHeight;
    this.groupWeight = groupWeight;
    this.rulerHeight = rulerHeight;
    this.rulerWeight = rulerWeight;
    this.tvUserHeight = tvUserHeight;
    this.tvUserHeightUnit = tvUserHeightUnit;
    this.tvUserWeight = tvUserWeight;
    this.tvUserWeightUnit = tvUserWeightUnit;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefattingPlanBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefattingPlanBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams that suit it; attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.dialog_defatting_plan_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefattingPlanBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are absent the error names the
      // earliest one, for example btnConfirm before rulerHeight.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.groupHeight;
      Group groupHeight = ViewBindings.findChildViewById(rootView, id);
      if (groupHeight == null) {
        break missingId;
      }

      id = R.id.groupWeight;
      Group groupWeight = ViewBindings.findChildViewById(rootView, id);
      if (groupWeight == null) {
        break missingId;
      }

      id = R.id.rulerHeight;
      // The local's declared type decides the view class here; if a view with this id is of
      // another class, the assignment throws ClassCastException rather than reaching the
      // missing-view message.
      RulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.rulerWeight;
      RulerView rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.tvUserHeight;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tvUserHeightUnit;
      TextView tvUserHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeightUnit == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      TextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      id = R.id.tvUserWeightUnit;
      TextView tvUserWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeightUnit == null) {
        break missingId;
      }

      // bind requires the view passed in to be exactly this layout's RoundFrameLayout root, since
      // it is cast here rather than searched for.
      return new DialogDefattingPlanBottomSheetBinding((RoundFrameLayout) rootView, btnConfirm,
          groupHeight, groupWeight, rulerHeight, rulerWeight, tvUserHeight, tvUserHeightUnit,
          tvUserWeight, tvUserWeightUnit);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
