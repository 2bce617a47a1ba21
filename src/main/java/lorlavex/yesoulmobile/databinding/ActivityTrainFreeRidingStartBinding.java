/*
 * Wraps the view tree of R.layout.activity_train_free_riding_start, holding its root
 * RelativeLayout and eight required child views in typed, final fields. inflate builds the tree
 * and passes its root to bind. bind looks up each id in field order and calls the private
 * constructor only when all are found. The first missing id stops the lookup with a
 * NullPointerException naming that id's resource.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityTrainFreeRidingStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as RoundLinearLayout, not Button, so the layout must put that class under R.id.btnBike.
   * The same applies to btnHeartRate.
   */
  @NonNull
  public final RoundLinearLayout btnBike;

  @NonNull
  public final RoundLinearLayout btnHeartRate;

  @NonNull
  public final Button btnStartQuick;

  @NonNull
  public final ImageView ivBikeStatus;

  @NonNull
  public final ImageView ivHeartRateStatus;

  @NonNull
  public final TextView tvBikeName;

  @NonNull
  public final TextView tvHeartRateName;

  private ActivityTrainFreeRidingStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RoundLinearLayout btnBike,
      @NonNull RoundLinearLayout btnHeartRate, @NonNull Button btnStartQuick,
      @NonNull ImageView ivBikeStatus, @NonNull ImageView ivHeartRateStatus,
      @NonNull TextView tvBikeName, @NonNull TextView tvHeartRateName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBike = btnBike;
    this.btnHeartRate = btnHeartRate;
    this.btnStartQuick = btnStartQuick;
    this.ivBikeStatus = ivBikeStatus;
    this.ivHeartRateStatus = ivHeartRateStatus;
    this.tvBikeName = tvBikeName;
    this.tvHeartRateName = tvHeartRateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainFreeRidingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainFreeRidingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned. parent only lends layout
    // parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_train_free_riding_start, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if ivBikeStatus is absent, the first four lookups succeed, id becomes
   * R.id.ivBikeStatus, and the error names it. No field here aliases the root, so a root that is
   * not a RelativeLayout passes every lookup and only fails with a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityTrainFreeRidingStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBike;
      RoundLinearLayout btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      RoundLinearLayout btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnStartQuick;
      Button btnStartQuick = ViewBindings.findChildViewById(rootView, id);
      if (btnStartQuick == null) {
        break missingId;
      }

      id = R.id.ivBikeStatus;
      ImageView ivBikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBikeStatus == null) {
        break missingId;
      }

      id = R.id.ivHeartRateStatus;
      ImageView ivHeartRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateStatus == null) {
        break missingId;
      }

      id = R.id.tvBikeName;
      TextView tvBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeName == null) {
        break missingId;
      }

      id = R.id.tvHeartRateName;
      TextView tvHeartRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateName == null) {
        break missingId;
      }

      return new ActivityTrainFreeRidingStartBinding((RelativeLayout) rootView, btnBack, btnBike,
          btnHeartRate, btnStartQuick, ivBikeStatus, ivHeartRateStatus, tvBikeName,
          tvHeartRateName);
    }
    // id holds the id whose lookup returned null, because every break follows the assignment to id
    // for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
