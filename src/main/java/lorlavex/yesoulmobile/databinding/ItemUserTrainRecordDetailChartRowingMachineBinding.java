/*
 * Binds the rowing-machine chart item: one line chart and two LorlavexNumTextViews under a
 * LinearLayout root. Both inflate overloads inflate the layout without letting the inflater attach
 * it, add it to the parent only on request, and then call bind. bind resolves the three ids in
 * order and returns a binding only if all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserTrainRecordDetailChartRowingMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartSpm;

  @NonNull
  public final LorlavexNumTextView tvTrainSpmChartAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainSpmChartMax;

  private ItemUserTrainRecordDetailChartRowingMachineBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartSpm, @NonNull LorlavexNumTextView tvTrainSpmChartAvg,
      @NonNull LorlavexNumTextView tvTrainSpmChartMax) {
    this.rootView = rootView;
    this.chartSpm = chartSpm;
    this.tvTrainSpmChartAvg = tvTrainSpmChartAvg;
    this.tvTrainSpmChartMax = tvTrainSpmChartMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartRowingMachineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartRowingMachineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_user_train_record_detail_chart_rowing_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartRowingMachineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name it. For example, with chartSpm
    // present and tvTrainSpmChartAvg absent, the break leaves id equal to R.id.tvTrainSpmChartAvg,
    // and the message reports that name.
    int id;
    missingId: {
      id = R.id.chartSpm;
      LineChart chartSpm = ViewBindings.findChildViewById(rootView, id);
      if (chartSpm == null) {
        break missingId;
      }

      id = R.id.tvTrainSpmChartAvg;
      LorlavexNumTextView tvTrainSpmChartAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSpmChartAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainSpmChartMax;
      LorlavexNumTextView tvTrainSpmChartMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSpmChartMax == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast comes after the lookups.
      return new ItemUserTrainRecordDetailChartRowingMachineBinding((LinearLayout) rootView,
          chartSpm, tvTrainSpmChartAvg, tvTrainSpmChartMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
