/*
 * Binds the views of the confirm-order layout into typed final fields, giving callers direct
 * references to its buttons, images, price and address texts and container layouts. Both inflate
 * overloads build the tree and route its root through bind. bind resolves thirty-one required
 * children by ID one after another, stopping at the first one it cannot find, and only a complete
 * set reaches the private constructor. The binding keeps no state other than these references,
 * which never change after construction.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.NoPaddingTextview;
import com.fenlazo.support.widget.RoundImageView;

import lorlavex.yesoulmobile.R;

/**
 * Each public field's declared type is the type its lookup in bind casts to, so the layout must
 * place a view of that class, or a subclass, under each ID.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * bind casts the root view it is given to RelativeLayout, so the layout's top element must be of
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  /**
   * One of five fields declared with the custom NoPaddingTextview type; the others are priceUnit,
   * tvAdd, tvCoinPrice and tvPrice.
   */
  @NonNull
  public final NoPaddingTextview coinUnit;

  /**
   * Declared as TextView, so any TextView subclass placed under this ID binds here without a cast
   * failure.
   */
  @NonNull
  public final TextView etGoodNum;

  @NonNull
  public final ImageView icGoodsAdd;

  @NonNull
  public final ImageView icGoodsRemove;

  @NonNull
  public final ImageView icPay;

  /**
   * Declared as the custom RoundImageView type; an ordinary ImageView under this ID would fail the
   * cast in bind.
   */
  @NonNull
  public final RoundImageView ivGoods;

  @NonNull
  public final ImageView ivPriceUnit;

  /**
   * Typed RelativeLayout like the root, but found by its own ID beneath the root, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llAddr;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final NoPaddingTextview priceUnit;

  @NonNull
  public final TextView receivedTime;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final NoPaddingTextview tvAdd;

  @NonNull
  public final TextView tvAddAddrTip;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final NoPaddingTextview tvCoinPrice;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final NoPaddingTextview tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPriceTop;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only caller; it runs only after every one of the thirty-one lookups
   * has returned non-null, which keeps every field non-null.
   */
  private ActivityConfirmOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSubmit, @NonNull NoPaddingTextview coinUnit, @NonNull TextView etGoodNum,
      @NonNull ImageView icGoodsAdd, @NonNull ImageView icGoodsRemove, @NonNull ImageView icPay,
      @NonNull RoundImageView ivGoods, @NonNull ImageView ivPriceUnit,
      @NonNull RelativeLayout layoutActionBar, @NonNull LinearLayout llAddAddress,
      @NonNull LinearLayout llAddr, @NonNull LinearLayout llOrder,
      @NonNull NoPaddingTextview priceUnit, @NonNull TextView receivedTime,
      @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout rlWechat,
      @NonNull NoPaddingTextview tvAdd, @NonNull TextView tvAddAddrTip, @NonNull TextView tvAddr,
      @NonNull NoPaddingTextview tvCoinPrice, @NonNull TextView tvExpressName,
      @NonNull TextView tvExpressPrice, @NonNull TextView tvName, @NonNull TextView tvNameAndPhone,
      @NonNull NoPaddingTextview tvPrice, @NonNull TextView tvPrice2, @NonNull TextView tvPriceTop,
      @NonNull TextView tvRemain, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.coinUnit = coinUnit;
    this.etGoodNum = etGoodNum;
    this.icGoodsAdd = icGoodsAdd;
    this.icGoodsRemove = icGoodsRemove;
    this.icPay = icPay;
    this.ivGoods = ivGoods;
    this.ivPriceUnit = ivPriceUnit;
    this.layoutActionBar = layoutActionBar;
    this.llAddAddress = llAddAddress;
    this.llAddr = llAddr;
    this.llOrder = llOrder;
    this.priceUnit = priceUnit;
    this.receivedTime = receivedTime;
    this.rlPrice = rlPrice;
    this.rlWechat = rlWechat;
    this.tvAdd = tvAdd;
    this.tvAddAddrTip = tvAddAddrTip;
    this.tvAddr = tvAddr;
    this.tvCoinPrice = tvCoinPrice;
    this.tvExpressName = tvExpressName;
    this.tvExpressPrice = tvExpressPrice;
    this.tvName = tvName;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPriceTop = tvPriceTop;
    this.tvRemain = tvRemain;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is then added to
   * it with addView.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand below means parent only supplies
    // layout params here, and bind always receives the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is checked and cast in bind whether or not it was attached, so attaching has no
    // effect on which views are found.
    return bind(root);
  }

  /**
   * Usable on its own for a view tree that has already been inflated; it performs the same lookups
   * as the inflate path and has the same failure behaviour.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw, with id
    // left set to the ID that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it holds the ID just tried; lookups run
      // in alphabetical order of ID name, so with both tvName and tvTotal missing, the message
      // names tvName.
      id = R.id.btnBack;
      // findChildViewById searches below rootView and returns null if no view has the ID; its
      // result is cast to the local's declared type, so a mismatched class throws
      // ClassCastException here instead of reporting a missing view.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.coinUnit;
      NoPaddingTextview coinUnit = ViewBindings.findChildViewById(rootView, id);
      if (coinUnit == null) {
        break missingId;
      }

      id = R.id.etGoodNum;
      TextView etGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (etGoodNum == null) {
        break missingId;
      }

      id = R.id.icGoodsAdd;
      ImageView icGoodsAdd = ViewBindings.findChildViewById(rootView, id);
      if (icGoodsAdd == null) {
        break missingId;
      }

      id = R.id.icGoodsRemove;
      ImageView icGoodsRemove = ViewBindings.findChildViewById(rootView, id);
      if (icGoodsRemove == null) {
        break missingId;
      }

      id = R.id.icPay;
      ImageView icPay = ViewBindings.findChildViewById(rootView, id);
      if (icPay == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      RoundImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivPriceUnit;
      ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnit == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.llAddAddress;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.llAddr;
      LinearLayout llAddr = ViewBindings.findChildViewById(rootView, id);
      if (llAddr == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      NoPaddingTextview priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.receivedTime;
      TextView receivedTime = ViewBindings.findChildViewById(rootView, id);
      if (receivedTime == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rlWechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      NoPaddingTextview tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAddAddrTip;
      TextView tvAddAddrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddrTip == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvCoinPrice;
      NoPaddingTextview tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tvExpressName;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tvExpressPrice;
      TextView tvExpressPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameAndPhone;
      TextView tvNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPhone == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      NoPaddingTextview tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPriceTop;
      TextView tvPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTop == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds are all thirty-one locals known to be non-null.
      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; the arguments
      // follow the same order as the constructor's parameters.
      return new ActivityConfirmOrderBinding((RelativeLayout) rootView, btnBack, btnSubmit,
          coinUnit, etGoodNum, icGoodsAdd, icGoodsRemove, icPay, ivGoods, ivPriceUnit,
          layoutActionBar, llAddAddress, llAddr, llOrder, priceUnit, receivedTime, rlPrice,
          rlWechat, tvAdd, tvAddAddrTip, tvAddr, tvCoinPrice, tvExpressName, tvExpressPrice, tvName,
          tvNameAndPhone, tvPrice, tvPrice2, tvPriceTop, tvRemain, tvTitle, tvTotal);
    }
    // Converts the failing ID to its package:id/name form so that the exception names the view;
    // for example, a missing tvTotal is reported under its id/tvTotal name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
