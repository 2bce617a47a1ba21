/*
 * Turns one inflated layout resource into a typed holder whose fields hold its ConstraintLayout
 * root and 22 child views, so callers reach each view without their own id lookups. Control enters
 * through either inflate overload, which inflates the layout and passes the new root to bind, or
 * through bind directly on a view tree that already exists. bind resolves every required id in a
 * fixed order and calls the private constructor only once all of them are found; otherwise it
 * throws, naming the first id that was absent. The fields never change after construction, so one
 * instance stays tied to a single view tree.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding so generic code can accept any binding and ask it for its root through
 * getRoot.
 */
public final class ActivityWristballChallengeDetailBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached through getRoot, whose return type is
   * narrowed from View to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is filled by the constructor with a view that bind has already
   * checked is non-null, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout btnChallengeSetting;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout llChallenge;

  @NonNull
  public final LinearLayout llCheckFailMore;

  @NonNull
  public final LinearLayout llCheckSuccessMore;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMoreFail;

  @NonNull
  public final LinearLayout llMoreSuccess;

  @NonNull
  public final LinearLayout llOtherAvatar;

  @NonNull
  public final RoundRelativeLayout rlMaxRotingSpeed;

  @NonNull
  public final RoundLinearLayout rllRvChallengeFail;

  @NonNull
  public final RoundLinearLayout rllRvChallengeSuccess;

  @NonNull
  public final RecyclerView rvChallengeResultFail;

  @NonNull
  public final RecyclerView rvChallengeResultSuccess;

  @NonNull
  public final TextView tvFailureNum;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final LorlavexNumTextView tvMaxSpeed;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSuccessNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * does no checks of its own.
   */
  private ActivityWristballChallengeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RelativeLayout btnChallengeSetting,
      @NonNull CircleImageView cIvAvatar, @NonNull FrameLayout layoutActionBar,
      @NonNull RoundLinearLayout llChallenge, @NonNull LinearLayout llCheckFailMore,
      @NonNull LinearLayout llCheckSuccessMore, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMoreFail, @NonNull LinearLayout llMoreSuccess,
      @NonNull LinearLayout llOtherAvatar, @NonNull RoundRelativeLayout rlMaxRotingSpeed,
      @NonNull RoundLinearLayout rllRvChallengeFail,
      @NonNull RoundLinearLayout rllRvChallengeSuccess,
      @NonNull RecyclerView rvChallengeResultFail,
      @NonNull RecyclerView rvChallengeResultSuccess, @NonNull TextView tvFailureNum,
      @NonNull TextView tvJoinNum, @NonNull LorlavexNumTextView tvMaxSpeed,
      @NonNull TextView tvNickName, @NonNull TextView tvSuccessNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChallengeSetting = btnChallengeSetting;
    this.cIvAvatar = cIvAvatar;
    this.layoutActionBar = layoutActionBar;
    this.llChallenge = llChallenge;
    this.llCheckFailMore = llCheckFailMore;
    this.llCheckSuccessMore = llCheckSuccessMore;
    this.llEmpty = llEmpty;
    this.llMoreFail = llMoreFail;
    this.llMoreSuccess = llMoreSuccess;
    this.llOtherAvatar = llOtherAvatar;
    this.rlMaxRotingSpeed = rlMaxRotingSpeed;
    this.rllRvChallengeFail = rllRvChallengeFail;
    this.rllRvChallengeSuccess = rllRvChallengeSuccess;
    this.rvChallengeResultFail = rvChallengeResultFail;
    this.rvChallengeResultSuccess = rvChallengeResultSuccess;
    this.tvFailureNum = tvFailureNum;
    this.tvJoinNum = tvJoinNum;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvNickName = tvNickName;
    this.tvSuccessNum = tvSuccessNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object the instance was built with on every call.
    return rootView;
  }

  @NonNull
  public static ActivityWristballChallengeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view: a null parent and false mean the root is not
    // attached anywhere and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only gives the inflated root that container's layout params; attaching is
   * done separately below. If attachToParent is true, parent must be non-null, because
   * parent.addView on null throws a NullPointerException.
   */
  @NonNull
  public static ActivityWristballChallengeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, and bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.activity_wristball_challenge_detail, parent, false);
    if (attachToParent) {
      // addView with a single argument puts the root after the parent's existing children.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is missing the exception is thrown
    // even though the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWristballChallengeDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw; the block
    // cannot end any other way because its last statement returns.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it still names the view
      // that failed; moving these assignments would make the message report the wrong id.
      id = R.id.btnBack;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException instead of
      // yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChallengeSetting;
      RelativeLayout btnChallengeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeSetting == null) {
        break missingId;
      }

      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.llChallenge;
      // Library view types are matched the same way, so the layout must declare this id with this
      // exact class or a subclass of it.
      RoundLinearLayout llChallenge = ViewBindings.findChildViewById(rootView, id);
      if (llChallenge == null) {
        break missingId;
      }

      id = R.id.llCheckFailMore;
      LinearLayout llCheckFailMore = ViewBindings.findChildViewById(rootView, id);
      if (llCheckFailMore == null) {
        break missingId;
      }

      id = R.id.llCheckSuccessMore;
      LinearLayout llCheckSuccessMore = ViewBindings.findChildViewById(rootView, id);
      if (llCheckSuccessMore == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llMoreFail;
      LinearLayout llMoreFail = ViewBindings.findChildViewById(rootView, id);
      if (llMoreFail == null) {
        break missingId;
      }

      id = R.id.llMoreSuccess;
      LinearLayout llMoreSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSuccess == null) {
        break missingId;
      }

      id = R.id.llOtherAvatar;
      LinearLayout llOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llOtherAvatar == null) {
        break missingId;
      }

      id = R.id.rlMaxRotingSpeed;
      RoundRelativeLayout rlMaxRotingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlMaxRotingSpeed == null) {
        break missingId;
      }

      id = R.id.rllRvChallengeFail;
      RoundLinearLayout rllRvChallengeFail = ViewBindings.findChildViewById(rootView, id);
      if (rllRvChallengeFail == null) {
        break missingId;
      }

      id = R.id.rllRvChallengeSuccess;
      RoundLinearLayout rllRvChallengeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rllRvChallengeSuccess == null) {
        break missingId;
      }

      id = R.id.rvChallengeResultFail;
      // Both lists are bound as bare RecyclerViews; nothing here sets an adapter or layout manager
      // on them.
      RecyclerView rvChallengeResultFail = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeResultFail == null) {
        break missingId;
      }

      id = R.id.rvChallengeResultSuccess;
      RecyclerView rvChallengeResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeResultSuccess == null) {
        break missingId;
      }

      id = R.id.tvFailureNum;
      TextView tvFailureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureNum == null) {
        break missingId;
      }

      id = R.id.tvJoinNum;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      LorlavexNumTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSuccessNum;
      TextView tvSuccessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The arguments must follow the constructor's
      // parameter order; since many of them share a type, a swap would still compile but put views
      // into the wrong fields.
      return new ActivityWristballChallengeDetailBinding((ConstraintLayout) rootView, btnBack,
          btnChallengeSetting, cIvAvatar, layoutActionBar, llChallenge, llCheckFailMore,
          llCheckSuccessMore, llEmpty, llMoreFail, llMoreSuccess, llOtherAvatar, rlMaxRotingSpeed,
          rllRvChallengeFail, rllRvChallengeSuccess, rvChallengeResultFail, rvChallengeResultSuccess,
          tvFailureNum, tvJoinNum, tvMaxSpeed, tvNickName, tvSuccessNum, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at bind time rather than at
    // the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
