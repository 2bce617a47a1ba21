/*
 * Gives typed, non-null access to 41 views of the heartbeat run result layout. Either inflate
 * method builds the tree from R.layout.activity_heartbeat_run_result and passes its root to bind.
 * bind looks up each required view below the root in a fixed order and stops at the first one that
 * is absent. On success the private constructor stores the root and all 41 views in final fields;
 * on failure bind throws NullPointerException naming the missing id, so no partly filled binding
 * is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityHeartbeatRunResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to RelativeLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child view that bind found under the R.id of the same name. They
   * are final and set once in the constructor, so a binding never changes which views it refers
   * to, and none is null because bind refuses to construct otherwise.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * The chart fields carry the chart classes themselves, so a view with this id but another class
   * in the layout fails with ClassCastException inside bind rather than later at first use.
   */
  @NonNull
  public final LineChart chartHeart;

  @NonNull
  public final PieChart chartHeartDuration;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppImageView ivBackground;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout layoutBurnAreaTip;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHeartRate;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final NestedScrollView nvCourseData;

  @NonNull
  public final LorlavexNumTextView tvBpmAvg;

  @NonNull
  public final TextView tvBpmUnit;

  @NonNull
  public final LorlavexButton tvBurnAreaTip;

  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final LorlavexNumTextView tvDuration;

  @NonNull
  public final TextView tvDurationUnit;

  /**
   * Five heart-duration text views, one per colour name. bind requires all five, so removing any
   * of them from the layout makes binding fail for the whole screen.
   */
  @NonNull
  public final TextView tvHeartDurationBlue;

  @NonNull
  public final TextView tvHeartDurationGray;

  @NonNull
  public final TextView tvHeartDurationGreen;

  @NonNull
  public final TextView tvHeartDurationRed;

  @NonNull
  public final TextView tvHeartDurationYellow;

  @NonNull
  public final LorlavexNumTextView tvMaxSpeed;

  @NonNull
  public final LorlavexNumTextView tvMileage;

  @NonNull
  public final TextView tvMileageUnit;

  @NonNull
  public final LorlavexNumTextView tvSpeedAvg;

  @NonNull
  public final TextView tvSpeedUnit;

  /**
   * tvSpeedUnit1 has its own id, separate from tvSpeedUnit, and both must exist in the layout.
   */
  @NonNull
  public final TextView tvSpeedUnit1;

  @NonNull
  public final LorlavexNumTextView tvStep;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LorlavexNumTextView tvTrainHeartChartAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainHeartChartMax;

  @NonNull
  public final TextView tvUserName;

  /**
   * These fields are typed as plain View, so any widget class can carry these ids without a cast
   * failure in bind.
   */
  @NonNull
  public final View vHorizontalLine;

  @NonNull
  public final View vVerticalLine;

  @NonNull
  public final View vVerticalLine1;

  @NonNull
  public final View vVerticalLine2;

  @NonNull
  public final View vVerticalLine3;

  /**
   * Private: only bind creates instances, after checking that every argument is non-null. Argument
   * order must match the call in bind exactly, since many neighbouring parameters share a type and
   * a swap would compile but wire views to the wrong fields.
   */
  private ActivityHeartbeatRunResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull LineChart chartHeart,
      @NonNull PieChart chartHeartDuration, @NonNull CircleImageView ivAvatar,
      @NonNull AppImageView ivBackground, @NonNull ImageView ivShare,
      @NonNull FrameLayout layoutBurnAreaTip, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutHeartRate, @NonNull FrameLayout layoutTop,
      @NonNull NestedScrollView nvCourseData, @NonNull LorlavexNumTextView tvBpmAvg,
      @NonNull TextView tvBpmUnit, @NonNull LorlavexButton tvBurnAreaTip,
      @NonNull LorlavexNumTextView tvCalorie, @NonNull TextView tvCourseName,
      @NonNull TextView tvCreateTime, @NonNull LorlavexNumTextView tvDuration,
      @NonNull TextView tvDurationUnit, @NonNull TextView tvHeartDurationBlue,
      @NonNull TextView tvHeartDurationGray, @NonNull TextView tvHeartDurationGreen,
      @NonNull TextView tvHeartDurationRed, @NonNull TextView tvHeartDurationYellow,
      @NonNull LorlavexNumTextView tvMaxSpeed, @NonNull LorlavexNumTextView tvMileage,
      @NonNull TextView tvMileageUnit, @NonNull LorlavexNumTextView tvSpeedAvg,
      @NonNull TextView tvSpeedUnit, @NonNull TextView tvSpeedUnit1,
      @NonNull LorlavexNumTextView tvStep, @NonNull TextView tvStepUnit, @NonNull TextView tvTitle,
      @NonNull LorlavexNumTextView tvTrainHeartChartAvg,
      @NonNull LorlavexNumTextView tvTrainHeartChartMax, @NonNull TextView tvUserName,
      @NonNull View vHorizontalLine, @NonNull View vVerticalLine, @NonNull View vVerticalLine1,
      @NonNull View vVerticalLine2, @NonNull View vVerticalLine3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chartHeart = chartHeart;
    this.chartHeartDuration = chartHeartDuration;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivShare = ivShare;
    this.layoutBurnAreaTip = layoutBurnAreaTip;
    this.layoutContent = layoutContent;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutTop = layoutTop;
    this.nvCourseData = nvCourseData;
    this.tvBpmAvg = tvBpmAvg;
    this.tvBpmUnit = tvBpmUnit;
    this.tvBurnAreaTip = tvBurnAreaTip;
    this.tvCalorie = tvCalorie;
    this.tvCourseName = tvCourseName;
    this.tvCreateTime = tvCreateTime;
    this.tvDuration = tvDuration;
    this.tvDurationUnit = tvDurationUnit;
    this.tvHeartDurationBlue = tvHeartDurationBlue;
    this.tvHeartDurationGray = tvHeartDurationGray;
    this.tvHeartDurationGreen = tvHeartDurationGreen;
    this.tvHeartDurationRed = tvHeartDurationRed;
    this.tvHeartDurationYellow = tvHeartDurationYellow;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMileage = tvMileage;
    this.tvMileageUnit = tvMileageUnit;
    this.tvSpeedAvg = tvSpeedAvg;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedUnit1 = tvSpeedUnit1;
    this.tvStep = tvStep;
    this.tvStepUnit = tvStepUnit;
    this.tvTitle = tvTitle;
    this.tvTrainHeartChartAvg = tvTrainHeartChartAvg;
    this.tvTrainHeartChartMax = tvTrainHeartChartMax;
    this.tvUserName = tvUserName;
    this.vHorizontalLine = vHorizontalLine;
    this.vVerticalLine = vVerticalLine;
    this.vVerticalLine1 = vVerticalLine1;
    this.vVerticalLine2 = vVerticalLine2;
    this.vVerticalLine3 = vVerticalLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartbeatRunResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartbeatRunResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, because attaching during inflate would
    // return the parent rather than the new root that bind needs. The parent is still passed so
    // the layout params come from it.
    View root = inflater.inflate(R.layout.activity_heartbeat_run_result, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartbeatRunResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block acts as one exit for failures: every null check breaks out of it and
    // skips the return, so the code after the block runs only when a view is absent. Lookups run
    // in alphabetical field order, so if two views are missing, for example btnBack and ivShare,
    // only the earlier one, btnBack, is named.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView rather than matching rootView itself. Its result
      // is assigned to the declared type, so a view of the wrong class throws ClassCastException
      // here instead of returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chartHeart;
      LineChart chartHeart = ViewBindings.findChildViewById(rootView, id);
      if (chartHeart == null) {
        break missingId;
      }

      id = R.id.chartHeartDuration;
      PieChart chartHeartDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartDuration == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutBurnAreaTip;
      FrameLayout layoutBurnAreaTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBurnAreaTip == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutHeartRate;
      LinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nvCourseData;
      NestedScrollView nvCourseData = ViewBindings.findChildViewById(rootView, id);
      if (nvCourseData == null) {
        break missingId;
      }

      id = R.id.tvBpmAvg;
      // Number fields such as tvBpmAvg are declared as LorlavexNumTextView, so the layout must use
      // that class or a subclass under these ids.
      LorlavexNumTextView tvBpmAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmAvg == null) {
        break missingId;
      }

      id = R.id.tvBpmUnit;
      TextView tvBpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmUnit == null) {
        break missingId;
      }

      id = R.id.tvBurnAreaTip;
      // tvBurnAreaTip is looked up as a LorlavexButton despite its tv prefix, so the layout must
      // declare that class or a subclass under this id.
      LorlavexButton tvBurnAreaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnAreaTip == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      LorlavexNumTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationUnit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tvHeartDurationBlue;
      // The five colour lookups follow the same alphabetical order as all the others. Reordering
      // them changes only which id is reported when several views are missing.
      TextView tvHeartDurationBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDurationBlue == null) {
        break missingId;
      }

      id = R.id.tvHeartDurationGray;
      TextView tvHeartDurationGray = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDurationGray == null) {
        break missingId;
      }

      id = R.id.tvHeartDurationGreen;
      TextView tvHeartDurationGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDurationGreen == null) {
        break missingId;
      }

      id = R.id.tvHeartDurationRed;
      TextView tvHeartDurationRed = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDurationRed == null) {
        break missingId;
      }

      id = R.id.tvHeartDurationYellow;
      TextView tvHeartDurationYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDurationYellow == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      LorlavexNumTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      LorlavexNumTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMileageUnit;
      TextView tvMileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedAvg;
      LorlavexNumTextView tvSpeedAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAvg == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit1;
      TextView tvSpeedUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit1 == null) {
        break missingId;
      }

      id = R.id.tvStep;
      LorlavexNumTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvStepUnit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainHeartChartAvg;
      LorlavexNumTextView tvTrainHeartChartAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartChartAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainHeartChartMax;
      LorlavexNumTextView tvTrainHeartChartMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartChartMax == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vHorizontalLine;
      // This lookup and the four after it use the plain View type, so they fail only when the id
      // is absent, never because of the view's class.
      View vHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalLine == null) {
        break missingId;
      }

      id = R.id.vVerticalLine;
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      id = R.id.vVerticalLine1;
      View vVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.vVerticalLine2;
      View vVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.vVerticalLine3;
      // Last check: passing it means all 41 child views were found.
      View vVerticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine3 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class throws
      // ClassCastException even though every child view was found.
      return new ActivityHeartbeatRunResultBinding((RelativeLayout) rootView, btnBack, chartHeart,
          chartHeartDuration, ivAvatar, ivBackground, ivShare, layoutBurnAreaTip, layoutContent,
          layoutHeartRate, layoutTop, nvCourseData, tvBpmAvg, tvBpmUnit, tvBurnAreaTip, tvCalorie,
          tvCourseName, tvCreateTime, tvDuration, tvDurationUnit, tvHeartDurationBlue,
          tvHeartDurationGray, tvHeartDurationGreen, tvHeartDurationRed, tvHeartDurationYellow,
          tvMaxSpeed, tvMileage, tvMileageUnit, tvSpeedAvg, tvSpeedUnit, tvSpeedUnit1, tvStep,
          tvStepUnit, tvTitle, tvTrainHeartChartAvg, tvTrainHeartChartMax, tvUserName,
          vHorizontalLine, vVerticalLine, vVerticalLine1, vVerticalLine2, vVerticalLine3);
    }
    // Reached only through a break, with id still holding the id of the failed lookup; for example
    // it is R.id.tvStep if the step view is absent. getResourceName turns that id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here means the layout lacks a required view, and the caller receives no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
