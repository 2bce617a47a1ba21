/*
 * Binds the bike training-record chart item layout to typed references: two line charts, two pie
 * charts, four container LinearLayouts, twelve TextViews and four LorlavexNumTextViews. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up the views by id in a fixed order
 * and builds the instance only once all twenty-four are found, so a returned binding holds no null
 * view field. The first absent id stops the whole bind with a NullPointerException that names that
 * resource.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind, either directly or through inflate.
 */
public final class ItemUserTrainRecordDetailChartBikeBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; bind casts the root it is given to LinearLayout, so
   * a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart fields are MPAndroidChart views, and the view found under each id is cast to the
   * field's class on assignment, so the layout must declare that class or a subclass for the id.
   */
  @NonNull
  public final LineChart chartPower;

  @NonNull
  public final PieChart chartPowerDuration;

  @NonNull
  public final PieChart chartPowerDuration5;

  @NonNull
  public final LineChart chartRpm;

  /**
   * For these containers, bind checks only that a LinearLayout with the id exists, not what it
   * holds.
   */
  @NonNull
  public final LinearLayout layoutPower;

  @NonNull
  public final LinearLayout layoutPowerDuration;

  @NonNull
  public final LinearLayout layoutPowerDuration5;

  @NonNull
  public final LinearLayout layoutRpmChart;

  /**
   * Declared as the base TextView class, so any TextView subclass the layout uses for these ids is
   * accepted.
   */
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
  public final TextView tvPowerDurationBlueFf;

  @NonNull
  public final TextView tvPowerDurationGrayBd;

  @NonNull
  public final TextView tvPowerDurationGreen49;

  @NonNull
  public final TextView tvPowerDurationPurple;

  @NonNull
  public final TextView tvPowerDurationRedBb;

  @NonNull
  public final TextView tvPowerDurationRedFf;

  @NonNull
  public final TextView tvPowerDurationYellow;

  /**
   * These four are LorlavexNumTextView rather than plain TextView. The layout must declare that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LorlavexNumTextView tvTrainPowerChartAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainPowerChartMax;

  @NonNull
  public final LorlavexNumTextView tvTrainRpmChartAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainRpmChartMax;

  /**
   * Receives views that bind has already resolved and null-checked; it does no lookups itself.
   */
  private ItemUserTrainRecordDetailChartBikeBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartPower, @NonNull PieChart chartPowerDuration,
      @NonNull PieChart chartPowerDuration5, @NonNull LineChart chartRpm,
      @NonNull LinearLayout layoutPower, @NonNull LinearLayout layoutPowerDuration,
      @NonNull LinearLayout layoutPowerDuration5, @NonNull LinearLayout layoutRpmChart,
      @NonNull TextView tvPowerDuration5Blue, @NonNull TextView tvPowerDuration5Gray,
      @NonNull TextView tvPowerDuration5Green, @NonNull TextView tvPowerDuration5Red,
      @NonNull TextView tvPowerDuration5Yellow, @NonNull TextView tvPowerDurationBlueFf,
      @NonNull TextView tvPowerDurationGrayBd, @NonNull TextView tvPowerDurationGreen49,
      @NonNull TextView tvPowerDurationPurple, @NonNull TextView tvPowerDurationRedBb,
      @NonNull TextView tvPowerDurationRedFf, @NonNull TextView tvPowerDurationYellow,
      @NonNull LorlavexNumTextView tvTrainPowerChartAvg, @NonNull LorlavexNumTextView tvTrainPowerChartMax,
      @NonNull LorlavexNumTextView tvTrainRpmChartAvg, @NonNull LorlavexNumTextView tvTrainRpmChartMax) {
    this.rootView = rootView;
    this.chartPower = chartPower;
    this.chartPowerDuration = chartPowerDuration;
    this.chartPowerDuration5 = chartPowerDuration5;
    this.chartRpm = chartRpm;
    this.layoutPower = layoutPower;
    this.layoutPowerDuration = layoutPowerDuration;
    this.layoutPowerDuration5 = layoutPowerDuration5;
    this.layoutRpmChart = layoutRpmChart;
    this.tvPowerDuration5Blue = tvPowerDuration5Blue;
    this.tvPowerDuration5Gray = tvPowerDuration5Gray;
    this.tvPowerDuration5Green = tvPowerDuration5Green;
    this.tvPowerDuration5Red = tvPowerDuration5Red;
    this.tvPowerDuration5Yellow = tvPowerDuration5Yellow;
    this.tvPowerDurationBlueFf = tvPowerDurationBlueFf;
    this.tvPowerDurationGrayBd = tvPowerDurationGrayBd;
    this.tvPowerDurationGreen49 = tvPowerDurationGreen49;
    this.tvPowerDurationPurple = tvPowerDurationPurple;
    this.tvPowerDurationRedBb = tvPowerDurationRedBb;
    this.tvPowerDurationRedFf = tvPowerDurationRedFf;
    this.tvPowerDurationYellow = tvPowerDurationYellow;
    this.tvTrainPowerChartAvg = tvTrainPowerChartAvg;
    this.tvTrainPowerChartMax = tvTrainPowerChartMax;
    this.tvTrainRpmChartAvg = tvTrainRpmChartAvg;
    this.tvTrainRpmChartMax = tvTrainRpmChartMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes produce no LayoutParams, and the caller must
   * add the root to a container itself.
   */
  @NonNull
  public static ItemUserTrainRecordDetailChartBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the add is done here with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ItemUserTrainRecordDetailChartBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the root's layout_* attributes resolve
    // against parent, and it makes the inflater return the layout's own root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.item_user_train_record_detail_chart_bike, parent, false);
    // Attaching happens before binding, so if a view is missing, the exception is thrown after the
    // root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root created in any way, as long as all twenty-four ids exist below it; the order of
   * the lookups decides which missing id is reported, not which views are found.
   */
  @NonNull
  public static ItemUserTrainRecordDetailChartBikeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails and the block is left, id still holds
    // the id that was just missing.
    int id;
    missingId: {
      id = R.id.chartPower;
      // findChildViewById searches the children of rootView and their descendants, so an id placed
      // on rootView itself is not found.
      LineChart chartPower = ViewBindings.findChildViewById(rootView, id);
      if (chartPower == null) {
        break missingId;
      }

      // For example, if chartPower exists but chartPowerDuration does not, id equals
      // R.id.chartPowerDuration when the break runs, and the message names that entry.
      id = R.id.chartPowerDuration;
      PieChart chartPowerDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartPowerDuration == null) {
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

      id = R.id.layoutPower;
      LinearLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layoutPowerDuration;
      LinearLayout layoutPowerDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerDuration == null) {
        break missingId;
      }

      id = R.id.layoutPowerDuration5;
      LinearLayout layoutPowerDuration5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerDuration5 == null) {
        break missingId;
      }

      id = R.id.layoutRpmChart;
      LinearLayout layoutRpmChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutRpmChart == null) {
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

      id = R.id.tvPowerDurationBlueFf;
      TextView tvPowerDurationBlueFf = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDurationBlueFf == null) {
        break missingId;
      }

      id = R.id.tvPowerDurationGrayBd;
      TextView tvPowerDurationGrayBd = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDurationGrayBd == null) {
        break missingId;
      }

      id = R.id.tvPowerDurationGreen49;
      TextView tvPowerDurationGreen49 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDurationGreen49 == null) {
        break missingId;
      }

      id = R.id.tvPowerDurationPurple;
      TextView tvPowerDurationPurple = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDurationPurple == null) {
        break missingId;
      }

      id = R.id.tvPowerDurationRedBb;
      TextView tvPowerDurationRedBb = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDurationRedBb == null) {
        break missingId;
      }

      id = R.id.tvPowerDurationRedFf;
      TextView tvPowerDurationRedFf = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDurationRedFf == null) {
        break missingId;
      }

      id = R.id.tvPowerDurationYellow;
      TextView tvPowerDurationYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDurationYellow == null) {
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

      // The root cast comes only after every child has been found, so a root of the wrong class
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ItemUserTrainRecordDetailChartBikeBinding((LinearLayout) rootView, chartPower,
          chartPowerDuration, chartPowerDuration5, chartRpm, layoutPower, layoutPowerDuration,
          layoutPowerDuration5, layoutRpmChart, tvPowerDuration5Blue, tvPowerDuration5Gray,
          tvPowerDuration5Green, tvPowerDuration5Red, tvPowerDuration5Yellow, tvPowerDurationBlueFf,
          tvPowerDurationGrayBd, tvPowerDurationGreen49, tvPowerDurationPurple, tvPowerDurationRedBb,
          tvPowerDurationRedFf, tvPowerDurationYellow, tvTrainPowerChartAvg, tvTrainPowerChartMax,
          tvTrainRpmChartAvg, tvTrainRpmChartMax);
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
