/*
 * Binds the views of the frag_plan_executing layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each required child by id, casts the root to SmartRefreshLayout and hands everything
 * to the private constructor. Because only bind calls that constructor, every field of a returned
 * instance is non-null and points into the same view tree. A layout that lacks any required id
 * makes bind throw rather than return a partial binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.RoundImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Holds one set of references per bound tree; binding two separately inflated trees gives two
 * independent instances whose fields point into different hierarchies.
 */
public final class FragPlanExecutingBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it is the same object as smartRefreshLayout,
   * since bind fills both from the view passed in.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnAbsentTipClose;

  @NonNull
  public final TextView btnAskToLeave;

  @NonNull
  public final TextView btnDietAdviceRefresh;

  @NonNull
  public final RoundTextView btnLeftBackToday;

  @NonNull
  public final RoundTextView btnRightBackToday;

  @NonNull
  public final RoundTextView btnWeightRecord;

  @NonNull
  public final CollapsingToolbarLayout collToolbarLayout;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final RoundImageView ivDefattingPlanSuggest;

  @NonNull
  public final ImageView ivPhaseLock1;

  @NonNull
  public final ImageView ivPhaseLock2;

  @NonNull
  public final ImageView ivPlanManagerMenu;

  @NonNull
  public final LinearLayout layoutAbsentTip;

  @NonNull
  public final LinearLayout layoutAskLeaveDay;

  @NonNull
  public final ConstraintLayout layoutCourseInfo;

  @NonNull
  public final LinearLayout layoutCourseInfoTop;

  @NonNull
  public final LinearLayout layoutDietAdvice;

  @NonNull
  public final LinearLayout layoutNoTrain;

  @NonNull
  public final LinearLayout layoutRestDay;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final RoundFrameLayout progressPhase1End;

  @NonNull
  public final RoundFrameLayout progressPhase1Start;

  @NonNull
  public final RoundFrameLayout progressPhase2;

  @NonNull
  public final RoundFrameLayout progressPhase3Center;

  @NonNull
  public final RoundFrameLayout progressPhase3End;

  @NonNull
  public final RoundFrameLayout progressPhase3Start;

  @NonNull
  public final RoundFrameLayout progressTotalPhase2;

  @NonNull
  public final RadioButton rbDietBreakfast;

  @NonNull
  public final RadioButton rbDietDinner;

  @NonNull
  public final RadioButton rbDietLaunch;

  @NonNull
  public final RadioGroup rgDiet;

  @NonNull
  public final RecyclerView rvDefattingPlanDate;

  @NonNull
  public final RecyclerView rvDietAdvice;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always equals the value
   * getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A child of a ConstraintLayout, so its layout params are ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout titleLayInner;

  @NonNull
  public final TextView tvAbsentTip;

  @NonNull
  public final TextView tvAskLeaveContent;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDietTip;

  @NonNull
  public final TextView tvFinishDays;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  @NonNull
  public final TextView tvPhaseLock1;

  @NonNull
  public final TextView tvPhaseLock2;

  @NonNull
  public final RoundTextView tvPlanState;

  @NonNull
  public final View vFillTopHeight;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which checks every looked-up argument for null
   * first; the constructor only stores references. The argument order must match the call in bind,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  private FragPlanExecutingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnAbsentTipClose,
      @NonNull TextView btnAskToLeave, @NonNull TextView btnDietAdviceRefresh,
      @NonNull RoundTextView btnLeftBackToday, @NonNull RoundTextView btnRightBackToday,
      @NonNull RoundTextView btnWeightRecord, @NonNull CollapsingToolbarLayout collToolbarLayout,
      @NonNull LorlavexButton ivCourseFree, @NonNull RoundImageView ivDefattingPlanSuggest,
      @NonNull ImageView ivPhaseLock1, @NonNull ImageView ivPhaseLock2,
      @NonNull ImageView ivPlanManagerMenu, @NonNull LinearLayout layoutAbsentTip,
      @NonNull LinearLayout layoutAskLeaveDay, @NonNull ConstraintLayout layoutCourseInfo,
      @NonNull LinearLayout layoutCourseInfoTop, @NonNull LinearLayout layoutDietAdvice,
      @NonNull LinearLayout layoutNoTrain, @NonNull LinearLayout layoutRestDay,
      @NonNull NestedScrollView nvContent, @NonNull RoundFrameLayout progressPhase1End,
      @NonNull RoundFrameLayout progressPhase1Start, @NonNull RoundFrameLayout progressPhase2,
      @NonNull RoundFrameLayout progressPhase3Center, @NonNull RoundFrameLayout progressPhase3End,
      @NonNull RoundFrameLayout progressPhase3Start,
      @NonNull RoundFrameLayout progressTotalPhase2, @NonNull RadioButton rbDietBreakfast,
      @NonNull RadioButton rbDietDinner, @NonNull RadioButton rbDietLaunch,
      @NonNull RadioGroup rgDiet, @NonNull RecyclerView rvDefattingPlanDate,
      @NonNull RecyclerView rvDietAdvice, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LinearLayout titleLayInner, @NonNull TextView tvAbsentTip, @NonNull TextView tvAskLeaveContent,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseName,
      @NonNull TextView tvDietTip, @NonNull TextView tvFinishDays,
      @NonNull RoundTextView tvHeartRateCourse, @NonNull TextView tvPhaseLock1,
      @NonNull TextView tvPhaseLock2, @NonNull RoundTextView tvPlanState,
      @NonNull View vFillTopHeight, @NonNull View vLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAbsentTipClose = btnAbsentTipClose;
    this.btnAskToLeave = btnAskToLeave;
    this.btnDietAdviceRefresh = btnDietAdviceRefresh;
    this.btnLeftBackToday = btnLeftBackToday;
    this.btnRightBackToday = btnRightBackToday;
    this.btnWeightRecord = btnWeightRecord;
    this.collToolbarLayout = collToolbarLayout;
    this.ivCourseFree = ivCourseFree;
    this.ivDefattingPlanSuggest = ivDefattingPlanSuggest;
    this.ivPhaseLock1 = ivPhaseLock1;
    this.ivPhaseLock2 = ivPhaseLock2;
    this.ivPlanManagerMenu = ivPlanManagerMenu;
    this.layoutAbsentTip = layoutAbsentTip;
    this.layoutAskLeaveDay = layoutAskLeaveDay;
    this.layoutCourseInfo = layoutCourseInfo;
    this.layoutCourseInfoTop = layoutCourseInfoTop;
    this.layoutDietAdvice = layoutDietAdvice;
    this.layoutNoTrain = layoutNoTrain;
    this.layoutRestDay = layoutRestDay;
    this.nvContent = nvContent;
    this.progressPhase1End = progressPhase1End;
    this.progressPhase1Start = progressPhase1Start;
    this.progressPhase2 = progressPhase2;
    this.progressPhase3Center = progressPhase3Center;
    this.progressPhase3End = progressPhase3End;
    this.progressPhase3Start = progressPhase3Start;
    this.progressTotalPhase2 = progressTotalPhase2;
    this.rbDietBreakfast = rbDietBreakfast;
    this.rbDietDinner = rbDietDinner;
    this.rbDietLaunch = rbDietLaunch;
    this.rgDiet = rgDiet;
    this.rvDefattingPlanDate = rvDefattingPlanDate;
    this.rvDietAdvice = rvDietAdvice;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayInner = titleLayInner;
    this.tvAbsentTip = tvAbsentTip;
    this.tvAskLeaveContent = tvAskLeaveContent;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseName = tvCourseName;
    this.tvDietTip = tvDietTip;
    this.tvFinishDays = tvFinishDays;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvPhaseLock1 = tvPhaseLock1;
    this.tvPhaseLock2 = tvPhaseLock2;
    this.tvPlanState = tvPlanState;
    this.vFillTopHeight = vFillTopHeight;
    this.vLine = vLine;
  }

  /**
   * Returns the outer SmartRefreshLayout, which is the view that was inflated or passed to bind;
   * every other field except smartRefreshLayout is one of its descendants.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragPlanExecutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added with parent.addView.
   */
  @NonNull
  public static FragPlanExecutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a non-null parent still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.frag_plan_executing, parent, false);
    // Attaching afterwards with addView appends the root as the parent's last child and keeps the
    // layout params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true and a required view is missing,
    // the root is already in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing id, so only that one is
   * reported even when several are absent. Example: if the layout has appBarLayout and
   * btnAbsentTipClose but lacks btnAskToLeave, the third lookup returns null, id still holds
   * R.id.btnAskToLeave, and the message ends with a name of the form package:id/btnAskToLeave. A
   * root that is not a SmartRefreshLayout fails with ClassCastException instead, but only once
   * every id before that cast has been found.
   */
  @NonNull
  public static FragPlanExecutingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup keeps every break free of extra code; the value is read
      // only on the error path below.
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and infers its result type from the
      // variable, so a view with this id but another class fails here with ClassCastException
      // rather than returning null. If several descendants share the id, the first match in child
      // order is bound; if rootView is not a ViewGroup, every lookup returns null and this first
      // id is reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAbsentTipClose;
      ImageView btnAbsentTipClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsentTipClose == null) {
        break missingId;
      }

      id = R.id.btnAskToLeave;
      TextView btnAskToLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnAskToLeave == null) {
        break missingId;
      }

      id = R.id.btnDietAdviceRefresh;
      TextView btnDietAdviceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnDietAdviceRefresh == null) {
        break missingId;
      }

      id = R.id.btnLeftBackToday;
      RoundTextView btnLeftBackToday = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftBackToday == null) {
        break missingId;
      }

      id = R.id.btnRightBackToday;
      RoundTextView btnRightBackToday = ViewBindings.findChildViewById(rootView, id);
      if (btnRightBackToday == null) {
        break missingId;
      }

      id = R.id.btnWeightRecord;
      RoundTextView btnWeightRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnWeightRecord == null) {
        break missingId;
      }

      id = R.id.collToolbarLayout;
      CollapsingToolbarLayout collToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivCourseFree;
      LorlavexButton ivCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree == null) {
        break missingId;
      }

      id = R.id.ivDefattingPlanSuggest;
      RoundImageView ivDefattingPlanSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ivDefattingPlanSuggest == null) {
        break missingId;
      }

      id = R.id.ivPhaseLock1;
      ImageView ivPhaseLock1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhaseLock1 == null) {
        break missingId;
      }

      id = R.id.ivPhaseLock2;
      ImageView ivPhaseLock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhaseLock2 == null) {
        break missingId;
      }

      id = R.id.ivPlanManagerMenu;
      ImageView ivPlanManagerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanManagerMenu == null) {
        break missingId;
      }

      id = R.id.layoutAbsentTip;
      LinearLayout layoutAbsentTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbsentTip == null) {
        break missingId;
      }

      id = R.id.layoutAskLeaveDay;
      LinearLayout layoutAskLeaveDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskLeaveDay == null) {
        break missingId;
      }

      id = R.id.layoutCourseInfo;
      ConstraintLayout layoutCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseInfo == null) {
        break missingId;
      }

      id = R.id.layoutCourseInfoTop;
      LinearLayout layoutCourseInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseInfoTop == null) {
        break missingId;
      }

      id = R.id.layoutDietAdvice;
      LinearLayout layoutDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDietAdvice == null) {
        break missingId;
      }

      id = R.id.layoutNoTrain;
      LinearLayout layoutNoTrain = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTrain == null) {
        break missingId;
      }

      id = R.id.layoutRestDay;
      LinearLayout layoutRestDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestDay == null) {
        break missingId;
      }

      id = R.id.nvContent;
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.progressPhase1End;
      RoundFrameLayout progressPhase1End = ViewBindings.findChildViewById(rootView, id);
      if (progressPhase1End == null) {
        break missingId;
      }

      id = R.id.progressPhase1Start;
      RoundFrameLayout progressPhase1Start = ViewBindings.findChildViewById(rootView, id);
      if (progressPhase1Start == null) {
        break missingId;
      }

      id = R.id.progressPhase2;
      RoundFrameLayout progressPhase2 = ViewBindings.findChildViewById(rootView, id);
      if (progressPhase2 == null) {
        break missingId;
      }

      id = R.id.progressPhase3Center;
      RoundFrameLayout progressPhase3Center = ViewBindings.findChildViewById(rootView, id);
      if (progressPhase3Center == null) {
        break missingId;
      }

      id = R.id.progressPhase3End;
      RoundFrameLayout progressPhase3End = ViewBindings.findChildViewById(rootView, id);
      if (progressPhase3End == null) {
        break missingId;
      }

      id = R.id.progressPhase3Start;
      RoundFrameLayout progressPhase3Start = ViewBindings.findChildViewById(rootView, id);
      if (progressPhase3Start == null) {
        break missingId;
      }

      id = R.id.progressTotalPhase2;
      RoundFrameLayout progressTotalPhase2 = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalPhase2 == null) {
        break missingId;
      }

      id = R.id.rbDietBreakfast;
      RadioButton rbDietBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (rbDietBreakfast == null) {
        break missingId;
      }

      id = R.id.rbDietDinner;
      RadioButton rbDietDinner = ViewBindings.findChildViewById(rootView, id);
      if (rbDietDinner == null) {
        break missingId;
      }

      id = R.id.rbDietLaunch;
      RadioButton rbDietLaunch = ViewBindings.findChildViewById(rootView, id);
      if (rbDietLaunch == null) {
        break missingId;
      }

      id = R.id.rgDiet;
      RadioGroup rgDiet = ViewBindings.findChildViewById(rootView, id);
      if (rgDiet == null) {
        break missingId;
      }

      id = R.id.rvDefattingPlanDate;
      RecyclerView rvDefattingPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDefattingPlanDate == null) {
        break missingId;
      }

      id = R.id.rvDietAdvice;
      RecyclerView rvDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvDietAdvice == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, never at the root itself, so the refresh
      // layout is taken by casting rootView; this cast runs only after all the earlier ids were
      // found.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.titleLayInner;
      LinearLayout titleLayInner = ViewBindings.findChildViewById(rootView, id);
      if (titleLayInner == null) {
        break missingId;
      }

      id = R.id.tvAbsentTip;
      TextView tvAbsentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentTip == null) {
        break missingId;
      }

      id = R.id.tvAskLeaveContent;
      TextView tvAskLeaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLeaveContent == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvDietTip;
      TextView tvDietTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDietTip == null) {
        break missingId;
      }

      id = R.id.tvFinishDays;
      TextView tvFinishDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDays == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      id = R.id.tvPhaseLock1;
      TextView tvPhaseLock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseLock1 == null) {
        break missingId;
      }

      id = R.id.tvPhaseLock2;
      TextView tvPhaseLock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseLock2 == null) {
        break missingId;
      }

      id = R.id.tvPlanState;
      RoundTextView tvPlanState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanState == null) {
        break missingId;
      }

      // These two are declared as plain View, so any view class with the id is accepted; they can
      // fail only by being absent.
      id = R.id.vFillTopHeight;
      View vFillTopHeight = ViewBindings.findChildViewById(rootView, id);
      if (vFillTopHeight == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView again cannot fail here, because
      // the same cast already passed above.
      return new FragPlanExecutingBinding((SmartRefreshLayout) rootView, appBarLayout,
          btnAbsentTipClose, btnAskToLeave, btnDietAdviceRefresh, btnLeftBackToday,
          btnRightBackToday, btnWeightRecord, collToolbarLayout, ivCourseFree,
          ivDefattingPlanSuggest, ivPhaseLock1, ivPhaseLock2, ivPlanManagerMenu, layoutAbsentTip,
          layoutAskLeaveDay, layoutCourseInfo, layoutCourseInfoTop, layoutDietAdvice, layoutNoTrain,
          layoutRestDay, nvContent, progressPhase1End, progressPhase1Start, progressPhase2,
          progressPhase3Center, progressPhase3End, progressPhase3Start, progressTotalPhase2,
          rbDietBreakfast, rbDietDinner, rbDietLaunch, rgDiet, rvDefattingPlanDate, rvDietAdvice,
          smartRefreshLayout, titleLayInner, tvAbsentTip, tvAskLeaveContent, tvCourseDuration, tvCourseName,
          tvDietTip, tvFinishDays, tvHeartRateCourse, tvPhaseLock1, tvPhaseLock2, tvPlanState,
          vFillTopHeight, vLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException, so this method never returns a binding
    // that has null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
