/*
 * Binds the item_user_coupon layout, whose top-level view is a CardView, to ten typed fields for
 * its descendant views. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing tree to bind. Both paths go through bind's sequential id lookups. A binding
 * object is created only when all ten views resolve; otherwise a NullPointerException naming the
 * first absent id is thrown.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.MarqueeTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnCouponDetailDesc;

  @NonNull
  public final RoundTextView btnToUse;

  @NonNull
  public final ImageView ivCouponDetailDesc;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final MarqueeTextView tvCouponAmountNeed;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponDetailDesc;

  @NonNull
  public final TextView tvCouponExpired;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Private: instances come only from bind, which ensures each reference passed in is non-null.
   */
  private ItemUserCouponBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnCouponDetailDesc, @NonNull RoundTextView btnToUse,
      @NonNull ImageView ivCouponDetailDesc, @NonNull LinearLayout llBackground,
      @NonNull TextView tvCouponAmount, @NonNull MarqueeTextView tvCouponAmountNeed,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponDetailDesc,
      @NonNull TextView tvCouponExpired, @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.btnCouponDetailDesc = btnCouponDetailDesc;
    this.btnToUse = btnToUse;
    this.ivCouponDetailDesc = ivCouponDetailDesc;
    this.llBackground = llBackground;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponAmountNeed = tvCouponAmountNeed;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponDetailDesc = tvCouponDetailDesc;
    this.tvCouponExpired = tvCouponExpired;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root is detached and carries no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the CardView root. Passing the
    // parent still lets the inflater build matching LayoutParams for it, which a null parent would
    // not.
    View root = inflater.inflate(R.layout.item_user_coupon, parent, false);
    // When true, parent must be non-null, and the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, and the first null ends the block. Example: if tvCouponAmount
    // and tvCouponDesc are both absent, id holds R.id.tvCouponAmount at the break, so only that
    // one is reported and tvCouponDesc is never searched.
    missingId: {
      id = R.id.btnCouponDetailDesc;
      LinearLayout btnCouponDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDetailDesc == null) {
        break missingId;
      }

      id = R.id.btnToUse;
      RoundTextView btnToUse = ViewBindings.findChildViewById(rootView, id);
      if (btnToUse == null) {
        break missingId;
      }

      id = R.id.ivCouponDetailDesc;
      ImageView ivCouponDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDetailDesc == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponAmountNeed;
      MarqueeTextView tvCouponAmountNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmountNeed == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponDetailDesc;
      TextView tvCouponDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetailDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponExpired;
      TextView tvCouponExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpired == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException even though every
      // child was found.
      return new ItemUserCouponBinding((CardView) rootView, btnCouponDetailDesc, btnToUse,
          ivCouponDetailDesc, llBackground, tvCouponAmount, tvCouponAmountNeed, tvCouponDesc,
          tvCouponDetailDesc, tvCouponExpired, tvCouponTitle);
    }
    // getResourceName returns the package-qualified name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
