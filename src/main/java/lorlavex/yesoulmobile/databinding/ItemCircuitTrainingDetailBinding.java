/*
 * Holds typed references to the views of the item_circuit_training_detail layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root straight to bind. bind looks up eleven child views by ID and passes them, with the root, to
 * the private constructor, so every public field is set once and is non-null after construction. A
 * missing child ends the build with a NullPointerException, so no binding is ever returned with
 * some fields unset.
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

import com.bigman.wmzx.customcardview.library.CardView;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemCircuitTrainingDetailBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, which narrows the return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView ivAct;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutAct;

  @NonNull
  public final CardView layoutRest;

  @NonNull
  public final TextView tvActBody;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final RoundTextView tvCircuitGroup;

  @NonNull
  public final RoundTextView tvCircuitRest;

  @NonNull
  public final RoundTextView tvCircuitTime;

  @NonNull
  public final RoundTextView tvRestTime;

  @NonNull
  public final TextView tvTrainTotal;

  private ItemCircuitTrainingDetailBinding(@NonNull LinearLayout rootView, @NonNull AppImageView ivAct,
      @NonNull ImageView ivMore, @NonNull LinearLayout layoutAct, @NonNull CardView layoutRest,
      @NonNull TextView tvActBody, @NonNull TextView tvActName, @NonNull RoundTextView tvCircuitGroup,
      @NonNull RoundTextView tvCircuitRest, @NonNull RoundTextView tvCircuitTime,
      @NonNull RoundTextView tvRestTime, @NonNull TextView tvTrainTotal) {
    this.rootView = rootView;
    this.ivAct = ivAct;
    this.ivMore = ivMore;
    this.layoutAct = layoutAct;
    this.layoutRest = layoutRest;
    this.tvActBody = tvActBody;
    this.tvActName = tvActName;
    this.tvCircuitGroup = tvCircuitGroup;
    this.tvCircuitRest = tvCircuitRest;
    this.tvCircuitTime = tvCircuitTime;
    this.tvRestTime = tvRestTime;
    this.tvTrainTotal = tvTrainTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircuitTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container, and the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircuitTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent instead of
    // the inflated layout, and bind would then search the wrong view. The parent is still passed
    // so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.item_circuit_training_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircuitTrainingDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivAct;
      // The generic result is cast to the local's type, so a view found under this ID but of an
      // incompatible class throws ClassCastException instead of taking the missing-ID path.
      AppImageView ivAct = ViewBindings.findChildViewById(rootView, id);
      if (ivAct == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutAct;
      LinearLayout layoutAct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAct == null) {
        break missingId;
      }

      id = R.id.layoutRest;
      CardView layoutRest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRest == null) {
        break missingId;
      }

      id = R.id.tvActBody;
      TextView tvActBody = ViewBindings.findChildViewById(rootView, id);
      if (tvActBody == null) {
        break missingId;
      }

      id = R.id.tvActName;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tvCircuitGroup;
      RoundTextView tvCircuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCircuitGroup == null) {
        break missingId;
      }

      id = R.id.tvCircuitRest;
      RoundTextView tvCircuitRest = ViewBindings.findChildViewById(rootView, id);
      if (tvCircuitRest == null) {
        break missingId;
      }

      id = R.id.tvCircuitTime;
      RoundTextView tvCircuitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCircuitTime == null) {
        break missingId;
      }

      id = R.id.tvRestTime;
      RoundTextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tvTrainTotal;
      TextView tvTrainTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTotal == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemCircuitTrainingDetailBinding((LinearLayout) rootView, ivAct, ivMore,
          layoutAct, layoutRest, tvActBody, tvActName, tvCircuitGroup, tvCircuitRest, tvCircuitTime,
          tvRestTime, tvTrainTotal);
    }
    // id still holds the ID tried last, which is the one that returned null. For example, if ivAct
    // and ivMore are found but layoutAct is not, the message ends with the resource name of
    // layoutAct in package:id/layoutAct form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
