/*
 * Gives typed access to the views of the activity_course_detail_new layout. inflate builds the
 * view tree from that layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up every required child by its R.id constant and passes them, in a fixed order, to the
 * private constructor. The resulting object holds one final reference per child view plus the
 * root, each set once, so callers read fields instead of searching the tree. bind is
 * all-or-nothing: if any id is absent under the root it throws before anything is constructed,
 * naming the first missing id, and it also accepts a root inflated elsewhere as long as that root
 * is a RelativeLayout containing all the ids.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.CountDownTextView;
import com.fenlazo.support.widget.CourseTargetView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Holds the root and one final reference to each id-bearing child that bind requires; the
 * constructor is private and called only from bind, directly or through inflate, so every field is
 * non-null once an instance exists.
 */
public final class ActivityCourseDetailNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; its static type is RelativeLayout because bind casts the supplied root to
   * that class, so a layout whose top element is some other class fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned exactly once in the constructor from the view bind found
   * for the matching R.id, so it stays tied to that view for the life of this object; the declared
   * type is what bind asks the lookup to return, and the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnChannelFrom;

  @NonNull
  public final RelativeLayout btnCollect;

  @NonNull
  public final LinearLayout btnCourseDescription;

  @NonNull
  public final ImageView btnCourseIntroMore;

  @NonNull
  public final LinearLayout btnJoin;

  @NonNull
  public final LinearLayout btnJoinCourseForNotVip;

  /**
   * Declared with the project's own button class rather than the platform Button used for
   * btnLiveOrder, so the layout element with this id has to be an instance of that class; the same
   * holds for btnLiveHasOrder and tvCourseFree.
   */
  @NonNull
  public final LorlavexButton btnLiveFinish;

  @NonNull
  public final LorlavexButton btnLiveHasOrder;

  @NonNull
  public final Button btnLiveOrder;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LinearLayout btnOpenVip;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final CourseTargetView courseTargetView;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final AppImageView ivCourseCover;

  /**
   * Typed as the SVGA player's image view, so callers reach its animation methods directly through
   * this field without a cast.
   */
  @NonNull
  public final SVGAImageView ivCourseLiving;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCourseIntro;

  @NonNull
  public final LinearLayout layoutCourseTarget;

  @NonNull
  public final LinearLayout layoutCourseTime;

  @NonNull
  public final LinearLayout layoutLiveOrder;

  @NonNull
  public final LinearLayout layoutThumbsUp;

  @NonNull
  public final LinearLayout layoutTrainingCount;

  /**
   * Typed as plain View, so the element with this id may be any view class and bind's lookup
   * accepts it whatever it is.
   */
  @NonNull
  public final View layoutViewBottom;

  @NonNull
  public final LinearLayout llOldThumpUp;

  @NonNull
  public final FrameLayout llTraining;

  /**
   * The RecyclerView fields come back exactly as the layout defines them; nothing in this class
   * sets a layout manager or adapter on them.
   */
  @NonNull
  public final RecyclerView rvCoach;

  @NonNull
  public final RecyclerView rvCourseEffect;

  @NonNull
  public final RecyclerView rvLiveTrainingCount;

  @NonNull
  public final RecyclerView rvThumbsUp;

  @NonNull
  public final RecyclerView rvTrainingCount;

  /**
   * The refresh container and the NestedScrollView below are looked up under the root like any
   * other child, while the root itself is always the RelativeLayout held in rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvChannelFrom;

  @NonNull
  public final TextView tvClockInCount;

  @NonNull
  public final TextView tvCoachIntroduction;

  @NonNull
  public final TextView tvCoachName;

  /**
   * Typed as the project's countdown text view, so its own timing methods are reachable through
   * this field without casting.
   */
  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvCountDownUnit;

  @NonNull
  public final TextView tvCourseCalorie;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseDuration;

  /**
   * Despite the tv prefix its declared type is the project's button class, so the lookup in bind
   * expects that class under R.id.tvCourseFree.
   */
  @NonNull
  public final LorlavexButton tvCourseFree;

  @NonNull
  public final TextView tvCourseInstrument;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvCourseLevelCode;

  /**
   * RoundTextView from the flyco roundview library; tvHeartRateCourse uses the same type and is
   * found the same way.
   */
  @NonNull
  public final RoundTextView tvCourseModeHeart;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTargetTrainMode;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTimeTop;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLiveOrder;

  @NonNull
  public final TextView tvThumbsUpNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainingCount;

  @NonNull
  public final TextView tvTrainingCountName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWatchCount;

  /**
   * Private so that instances only come from bind, which has already rejected every null lookup.
   * Many parameters share a type, such as the long TextView run, so the call in bind must keep
   * exactly this order: swapping two same-typed arguments still compiles but binds each field to
   * the other view.
   */
  private ActivityCourseDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnChannelFrom, @NonNull RelativeLayout btnCollect,
      @NonNull LinearLayout btnCourseDescription, @NonNull ImageView btnCourseIntroMore,
      @NonNull LinearLayout btnJoin, @NonNull LinearLayout btnJoinCourseForNotVip,
      @NonNull LorlavexButton btnLiveFinish, @NonNull LorlavexButton btnLiveHasOrder,
      @NonNull Button btnLiveOrder, @NonNull RelativeLayout btnMore, @NonNull LinearLayout btnOpenVip,
      @NonNull RelativeLayout btnShare, @NonNull CourseTargetView courseTargetView,
      @NonNull CircleImageView ivCoach, @NonNull ImageView ivCollect,
      @NonNull AppImageView ivCourseCover, @NonNull SVGAImageView ivCourseLiving,
      @NonNull ImageView ivShare, @NonNull FrameLayout layoutActionBar,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCourseIntro,
      @NonNull LinearLayout layoutCourseTarget, @NonNull LinearLayout layoutCourseTime,
      @NonNull LinearLayout layoutLiveOrder, @NonNull LinearLayout layoutThumbsUp,
      @NonNull LinearLayout layoutTrainingCount, @NonNull View layoutViewBottom,
      @NonNull LinearLayout llOldThumpUp, @NonNull FrameLayout llTraining,
      @NonNull RecyclerView rvCoach, @NonNull RecyclerView rvCourseEffect,
      @NonNull RecyclerView rvLiveTrainingCount, @NonNull RecyclerView rvThumbsUp,
      @NonNull RecyclerView rvTrainingCount, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NestedScrollView svContent, @NonNull TextView tvChannelFrom,
      @NonNull TextView tvClockInCount, @NonNull TextView tvCoachIntroduction,
      @NonNull TextView tvCoachName, @NonNull CountDownTextView tvCountDown,
      @NonNull TextView tvCountDownUnit, @NonNull TextView tvCourseCalorie,
      @NonNull TextView tvCourseDate, @NonNull TextView tvCourseDuration,
      @NonNull LorlavexButton tvCourseFree, @NonNull TextView tvCourseInstrument,
      @NonNull TextView tvCourseIntro, @NonNull TextView tvCourseLevelCode,
      @NonNull RoundTextView tvCourseModeHeart, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTargetTrainMode, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTimeTop, @NonNull RoundTextView tvHeartRateCourse,
      @NonNull TextView tvJoin, @NonNull TextView tvLiveOrder, @NonNull TextView tvThumbsUpNum,
      @NonNull TextView tvTitle, @NonNull TextView tvTrainingCount,
      @NonNull TextView tvTrainingCountName, @NonNull TextView tvUnit,
      @NonNull TextView tvWatchCount) {
    // Plain field stores with no checks; the non-null promise rests on the annotations and on bind
    // having filtered out nulls before the call.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChannelFrom = btnChannelFrom;
    this.btnCollect = btnCollect;
    this.btnCourseDescription = btnCourseDescription;
    this.btnCourseIntroMore = btnCourseIntroMore;
    this.btnJoin = btnJoin;
    this.btnJoinCourseForNotVip = btnJoinCourseForNotVip;
    this.btnLiveFinish = btnLiveFinish;
    this.btnLiveHasOrder = btnLiveHasOrder;
    this.btnLiveOrder = btnLiveOrder;
    this.btnMore = btnMore;
    this.btnOpenVip = btnOpenVip;
    this.btnShare = btnShare;
    this.courseTargetView = courseTargetView;
    this.ivCoach = ivCoach;
    this.ivCollect = ivCollect;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseLiving = ivCourseLiving;
    this.ivShare = ivShare;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottom = layoutBottom;
    this.layoutCourseIntro = layoutCourseIntro;
    this.layoutCourseTarget = layoutCourseTarget;
    this.layoutCourseTime = layoutCourseTime;
    this.layoutLiveOrder = layoutLiveOrder;
    this.layoutThumbsUp = layoutThumbsUp;
    this.layoutTrainingCount = layoutTrainingCount;
    this.layoutViewBottom = layoutViewBottom;
    this.llOldThumpUp = llOldThumpUp;
    this.llTraining = llTraining;
    this.rvCoach = rvCoach;
    this.rvCourseEffect = rvCourseEffect;
    this.rvLiveTrainingCount = rvLiveTrainingCount;
    this.rvThumbsUp = rvThumbsUp;
    this.rvTrainingCount = rvTrainingCount;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvChannelFrom = tvChannelFrom;
    this.tvClockInCount = tvClockInCount;
    this.tvCoachIntroduction = tvCoachIntroduction;
    this.tvCoachName = tvCoachName;
    this.tvCountDown = tvCountDown;
    this.tvCountDownUnit = tvCountDownUnit;
    this.tvCourseCalorie = tvCourseCalorie;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseFree = tvCourseFree;
    this.tvCourseInstrument = tvCourseInstrument;
    this.tvCourseIntro = tvCourseIntro;
    this.tvCourseLevelCode = tvCourseLevelCode;
    this.tvCourseModeHeart = tvCourseModeHeart;
    this.tvCourseName = tvCourseName;
    this.tvCourseTargetTrainMode = tvCourseTargetTrainMode;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTimeTop = tvCourseTimeTop;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvJoin = tvJoin;
    this.tvLiveOrder = tvLiveOrder;
    this.tvThumbsUpNum = tvThumbsUpNum;
    this.tvTitle = tvTitle;
    this.tvTrainingCount = tvTrainingCount;
    this.tvTrainingCountName = tvTrainingCountName;
    this.tvUnit = tvUnit;
    this.tvWatchCount = tvWatchCount;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to RelativeLayout, so callers get the
   * root's real class without casting; the same instance comes back on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is inflated detached and, with no
   * parent to generate them, it carries no LayoutParams from its XML layout attributes until some
   * container adds it.
   */
  @NonNull
  public static ActivityCourseDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams from the layout's
    // attributes without adding the view; the root is then added by hand only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_course_detail_new, parent, false);
    // With attachToParent true and a null parent this fails with a NullPointerException, since
    // parent may be null only in the detached case; with a non-null parent and false, the view
    // gets that parent's layout params but is never added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, but it only searches beneath root, so the result is the same
    // either way; if bind throws after an addView, the view remains attached to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, not only one from inflate, and either returns a complete
   * binding or throws; it never returns a partly filled object.
   */
  @NonNull
  public static ActivityCourseDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block is left by break only when a lookup returns null; a full pass ends in the
    // return at its bottom, so reaching the code after the block always means id holds the id of
    // the failed lookup.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic in its return type, so the ImageView here is an unchecked
      // cast: a null result means the id is absent under rootView, while an element of an
      // incompatible class passes the lookup and fails with a ClassCastException on this
      // assignment instead of the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several ids are missing the error
      // names whichever comes first in this sequence; for example, with both btnCollect and
      // tvTitle absent, btnBack and btnChannelFrom succeed, the btnCollect check breaks out, and
      // tvTitle is never looked up.
      id = R.id.btnChannelFrom;
      LinearLayout btnChannelFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelFrom == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      RelativeLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnCourseDescription;
      LinearLayout btnCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseDescription == null) {
        break missingId;
      }

      id = R.id.btnCourseIntroMore;
      ImageView btnCourseIntroMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseIntroMore == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      LinearLayout btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnJoinCourseForNotVip;
      LinearLayout btnJoinCourseForNotVip = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCourseForNotVip == null) {
        break missingId;
      }

      id = R.id.btnLiveFinish;
      LorlavexButton btnLiveFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFinish == null) {
        break missingId;
      }

      id = R.id.btnLiveHasOrder;
      LorlavexButton btnLiveHasOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveHasOrder == null) {
        break missingId;
      }

      id = R.id.btnLiveOrder;
      Button btnLiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveOrder == null) {
        break missingId;
      }

      id = R.id.btnMore;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      LinearLayout btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Custom view classes are located the same way as platform ones; only the declared type on
      // the left differs, and that type fixes which class the layout element must be.
      id = R.id.courseTargetView;
      CourseTargetView courseTargetView = ViewBindings.findChildViewById(rootView, id);
      if (courseTargetView == null) {
        break missingId;
      }

      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivCourseLiving;
      SVGAImageView ivCourseLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLiving == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCourseIntro;
      LinearLayout layoutCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseIntro == null) {
        break missingId;
      }

      id = R.id.layoutCourseTarget;
      LinearLayout layoutCourseTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseTarget == null) {
        break missingId;
      }

      id = R.id.layoutCourseTime;
      LinearLayout layoutCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseTime == null) {
        break missingId;
      }

      id = R.id.layoutLiveOrder;
      LinearLayout layoutLiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveOrder == null) {
        break missingId;
      }

      id = R.id.layoutThumbsUp;
      LinearLayout layoutThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbsUp == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCount;
      LinearLayout layoutTrainingCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCount == null) {
        break missingId;
      }

      // Because this local is typed View, the lookup can fail only by the id being absent, never
      // by a class mismatch.
      id = R.id.layoutViewBottom;
      View layoutViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBottom == null) {
        break missingId;
      }

      id = R.id.llOldThumpUp;
      LinearLayout llOldThumpUp = ViewBindings.findChildViewById(rootView, id);
      if (llOldThumpUp == null) {
        break missingId;
      }

      id = R.id.llTraining;
      FrameLayout llTraining = ViewBindings.findChildViewById(rootView, id);
      if (llTraining == null) {
        break missingId;
      }

      id = R.id.rvCoach;
      RecyclerView rvCoach = ViewBindings.findChildViewById(rootView, id);
      if (rvCoach == null) {
        break missingId;
      }

      id = R.id.rvCourseEffect;
      RecyclerView rvCourseEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseEffect == null) {
        break missingId;
      }

      id = R.id.rvLiveTrainingCount;
      RecyclerView rvLiveTrainingCount = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTrainingCount == null) {
        break missingId;
      }

      id = R.id.rvThumbsUp;
      RecyclerView rvThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbsUp == null) {
        break missingId;
      }

      id = R.id.rvTrainingCount;
      RecyclerView rvTrainingCount = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainingCount == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvChannelFrom;
      TextView tvChannelFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFrom == null) {
        break missingId;
      }

      id = R.id.tvClockInCount;
      TextView tvClockInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInCount == null) {
        break missingId;
      }

      id = R.id.tvCoachIntroduction;
      TextView tvCoachIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvCountDownUnit;
      TextView tvCountDownUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownUnit == null) {
        break missingId;
      }

      id = R.id.tvCourseCalorie;
      TextView tvCourseCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCalorie == null) {
        break missingId;
      }

      id = R.id.tvCourseDate;
      TextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      // Here the lookup result is cast to the project's button class while the neighbouring tv ids
      // are cast to TextView, so replacing this element in the layout with a plain TextView would
      // make this assignment throw a ClassCastException.
      id = R.id.tvCourseFree;
      LorlavexButton tvCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFree == null) {
        break missingId;
      }

      id = R.id.tvCourseInstrument;
      TextView tvCourseInstrument = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInstrument == null) {
        break missingId;
      }

      id = R.id.tvCourseIntro;
      TextView tvCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntro == null) {
        break missingId;
      }

      id = R.id.tvCourseLevelCode;
      TextView tvCourseLevelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevelCode == null) {
        break missingId;
      }

      id = R.id.tvCourseModeHeart;
      RoundTextView tvCourseModeHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseModeHeart == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseTargetTrainMode;
      TextView tvCourseTargetTrainMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTargetTrainMode == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvCourseTimeTop;
      TextView tvCourseTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTimeTop == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvLiveOrder;
      TextView tvLiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOrder == null) {
        break missingId;
      }

      id = R.id.tvThumbsUpNum;
      TextView tvThumbsUpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsUpNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainingCount;
      TextView tvTrainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingCount == null) {
        break missingId;
      }

      id = R.id.tvTrainingCountName;
      TextView tvTrainingCountName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingCountName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local from btnBack onward is known to be
      // non-null.
      id = R.id.tvWatchCount;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after every child is found, so a root of another
      // class with all ids present throws ClassCastException here rather than the missing-view
      // error; the arguments must match the constructor's parameters one for one.
      return new ActivityCourseDetailNewBinding((RelativeLayout) rootView, btnBack, btnChannelFrom,
          btnCollect, btnCourseDescription, btnCourseIntroMore, btnJoin, btnJoinCourseForNotVip,
          btnLiveFinish, btnLiveHasOrder, btnLiveOrder, btnMore, btnOpenVip, btnShare,
          courseTargetView, ivCoach, ivCollect, ivCourseCover, ivCourseLiving, ivShare,
          layoutActionBar, layoutBottom, layoutCourseIntro, layoutCourseTarget, layoutCourseTime,
          layoutLiveOrder, layoutThumbsUp, layoutTrainingCount, layoutViewBottom, llOldThumpUp,
          llTraining, rvCoach, rvCourseEffect, rvLiveTrainingCount, rvThumbsUp, rvTrainingCount,
          smartRefreshLayout, svContent, tvChannelFrom, tvClockInCount, tvCoachIntroduction,
          tvCoachName, tvCountDown, tvCountDownUnit, tvCourseCalorie, tvCourseDate, tvCourseDuration,
          tvCourseFree, tvCourseInstrument, tvCourseIntro, tvCourseLevelCode, tvCourseModeHeart,
          tvCourseName, tvCourseTargetTrainMode, tvCourseTime, tvCourseTimeTop, tvHeartRateCourse,
          tvJoin, tvLiveOrder, tvThumbsUpNum, tvTitle, tvTrainingCount, tvTrainingCountName, tvUnit,
          tvWatchCount);
    }
    // Only reached through a break, with id left at the failed lookup. getResourceName returns the
    // full package:type/entry form, so a missing tvTitle yields a name such as
    // <package>:id/tvTitle; if the id is unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries that resource name; no
    // binding object has been constructed at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
