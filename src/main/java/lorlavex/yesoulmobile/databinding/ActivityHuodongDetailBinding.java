/*
 * Binds the views of the activity_huodong_detail layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up 33 child views by id in a fixed order and builds the instance only when
 * every one of them is found. If any lookup returns null, bind throws with the resource name of
 * the first missing id, so an instance only ever exists with all fields filled. getRoot returns
 * the LinearLayout root that bind received.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * 详情 活动、挑战
 */
public final class ActivityHuodongDetailBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout there. getRoot hands out this same
   * instance, so the caller places it on screen rather than a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null once an instance exists, because bind throws before
   * calling the constructor if any of them is absent. Being final, each field keeps pointing at
   * the view from this one inflation for the binding's whole life.
   */
  @NonNull
  public final Button btnHasEnd;

  @NonNull
  public final Button btnInProcess;

  @NonNull
  public final Button btnNotStarted;

  @NonNull
  public final Button btnSignIn;

  /**
   * Typed as the custom button class, so bind's lookup for this id must return that class or a
   * subclass. Any other class fails in bind with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LorlavexButton btnTodayTargetFinished;

  @NonNull
  public final LorlavexButton btnTodayTargetNotFinish;

  @NonNull
  public final ImageView ivChallengeFail;

  @NonNull
  public final AppImageView ivDetail;

  @NonNull
  public final ImageView ivMessageClose1;

  @NonNull
  public final LinearLayout layoutAlertMessageOpen;

  @NonNull
  public final RelativeLayout layoutChallengeFinishInfo;

  @NonNull
  public final CardView layoutChallengeSuccess;

  @NonNull
  public final CardView layoutChallengeTarget;

  @NonNull
  public final CardView layoutHuodongInfo;

  @NonNull
  public final LinearLayout layoutSignUpUser;

  @NonNull
  public final LinearLayout layoutSignUpUserCount;

  @NonNull
  public final CardView layoutTotalCoin;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvFinishCountInfo;

  @NonNull
  public final TextView tvFinishDays;

  @NonNull
  public final TextView tvHuodongRewardCoin;

  @NonNull
  public final TextView tvHuodongRewardNotice;

  @NonNull
  public final TextView tvHuodongRule;

  @NonNull
  public final SingleLineTextView tvHuodongSignInTime;

  @NonNull
  public final TextView tvHuodongTarget;

  @NonNull
  public final SingleLineTextView tvHuodongTargetDay;

  @NonNull
  public final SingleLineTextView tvHuodongTime;

  @NonNull
  public final RoundTextView tvOpenMessage;

  @NonNull
  public final TextView tvSignInCountBig;

  @NonNull
  public final TextView tvSignInCountInfo;

  @NonNull
  public final TextView tvTargetDays;

  @NonNull
  public final TextView tvTotalCoin;

  @NonNull
  public final ViewFlipper vfSignUpUser;

  /**
   * Private, so bind is the only way to build an instance, and every instance has passed all of
   * bind's null checks.
   */
  private ActivityHuodongDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnHasEnd,
      @NonNull Button btnInProcess, @NonNull Button btnNotStarted, @NonNull Button btnSignIn,
      @NonNull LorlavexButton btnTodayTargetFinished, @NonNull LorlavexButton btnTodayTargetNotFinish,
      @NonNull ImageView ivChallengeFail, @NonNull AppImageView ivDetail,
      @NonNull ImageView ivMessageClose1, @NonNull LinearLayout layoutAlertMessageOpen,
      @NonNull RelativeLayout layoutChallengeFinishInfo, @NonNull CardView layoutChallengeSuccess,
      @NonNull CardView layoutChallengeTarget, @NonNull CardView layoutHuodongInfo,
      @NonNull LinearLayout layoutSignUpUser, @NonNull LinearLayout layoutSignUpUserCount,
      @NonNull CardView layoutTotalCoin, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvFinishCountInfo, @NonNull TextView tvFinishDays,
      @NonNull TextView tvHuodongRewardCoin, @NonNull TextView tvHuodongRewardNotice,
      @NonNull TextView tvHuodongRule, @NonNull SingleLineTextView tvHuodongSignInTime,
      @NonNull TextView tvHuodongTarget, @NonNull SingleLineTextView tvHuodongTargetDay,
      @NonNull SingleLineTextView tvHuodongTime, @NonNull RoundTextView tvOpenMessage,
      @NonNull TextView tvSignInCountBig, @NonNull TextView tvSignInCountInfo,
      @NonNull TextView tvTargetDays, @NonNull TextView tvTotalCoin,
      @NonNull ViewFlipper vfSignUpUser) {
    this.rootView = rootView;
    this.btnHasEnd = btnHasEnd;
    this.btnInProcess = btnInProcess;
    this.btnNotStarted = btnNotStarted;
    this.btnSignIn = btnSignIn;
    this.btnTodayTargetFinished = btnTodayTargetFinished;
    this.btnTodayTargetNotFinish = btnTodayTargetNotFinish;
    this.ivChallengeFail = ivChallengeFail;
    this.ivDetail = ivDetail;
    this.ivMessageClose1 = ivMessageClose1;
    this.layoutAlertMessageOpen = layoutAlertMessageOpen;
    this.layoutChallengeFinishInfo = layoutChallengeFinishInfo;
    this.layoutChallengeSuccess = layoutChallengeSuccess;
    this.layoutChallengeTarget = layoutChallengeTarget;
    this.layoutHuodongInfo = layoutHuodongInfo;
    this.layoutSignUpUser = layoutSignUpUser;
    this.layoutSignUpUserCount = layoutSignUpUserCount;
    this.layoutTotalCoin = layoutTotalCoin;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvFinishCountInfo = tvFinishCountInfo;
    this.tvFinishDays = tvFinishDays;
    this.tvHuodongRewardCoin = tvHuodongRewardCoin;
    this.tvHuodongRewardNotice = tvHuodongRewardNotice;
    this.tvHuodongRule = tvHuodongRule;
    this.tvHuodongSignInTime = tvHuodongSignInTime;
    this.tvHuodongTarget = tvHuodongTarget;
    this.tvHuodongTargetDay = tvHuodongTargetDay;
    this.tvHuodongTime = tvHuodongTime;
    this.tvOpenMessage = tvOpenMessage;
    this.tvSignInCountBig = tvSignInCountBig;
    this.tvSignInCountInfo = tvSignInCountInfo;
    this.tvTargetDays = tvTargetDays;
    this.tvTotalCoin = tvTotalCoin;
    this.vfSignUpUser = vfSignUpUser;
  }

  /**
   * Needed by the ViewBinding interface; it narrows the return type to LinearLayout, so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add it to the screen itself.
   */
  @NonNull
  public static ActivityHuodongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works with or without a parent. A parent given with attachToParent false only supplies layout
   * params for the root.
   */
  @NonNull
  public static ActivityHuodongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater returns the layout's own
    // root. With true it would return the parent instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_huodong_detail, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, because
    // parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view that was already inflated elsewhere. Precondition: rootView is a LinearLayout,
   * and each of the 33 ids resolves to a descendant of the expected class.
   */
  @NonNull
  public static ActivityHuodongDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it. The only
    // way to finish the block normally is the return at its end, after all lookups have succeeded.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if btnHasEnd is found but btnInProcess is not, the break leaves id equal to
      // R.id.btnInProcess.
      id = R.id.btnHasEnd;
      // Searches the children of rootView, not rootView itself, for the id. The generic result is
      // cast to the declared type on assignment.
      Button btnHasEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnHasEnd == null) {
        break missingId;
      }

      id = R.id.btnInProcess;
      Button btnInProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnInProcess == null) {
        break missingId;
      }

      id = R.id.btnNotStarted;
      Button btnNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnNotStarted == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnTodayTargetFinished;
      LorlavexButton btnTodayTargetFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayTargetFinished == null) {
        break missingId;
      }

      id = R.id.btnTodayTargetNotFinish;
      LorlavexButton btnTodayTargetNotFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayTargetNotFinish == null) {
        break missingId;
      }

      id = R.id.ivChallengeFail;
      ImageView ivChallengeFail = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeFail == null) {
        break missingId;
      }

      // Declared as AppImageView rather than ImageView, so the layout must use that class for this
      // id. A plain ImageView here fails with a ClassCastException.
      id = R.id.ivDetail;
      AppImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ivMessageClose1;
      ImageView ivMessageClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageClose1 == null) {
        break missingId;
      }

      id = R.id.layoutAlertMessageOpen;
      LinearLayout layoutAlertMessageOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertMessageOpen == null) {
        break missingId;
      }

      id = R.id.layoutChallengeFinishInfo;
      RelativeLayout layoutChallengeFinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeFinishInfo == null) {
        break missingId;
      }

      id = R.id.layoutChallengeSuccess;
      CardView layoutChallengeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeSuccess == null) {
        break missingId;
      }

      id = R.id.layoutChallengeTarget;
      CardView layoutChallengeTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeTarget == null) {
        break missingId;
      }

      id = R.id.layoutHuodongInfo;
      CardView layoutHuodongInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHuodongInfo == null) {
        break missingId;
      }

      id = R.id.layoutSignUpUser;
      LinearLayout layoutSignUpUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUpUser == null) {
        break missingId;
      }

      id = R.id.layoutSignUpUserCount;
      LinearLayout layoutSignUpUserCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUpUserCount == null) {
        break missingId;
      }

      id = R.id.layoutTotalCoin;
      CardView layoutTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalCoin == null) {
        break missingId;
      }

      // Looked up like any other child, so the refresh layout must sit below the root. It cannot
      // be the root itself, because findChildViewById does not match rootView.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFinishCountInfo;
      TextView tvFinishCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCountInfo == null) {
        break missingId;
      }

      id = R.id.tvFinishDays;
      TextView tvFinishDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDays == null) {
        break missingId;
      }

      id = R.id.tvHuodongRewardCoin;
      TextView tvHuodongRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongRewardCoin == null) {
        break missingId;
      }

      id = R.id.tvHuodongRewardNotice;
      TextView tvHuodongRewardNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongRewardNotice == null) {
        break missingId;
      }

      id = R.id.tvHuodongRule;
      TextView tvHuodongRule = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongRule == null) {
        break missingId;
      }

      id = R.id.tvHuodongSignInTime;
      SingleLineTextView tvHuodongSignInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongSignInTime == null) {
        break missingId;
      }

      id = R.id.tvHuodongTarget;
      TextView tvHuodongTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongTarget == null) {
        break missingId;
      }

      id = R.id.tvHuodongTargetDay;
      SingleLineTextView tvHuodongTargetDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongTargetDay == null) {
        break missingId;
      }

      id = R.id.tvHuodongTime;
      SingleLineTextView tvHuodongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongTime == null) {
        break missingId;
      }

      id = R.id.tvOpenMessage;
      RoundTextView tvOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMessage == null) {
        break missingId;
      }

      id = R.id.tvSignInCountBig;
      TextView tvSignInCountBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInCountBig == null) {
        break missingId;
      }

      id = R.id.tvSignInCountInfo;
      TextView tvSignInCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInCountInfo == null) {
        break missingId;
      }

      id = R.id.tvTargetDays;
      TextView tvTargetDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDays == null) {
        break missingId;
      }

      id = R.id.tvTotalCoin;
      TextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      // Last of the 33 checks. Reaching the return below means every field can be passed non-null
      // to the constructor.
      id = R.id.vfSignUpUser;
      ViewFlipper vfSignUpUser = ViewBindings.findChildViewById(rootView, id);
      if (vfSignUpUser == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type. A root that is not a LinearLayout throws a ClassCastException here.
      return new ActivityHuodongDetailBinding((LinearLayout) rootView, btnHasEnd, btnInProcess,
          btnNotStarted, btnSignIn, btnTodayTargetFinished, btnTodayTargetNotFinish,
          ivChallengeFail, ivDetail, ivMessageClose1, layoutAlertMessageOpen,
          layoutChallengeFinishInfo, layoutChallengeSuccess, layoutChallengeTarget,
          layoutHuodongInfo, layoutSignUpUser, layoutSignUpUserCount, layoutTotalCoin,
          smartRefreshLayout, tvFinishCountInfo, tvFinishDays, tvHuodongRewardCoin,
          tvHuodongRewardNotice, tvHuodongRule, tvHuodongSignInTime, tvHuodongTarget,
          tvHuodongTargetDay, tvHuodongTime, tvOpenMessage, tvSignInCountBig, tvSignInCountInfo,
          tvTargetDays, tvTotalCoin, vfSignUpUser);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name and itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, because later ids are never checked
    // once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
