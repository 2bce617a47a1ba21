/*
 * Gives typed access to the views of the item_vip_price_item layout, a RelativeLayout root with
 * one RatioLayout and five TextViews. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. An instance exists only once all six children are found, so its public
 * fields are never null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

public final class ItemVipPriceItemBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioLayout btnVipPrice;

  @NonNull
  public final TextView tvVipOriginalPrice;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipPriceDiscount;

  @NonNull
  public final TextView tvVipPriceTitle;

  @NonNull
  public final TextView tvVipRemark;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private ItemVipPriceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioLayout btnVipPrice, @NonNull TextView tvVipOriginalPrice,
      @NonNull TextView tvVipPrice, @NonNull TextView tvVipPriceDiscount,
      @NonNull TextView tvVipPriceTitle, @NonNull TextView tvVipRemark) {
    this.rootView = rootView;
    this.btnVipPrice = btnVipPrice;
    this.tvVipOriginalPrice = tvVipOriginalPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceDiscount = tvVipPriceDiscount;
    this.tvVipPriceTitle = tvVipPriceTitle;
    this.tvVipRemark = tvVipRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has nothing to build layout params from, and the root's
    // layout_ attributes in the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params.
    // Attaching happens in the addView below when asked, and that call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnVipPrice;
      RatioLayout btnVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPrice == null) {
        break missingId;
      }

      id = R.id.tvVipOriginalPrice;
      TextView tvVipOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tvVipPriceDiscount;
      TextView tvVipPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvVipPriceTitle;
      TextView tvVipPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvVipRemark;
      TextView tvVipRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemark == null) {
        break missingId;
      }

      return new ItemVipPriceItemBinding((RelativeLayout) rootView, btnVipPrice,
          tvVipOriginalPrice, tvVipPrice, tvVipPriceDiscount, tvVipPriceTitle, tvVipRemark);
    }
    // Reached only through a break, with id still set to the view that failed. Example: if
    // btnVipPrice and tvVipOriginalPrice are found but tvVipPrice is not, the message ends with
    // the resource name of R.id.tvVipPrice, of the form package:id/tvVipPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
