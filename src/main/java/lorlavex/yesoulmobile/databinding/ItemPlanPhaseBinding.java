/*
 * Holds references to a plan phase item under a LinearLayout root: a title, an expand icon, a
 * content text with three point lines, a nested list, an inner LinearLayout and a spacer view.
 * inflate builds the tree from item_plan_phase and passes it to bind, which resolves nine children
 * one after another and constructs the binding only when every one is found. Any absent child
 * aborts with a NullPointerException naming that child's resource, so a layout edit that drops or
 * renames one of these IDs fails for every caller at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemPlanPhaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhaseExpand;

  /**
   * A LinearLayout found among the root's descendants, separate from rootView; getRoot returns the
   * outer layout, not this one.
   */
  @NonNull
  public final LinearLayout layoutPhase;

  @NonNull
  public final RecyclerView rvPhaseList;

  @NonNull
  public final TextView tvPhaseContent;

  @NonNull
  public final TextView tvPhaseContentPoint1;

  @NonNull
  public final TextView tvPhaseContentPoint2;

  @NonNull
  public final TextView tvPhaseContentPoint3;

  @NonNull
  public final TextView tvPhaseTitle;

  /**
   * Typed as plain View, so the layout may declare any view class under this ID; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View vEmpty;

  /**
   * Private, so the static inflate and bind methods are the only way to get an instance, and every
   * argument has already passed a null check.
   */
  private ItemPlanPhaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhaseExpand, @NonNull LinearLayout layoutPhase,
      @NonNull RecyclerView rvPhaseList, @NonNull TextView tvPhaseContent,
      @NonNull TextView tvPhaseContentPoint1, @NonNull TextView tvPhaseContentPoint2,
      @NonNull TextView tvPhaseContentPoint3, @NonNull TextView tvPhaseTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivPhaseExpand = ivPhaseExpand;
    this.layoutPhase = layoutPhase;
    this.rvPhaseList = rvPhaseList;
    this.tvPhaseContent = tvPhaseContent;
    this.tvPhaseContentPoint1 = tvPhaseContentPoint1;
    this.tvPhaseContentPoint2 = tvPhaseContentPoint2;
    this.tvPhaseContentPoint3 = tvPhaseContentPoint3;
    this.tvPhaseTitle = tvPhaseTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflater never attaches, and attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_phase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPhaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; for example, if the layout lacks tvPhaseContentPoint2, the first
    // five succeed, id is left at R.id.tvPhaseContentPoint2, and the remaining three are not
    // searched.
    missingId: {
      id = R.id.ivPhaseExpand;
      ImageView ivPhaseExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivPhaseExpand == null) {
        break missingId;
      }

      id = R.id.layoutPhase;
      LinearLayout layoutPhase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhase == null) {
        break missingId;
      }

      id = R.id.rvPhaseList;
      RecyclerView rvPhaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhaseList == null) {
        break missingId;
      }

      id = R.id.tvPhaseContent;
      TextView tvPhaseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseContent == null) {
        break missingId;
      }

      id = R.id.tvPhaseContentPoint1;
      TextView tvPhaseContentPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseContentPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPhaseContentPoint2;
      TextView tvPhaseContentPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseContentPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPhaseContentPoint3;
      TextView tvPhaseContentPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseContentPoint3 == null) {
        break missingId;
      }

      id = R.id.tvPhaseTitle;
      TextView tvPhaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTitle == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      // vEmpty is required like the others, so even a spacer must keep its ID in the layout or
      // binding fails.
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, reached only
      // once all nine children exist.
      return new ItemPlanPhaseBinding((LinearLayout) rootView, ivPhaseExpand, layoutPhase,
          rvPhaseList, tvPhaseContent, tvPhaseContentPoint1, tvPhaseContentPoint2,
          tvPhaseContentPoint3, tvPhaseTitle, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
