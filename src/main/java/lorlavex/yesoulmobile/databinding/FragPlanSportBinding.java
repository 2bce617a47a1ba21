/*
 * Binds the frag_plan_sport layout, whose NestedScrollView root holds three sections, each wrapped
 * in its own ItemPlanPhaseBinding. inflate inflates the layout and calls bind, which finds each
 * section by id, passes it to ItemPlanPhaseBinding.bind and stores the three results. The first
 * section found missing stops binding with an exception that names its id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class FragPlanSportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Built from the views under layout_phase1, layout_phase2 and layout_phase3 respectively; the
   * ids are snake_case while the fields are camelCase.
   */
  @NonNull
  public final ItemPlanPhaseBinding layoutPhase1;

  @NonNull
  public final ItemPlanPhaseBinding layoutPhase2;

  @NonNull
  public final ItemPlanPhaseBinding layoutPhase3;

  private FragPlanSportBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemPlanPhaseBinding layoutPhase1, @NonNull ItemPlanPhaseBinding layoutPhase2,
      @NonNull ItemPlanPhaseBinding layoutPhase3) {
    this.rootView = rootView;
    this.layoutPhase1 = layoutPhase1;
    this.layoutPhase2 = layoutPhase2;
    this.layoutPhase3 = layoutPhase3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPlanSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlanSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is attached afterwards with
    // addView instead of by the inflater.
    View root = inflater.inflate(R.layout.frag_plan_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlanSportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_phase1;
      View layoutPhase1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhase1 == null) {
        break missingId;
      }
      // The section view is handed to ItemPlanPhaseBinding.bind before the next id is searched, so
      // whatever that call does happens before later sections are checked.
      ItemPlanPhaseBinding binding_layoutPhase1 = ItemPlanPhaseBinding.bind(layoutPhase1);

      id = R.id.layout_phase2;
      View layoutPhase2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhase2 == null) {
        break missingId;
      }
      ItemPlanPhaseBinding binding_layoutPhase2 = ItemPlanPhaseBinding.bind(layoutPhase2);

      id = R.id.layout_phase3;
      View layoutPhase3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhase3 == null) {
        break missingId;
      }
      ItemPlanPhaseBinding binding_layoutPhase3 = ItemPlanPhaseBinding.bind(layoutPhase3);

      // The root is cast only here, after all three sections were found; a root that is not a
      // NestedScrollView throws ClassCastException.
      return new FragPlanSportBinding((NestedScrollView) rootView, binding_layoutPhase1,
          binding_layoutPhase2, binding_layoutPhase3);
    }
    // Only absent ids reach this point; for example, a missing second section gives a message
    // ending in id/layout_phase2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
