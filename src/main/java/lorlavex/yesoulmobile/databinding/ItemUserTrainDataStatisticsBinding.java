/*
 * Gives typed access to the LinearLayout root of the item_user_train_data_statistics layout and
 * three children: two VerticalProgressBar views and one MarqueeTextView. inflate produces the
 * root, and bind looks up pb, pbSelected and tvChart in that order. It constructs the binding only
 * when all three exist and otherwise throws NullPointerException with the missing id's name.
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

import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.VerticalProgressBar;

import lorlavex.yesoulmobile.R;

public final class ItemUserTrainDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pb and pbSelected share one type, so they are told apart only by id; swapping their ids in the
   * layout would still bind without error.
   */
  @NonNull
  public final VerticalProgressBar pb;

  @NonNull
  public final VerticalProgressBar pbSelected;

  @NonNull
  public final MarqueeTextView tvChart;

  private ItemUserTrainDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalProgressBar pb, @NonNull VerticalProgressBar pbSelected,
      @NonNull MarqueeTextView tvChart) {
    this.rootView = rootView;
    this.pb = pb;
    this.pbSelected = pbSelected;
    this.tvChart = tvChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTrainDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTrainDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_train_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTrainDataStatisticsBinding bind(@NonNull View rootView) {
    // On a break, id holds the lookup that failed: a missing pbSelected, for instance, is reported
    // after pb was found and before tvChart is checked.
    int id;
    missingId: {
      id = R.id.pb;
      VerticalProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbSelected;
      VerticalProgressBar pbSelected = ViewBindings.findChildViewById(rootView, id);
      if (pbSelected == null) {
        break missingId;
      }

      id = R.id.tvChart;
      MarqueeTextView tvChart = ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root class throws ClassCastException.
      return new ItemUserTrainDataStatisticsBinding((LinearLayout) rootView, pb, pbSelected,
          tvChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
