/*
 * Binds a RelativeLayout date cell holding a month-day number, a weekday label, a selection button
 * and two markers, ivTrainNotStarted and ivTrainSuccess. inflate builds the tree from
 * item_plan_train_date and calls bind, which resolves the five children in order and creates the
 * binding only when all exist. A missing child raises a NullPointerException with that child's
 * resource name; a root that is not a RelativeLayout raises ClassCastException.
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

public final class ItemPlanTrainDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundFrameLayout btnSelectDate;

  /**
   * Despite the iv prefix this field is a RoundFrameLayout, not an ImageView; code that changes it
   * must use frame layout methods.
   */
  @NonNull
  public final RoundFrameLayout ivTrainNotStarted;

  @NonNull
  public final ImageView ivTrainSuccess;

  @NonNull
  public final LorlavexNumTextView tvMonthDay;

  @NonNull
  public final TextView tvWeek;

  private ItemPlanTrainDateBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPlanTrainDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTrainDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_train_date, parent, false);
    // The inflater got parent only for layout parameters; adding the view here requires parent to
    // be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTrainDateBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup ends the search; for example, if both btnSelectDate and
    // ivTrainSuccess are missing, the block exits at the first check with id equal to
    // R.id.btnSelectDate, so only that ID appears in the error.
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
      // The result is cast to LorlavexNumTextView, so the layout must declare that exact type or a
      // subclass.
      LorlavexNumTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Argument order must match the private constructor; btnSelectDate and ivTrainNotStarted
      // share a type, so swapping them still compiles but assigns each view to the other field.
      return new ItemPlanTrainDateBinding((RelativeLayout) rootView, btnSelectDate,
          ivTrainNotStarted, ivTrainSuccess, tvMonthDay, tvWeek);
    }
    // The thrown message joins the fixed prefix with the resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
