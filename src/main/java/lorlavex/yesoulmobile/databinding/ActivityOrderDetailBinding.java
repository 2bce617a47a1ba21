/*
 * Binds the views of the activity_order_detail layout to typed final fields, so callers can reach
 * each child without looking it up by id themselves. Both inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up twenty-one children under the root in
 * a fixed order and only then calls the private constructor. If any lookup finds nothing, bind
 * stops at that view and throws a NullPointerException naming its resource id, so a returned
 * binding never holds a null field. The root must be a LinearLayout, because bind casts it to one.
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

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.BoldTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Holds references only: nothing here sets text, images or listeners, so all of that is done by
 * whoever owns the binding.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnCancelOrder;

  @NonNull
  public final LorlavexButton btnConfirmReceive;

  @NonNull
  public final RoundTextView btnLogistics;

  @NonNull
  public final LorlavexButton btnPay;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final AppImageView ivCommodity;

  /**
   * Found by id like the widgets, so this is a container nested somewhere under the root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout llProcessOrder;

  @NonNull
  public final TextView tvCommodityCount;

  @NonNull
  public final TextView tvCommodityExpress;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvCommoditySku;

  @NonNull
  public final TextView tvExpressPrice;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvReceivingAddress;

  @NonNull
  public final BoldTextView tvRecipient;

  @NonNull
  public final TextView tvUserPayPrice;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null. The argument order must match the order bind passes them in, because several
   * neighbouring parameters share the type TextView and a swap would still compile.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnCancelOrder, @NonNull LorlavexButton btnConfirmReceive,
      @NonNull RoundTextView btnLogistics, @NonNull LorlavexButton btnPay,
      @NonNull ImageView ivAddress, @NonNull AppImageView ivCommodity,
      @NonNull LinearLayout llProcessOrder, @NonNull TextView tvCommodityCount,
      @NonNull TextView tvCommodityExpress, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCommodityPrice, @NonNull TextView tvCommoditySku,
      @NonNull TextView tvExpressPrice, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvOrderTip,
      @NonNull TextView tvPayWay, @NonNull TextView tvReceivingAddress,
      @NonNull BoldTextView tvRecipient, @NonNull TextView tvUserPayPrice) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnConfirmReceive = btnConfirmReceive;
    this.btnLogistics = btnLogistics;
    this.btnPay = btnPay;
    this.ivAddress = ivAddress;
    this.ivCommodity = ivCommodity;
    this.llProcessOrder = llProcessOrder;
    this.tvCommodityCount = tvCommodityCount;
    this.tvCommodityExpress = tvCommodityExpress;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvCommoditySku = tvCommoditySku;
    this.tvExpressPrice = tvExpressPrice;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOrderTip = tvOrderTip;
    this.tvPayWay = tvPayWay;
    this.tvReceivingAddress = tvReceivingAddress;
    this.tvRecipient = tvRecipient;
    this.tvUserPayPrice = tvUserPayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching layout parameters. attach
    // is always false here, and attaching is done separately below. If the inflater attached the
    // root itself, it would return the parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root has already been added to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the code after this block, where id still holds the id of
    // the view that was missing. Reaching the return means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.btnCancelOrder;
      // findChildViewById searches the descendants of rootView, not rootView itself. If a view
      // with this id exists but has another class, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      LorlavexButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnConfirmReceive;
      LorlavexButton btnConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceive == null) {
        break missingId;
      }

      id = R.id.btnLogistics;
      RoundTextView btnLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnLogistics == null) {
        break missingId;
      }

      id = R.id.btnPay;
      LorlavexButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivCommodity;
      AppImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.llProcessOrder;
      LinearLayout llProcessOrder = ViewBindings.findChildViewById(rootView, id);
      if (llProcessOrder == null) {
        break missingId;
      }

      id = R.id.tvCommodityCount;
      TextView tvCommodityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityCount == null) {
        break missingId;
      }

      id = R.id.tvCommodityExpress;
      TextView tvCommodityExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityExpress == null) {
        break missingId;
      }

      id = R.id.tvCommodityName;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tvCommodityPrice;
      TextView tvCommodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPrice == null) {
        break missingId;
      }

      id = R.id.tvCommoditySku;
      TextView tvCommoditySku = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySku == null) {
        break missingId;
      }

      id = R.id.tvExpressPrice;
      TextView tvExpressPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderCreateTime;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderTip;
      TextView tvOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvReceivingAddress;
      TextView tvReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAddress == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      BoldTextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tvUserPayPrice;
      TextView tvUserPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPayPrice == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and the check comes
      // only after every child lookup has passed.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCancelOrder,
          btnConfirmReceive, btnLogistics, btnPay, ivAddress, ivCommodity, llProcessOrder,
          tvCommodityCount, tvCommodityExpress, tvCommodityName, tvCommodityPrice, tvCommoditySku,
          tvExpressPrice, tvOrderCreateTime, tvOrderNo, tvOrderState, tvOrderTip, tvPayWay,
          tvReceivingAddress, tvRecipient, tvUserPayPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form, ending in id/tvPayWay
    // if tvPayWay was the first missing view. Lookups after it are never tried, so only the first
    // missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
