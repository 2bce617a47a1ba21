/*
 * Binds layout_main_defatting_plan, whose root is a CardView holding buttons, images, containers,
 * a ProgressBar, a RecyclerView and several text views. inflate builds the tree and passes its
 * root to bind. bind looks up nineteen children in a fixed order, reuses the root as
 * layoutDefattingPlan, and calls the private constructor only when every lookup succeeds. If any
 * lookup fails, it throws, naming the first missing id. All twenty public fields are final and
 * never null once an instance exists.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigman.wmzx.customcardview.library.CardView;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.RoundImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Binding implementation for layout: layout_main_defatting_plan.xml
 */
public final class LayoutMainDefattingPlanBinding implements ViewBinding {
  /**
   * Holds the same object as layoutDefattingPlan; this one is returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LorlavexButton btnDefattingPlanSetting;

  /**
   * This field is typed LorlavexButton, so the view with this id must be one. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final RoundImageView ivDefattingPlanSuggest;

  @NonNull
  public final ImageView ivPlanSuccessClose;

  /**
   * Not found by lookup; it is the root view cast to CardView, so it is identical to rootView.
   */
  @NonNull
  public final CardView layoutDefattingPlan;

  @NonNull
  public final LinearLayout layoutDefattingPlanLeave;

  @NonNull
  public final LinearLayout layoutDefattingPlanReset;

  @NonNull
  public final LinearLayout layoutDefattingPlanSuggest;

  @NonNull
  public final LinearLayout layoutHasPlan;

  @NonNull
  public final ConstraintLayout layoutNotPlan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDefattingPlanDate;

  @NonNull
  public final TextView tvAdvance;

  /**
   * The view with this id must be a LorlavexButton or a subclass; any other type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LorlavexButton tvDefattingPlanSuggestState;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  @NonNull
  public final TextView tvPlanAskLeave;

  @NonNull
  public final TextView tvPlanCourseDetail;

  @NonNull
  public final TextView tvPlanCourseName;

  @NonNull
  public final TextView tvPlanDone;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Stores every argument as given. bind is the only caller in this class, and it passes the same
   * CardView twice, as rootView and as layoutDefattingPlan.
   */
  private LayoutMainDefattingPlanBinding(@NonNull CardView rootView,
      @NonNull LorlavexButton btnDefattingPlanSetting, @NonNull LorlavexButton ivCourseFree,
      @NonNull RoundImageView ivDefattingPlanSuggest, @NonNull ImageView ivPlanSuccessClose,
      @NonNull CardView layoutDefattingPlan, @NonNull LinearLayout layoutDefattingPlanLeave,
      @NonNull LinearLayout layoutDefattingPlanReset,
      @NonNull LinearLayout layoutDefattingPlanSuggest, @NonNull LinearLayout layoutHasPlan,
      @NonNull ConstraintLayout layoutNotPlan, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDefattingPlanDate, @NonNull TextView tvAdvance,
      @NonNull LorlavexButton tvDefattingPlanSuggestState,
      @NonNull RoundTextView tvHeartRateCourse, @NonNull TextView tvPlanAskLeave,
      @NonNull TextView tvPlanCourseDetail, @NonNull TextView tvPlanCourseName,
      @NonNull TextView tvPlanDone, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.btnDefattingPlanSetting = btnDefattingPlanSetting;
    this.ivCourseFree = ivCourseFree;
    this.ivDefattingPlanSuggest = ivDefattingPlanSuggest;
    this.ivPlanSuccessClose = ivPlanSuccessClose;
    this.layoutDefattingPlan = layoutDefattingPlan;
    this.layoutDefattingPlanLeave = layoutDefattingPlanLeave;
    this.layoutDefattingPlanReset = layoutDefattingPlanReset;
    this.layoutDefattingPlanSuggest = layoutDefattingPlanSuggest;
    this.layoutHasPlan = layoutHasPlan;
    this.layoutNotPlan = layoutNotPlan;
    this.progressBar = progressBar;
    this.rvDefattingPlanDate = rvDefattingPlanDate;
    this.tvAdvance = tvAdvance;
    this.tvDefattingPlanSuggestState = tvDefattingPlanSuggestState;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvPlanAskLeave = tvPlanAskLeave;
    this.tvPlanCourseDetail = tvPlanCourseDetail;
    this.tvPlanCourseName = tvPlanCourseName;
    this.tvPlanDone = tvPlanDone;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDefattingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDefattingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because attaching would make it return parent
    // instead of the CardView root that bind casts.
    View root = inflater.inflate(R.layout.layout_main_defatting_plan, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainDefattingPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching, so breaking out leaves the failing id in place
    // for the message below; order therefore decides which missing view is reported.
    missingId: {
      id = R.id.btnDefattingPlanSetting;
      LorlavexButton btnDefattingPlanSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDefattingPlanSetting == null) {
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

      id = R.id.ivPlanSuccessClose;
      ImageView ivPlanSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanSuccessClose == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root itself comes from a cast. A
      // root that is not this CardView type throws ClassCastException here.
      CardView layoutDefattingPlan = (CardView) rootView;

      id = R.id.layoutDefattingPlanLeave;
      LinearLayout layoutDefattingPlanLeave = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefattingPlanLeave == null) {
        break missingId;
      }

      id = R.id.layoutDefattingPlanReset;
      LinearLayout layoutDefattingPlanReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefattingPlanReset == null) {
        break missingId;
      }

      id = R.id.layoutDefattingPlanSuggest;
      LinearLayout layoutDefattingPlanSuggest = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefattingPlanSuggest == null) {
        break missingId;
      }

      id = R.id.layoutHasPlan;
      LinearLayout layoutHasPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasPlan == null) {
        break missingId;
      }

      id = R.id.layoutNotPlan;
      // Assigning to ConstraintLayout requires the found view to be one; any other type throws
      // ClassCastException before the null check.
      ConstraintLayout layoutNotPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotPlan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDefattingPlanDate;
      // Only the reference is captured; no adapter or layout manager is set in this class.
      RecyclerView rvDefattingPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDefattingPlanDate == null) {
        break missingId;
      }

      id = R.id.tvAdvance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tvDefattingPlanSuggestState;
      // As with ivCourseFree, a view with this id that is not a LorlavexButton throws
      // ClassCastException on this assignment.
      LorlavexButton tvDefattingPlanSuggestState = ViewBindings.findChildViewById(rootView, id);
      if (tvDefattingPlanSuggestState == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      id = R.id.tvPlanAskLeave;
      TextView tvPlanAskLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAskLeave == null) {
        break missingId;
      }

      id = R.id.tvPlanCourseDetail;
      TextView tvPlanCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCourseDetail == null) {
        break missingId;
      }

      id = R.id.tvPlanCourseName;
      TextView tvPlanCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCourseName == null) {
        break missingId;
      }

      id = R.id.tvPlanDone;
      TextView tvPlanDone = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDone == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null, so no field of the new binding is
      // ever null.
      return new LayoutMainDefattingPlanBinding((CardView) rootView, btnDefattingPlanSetting,
          ivCourseFree, ivDefattingPlanSuggest, ivPlanSuccessClose, layoutDefattingPlan,
          layoutDefattingPlanLeave, layoutDefattingPlanReset, layoutDefattingPlanSuggest,
          layoutHasPlan, layoutNotPlan, progressBar, rvDefattingPlanDate, tvAdvance,
          tvDefattingPlanSuggestState, tvHeartRateCourse, tvPlanAskLeave, tvPlanCourseDetail,
          tvPlanCourseName, tvPlanDone, tvPlanTitle);
    }
    // For example, if tvPlanAskLeave is missing, id holds R.id.tvPlanAskLeave, the message ends in
    // id/tvPlanAskLeave, and the four later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
