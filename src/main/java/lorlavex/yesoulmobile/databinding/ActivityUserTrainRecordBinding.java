/*
 * Binds the thirteen required views of R.layout.activity_user_train_record to typed fields on a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind walks the IDs in
 * a fixed order, stops at the first absent view and throws NullPointerException with that view's
 * resource name. Otherwise it passes all thirteen views to the private constructor. getRoot then
 * returns the same root, so callers hold one object covering the whole screen.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserTrainRecordBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; a layout with another root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnDataStatistics is a TextView, while btnBack is an ImageView and btnShare a RelativeLayout,
   * so each ID must carry a view of the matching class.
   */
  @NonNull
  public final TextView btnDataStatistics;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as plain View, so any view class with ID statusBar passes bind.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvFourUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as LorlavexNumTextView rather than TextView, so callers reach that class's members
   * without casting.
   */
  @NonNull
  public final LorlavexNumTextView tvTotalCalorie;

  @NonNull
  public final LorlavexNumTextView tvTrainCount;

  @NonNull
  public final LorlavexNumTextView tvTrainDayCount;

  @NonNull
  public final LorlavexNumTextView tvTrainDistance;

  @NonNull
  public final LorlavexNumTextView tvTrainTime;

  /**
   * The five LorlavexNumTextView parameters share one type, so the argument order in bind must
   * match this parameter order. Otherwise values land in the wrong field without a compile error.
   */
  private ActivityUserTrainRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDataStatistics, @NonNull RelativeLayout btnShare,
      @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View statusBar, @NonNull TextView tvFourUnit, @NonNull TextView tvTitle,
      @NonNull LorlavexNumTextView tvTotalCalorie, @NonNull LorlavexNumTextView tvTrainCount,
      @NonNull LorlavexNumTextView tvTrainDayCount, @NonNull LorlavexNumTextView tvTrainDistance,
      @NonNull LorlavexNumTextView tvTrainTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDataStatistics = btnDataStatistics;
    this.btnShare = btnShare;
    this.rvRecord = rvRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBar = statusBar;
    this.tvFourUnit = tvFourUnit;
    this.tvTitle = tvTitle;
    this.tvTotalCalorie = tvTotalCalorie;
    this.tvTrainCount = tvTrainCount;
    this.tvTrainDayCount = tvTrainDayCount;
    this.tvTrainDistance = tvTrainDistance;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_user_train_record, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // The same bind runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityUserTrainRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. The order
    // of steps decides which one is reported when several are missing.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView and returns null when no view has the ID.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDataStatistics;
      TextView btnDataStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnDataStatistics == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvFourUnit;
      TextView tvFourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFourUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCalorie;
      // The five totals below must be LorlavexNumTextView or a subclass in the layout, or the
      // assignment throws ClassCastException.
      LorlavexNumTextView tvTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalorie == null) {
        break missingId;
      }

      id = R.id.tvTrainCount;
      LorlavexNumTextView tvTrainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCount == null) {
        break missingId;
      }

      id = R.id.tvTrainDayCount;
      LorlavexNumTextView tvTrainDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDayCount == null) {
        break missingId;
      }

      id = R.id.tvTrainDistance;
      LorlavexNumTextView tvTrainDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDistance == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      LorlavexNumTextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityUserTrainRecordBinding((LinearLayout) rootView, btnBack,
          btnDataStatistics, btnShare, rvRecord, smartRefreshLayout, statusBar, tvFourUnit, tvTitle,
          tvTotalCalorie, tvTrainCount, tvTrainDayCount, tvTrainDistance, tvTrainTime);
    }
    // Converts id to its package:type/entry name; for example, a missing tvTrainTime yields a
    // message ending in ":id/tvTrainTime".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
