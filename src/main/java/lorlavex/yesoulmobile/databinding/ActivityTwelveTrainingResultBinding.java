/*
 * Builds a typed holder for the views of the activity_twelve_training_result layout that it names,
 * so callers reach its charts, numeric readouts, labels and images without their own lookups. A
 * caller gets an instance either from one of the two inflate methods, which inflate the layout and
 * pass its root to bind, or by calling bind directly on a root view it already has. bind looks up
 * each child by resource ID in a fixed order and creates the instance only when every lookup
 * succeeds; the first absent ID stops the search and is reported by name in a
 * NullPointerException. Every field is final and assigned once in the private constructor, so a
 * binding's references never change after creation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.TwelveTrainingHistogramView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding, whose one contract is getRoot; all other access goes through the public
 * final fields, each holding the view that bind found for the ID of the same name.
 */
public final class ActivityTwelveTrainingResultBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * chartHeart, chartPower and chartRpm are the three LineChart fields; the binding only finds
   * them and leaves their data and styling to the caller.
   */
  @NonNull
  public final LineChart chartHeart;

  /**
   * chartHeartDuration and chartPowerDuration5 are the two PieChart fields, one beside each group
   * of five colour-named TextViews below.
   */
  @NonNull
  public final PieChart chartHeartDuration;

  @NonNull
  public final LineChart chartPower;

  @NonNull
  public final PieChart chartPowerDuration5;

  @NonNull
  public final LineChart chartRpm;

  /**
   * column1 and column2 are TextViews, while column3 and column4 are LinearLayouts, so despite the
   * shared prefix only the first two accept setText directly.
   */
  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final LinearLayout column3;

  @NonNull
  public final LinearLayout column4;

  /**
   * CircleImageView and AppImageView come from the com.fenlazo.support.widget package, so their
   * behaviour is defined there and not in this class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppImageView ivBackground;

  @NonNull
  public final ImageView ivPercentChar;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivShare;

  /**
   * layoutContent, layoutHeartRate and layoutPowerDuration5 are LinearLayouts; layoutTop is a
   * FrameLayout, so code that adds children or sets LayoutParams on them must use the matching
   * params type.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHeartRate;

  /**
   * Typed as LorlavexButton despite the layout prefix, so casting it to a layout type throws
   * ClassCastException.
   */
  @NonNull
  public final LorlavexButton layoutHeartRateEmpty;

  @NonNull
  public final LinearLayout layoutPowerDuration5;

  @NonNull
  public final FrameLayout layoutTop;

  /**
   * The scroll container is a NestedScrollView; it is found by ID like any other child and is not
   * the root, which stays the RelativeLayout.
   */
  @NonNull
  public final NestedScrollView nvCourseData;

  /**
   * The binding assigns rvResult neither an adapter nor a layout manager, so whatever the
   * RecyclerView shows is configured outside this class.
   */
  @NonNull
  public final RecyclerView rvResult;

  /**
   * LorlavexNumTextView is used for the numeric readouts, while plain TextViews carry labels and
   * units beside them, such as tvCalorieName and tvMileageKm.
   */
  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final LorlavexNumTextView tvDuration;

  /**
   * First of five TextViews named by colour (Blue, Gray, Green, Red, Yellow) for the heart group;
   * the tvPowerDuration5 fields repeat the same five colours for the power group.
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
  public final LorlavexNumTextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateMinute;

  @NonNull
  public final LorlavexNumTextView tvMileage;

  @NonNull
  public final TextView tvMileageKm;

  @NonNull
  public final LorlavexNumTextView tvPercent;

  @NonNull
  public final LorlavexNumTextView tvPower;

  @NonNull
  public final TextView tvPowerDuration5Blue;

  @NonNull
  public final TextView tvPowerDuration5Gray;

  @NonNull
  public final TextView tvPowerDuration5Green;

  @NonNull
  public final TextView tvPowerDuration5Red;

  @NonNull
  public final TextView tvPowerDuration5Yellow;

  @NonNull
  public final TextView tvPowerW;

  @NonNull
  public final LorlavexNumTextView tvRpm;

  @NonNull
  public final TextView tvRpm1Rpm;

  @NonNull
  public final TextView tvRpmMinute;

  @NonNull
  public final TextView tvTitle;

  /**
   * Avg and Max readouts exist for each of heart, power and rpm, giving six LorlavexNumTextView
   * fields named tvTrain...ChartAvg and tvTrain...ChartMax.
   */
  @NonNull
  public final LorlavexNumTextView tvTrainHeartChartAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainHeartChartMax;

  @NonNull
  public final LorlavexNumTextView tvTrainPowerChartAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainPowerChartMax;

  @NonNull
  public final LorlavexNumTextView tvTrainRpmChartAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainRpmChartMax;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as TwelveTrainingHistogramView, so the lookup in bind fails with ClassCastException if
   * the view under this ID is of another class.
   */
  @NonNull
  public final TwelveTrainingHistogramView twelveTrainingView;

  /**
   * The four line views are typed only as View, so callers can use View methods such as
   * setVisibility on them without a cast.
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
   * Private, so bind is the only way to create an instance; it runs no null checks of its own and
   * relies on bind having rejected every null lookup before calling it.
   */
  private ActivityTwelveTrainingResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull LineChart chartHeart,
      @NonNull PieChart chartHeartDuration, @NonNull LineChart chartPower,
      @NonNull PieChart chartPowerDuration5, @NonNull LineChart chartRpm, @NonNull TextView column1,
      @NonNull TextView column2, @NonNull LinearLayout column3, @NonNull LinearLayout column4,
      @NonNull CircleImageView ivAvatar, @NonNull AppImageView ivBackground,
      @NonNull ImageView ivPercentChar, @NonNull ImageView ivResult, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHeartRate,
      @NonNull LorlavexButton layoutHeartRateEmpty, @NonNull LinearLayout layoutPowerDuration5,
      @NonNull FrameLayout layoutTop, @NonNull NestedScrollView nvCourseData,
      @NonNull RecyclerView rvResult, @NonNull LorlavexNumTextView tvCalorie,
      @NonNull TextView tvCalorieName, @NonNull TextView tvCourseName, @NonNull TextView tvCreateTime,
      @NonNull LorlavexNumTextView tvDuration, @NonNull TextView tvHeartDurationBlue,
      @NonNull TextView tvHeartDurationGray, @NonNull TextView tvHeartDurationGreen,
      @NonNull TextView tvHeartDurationRed, @NonNull TextView tvHeartDurationYellow,
      @NonNull LorlavexNumTextView tvHeartRate, @NonNull TextView tvHeartRateMinute,
      @NonNull LorlavexNumTextView tvMileage, @NonNull TextView tvMileageKm,
      @NonNull LorlavexNumTextView tvPercent, @NonNull LorlavexNumTextView tvPower,
      @NonNull TextView tvPowerDuration5Blue, @NonNull TextView tvPowerDuration5Gray,
      @NonNull TextView tvPowerDuration5Green, @NonNull TextView tvPowerDuration5Red,
      @NonNull TextView tvPowerDuration5Yellow, @NonNull TextView tvPowerW,
      @NonNull LorlavexNumTextView tvRpm, @NonNull TextView tvRpm1Rpm, @NonNull TextView tvRpmMinute,
      @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvTrainHeartChartAvg,
      @NonNull LorlavexNumTextView tvTrainHeartChartMax, @NonNull LorlavexNumTextView tvTrainPowerChartAvg,
      @NonNull LorlavexNumTextView tvTrainPowerChartMax, @NonNull LorlavexNumTextView tvTrainRpmChartAvg,
      @NonNull LorlavexNumTextView tvTrainRpmChartMax, @NonNull TextView tvUserName,
      @NonNull TwelveTrainingHistogramView twelveTrainingView, @NonNull View vHorizontalLine,
      @NonNull View vVerticalLine, @NonNull View vVerticalLine1, @NonNull View vVerticalLine2,
      @NonNull View vVerticalLine3) {
    // Each parameter goes to the field of the same name, so the argument order in bind's call must
    // match this parameter list exactly; since several neighbours share a type, a swap would still
    // compile but mix up the views.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chartHeart = chartHeart;
    this.chartHeartDuration = chartHeartDuration;
    this.chartPower = chartPower;
    this.chartPowerDuration5 = chartPowerDuration5;
    this.chartRpm = chartRpm;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivPercentChar = ivPercentChar;
    this.ivResult = ivResult;
    this.ivShare = ivShare;
    this.layoutContent = layoutContent;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutHeartRateEmpty = layoutHeartRateEmpty;
    this.layoutPowerDuration5 = layoutPowerDuration5;
    this.layoutTop = layoutTop;
    this.nvCourseData = nvCourseData;
    this.rvResult = rvResult;
    this.tvCalorie = tvCalorie;
    this.tvCalorieName = tvCalorieName;
    this.tvCourseName = tvCourseName;
    this.tvCreateTime = tvCreateTime;
    this.tvDuration = tvDuration;
    this.tvHeartDurationBlue = tvHeartDurationBlue;
    this.tvHeartDurationGray = tvHeartDurationGray;
    this.tvHeartDurationGreen = tvHeartDurationGreen;
    this.tvHeartDurationRed = tvHeartDurationRed;
    this.tvHeartDurationYellow = tvHeartDurationYellow;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.tvMileage = tvMileage;
    this.tvMileageKm = tvMileageKm;
    this.tvPercent = tvPercent;
    this.tvPower = tvPower;
    this.tvPowerDuration5Blue = tvPowerDuration5Blue;
    this.tvPowerDuration5Gray = tvPowerDuration5Gray;
    this.tvPowerDuration5Green = tvPowerDuration5Green;
    this.tvPowerDuration5Red = tvPowerDuration5Red;
    this.tvPowerDuration5Yellow = tvPowerDuration5Yellow;
    this.tvPowerW = tvPowerW;
    this.tvRpm = tvRpm;
    this.tvRpm1Rpm = tvRpm1Rpm;
    this.tvRpmMinute = tvRpmMinute;
    this.tvTitle = tvTitle;
    this.tvTrainHeartChartAvg = tvTrainHeartChartAvg;
    this.tvTrainHeartChartMax = tvTrainHeartChartMax;
    this.tvTrainPowerChartAvg = tvTrainPowerChartAvg;
    this.tvTrainPowerChartMax = tvTrainPowerChartMax;
    this.tvTrainRpmChartAvg = tvTrainRpmChartAvg;
    this.tvTrainRpmChartMax = tvTrainRpmChartMax;
    this.tvUserName = tvUserName;
    this.twelveTrainingView = twelveTrainingView;
    this.vHorizontalLine = vHorizontalLine;
    this.vVerticalLine = vVerticalLine;
    this.vVerticalLine1 = vVerticalLine1;
    this.vVerticalLine2 = vVerticalLine2;
    this.vVerticalLine3 = vVerticalLine3;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * root's real type without a cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so per LayoutInflater the root's layout_ attributes get no
   * LayoutParams from a parent; use the three-argument form when a parent is available.
   */
  @NonNull
  public static ActivityTwelveTrainingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwelveTrainingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; a non-null parent is
    // used only to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_twelve_training_result, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run at this point, so if bind throws for a missing view, the inflated
    // root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTwelveTrainingResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the code after the block turns into a name.
    int id;
    // A labelled block instead of nested ifs: any break jumps straight past the return to the
    // throw at the end, so lookups after the first failure never run.
    missingId: {
      // Every step writes id before looking up the view, which keeps id equal to the last ID
      // tried; that order is what makes the error name the right view.
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the children of rootView and returns the match
      // cast to the declared type, so a view that exists under this ID with another class throws
      // ClassCastException here instead of taking the break.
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

      id = R.id.chartPower;
      LineChart chartPower = ViewBindings.findChildViewById(rootView, id);
      if (chartPower == null) {
        break missingId;
      }

      id = R.id.chartPowerDuration5;
      PieChart chartPowerDuration5 = ViewBindings.findChildViewById(rootView, id);
      if (chartPowerDuration5 == null) {
        break missingId;
      }

      id = R.id.chartRpm;
      LineChart chartRpm = ViewBindings.findChildViewById(rootView, id);
      if (chartRpm == null) {
        break missingId;
      }

      id = R.id.column1;
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      TextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      LinearLayout column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      LinearLayout column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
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

      id = R.id.ivPercentChar;
      ImageView ivPercentChar = ViewBindings.findChildViewById(rootView, id);
      if (ivPercentChar == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.layoutHeartRateEmpty;
      // The declared type here must match the class of the view under this ID, or the assignment
      // throws ClassCastException before the null check runs.
      LorlavexButton layoutHeartRateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRateEmpty == null) {
        break missingId;
      }

      id = R.id.layoutPowerDuration5;
      LinearLayout layoutPowerDuration5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerDuration5 == null) {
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

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // From here the lookups follow the same pattern for the text fields, in the order they
      // appear in the constructor, so the first missing one in this sequence is the one reported.
      id = R.id.tvCalorie;
      LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCalorieName;
      TextView tvCalorieName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieName == null) {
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

      id = R.id.tvHeartDurationBlue;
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

      id = R.id.tvHeartRate;
      LorlavexNumTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateMinute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      LorlavexNumTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMileageKm;
      TextView tvMileageKm = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageKm == null) {
        break missingId;
      }

      // tvPercent sits next to ivPercentChar; the two are found independently, and either one
      // being absent stops bind with its own ID in the message.
      id = R.id.tvPercent;
      LorlavexNumTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPower;
      LorlavexNumTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvPowerDuration5Blue;
      TextView tvPowerDuration5Blue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDuration5Blue == null) {
        break missingId;
      }

      id = R.id.tvPowerDuration5Gray;
      TextView tvPowerDuration5Gray = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDuration5Gray == null) {
        break missingId;
      }

      id = R.id.tvPowerDuration5Green;
      TextView tvPowerDuration5Green = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDuration5Green == null) {
        break missingId;
      }

      id = R.id.tvPowerDuration5Red;
      TextView tvPowerDuration5Red = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDuration5Red == null) {
        break missingId;
      }

      id = R.id.tvPowerDuration5Yellow;
      TextView tvPowerDuration5Yellow = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDuration5Yellow == null) {
        break missingId;
      }

      // tvPowerW, like tvMileageKm and tvCalorieName, is a plain TextView beside a
      // LorlavexNumTextView readout, and is looked up as its own required view.
      id = R.id.tvPowerW;
      TextView tvPowerW = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerW == null) {
        break missingId;
      }

      id = R.id.tvRpm;
      LorlavexNumTextView tvRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm == null) {
        break missingId;
      }

      id = R.id.tvRpm1Rpm;
      TextView tvRpm1Rpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm1Rpm == null) {
        break missingId;
      }

      id = R.id.tvRpmMinute;
      TextView tvRpmMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmMinute == null) {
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

      id = R.id.tvTrainPowerChartAvg;
      LorlavexNumTextView tvTrainPowerChartAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPowerChartAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainPowerChartMax;
      LorlavexNumTextView tvTrainPowerChartMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPowerChartMax == null) {
        break missingId;
      }

      id = R.id.tvTrainRpmChartAvg;
      LorlavexNumTextView tvTrainRpmChartAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRpmChartAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainRpmChartMax;
      LorlavexNumTextView tvTrainRpmChartMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRpmChartMax == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The histogram view is required like every other field; a layout without this ID makes bind
      // throw and never yields a partial binding.
      id = R.id.twelveTrainingView;
      TwelveTrainingHistogramView twelveTrainingView = ViewBindings.findChildViewById(rootView, id);
      if (twelveTrainingView == null) {
        break missingId;
      }

      id = R.id.vHorizontalLine;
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

      // Last lookup; reaching the return below means all of the IDs above were found with the
      // declared types.
      id = R.id.vVerticalLine3;
      View vVerticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine3 == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child was found, so a wrong root type shows
      // up as ClassCastException even when all children are present.
      return new ActivityTwelveTrainingResultBinding((RelativeLayout) rootView, btnBack, chartHeart,
          chartHeartDuration, chartPower, chartPowerDuration5, chartRpm, column1, column2, column3,
          column4, ivAvatar, ivBackground, ivPercentChar, ivResult, ivShare, layoutContent,
          layoutHeartRate, layoutHeartRateEmpty, layoutPowerDuration5, layoutTop, nvCourseData,
          rvResult, tvCalorie, tvCalorieName, tvCourseName, tvCreateTime, tvDuration,
          tvHeartDurationBlue, tvHeartDurationGray, tvHeartDurationGreen, tvHeartDurationRed,
          tvHeartDurationYellow, tvHeartRate, tvHeartRateMinute, tvMileage, tvMileageKm, tvPercent,
          tvPower, tvPowerDuration5Blue, tvPowerDuration5Gray, tvPowerDuration5Green,
          tvPowerDuration5Red, tvPowerDuration5Yellow, tvPowerW, tvRpm, tvRpm1Rpm, tvRpmMinute,
          tvTitle, tvTrainHeartChartAvg, tvTrainHeartChartMax, tvTrainPowerChartAvg,
          tvTrainPowerChartMax, tvTrainRpmChartAvg, tvTrainRpmChartMax, tvUserName,
          twelveTrainingView, vHorizontalLine, vVerticalLine, vVerticalLine1, vVerticalLine2,
          vVerticalLine3);
    }
    // Reached only through a break. For example, if tvRpm is absent while every earlier view
    // exists, id still holds R.id.tvRpm and the name returned here ends with id/tvRpm;
    // getResourceName itself throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries the resource name;
    // no binding is returned, so callers never hold a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
