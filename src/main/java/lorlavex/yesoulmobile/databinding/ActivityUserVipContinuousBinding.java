/*
 * Binds the continuous-VIP layout, whose root is a RelativeLayout, to 34 typed view fields,
 * ranging from a refresh layout, a NestedScrollView and a RecyclerView to ConstraintLayout rows,
 * image views and many TextViews. Both inflate overloads end in bind, which looks up each id in
 * the same order as the fields, stops at the first one missing, and otherwise passes all 34 views
 * with the root to the private constructor. The binding keeps no other state: its fields are final
 * references into one view tree, so a layout inflated again needs a fresh binding from bind.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserVipContinuousBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAutoRenewAgreement;

  /**
   * An ImageView rather than an ImageButton, unlike ibtnRight below.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * A ConstraintLayout, not a button: the lookup accepts any view with this id whose class is
   * ConstraintLayout or a subclass, and click listeners come from View itself.
   */
  @NonNull
  public final ConstraintLayout btnOpenVip;

  /**
   * A TextView, as are btnAutoRenewAgreement and btnUserAgreement; in this binding the btn prefix
   * does not mean a Button class.
   */
  @NonNull
  public final TextView btnPayVip;

  @NonNull
  public final LorlavexButton btnRight;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final ConstraintLayout cLCoupon;

  @NonNull
  public final ConstraintLayout cLPayment;

  @NonNull
  public final ConstraintLayout cLVipTop;

  @NonNull
  public final ImageButton ibtnRight;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCouponRight;

  @NonNull
  public final ImageView ivPaymentRight;

  @NonNull
  public final ImageView ivVipContinuous;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llContinuousAlert;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final NestedScrollView nsVipMain;

  /**
   * bind only locates this list; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvPrice;

  /**
   * Typed with the SmartRefreshLayout class, so the layout must declare that class or a subclass
   * for this id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipComboset;

  @NonNull
  public final TextView tvVipExpireTime;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipRemind1;

  @NonNull
  public final TextView tvVipRemind2;

  @NonNull
  public final TextView tvVipSelect;

  /**
   * Typed as plain View, so any widget with this id passes the lookup; this field's lookup can
   * fail only when the id is absent.
   */
  @NonNull
  public final View vCouponDivider;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null; the
   * constructor itself only stores the 35 references without checking them.
   */
  private ActivityUserVipContinuousBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAutoRenewAgreement, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout btnOpenVip, @NonNull TextView btnPayVip,
      @NonNull LorlavexButton btnRight, @NonNull TextView btnUserAgreement,
      @NonNull ConstraintLayout cLCoupon, @NonNull ConstraintLayout cLPayment,
      @NonNull ConstraintLayout cLVipTop, @NonNull ImageButton ibtnRight,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCouponRight,
      @NonNull ImageView ivPaymentRight, @NonNull ImageView ivVipContinuous,
      @NonNull FrameLayout layoutActionBar, @NonNull ConstraintLayout ll,
      @NonNull LinearLayout llContinuousAlert, @NonNull LinearLayout llOpenVip,
      @NonNull NestedScrollView nsVipMain, @NonNull RecyclerView rvPrice,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCall,
      @NonNull TextView tvCoupon, @NonNull TextView tvNickName, @NonNull TextView tvStrikePrice,
      @NonNull TextView tvTitle, @NonNull TextView tvVipAgreement, @NonNull TextView tvVipComboset,
      @NonNull TextView tvVipExpireTime, @NonNull TextView tvVipPrice, @NonNull TextView tvVipRemind1,
      @NonNull TextView tvVipRemind2, @NonNull TextView tvVipSelect, @NonNull View vCouponDivider) {
    // The assignments map one to one from the parameters; adding a view means changing the field,
    // this parameter list, its lookup in bind and the constructor call together.
    this.rootView = rootView;
    this.btnAutoRenewAgreement = btnAutoRenewAgreement;
    this.btnBack = btnBack;
    this.btnOpenVip = btnOpenVip;
    this.btnPayVip = btnPayVip;
    this.btnRight = btnRight;
    this.btnUserAgreement = btnUserAgreement;
    this.cLCoupon = cLCoupon;
    this.cLPayment = cLPayment;
    this.cLVipTop = cLVipTop;
    this.ibtnRight = ibtnRight;
    this.ivAvatar = ivAvatar;
    this.ivCouponRight = ivCouponRight;
    this.ivPaymentRight = ivPaymentRight;
    this.ivVipContinuous = ivVipContinuous;
    this.layoutActionBar = layoutActionBar;
    this.ll = ll;
    this.llContinuousAlert = llContinuousAlert;
    this.llOpenVip = llOpenVip;
    this.nsVipMain = nsVipMain;
    this.rvPrice = rvPrice;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCall = tvCall;
    this.tvCoupon = tvCoupon;
    this.tvNickName = tvNickName;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTitle = tvTitle;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipComboset = tvVipComboset;
    this.tvVipExpireTime = tvVipExpireTime;
    this.tvVipPrice = tvVipPrice;
    this.tvVipRemind1 = tvVipRemind1;
    this.tvVipRemind2 = tvVipRemind2;
    this.tvVipSelect = tvVipSelect;
    this.vCouponDivider = vCouponDivider;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipContinuousBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipContinuousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root instead of the parent; the parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_user_vip_continuous, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the view is added before bind
      // runs, so if bind then throws, the view that failed to bind stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipContinuousBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; if both tvCall and tvTitle are absent, the block breaks at
    // tvCall and id keeps tvCall's id, so only tvCall appears in the message.
    missingId: {
      id = R.id.btnAutoRenewAgreement;
      TextView btnAutoRenewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRenewAgreement == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      // The declared type drives findChildViewById's generic result, so this id must resolve to a
      // ConstraintLayout; a plain Button here would throw ClassCastException.
      ConstraintLayout btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnPayVip;
      TextView btnPayVip = ViewBindings.findChildViewById(rootView, id);
      if (btnPayVip == null) {
        break missingId;
      }

      id = R.id.btnRight;
      // Requires LorlavexButton or a subclass for this id; any other class throws
      // ClassCastException at this assignment, before the null check runs.
      LorlavexButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.cLCoupon;
      ConstraintLayout cLCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cLCoupon == null) {
        break missingId;
      }

      id = R.id.cLPayment;
      ConstraintLayout cLPayment = ViewBindings.findChildViewById(rootView, id);
      if (cLPayment == null) {
        break missingId;
      }

      id = R.id.cLVipTop;
      ConstraintLayout cLVipTop = ViewBindings.findChildViewById(rootView, id);
      if (cLVipTop == null) {
        break missingId;
      }

      id = R.id.ibtnRight;
      ImageButton ibtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRight == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCouponRight;
      ImageView ivCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRight == null) {
        break missingId;
      }

      id = R.id.ivPaymentRight;
      ImageView ivPaymentRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentRight == null) {
        break missingId;
      }

      id = R.id.ivVipContinuous;
      ImageView ivVipContinuous = ViewBindings.findChildViewById(rootView, id);
      if (ivVipContinuous == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.ll;
      // This id is required like every other one; if it is absent the search ends here.
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llContinuousAlert;
      LinearLayout llContinuousAlert = ViewBindings.findChildViewById(rootView, id);
      if (llContinuousAlert == null) {
        break missingId;
      }

      id = R.id.llOpenVip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.nsVipMain;
      NestedScrollView nsVipMain = ViewBindings.findChildViewById(rootView, id);
      if (nsVipMain == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvStrikePrice;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipComboset;
      TextView tvVipComboset = ViewBindings.findChildViewById(rootView, id);
      if (tvVipComboset == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime;
      TextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // tvVipRemind1 and tvVipRemind2 are separate ids, each required, so a layout declaring only
      // one of them fails at the other.
      id = R.id.tvVipRemind1;
      TextView tvVipRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemind1 == null) {
        break missingId;
      }

      id = R.id.tvVipRemind2;
      TextView tvVipRemind2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemind2 == null) {
        break missingId;
      }

      id = R.id.tvVipSelect;
      TextView tvVipSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSelect == null) {
        break missingId;
      }

      id = R.id.vCouponDivider;
      // Any View type matches here, so this lookup has no class to mismatch.
      View vCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCouponDivider == null) {
        break missingId;
      }

      // Reaching this return means all 34 lookups gave non-null views; the cast then demands a
      // RelativeLayout root.
      return new ActivityUserVipContinuousBinding((RelativeLayout) rootView,
          btnAutoRenewAgreement, btnBack, btnOpenVip, btnPayVip, btnRight, btnUserAgreement,
          cLCoupon, cLPayment, cLVipTop, ibtnRight, ivAvatar, ivCouponRight, ivPaymentRight,
          ivVipContinuous, layoutActionBar, ll, llContinuousAlert, llOpenVip, nsVipMain, rvPrice,
          smartRefreshLayout, tvCall, tvCoupon, tvNickName, tvStrikePrice, tvTitle,
          tvVipAgreement, tvVipComboset, tvVipExpireTime, tvVipPrice, tvVipRemind1, tvVipRemind2,
          tvVipSelect, vCouponDivider);
    }
    // getResourceName gives the full form, e.g. "lorlavex.yesoulmobile:id/tvCall", so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although no null is dereferenced, so code
    // catching that type will also catch this layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
