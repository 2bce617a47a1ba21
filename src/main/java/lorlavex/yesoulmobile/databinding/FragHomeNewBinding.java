/*
 * Binds the frag_home_new layout to typed final fields, so callers reach its views without
 * repeated id lookups. Either inflate overload builds the layout and hands its top view to bind,
 * which looks up each required child by id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does bind call the private constructor, which stores the
 * RelativeLayout top view and each child; getRoot then returns that top view. A missing child ends
 * binding with a NullPointerException naming its resource, so a binding with a null field is never
 * returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.RatioLayout;
import com.fenlazo.support.widget.RoundImageView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumNewTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;
import com.fenlazo.support.widget.LorlavexScrollView;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

/**
 * Each instance is immutable once built: every field is final and set once in the private
 * constructor, so the only ways to obtain one are bind and the two inflate overloads.
 */
public final class FragHomeNewBinding implements ViewBinding {
  /**
   * The layout's top element, which bind receives rather than looks up; it is private and reached
   * only through getRoot, and the cast at construction requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first view bind looks up, so when several views are absent at once the error message names
   * this one before any other.
   */
  @NonNull
  public final Banner banner;

  /**
   * Like every view field here, this is non-null only because bind refuses to construct the
   * binding when its lookup returns null; the constructor itself checks nothing.
   */
  @NonNull
  public final LinearLayout btnAllChannel;

  @NonNull
  public final LinearLayout btnBodyInfo;

  @NonNull
  public final ImageView btnBurnDetail;

  @NonNull
  public final TextView btnCoinTip;

  @NonNull
  public final LinearLayout btnCollectMore;

  @NonNull
  public final LinearLayout btnGetVip;

  @NonNull
  public final LorlavexButton btnLiveMore;

  @NonNull
  public final RelativeLayout btnMedal;

  @NonNull
  public final RelativeLayout btnQrcode;

  @NonNull
  public final LinearLayout btnThematicCourseMore;

  @NonNull
  public final RoundLinearLayout btnUserCoin;

  /**
   * The guidelines are held and checked like any visible view, so removing one from the layout
   * makes bind fail even though nothing may read the field.
   */
  @NonNull
  public final Guideline cirGuideLine;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCLoseChannelUpdate;

  @NonNull
  public final AppImageView ivFloatAd;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RatioLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutChangeRecommend;

  @NonNull
  public final RelativeLayout layoutChannelUpdate;

  @NonNull
  public final LinearLayout layoutChannelUpdateTitle;

  @NonNull
  public final LinearLayout layoutCollectCourse;

  @NonNull
  public final RelativeLayout layoutLastLive;

  @NonNull
  public final LinearLayout layoutRecommendChannel;

  @NonNull
  public final LinearLayout layoutRecommendCourse;

  @NonNull
  public final LinearLayout layoutThematicCourse;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final LinearLayout llHasSportsWeekly;

  /**
   * Unlike the other fields, whose ids match their names, this one is filled from the id
   * ll_nickname.
   */
  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final ConstraintLayout rlHealth;

  @NonNull
  public final ConstraintLayout rlSports;

  @NonNull
  public final RecyclerView rvChannelUpdate;

  @NonNull
  public final RecyclerView rvCollectCourse;

  @NonNull
  public final RecyclerView rvLiveCourse;

  @NonNull
  public final RecyclerView rvRecommendChannel;

  @NonNull
  public final RecyclerView rvRecommendCourse;

  @NonNull
  public final RecyclerView rvThematicCourse;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Declared with the library's own scroll view class, so the view under svContent in the layout
   * must be of that class or a subclass for binding to succeed.
   */
  @NonNull
  public final LorlavexScrollView svContent;

  @NonNull
  public final SVGAImageView svgMainBurn;

  @NonNull
  public final LorlavexNumTextView tvAddValue;

  @NonNull
  public final TextView tvBurn1;

  @NonNull
  public final LorlavexNumTextView tvConsumeCalorie;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGreeting;

  /**
   * Declared as the more specific number text class, not the plain TextView used by the other
   * calorie labels, so the view under this id must be of that class.
   */
  @NonNull
  public final LorlavexNumNewTextView tvTodayBurn;

  @NonNull
  public final TextView tvTotalConsumeCalor;

  @NonNull
  public final TextView tvTotalSportTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final RoundTextView tvUserMedalNum;

  /**
   * The only field typed as plain View, so any view class placed under vFillBanner satisfies the
   * binding.
   */
  @NonNull
  public final View vFillBanner;

  /**
   * Arguments are positional and many share a type, such as the LinearLayout and RecyclerView
   * groups; swapping two of the same type at the call in bind would still compile but would bind
   * those views to each other's fields.
   */
  private FragHomeNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout btnAllChannel, @NonNull LinearLayout btnBodyInfo,
      @NonNull ImageView btnBurnDetail, @NonNull TextView btnCoinTip,
      @NonNull LinearLayout btnCollectMore, @NonNull LinearLayout btnGetVip,
      @NonNull LorlavexButton btnLiveMore, @NonNull RelativeLayout btnMedal,
      @NonNull RelativeLayout btnQrcode, @NonNull LinearLayout btnThematicCourseMore,
      @NonNull RoundLinearLayout btnUserCoin, @NonNull Guideline cirGuideLine,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull ImageView imageView7,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivCLoseChannelUpdate,
      @NonNull AppImageView ivFloatAd, @NonNull ImageView ivQrcode,
      @NonNull FrameLayout layoutActionBar, @NonNull RatioLayout layoutBanner,
      @NonNull LinearLayout layoutChangeRecommend, @NonNull RelativeLayout layoutChannelUpdate,
      @NonNull LinearLayout layoutChannelUpdateTitle, @NonNull LinearLayout layoutCollectCourse,
      @NonNull RelativeLayout layoutLastLive, @NonNull LinearLayout layoutRecommendChannel,
      @NonNull LinearLayout layoutRecommendCourse, @NonNull LinearLayout layoutThematicCourse,
      @NonNull ConstraintLayout layoutUser, @NonNull LinearLayout llHasSportsWeekly,
      @NonNull LinearLayout llNickname, @NonNull ConstraintLayout rlHealth,
      @NonNull ConstraintLayout rlSports, @NonNull RecyclerView rvChannelUpdate,
      @NonNull RecyclerView rvCollectCourse, @NonNull RecyclerView rvLiveCourse,
      @NonNull RecyclerView rvRecommendChannel, @NonNull RecyclerView rvRecommendCourse,
      @NonNull RecyclerView rvThematicCourse, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LorlavexScrollView svContent, @NonNull SVGAImageView svgMainBurn,
      @NonNull LorlavexNumTextView tvAddValue, @NonNull TextView tvBurn1,
      @NonNull LorlavexNumTextView tvConsumeCalorie, @NonNull TextView tvHealth,
      @NonNull TextView tvHealthTitle, @NonNull TextView tvNickName, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleGreeting, @NonNull LorlavexNumNewTextView tvTodayBurn,
      @NonNull TextView tvTotalConsumeCalor, @NonNull TextView tvTotalSportTitle,
      @NonNull TextView tvTotalTime, @NonNull RoundTextView tvUserMedalNum, @NonNull View vFillBanner) {
    // Stores each reference without a null check, relying on bind to have rejected any missing
    // view before calling here.
    this.rootView = rootView;
    this.banner = banner;
    this.btnAllChannel = btnAllChannel;
    this.btnBodyInfo = btnBodyInfo;
    this.btnBurnDetail = btnBurnDetail;
    this.btnCoinTip = btnCoinTip;
    this.btnCollectMore = btnCollectMore;
    this.btnGetVip = btnGetVip;
    this.btnLiveMore = btnLiveMore;
    this.btnMedal = btnMedal;
    this.btnQrcode = btnQrcode;
    this.btnThematicCourseMore = btnThematicCourseMore;
    this.btnUserCoin = btnUserCoin;
    this.cirGuideLine = cirGuideLine;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.imageView7 = imageView7;
    this.ivAvatar = ivAvatar;
    this.ivCLoseChannelUpdate = ivCLoseChannelUpdate;
    this.ivFloatAd = ivFloatAd;
    this.ivQrcode = ivQrcode;
    this.layoutActionBar = layoutActionBar;
    this.layoutBanner = layoutBanner;
    this.layoutChangeRecommend = layoutChangeRecommend;
    this.layoutChannelUpdate = layoutChannelUpdate;
    this.layoutChannelUpdateTitle = layoutChannelUpdateTitle;
    this.layoutCollectCourse = layoutCollectCourse;
    this.layoutLastLive = layoutLastLive;
    this.layoutRecommendChannel = layoutRecommendChannel;
    this.layoutRecommendCourse = layoutRecommendCourse;
    this.layoutThematicCourse = layoutThematicCourse;
    this.layoutUser = layoutUser;
    this.llHasSportsWeekly = llHasSportsWeekly;
    this.llNickname = llNickname;
    this.rlHealth = rlHealth;
    this.rlSports = rlSports;
    this.rvChannelUpdate = rvChannelUpdate;
    this.rvCollectCourse = rvCollectCourse;
    this.rvLiveCourse = rvLiveCourse;
    this.rvRecommendChannel = rvRecommendChannel;
    this.rvRecommendCourse = rvRecommendCourse;
    this.rvThematicCourse = rvThematicCourse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.svgMainBurn = svgMainBurn;
    this.tvAddValue = tvAddValue;
    this.tvBurn1 = tvBurn1;
    this.tvConsumeCalorie = tvConsumeCalorie;
    this.tvHealth = tvHealth;
    this.tvHealthTitle = tvHealthTitle;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.tvTitleGreeting = tvTitleGreeting;
    this.tvTodayBurn = tvTodayBurn;
    this.tvTotalConsumeCalor = tvTotalConsumeCalor;
    this.tvTotalSportTitle = tvTotalSportTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvUserMedalNum = tvUserMedalNum;
    this.vFillBanner = vFillBanner;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers get the layout's
   * top view without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view's layout parameters are not resolved against any
   * container and the returned root is detached; the caller must add it to a view hierarchy
   * itself.
   */
  @NonNull
  public static FragHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it directly
   * after inflation.
   */
  @NonNull
  public static FragHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching: with true, LayoutInflater returns
    // the parent instead of the layout's top view, and bind needs the top view; passing parent
    // still lets the inflater build layout parameters that match that container.
    View root = inflater.inflate(R.layout.frag_home_new, parent, false);
    // Attaching happens only after inflation, so the added view already carries the parameters
    // built from parent; a null parent with attachToParent true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the top view of frag_home_new, or an equal RelativeLayout containing
   * every id looked up below; anything else ends in an exception rather than a partial binding.
   */
  @NonNull
  public static FragHomeNewBinding bind(@NonNull View rootView) {
    // Look up every required view; on the first missing one, break out with its id.
    int id;
    // The labelled block's only normal exit is the return at its end, so control reaches the code
    // after it only through a break, and then id holds the failed id.
    missingId: {
      // The id is stored before each lookup so that a break reports exactly this one. The lookup's
      // result is assigned to a typed local, so a view of an unrelated class under this id throws
      // ClassCastException here rather than returning null.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnAllChannel;
      LinearLayout btnAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnAllChannel == null) {
        break missingId;
      }

      id = R.id.btnBodyInfo;
      LinearLayout btnBodyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBodyInfo == null) {
        break missingId;
      }

      id = R.id.btnBurnDetail;
      ImageView btnBurnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBurnDetail == null) {
        break missingId;
      }

      id = R.id.btnCoinTip;
      TextView btnCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinTip == null) {
        break missingId;
      }

      id = R.id.btnCollectMore;
      LinearLayout btnCollectMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectMore == null) {
        break missingId;
      }

      id = R.id.btnGetVip;
      LinearLayout btnGetVip = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVip == null) {
        break missingId;
      }

      id = R.id.btnLiveMore;
      LorlavexButton btnLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMore == null) {
        break missingId;
      }

      // Lookups run strictly in this sequence: if btnMedal and tvTitle were both absent, the break
      // happens here and the error names btnMedal, never tvTitle.
      id = R.id.btnMedal;
      RelativeLayout btnMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnMedal == null) {
        break missingId;
      }

      id = R.id.btnQrcode;
      RelativeLayout btnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.btnThematicCourseMore;
      LinearLayout btnThematicCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (btnThematicCourseMore == null) {
        break missingId;
      }

      id = R.id.btnUserCoin;
      RoundLinearLayout btnUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCoin == null) {
        break missingId;
      }

      // The three Guideline lookups follow the same rule as ordinary views, so a layout variant
      // without them cannot be bound.
      id = R.id.cirGuideLine;
      Guideline cirGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (cirGuideLine == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCLoseChannelUpdate;
      ImageView ivCLoseChannelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivCLoseChannelUpdate == null) {
        break missingId;
      }

      id = R.id.ivFloatAd;
      AppImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAd == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // Declared as the support RatioLayout type; a plain layout placed under this id would fail
      // the typed assignment instead of the null check.
      id = R.id.layoutBanner;
      RatioLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutChangeRecommend;
      LinearLayout layoutChangeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeRecommend == null) {
        break missingId;
      }

      id = R.id.layoutChannelUpdate;
      RelativeLayout layoutChannelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelUpdate == null) {
        break missingId;
      }

      id = R.id.layoutChannelUpdateTitle;
      LinearLayout layoutChannelUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelUpdateTitle == null) {
        break missingId;
      }

      id = R.id.layoutCollectCourse;
      LinearLayout layoutCollectCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectCourse == null) {
        break missingId;
      }

      id = R.id.layoutLastLive;
      RelativeLayout layoutLastLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastLive == null) {
        break missingId;
      }

      id = R.id.layoutRecommendChannel;
      LinearLayout layoutRecommendChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendChannel == null) {
        break missingId;
      }

      id = R.id.layoutRecommendCourse;
      LinearLayout layoutRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendCourse == null) {
        break missingId;
      }

      id = R.id.layoutThematicCourse;
      LinearLayout layoutThematicCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutThematicCourse == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.llHasSportsWeekly;
      LinearLayout llHasSportsWeekly = ViewBindings.findChildViewById(rootView, id);
      if (llHasSportsWeekly == null) {
        break missingId;
      }

      // The id used here, ll_nickname, is the one place where the resource name differs from the
      // field it fills, so the error text for this view shows ll_nickname, not llNickname.
      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.rlHealth;
      ConstraintLayout rlHealth = ViewBindings.findChildViewById(rootView, id);
      if (rlHealth == null) {
        break missingId;
      }

      id = R.id.rlSports;
      ConstraintLayout rlSports = ViewBindings.findChildViewById(rootView, id);
      if (rlSports == null) {
        break missingId;
      }

      id = R.id.rvChannelUpdate;
      RecyclerView rvChannelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelUpdate == null) {
        break missingId;
      }

      id = R.id.rvCollectCourse;
      RecyclerView rvCollectCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectCourse == null) {
        break missingId;
      }

      id = R.id.rvLiveCourse;
      RecyclerView rvLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveCourse == null) {
        break missingId;
      }

      id = R.id.rvRecommendChannel;
      RecyclerView rvRecommendChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendChannel == null) {
        break missingId;
      }

      id = R.id.rvRecommendCourse;
      RecyclerView rvRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCourse == null) {
        break missingId;
      }

      id = R.id.rvThematicCourse;
      RecyclerView rvThematicCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvThematicCourse == null) {
        break missingId;
      }

      // The refresh container is looked up like any other descendant; the lookup does not depend
      // on where it sits in the tree relative to the views already found.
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

      // The animation view must already exist in the layout; bind only finds it and does not start
      // or load anything.
      id = R.id.svgMainBurn;
      SVGAImageView svgMainBurn = ViewBindings.findChildViewById(rootView, id);
      if (svgMainBurn == null) {
        break missingId;
      }

      id = R.id.tvAddValue;
      LorlavexNumTextView tvAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = R.id.tvBurn1;
      TextView tvBurn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBurn1 == null) {
        break missingId;
      }

      id = R.id.tvConsumeCalorie;
      LorlavexNumTextView tvConsumeCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeCalorie == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tvHealthTitle;
      TextView tvHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleGreeting;
      TextView tvTitleGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGreeting == null) {
        break missingId;
      }

      // A view here of another text class would throw ClassCastException instead of reaching the
      // null check and its error message.
      id = R.id.tvTodayBurn;
      LorlavexNumNewTextView tvTodayBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayBurn == null) {
        break missingId;
      }

      id = R.id.tvTotalConsumeCalor;
      TextView tvTotalConsumeCalor = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsumeCalor == null) {
        break missingId;
      }

      id = R.id.tvTotalSportTitle;
      TextView tvTotalSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSportTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Declared as RoundTextView, so the medal count view in the layout must be of that class or
      // a subclass.
      id = R.id.tvUserMedalNum;
      RoundTextView tvUserMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMedalNum == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means every view above was found.
      id = R.id.vFillBanner;
      View vFillBanner = ViewBindings.findChildViewById(rootView, id);
      if (vFillBanner == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException even when every child exists; the argument list must stay in the
      // constructor's parameter order.
      return new FragHomeNewBinding((RelativeLayout) rootView, banner, btnAllChannel, btnBodyInfo,
          btnBurnDetail, btnCoinTip, btnCollectMore, btnGetVip, btnLiveMore, btnMedal, btnQrcode,
          btnThematicCourseMore, btnUserCoin, cirGuideLine, gl1, gl2, imageView7, ivAvatar,
          ivCLoseChannelUpdate, ivFloatAd, ivQrcode, layoutActionBar, layoutBanner,
          layoutChangeRecommend, layoutChannelUpdate, layoutChannelUpdateTitle, layoutCollectCourse,
          layoutLastLive, layoutRecommendChannel, layoutRecommendCourse, layoutThematicCourse,
          layoutUser, llHasSportsWeekly, llNickname, rlHealth, rlSports, rvChannelUpdate,
          rvCollectCourse, rvLiveCourse, rvRecommendChannel, rvRecommendCourse, rvThematicCourse,
          smartRefreshLayout, svContent, svgMainBurn, tvAddValue, tvBurn1, tvConsumeCalorie,
          tvHealth, tvHealthTitle, tvNickName, tvTitle, tvTitleGreeting, tvTodayBurn,
          tvTotalConsumeCalor, tvTotalSportTitle, tvTotalTime, tvUserMedalNum, vFillBanner);
    }
    // getResourceName yields the package prefix, a colon, then the type and entry, so a missing
    // ll_nickname view gives a name ending in id/ll_nickname, which shows directly which layout
    // entry is gone.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails by throwing instead of returning null, so every caller of bind or inflate either gets
    // a binding whose view fields are all present or sees this exception naming the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
