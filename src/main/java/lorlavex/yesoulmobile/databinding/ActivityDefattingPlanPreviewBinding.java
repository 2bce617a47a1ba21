/*
 * Binds the activity_defatting_plan_preview layout, with a RelativeLayout root, to typed fields.
 * Three sub-layouts are exposed as nested ItemPlanPhaseBinding objects rather than raw views.
 * inflate builds and optionally attaches the tree, then calls bind. bind looks up each id in order
 * and wraps each phase container with ItemPlanPhaseBinding.bind as soon as it is found. The outer
 * binding is built only when all eighteen lookups succeed, so every public field is non-null. The
 * first missing id is named in a NullPointerException.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityDefattingPlanPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as TextView, so any TextView subclass, Button included, satisfies the lookup for this
   * id.
   */
  @NonNull
  public final TextView btnExecute;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final AppImageView ivBg;

  /**
   * Nested binding for the view with id layout_phase1; its inner views are resolved by
   * ItemPlanPhaseBinding, not by this class. layoutPhase2 and layoutPhase3 follow the same
   * pattern.
   */
  @NonNull
  public final ItemPlanPhaseBinding layoutPhase1;

  @NonNull
  public final ItemPlanPhaseBinding layoutPhase2;

  @NonNull
  public final ItemPlanPhaseBinding layoutPhase3;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final NestedScrollView nvPlan;

  @NonNull
  public final LorlavexNumTextView tvDailyTrain;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOriginWeight;

  @NonNull
  public final LorlavexNumTextView tvPlanTimes;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final LorlavexNumTextView tvTagWeight;

  @NonNull
  public final TextView tvTargetWeight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only at the end of bind, so each field, including the three nested
   * bindings, has been set from a successful lookup.
   */
  private ActivityDefattingPlanPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnExecute, @NonNull Button btnRight,
      @NonNull AppImageView ivBg, @NonNull ItemPlanPhaseBinding layoutPhase1,
      @NonNull ItemPlanPhaseBinding layoutPhase2, @NonNull ItemPlanPhaseBinding layoutPhase3,
      @NonNull FrameLayout layoutTop, @NonNull NestedScrollView nvPlan,
      @NonNull LorlavexNumTextView tvDailyTrain, @NonNull TextView tvEndTime,
      @NonNull TextView tvOriginWeight, @NonNull LorlavexNumTextView tvPlanTimes,
      @NonNull TextView tvStartTime, @NonNull LorlavexNumTextView tvTagWeight,
      @NonNull TextView tvTargetWeight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExecute = btnExecute;
    this.btnRight = btnRight;
    this.ivBg = ivBg;
    this.layoutPhase1 = layoutPhase1;
    this.layoutPhase2 = layoutPhase2;
    this.layoutPhase3 = layoutPhase3;
    this.layoutTop = layoutTop;
    this.nvPlan = nvPlan;
    this.tvDailyTrain = tvDailyTrain;
    this.tvEndTime = tvEndTime;
    this.tvOriginWeight = tvOriginWeight;
    this.tvPlanTimes = tvPlanTimes;
    this.tvStartTime = tvStartTime;
    this.tvTagWeight = tvTagWeight;
    this.tvTargetWeight = tvTargetWeight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefattingPlanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params are ignored and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefattingPlanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true requires a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_defatting_plan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefattingPlanPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null; with btnRight and tvTitle both
      // missing, only btnRight is named.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExecute;
      TextView btnExecute = ViewBindings.findChildViewById(rootView, id);
      if (btnExecute == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The id checked is the container's own id, layout_phase1. Views inside it are checked by
      // ItemPlanPhaseBinding.bind, and any exception from that call is not caught here.
      id = R.id.layout_phase1;
      View layoutPhase1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhase1 == null) {
        break missingId;
      }
      // Nested bindings are created as each container is found, so a later missing view such as
      // tvTitle discards bindings already made.
      ItemPlanPhaseBinding binding_layoutPhase1 = ItemPlanPhaseBinding.bind(layoutPhase1);

      id = R.id.layout_phase2;
      View layoutPhase2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhase2 == null) {
        break missingId;
      }
      ItemPlanPhaseBinding binding_layoutPhase2 = ItemPlanPhaseBinding.bind(layoutPhase2);

      // Same pattern as phase 1: the container is found by its id, then wrapped by its own
      // binding.
      id = R.id.layout_phase3;
      View layoutPhase3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhase3 == null) {
        break missingId;
      }
      ItemPlanPhaseBinding binding_layoutPhase3 = ItemPlanPhaseBinding.bind(layoutPhase3);

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nvPlan;
      NestedScrollView nvPlan = ViewBindings.findChildViewById(rootView, id);
      if (nvPlan == null) {
        break missingId;
      }

      // tvDailyTrain, tvPlanTimes and tvTagWeight must be LorlavexNumTextView in the layout. A plain
      // TextView with the same id fails with a ClassCastException.
      id = R.id.tvDailyTrain;
      LorlavexNumTextView tvDailyTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTrain == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvOriginWeight;
      TextView tvOriginWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginWeight == null) {
        break missingId;
      }

      id = R.id.tvPlanTimes;
      LorlavexNumTextView tvPlanTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimes == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTagWeight;
      LorlavexNumTextView tvTagWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTagWeight == null) {
        break missingId;
      }

      id = R.id.tvTargetWeight;
      TextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have passed; the root cast assumes a
      // RelativeLayout.
      return new ActivityDefattingPlanPreviewBinding((RelativeLayout) rootView, btnBack, btnExecute,
          btnRight, ivBg, binding_layoutPhase1, binding_layoutPhase2, binding_layoutPhase3,
          layoutTop, nvPlan, tvDailyTrain, tvEndTime, tvOriginWeight, tvPlanTimes, tvStartTime,
          tvTagWeight, tvTargetWeight, tvTitle);
    }
    // id was last set to the lookup that failed, so the message names that view. A failure inside
    // a nested bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
