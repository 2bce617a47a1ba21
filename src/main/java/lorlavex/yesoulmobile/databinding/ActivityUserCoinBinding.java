/*
 * Gives typed access to the views of the activity_user_coin layout: a RelativeLayout root kept for
 * getRoot, plus thirty children exposed as public final fields. One of those fields is a nested
 * LayoutDaySignNoticeUserCoinBinding for an included sub-layout. Both inflate overloads create the
 * tree and pass its root to bind, which looks up every child by ID in alphabetical field order,
 * binds the included layout as it goes, and only then calls the private constructor. The first
 * absent ID stops the process with a NullPointerException that names it, so a returned instance
 * never carries a null view field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserCoinBinding implements ViewBinding {
  /**
   * The object bind received, cast to RelativeLayout; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field types follow the lookups in bind, not the btn prefix. btnBack is an ImageView,
   * btnCoinQuestion is a TextView, and btnHuodong, btnUserCashBack and btnUserCatch are
   * LinearLayouts, so only View-level APIs such as click listeners apply to all of them.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCoinQuestion;

  @NonNull
  public final LorlavexButton btnExchangeRecord;

  @NonNull
  public final LinearLayout btnHuodong;

  @NonNull
  public final LorlavexButton btnNotificationOpen;

  @NonNull
  public final LinearLayout btnUserCashBack;

  @NonNull
  public final LinearLayout btnUserCatch;

  @NonNull
  public final RoundFrameLayout cardUserCardSign;

  @NonNull
  public final ImageView ivCheckDailyMoreTask;

  @NonNull
  public final ImageView ivMyCard;

  @NonNull
  public final ImageView ivUserCoin;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDailyCheckTaskMore;

  @NonNull
  public final LinearLayout layoutDaySign;

  /**
   * Not a View but the binding built from the included layout's root; its own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutDaySignNoticeUserCoinBinding layoutDaySignInclude;

  @NonNull
  public final RelativeLayout layoutSignTop;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopTitle;

  /**
   * bind attaches no adapter to rvCoinMall, rvDailyTask or rvSignInDate; filling them is left to
   * code holding this binding.
   */
  @NonNull
  public final RecyclerView rvCoinMall;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final RecyclerView rvSignInDate;

  @NonNull
  public final Space spaceUserCoin;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCheckDailyMoreTask;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvMyCoinTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final LorlavexNumTextView tvUserCoin;

  @NonNull
  public final SingleLineTextView tvUserCurrentConDays;

  /**
   * Several parameters share a type, such as the six TextViews and seven LinearLayouts. Swapping
   * two same-typed arguments in the call at the end of bind would still compile yet wire the wrong
   * views, so keep that call in the same order as this list.
   */
  private ActivityUserCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnCoinQuestion, @NonNull LorlavexButton btnExchangeRecord,
      @NonNull LinearLayout btnHuodong, @NonNull LorlavexButton btnNotificationOpen,
      @NonNull LinearLayout btnUserCashBack, @NonNull LinearLayout btnUserCatch,
      @NonNull RoundFrameLayout cardUserCardSign, @NonNull ImageView ivCheckDailyMoreTask,
      @NonNull ImageView ivMyCard, @NonNull ImageView ivUserCoin,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDailyCheckTaskMore,
      @NonNull LinearLayout layoutDaySign,
      @NonNull LayoutDaySignNoticeUserCoinBinding layoutDaySignInclude,
      @NonNull RelativeLayout layoutSignTop, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout layoutTopTitle, @NonNull RecyclerView rvCoinMall,
      @NonNull RecyclerView rvDailyTask, @NonNull RecyclerView rvSignInDate,
      @NonNull Space spaceUserCoin, @NonNull NestedScrollView svContent, @NonNull TextView tvCardNum,
      @NonNull TextView tvCheckDailyMoreTask, @NonNull TextView tvFooter,
      @NonNull TextView tvMyCoinTitle, @NonNull TextView tvTopTitle,
      @NonNull LorlavexNumTextView tvUserCoin, @NonNull SingleLineTextView tvUserCurrentConDays) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCoinQuestion = btnCoinQuestion;
    this.btnExchangeRecord = btnExchangeRecord;
    this.btnHuodong = btnHuodong;
    this.btnNotificationOpen = btnNotificationOpen;
    this.btnUserCashBack = btnUserCashBack;
    this.btnUserCatch = btnUserCatch;
    this.cardUserCardSign = cardUserCardSign;
    this.ivCheckDailyMoreTask = ivCheckDailyMoreTask;
    this.ivMyCard = ivMyCard;
    this.ivUserCoin = ivUserCoin;
    this.layoutContent = layoutContent;
    this.layoutDailyCheckTaskMore = layoutDailyCheckTaskMore;
    this.layoutDaySign = layoutDaySign;
    this.layoutDaySignInclude = layoutDaySignInclude;
    this.layoutSignTop = layoutSignTop;
    this.layoutTop = layoutTop;
    this.layoutTopTitle = layoutTopTitle;
    this.rvCoinMall = rvCoinMall;
    this.rvDailyTask = rvDailyTask;
    this.rvSignInDate = rvSignInDate;
    this.spaceUserCoin = spaceUserCoin;
    this.svContent = svContent;
    this.tvCardNum = tvCardNum;
    this.tvCheckDailyMoreTask = tvCheckDailyMoreTask;
    this.tvFooter = tvFooter;
    this.tvMyCoinTitle = tvMyCoinTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvUserCoin = tvUserCoin;
    this.tvUserCurrentConDays = tvUserCurrentConDays;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attachToRoot lets the inflater build layout params from parent
    // without attaching. The addView below attaches only on request and throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_user_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails only after addView has already put the
    // tree into parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // Each miss breaks out of this block to the throw at the end. Because lookups follow
    // alphabetical field order, the earliest name wins when several views are absent. Example:
    // with rvDailyTask and tvFooter both missing, the break happens at R.id.rvDailyTask and
    // tvFooter is never searched for.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the cast to each declared type happens at assignment. A
      // view with the right ID but another class throws ClassCastException instead of reaching the
      // missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCoinQuestion;
      TextView btnCoinQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinQuestion == null) {
        break missingId;
      }

      id = R.id.btnExchangeRecord;
      LorlavexButton btnExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeRecord == null) {
        break missingId;
      }

      id = R.id.btnHuodong;
      LinearLayout btnHuodong = ViewBindings.findChildViewById(rootView, id);
      if (btnHuodong == null) {
        break missingId;
      }

      id = R.id.btnNotificationOpen;
      LorlavexButton btnNotificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationOpen == null) {
        break missingId;
      }

      id = R.id.btnUserCashBack;
      LinearLayout btnUserCashBack = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCashBack == null) {
        break missingId;
      }

      id = R.id.btnUserCatch;
      LinearLayout btnUserCatch = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCatch == null) {
        break missingId;
      }

      id = R.id.cardUserCardSign;
      RoundFrameLayout cardUserCardSign = ViewBindings.findChildViewById(rootView, id);
      if (cardUserCardSign == null) {
        break missingId;
      }

      id = R.id.ivCheckDailyMoreTask;
      ImageView ivCheckDailyMoreTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDailyMoreTask == null) {
        break missingId;
      }

      id = R.id.ivMyCard;
      ImageView ivMyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCard == null) {
        break missingId;
      }

      id = R.id.ivUserCoin;
      ImageView ivUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCoin == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDailyCheckTaskMore;
      LinearLayout layoutDailyCheckTaskMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyCheckTaskMore == null) {
        break missingId;
      }

      id = R.id.layoutDaySign;
      LinearLayout layoutDaySign = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaySign == null) {
        break missingId;
      }

      id = R.id.layoutDaySignInclude;
      // The included sub-layout is first located as a plain View, then handed to the nested bind
      // below.
      View layoutDaySignInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaySignInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method at once. A fault inside the included layout is therefore reported ahead of a
      // missing layoutSignTop or any later ID.
      LayoutDaySignNoticeUserCoinBinding binding_layoutDaySignInclude = LayoutDaySignNoticeUserCoinBinding.bind(layoutDaySignInclude);

      id = R.id.layoutSignTop;
      RelativeLayout layoutSignTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignTop == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopTitle;
      LinearLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }

      id = R.id.rvCoinMall;
      RecyclerView rvCoinMall = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinMall == null) {
        break missingId;
      }

      id = R.id.rvDailyTask;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      id = R.id.rvSignInDate;
      RecyclerView rvSignInDate = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInDate == null) {
        break missingId;
      }

      id = R.id.spaceUserCoin;
      Space spaceUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (spaceUserCoin == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tvCheckDailyMoreTask;
      TextView tvCheckDailyMoreTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDailyMoreTask == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvMyCoinTitle;
      TextView tvMyCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCoin;
      LorlavexNumTextView tvUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoin == null) {
        break missingId;
      }

      id = R.id.tvUserCurrentConDays;
      SingleLineTextView tvUserCurrentConDays = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCurrentConDays == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root class throws ClassCastException here,
      // after all thirty lookups have succeeded.
      return new ActivityUserCoinBinding((RelativeLayout) rootView, btnBack, btnCoinQuestion,
          btnExchangeRecord, btnHuodong, btnNotificationOpen, btnUserCashBack, btnUserCatch,
          cardUserCardSign, ivCheckDailyMoreTask, ivMyCard, ivUserCoin, layoutContent,
          layoutDailyCheckTaskMore, layoutDaySign, binding_layoutDaySignInclude, layoutSignTop,
          layoutTop, layoutTopTitle, rvCoinMall, rvDailyTask, rvSignInDate, spaceUserCoin, svContent,
          tvCardNum, tvCheckDailyMoreTask, tvFooter, tvMyCoinTitle, tvTopTitle, tvUserCoin,
          tvUserCurrentConDays);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName turns it
    // into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
