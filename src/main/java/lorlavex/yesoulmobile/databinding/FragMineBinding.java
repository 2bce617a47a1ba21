/*
 * Holds typed references to the views of the frag_mine layout so callers can reach each one
 * without calling findViewById themselves. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up every required ID beneath that root in a fixed order and passes the
 * results to the private constructor. Because bind throws at the first lookup that returns null, a
 * binding object exists only when every listed view was found, which is why each field can be
 * final and non-null. The instance keeps no state beyond these references and the root, which
 * getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.bicycle.widget.MineMenuLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;
import com.fenlazo.support.widget.LorlavexScrollView;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding so getRoot can be used wherever a generic binding is accepted. Instances
 * cannot be created directly because the constructor is private, so bind, reached directly or
 * through either inflate overload, is the only way to obtain one.
 */
public final class FragMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, whose return
   * type is narrowed to RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor from a bind lookup and points into the
   * same tree as rootView. Holding a binding therefore keeps that whole view tree reachable for as
   * long as the binding itself is referenced.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btnAddDevice;

  @NonNull
  public final LinearLayout btnAddDeviceEmpty;

  @NonNull
  public final LinearLayout btnAddDeviceEmpty2;

  @NonNull
  public final CardView btnBodyInfo;

  @NonNull
  public final LinearLayout btnDeviceMore;

  @NonNull
  public final MineMenuLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnMedal;

  @NonNull
  public final RelativeLayout btnMsg;

  @NonNull
  public final LinearLayout btnMyChannel;

  @NonNull
  public final LinearLayout btnMyCollect;

  @NonNull
  public final LinearLayout btnMyLive;

  @NonNull
  public final RelativeLayout btnNewUser;

  @NonNull
  public final LorlavexButton btnOpenVip;

  @NonNull
  public final MineMenuLayout btnOrder;

  @NonNull
  public final RelativeLayout btnQrcode;

  @NonNull
  public final MineMenuLayout btnRank;

  @NonNull
  public final MineMenuLayout btnSetting;

  @NonNull
  public final RoundRelativeLayout btnSportValue;

  @NonNull
  public final CardView btnTrainRecord;

  @NonNull
  public final RelativeLayout btnUserCashBack;

  @NonNull
  public final LorlavexButton btnUserCashBackSign;

  @NonNull
  public final LinearLayout btnUserCoin;

  @NonNull
  public final MineMenuLayout btnUserCollection;

  @NonNull
  public final MineMenuLayout btnUserDebris;

  @NonNull
  public final RelativeLayout btnUserInfo;

  @NonNull
  public final MineMenuLayout btnVersionUpgrade;

  @NonNull
  public final MineMenuLayout btnWallet;

  @NonNull
  public final RoundLinearLayout groupCoinUnclaimed;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundTextView ivDeviceHasOtaUpdate;

  @NonNull
  public final AppImageView ivFloatAd;

  /**
   * Declared as plain View, so any view class under this ID is accepted. For the other fields, a
   * view found under their ID whose class is incompatible with the field type would raise
   * ClassCastException when bind assigns the lookup result to its typed local.
   */
  @NonNull
  public final View ivMsgUnreadDot;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final CardView layoutBanner;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RoundLinearLayout layoutUserDevice;

  @NonNull
  public final LinearLayout layoutUserIsVip;

  @NonNull
  public final LinearLayout layoutUserNotVip;

  @NonNull
  public final LinearLayout layoutUserNotVipNew;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RecyclerView rvUserDevice;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LorlavexScrollView svContent;

  @NonNull
  public final TextView tvCoinUnclaimed;

  @NonNull
  public final LorlavexNumTextView tvHeathIndex;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SingleLineTextView tvOpenVipNotice;

  @NonNull
  public final TextView tvSportValue;

  @NonNull
  public final TextView tvThisWeekTrainingDuration;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final LorlavexNumTextView tvTotalTrainingDuration;

  @NonNull
  public final TextView tvUserDevice;

  @NonNull
  public final RoundTextView tvUserMedalNum;

  @NonNull
  public final LorlavexNumTextView tvUserWeight;

  @NonNull
  public final TextView tvUserWeightChangeTime;

  @NonNull
  public final SingleLineTextView tvVipExpireTime;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Takes the root plus one view per field, in the same order as the field declarations and the
   * argument list in bind. The parameters are positional and many share a type. Swapping two
   * arguments of the same type, for example two MineMenuLayout or two LinearLayout views, would
   * still compile but bind the wrong views to the wrong fields.
   */
  private FragMineBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout btnAddDevice, @NonNull LinearLayout btnAddDeviceEmpty,
      @NonNull LinearLayout btnAddDeviceEmpty2, @NonNull CardView btnBodyInfo,
      @NonNull LinearLayout btnDeviceMore, @NonNull MineMenuLayout btnFeedback,
      @NonNull RelativeLayout btnMedal, @NonNull RelativeLayout btnMsg,
      @NonNull LinearLayout btnMyChannel, @NonNull LinearLayout btnMyCollect,
      @NonNull LinearLayout btnMyLive, @NonNull RelativeLayout btnNewUser,
      @NonNull LorlavexButton btnOpenVip, @NonNull MineMenuLayout btnOrder,
      @NonNull RelativeLayout btnQrcode, @NonNull MineMenuLayout btnRank,
      @NonNull MineMenuLayout btnSetting, @NonNull RoundRelativeLayout btnSportValue,
      @NonNull CardView btnTrainRecord, @NonNull RelativeLayout btnUserCashBack,
      @NonNull LorlavexButton btnUserCashBackSign, @NonNull LinearLayout btnUserCoin,
      @NonNull MineMenuLayout btnUserCollection, @NonNull MineMenuLayout btnUserDebris,
      @NonNull RelativeLayout btnUserInfo, @NonNull MineMenuLayout btnVersionUpgrade,
      @NonNull MineMenuLayout btnWallet, @NonNull RoundLinearLayout groupCoinUnclaimed,
      @NonNull CircleImageView ivAvatar, @NonNull RoundTextView ivDeviceHasOtaUpdate,
      @NonNull AppImageView ivFloatAd, @NonNull View ivMsgUnreadDot,
      @NonNull ImageView ivUserSex, @NonNull CardView layoutBanner,
      @NonNull RelativeLayout layoutTop, @NonNull RoundLinearLayout layoutUserDevice,
      @NonNull LinearLayout layoutUserIsVip, @NonNull LinearLayout layoutUserNotVip,
      @NonNull LinearLayout layoutUserNotVipNew, @NonNull RelativeLayout layoutVip,
      @NonNull LinearLayout llName, @NonNull RecyclerView rvUserDevice,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LorlavexScrollView svContent,
      @NonNull TextView tvCoinUnclaimed, @NonNull LorlavexNumTextView tvHeathIndex,
      @NonNull TextView tvNickName, @NonNull SingleLineTextView tvOpenVipNotice,
      @NonNull TextView tvSportValue, @NonNull TextView tvThisWeekTrainingDuration,
      @NonNull TextView tvTopTitle, @NonNull LorlavexNumTextView tvTotalTrainingDuration,
      @NonNull TextView tvUserDevice, @NonNull RoundTextView tvUserMedalNum,
      @NonNull LorlavexNumTextView tvUserWeight, @NonNull TextView tvUserWeightChangeTime,
      @NonNull SingleLineTextView tvVipExpireTime, @NonNull TextView tvVipTitle) {
    // These are plain assignments with no checks of their own. The non-null guarantee on every
    // field rests entirely on bind having rejected each null lookup before calling here.
    this.rootView = rootView;
    this.banner = banner;
    this.btnAddDevice = btnAddDevice;
    this.btnAddDeviceEmpty = btnAddDeviceEmpty;
    this.btnAddDeviceEmpty2 = btnAddDeviceEmpty2;
    this.btnBodyInfo = btnBodyInfo;
    this.btnDeviceMore = btnDeviceMore;
    this.btnFeedback = btnFeedback;
    this.btnMedal = btnMedal;
    this.btnMsg = btnMsg;
    this.btnMyChannel = btnMyChannel;
    this.btnMyCollect = btnMyCollect;
    this.btnMyLive = btnMyLive;
    this.btnNewUser = btnNewUser;
    this.btnOpenVip = btnOpenVip;
    this.btnOrder = btnOrder;
    this.btnQrcode = btnQrcode;
    this.btnRank = btnRank;
    this.btnSetting = btnSetting;
    this.btnSportValue = btnSportValue;
    this.btnTrainRecord = btnTrainRecord;
    this.btnUserCashBack = btnUserCashBack;
    this.btnUserCashBackSign = btnUserCashBackSign;
    this.btnUserCoin = btnUserCoin;
    this.btnUserCollection = btnUserCollection;
    this.btnUserDebris = btnUserDebris;
    this.btnUserInfo = btnUserInfo;
    this.btnVersionUpgrade = btnVersionUpgrade;
    this.btnWallet = btnWallet;
    this.groupCoinUnclaimed = groupCoinUnclaimed;
    this.ivAvatar = ivAvatar;
    this.ivDeviceHasOtaUpdate = ivDeviceHasOtaUpdate;
    this.ivFloatAd = ivFloatAd;
    this.ivMsgUnreadDot = ivMsgUnreadDot;
    this.ivUserSex = ivUserSex;
    this.layoutBanner = layoutBanner;
    this.layoutTop = layoutTop;
    this.layoutUserDevice = layoutUserDevice;
    this.layoutUserIsVip = layoutUserIsVip;
    this.layoutUserNotVip = layoutUserNotVip;
    this.layoutUserNotVipNew = layoutUserNotVipNew;
    this.layoutVip = layoutVip;
    this.llName = llName;
    this.rvUserDevice = rvUserDevice;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvCoinUnclaimed = tvCoinUnclaimed;
    this.tvHeathIndex = tvHeathIndex;
    this.tvNickName = tvNickName;
    this.tvOpenVipNotice = tvOpenVipNotice;
    this.tvSportValue = tvSportValue;
    this.tvThisWeekTrainingDuration = tvThisWeekTrainingDuration;
    this.tvTopTitle = tvTopTitle;
    this.tvTotalTrainingDuration = tvTotalTrainingDuration;
    this.tvUserDevice = tvUserDevice;
    this.tvUserMedalNum = tvUserMedalNum;
    this.tvUserWeight = tvUserWeight;
    this.tvUserWeightChangeTime = tvUserWeightChangeTime;
    this.tvVipExpireTime = tvVipExpireTime;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot build layout params for the root from its XML
    // layout_ attributes. Use the three-argument form with a parent when those attributes must
    // take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the new root view itself rather than
    // the parent, and bind below receives the correct tree. The parent, when given, is still used
    // to create layout params for the root that match the parent's type.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // root is appended as the parent's last child before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required ID is missing, the exception is thrown
    // with the root already added to parent, so the caller would need to remove it to undo the
    // change.
    return bind(root);
  }

  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed. The code
    // after the labeled block reads it to build the exception message.
    int id;
    // Labeled block: each failed null check jumps past the return straight to the throw. The
    // method therefore either returns a complete binding or throws, and never returns null. The
    // label and the later String local of the same name live in separate namespaces and do not
    // clash.
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself. An ID placed on the root element would therefore never be found by
      // these lookups.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. If both btnAddDevice and
      // btnMsg were absent, only btnAddDevice would be reported, and btnMsg would surface on the
      // next run after the first is restored.
      id = R.id.btnAddDevice;
      LinearLayout btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnAddDeviceEmpty;
      LinearLayout btnAddDeviceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeviceEmpty == null) {
        break missingId;
      }

      id = R.id.btnAddDeviceEmpty2;
      LinearLayout btnAddDeviceEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeviceEmpty2 == null) {
        break missingId;
      }

      id = R.id.btnBodyInfo;
      CardView btnBodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBodyInfo == null) {
        break missingId;
      }

      id = R.id.btnDeviceMore;
      LinearLayout btnDeviceMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceMore == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      MineMenuLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnMedal;
      RelativeLayout btnMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnMedal == null) {
        break missingId;
      }

      id = R.id.btnMsg;
      RelativeLayout btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btnMyChannel;
      LinearLayout btnMyChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyChannel == null) {
        break missingId;
      }

      id = R.id.btnMyCollect;
      LinearLayout btnMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCollect == null) {
        break missingId;
      }

      id = R.id.btnMyLive;
      LinearLayout btnMyLive = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLive == null) {
        break missingId;
      }

      // Like every lookup here, this one is mandatory: there is no optional branch. A layout
      // variant that leaves out this view makes bind throw instead of producing a binding with a
      // null field.
      id = R.id.btnNewUser;
      RelativeLayout btnNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnNewUser == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      LorlavexButton btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      MineMenuLayout btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnQrcode;
      RelativeLayout btnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.btnRank;
      MineMenuLayout btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      MineMenuLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSportValue;
      RoundRelativeLayout btnSportValue = ViewBindings.findChildViewById(rootView, id);
      if (btnSportValue == null) {
        break missingId;
      }

      id = R.id.btnTrainRecord;
      CardView btnTrainRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainRecord == null) {
        break missingId;
      }

      id = R.id.btnUserCashBack;
      RelativeLayout btnUserCashBack = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCashBack == null) {
        break missingId;
      }

      id = R.id.btnUserCashBackSign;
      LorlavexButton btnUserCashBackSign = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCashBackSign == null) {
        break missingId;
      }

      id = R.id.btnUserCoin;
      LinearLayout btnUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCoin == null) {
        break missingId;
      }

      id = R.id.btnUserCollection;
      MineMenuLayout btnUserCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCollection == null) {
        break missingId;
      }

      id = R.id.btnUserDebris;
      MineMenuLayout btnUserDebris = ViewBindings.findChildViewById(rootView, id);
      if (btnUserDebris == null) {
        break missingId;
      }

      id = R.id.btnUserInfo;
      RelativeLayout btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.btnVersionUpgrade;
      MineMenuLayout btnVersionUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnVersionUpgrade == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      MineMenuLayout btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.groupCoinUnclaimed;
      RoundLinearLayout groupCoinUnclaimed = ViewBindings.findChildViewById(rootView, id);
      if (groupCoinUnclaimed == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDeviceHasOtaUpdate;
      RoundTextView ivDeviceHasOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceHasOtaUpdate == null) {
        break missingId;
      }

      id = R.id.ivFloatAd;
      AppImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAd == null) {
        break missingId;
      }

      // Because the local is typed as View, this lookup accepts whatever view class carries the
      // ID. It can fail only by returning null, not by a cast error.
      id = R.id.ivMsgUnreadDot;
      View ivMsgUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUnreadDot == null) {
        break missingId;
      }

      id = R.id.ivUserSex;
      ImageView ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      CardView layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutUserDevice;
      RoundLinearLayout layoutUserDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserDevice == null) {
        break missingId;
      }

      id = R.id.layoutUserIsVip;
      LinearLayout layoutUserIsVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserIsVip == null) {
        break missingId;
      }

      id = R.id.layoutUserNotVip;
      LinearLayout layoutUserNotVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserNotVip == null) {
        break missingId;
      }

      id = R.id.layoutUserNotVipNew;
      LinearLayout layoutUserNotVipNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserNotVipNew == null) {
        break missingId;
      }

      id = R.id.layoutVip;
      RelativeLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound. Rows that an adapter adds at run time are not part
      // of this binding and are not checked here.
      id = R.id.rvUserDevice;
      RecyclerView rvUserDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvUserDevice == null) {
        break missingId;
      }

      // Each block depends only on rootView and not on the earlier results. Reordering blocks
      // changes only which missing ID is reported first. Removing one also requires dropping its
      // constructor argument and its field so the positional lists stay aligned.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svContent;
      LorlavexScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvCoinUnclaimed;
      TextView tvCoinUnclaimed = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnclaimed == null) {
        break missingId;
      }

      id = R.id.tvHeathIndex;
      LorlavexNumTextView tvHeathIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvHeathIndex == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOpenVipNotice;
      SingleLineTextView tvOpenVipNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipNotice == null) {
        break missingId;
      }

      id = R.id.tvSportValue;
      TextView tvSportValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportValue == null) {
        break missingId;
      }

      id = R.id.tvThisWeekTrainingDuration;
      TextView tvThisWeekTrainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeekTrainingDuration == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTrainingDuration;
      LorlavexNumTextView tvTotalTrainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrainingDuration == null) {
        break missingId;
      }

      id = R.id.tvUserDevice;
      TextView tvUserDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDevice == null) {
        break missingId;
      }

      id = R.id.tvUserMedalNum;
      RoundTextView tvUserMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMedalNum == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      LorlavexNumTextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      id = R.id.tvUserWeightChangeTime;
      TextView tvUserWeightChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeightChangeTime == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime;
      SingleLineTextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      // Last required ID. Reaching the return below means every preceding lookup returned a
      // non-null view.
      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup has passed. The argument
      // order must match the constructor's parameter order exactly, since nothing checks that each
      // view lands in the field of the same name.
      return new FragMineBinding((RelativeLayout) rootView, banner, btnAddDevice, btnAddDeviceEmpty,
          btnAddDeviceEmpty2, btnBodyInfo, btnDeviceMore, btnFeedback, btnMedal, btnMsg,
          btnMyChannel, btnMyCollect, btnMyLive, btnNewUser, btnOpenVip, btnOrder, btnQrcode,
          btnRank, btnSetting, btnSportValue, btnTrainRecord, btnUserCashBack, btnUserCashBackSign,
          btnUserCoin, btnUserCollection, btnUserDebris, btnUserInfo, btnVersionUpgrade, btnWallet,
          groupCoinUnclaimed, ivAvatar, ivDeviceHasOtaUpdate, ivFloatAd, ivMsgUnreadDot, ivUserSex,
          layoutBanner, layoutTop, layoutUserDevice, layoutUserIsVip, layoutUserNotVip,
          layoutUserNotVipNew, layoutVip, llName, rvUserDevice, smartRefreshLayout, svContent,
          tvCoinUnclaimed, tvHeathIndex, tvNickName, tvOpenVipNotice, tvSportValue,
          tvThisWeekTrainingDuration, tvTopTitle, tvTotalTrainingDuration, tvUserDevice,
          tvUserMedalNum, tvUserWeight, tvUserWeightChangeTime, tvVipExpireTime, tvVipTitle);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName
    // returns the full name in package:type/entry form, so a missing btnMsg gives a name ending in
    // :id/btnMsg. For an ID unknown to the resources it would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resolved resource name instead of returning null.
    // Callers, including both inflate overloads, therefore see the failure at bind time, naming
    // the exact view, rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
