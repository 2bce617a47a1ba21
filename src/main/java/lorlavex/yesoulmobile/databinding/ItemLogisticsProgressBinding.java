/*
 * Holds typed references to the ten required children of the item_logistics_progress layout under
 * a ConstraintLayout root: a Guideline, a LinearLayout, three TextViews, two plain Views and three
 * RoundFrameLayouts. inflate inflates the layout and passes its root to bind. bind looks up each
 * child by id in field order and constructs only when all ten are found. Otherwise it throws with
 * the resource name of the first one missing.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;

import lorlavex.yesoulmobile.R;

public final class ItemLogisticsProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View subclass, so it is found and required like any other child; a layout
   * without this id fails bind.
   */
  @NonNull
  public final Guideline baseGuideLine;

  @NonNull
  public final LinearLayout llNodeInfo;

  @NonNull
  public final TextView tvLogisticsNode;

  @NonNull
  public final TextView tvNodeDescribe;

  @NonNull
  public final TextView tvNodeTime;

  /**
   * vLineBottom and vLineTop are typed as plain View, so any view class carrying these ids
   * satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * The three RoundFrameLayout fields are separate views, each required; a layout that drops one
   * of them fails bind even if the caller never touches it.
   */
  @NonNull
  public final RoundFrameLayout vNodeGray;

  @NonNull
  public final RoundFrameLayout vNodeGraySmall;

  @NonNull
  public final RoundFrameLayout vNodeRed;

  /**
   * Called only from bind, after every lookup has returned a non-null view. Several parameters
   * share a type, so the argument order in bind's call must match this list.
   */
  private ItemLogisticsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline baseGuideLine, @NonNull LinearLayout llNodeInfo,
      @NonNull TextView tvLogisticsNode, @NonNull TextView tvNodeDescribe,
      @NonNull TextView tvNodeTime, @NonNull View vLineBottom, @NonNull View vLineTop,
      @NonNull RoundFrameLayout vNodeGray, @NonNull RoundFrameLayout vNodeGraySmall,
      @NonNull RoundFrameLayout vNodeRed) {
    this.rootView = rootView;
    this.baseGuideLine = baseGuideLine;
    this.llNodeInfo = llNodeInfo;
    this.tvLogisticsNode = tvLogisticsNode;
    this.tvNodeDescribe = tvNodeDescribe;
    this.tvNodeTime = tvNodeTime;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
    this.vNodeGray = vNodeGray;
    this.vNodeGraySmall = vNodeGraySmall;
    this.vNodeRed = vNodeRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the inflater returns the new root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_logistics_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If baseGuideLine is present but llNodeInfo is not, id is R.id.llNodeInfo at the break and
      // the message names llNodeInfo, whatever else is missing after it.
      id = R.id.baseGuideLine;
      Guideline baseGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (baseGuideLine == null) {
        break missingId;
      }

      id = R.id.llNodeInfo;
      LinearLayout llNodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNodeInfo == null) {
        break missingId;
      }

      id = R.id.tvLogisticsNode;
      TextView tvLogisticsNode = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNode == null) {
        break missingId;
      }

      id = R.id.tvNodeDescribe;
      TextView tvNodeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeDescribe == null) {
        break missingId;
      }

      id = R.id.tvNodeTime;
      TextView tvNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTime == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.vNodeGray;
      RoundFrameLayout vNodeGray = ViewBindings.findChildViewById(rootView, id);
      if (vNodeGray == null) {
        break missingId;
      }

      id = R.id.vNodeGraySmall;
      RoundFrameLayout vNodeGraySmall = ViewBindings.findChildViewById(rootView, id);
      if (vNodeGraySmall == null) {
        break missingId;
      }

      id = R.id.vNodeRed;
      RoundFrameLayout vNodeRed = ViewBindings.findChildViewById(rootView, id);
      if (vNodeRed == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten lookups succeed, so a root of another
      // class is reported as a ClassCastException, not a missing view.
      return new ItemLogisticsProgressBinding((ConstraintLayout) rootView, baseGuideLine,
          llNodeInfo, tvLogisticsNode, tvNodeDescribe, tvNodeTime, vLineBottom, vLineTop, vNodeGray,
          vNodeGraySmall, vNodeRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
