/*
 * Wraps the FrameLayout root of the item_user_train_record_detail_chart_ab_roller layout; it
 * exposes no child views, so bind only checks and casts the root.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ItemUserTrainRecordDetailChartAbRollerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemUserTrainRecordDetailChartAbRollerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartAbRollerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartAbRollerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView then attaches it if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_train_record_detail_chart_ab_roller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTrainRecordDetailChartAbRollerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check bind would return a binding whose getRoot
    // is null; the check fails fast with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ItemUserTrainRecordDetailChartAbRollerBinding((FrameLayout) rootView);
  }
}
