/*
 * Wraps the normal chart item layout, which has no child views bound by id, so the binding holds
 * only its LinearLayout root. As in the other bindings, inflate passes the root to bind, and bind
 * checks only that the root is non-null and of that class.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ItemUserTrainRecordDetailChartNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUserTrainRecordDetailChartNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_train_record_detail_chart_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartNormalBinding bind(@NonNull View rootView) {
    // A null root fails here with the bare message "rootView", before the cast; a non-null root of
    // another class fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserTrainRecordDetailChartNormalBinding((LinearLayout) rootView);
  }
}
