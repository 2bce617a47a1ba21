/*
 * Holds a view tree's root and five of its children in final fields, found once by id so callers
 * can use them without further searches. Both inflate overloads end in bind, the only caller of
 * the private constructor, so an instance exists only when every child was found. Inflation leaves
 * attaching to a later addView call, and a missing child makes bind throw a NullPointerException
 * naming the first absent id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemMainDefattingPlanDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type, so a root of another class fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundFrameLayout btnSelectDate;

  @NonNull
  public final RoundFrameLayout ivTrainNotStarted;

  @NonNull
  public final ImageView ivTrainSuccess;

  @NonNull
  public final LorlavexNumTextView tvMonthDay;

  @NonNull
  public final TextView tvWeek;

  private ItemMainDefattingPlanDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout btnSelectDate, @NonNull RoundFrameLayout ivTrainNotStarted,
      @NonNull ImageView ivTrainSuccess, @NonNull LorlavexNumTextView tvMonthDay,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.btnSelectDate = btnSelectDate;
    this.ivTrainNotStarted = ivTrainNotStarted;
    this.ivTrainSuccess = ivTrainSuccess;
    this.tvMonthDay = tvMonthDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDefattingPlanDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDefattingPlanDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so inflate returns the layout's own root rather than the
    // parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_main_defatting_plan_date, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDefattingPlanDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSelectDate;
      RoundFrameLayout btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.ivTrainNotStarted;
      RoundFrameLayout ivTrainNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainNotStarted == null) {
        break missingId;
      }

      id = R.id.ivTrainSuccess;
      ImageView ivTrainSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainSuccess == null) {
        break missingId;
      }

      id = R.id.tvMonthDay;
      LorlavexNumTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemMainDefattingPlanDateBinding((RelativeLayout) rootView, btnSelectDate,
          ivTrainNotStarted, ivTrainSuccess, tvMonthDay, tvWeek);
    }
    // id still holds the first failed lookup because the checks run in field order; if tvMonthDay
    // and tvWeek are both absent, only tvMonthDay is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
