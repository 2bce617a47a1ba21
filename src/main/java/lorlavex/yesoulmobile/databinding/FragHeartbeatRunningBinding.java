/*
 * Gives typed, non-null references to the views of the frag_heartbeat_running layout, so callers
 * need no findViewById calls. Both inflate overloads inflate the layout detached and hand the root
 * to bind. bind looks up every required child by id in a fixed order, wraps the two included
 * layouts in their own binding objects and passes everything to the private constructor. All
 * fields are final and set once there, so an instance exists only if every view was found. The
 * first absent view stops the lookup and raises a NullPointerException naming its resource id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.bicycle.widget.HiitHeartbeatView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Holds one field per required view, and none of them is optional, so any layout that bind runs
 * against must contain all of them.
 */
public final class FragHeartbeatRunningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed view to RelativeLayout,
   * so a layout with another root type fails with ClassCastException after all children were
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar durationBar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final HiitHeartbeatView hiitHeartbeatView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPause;

  /**
   * Not a View but the binding of an included layout. Reach its children through its own fields,
   * and use its getRoot for the view found under this id.
   */
  @NonNull
  public final PopupDeviceReconnectBinding layoutDeviceConnect;

  @NonNull
  public final ConstraintLayout layoutHeartRateView;

  /**
   * Same pattern as layoutDeviceConnect: a nested binding built from the child view with this id.
   */
  @NonNull
  public final LayoutSportPrepareBinding layoutSportPrepare;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final NestedScrollView nvContent;

  @NonNull
  public final SVGAImageView svgDown;

  @NonNull
  public final SVGAImageView svgHeartbeat;

  @NonNull
  public final SVGAImageView svgUp;

  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LorlavexNumTextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateUnit;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final LorlavexNumTextView tvMileage;

  @NonNull
  public final TextView tvMileageUnit;

  @NonNull
  public final LorlavexNumTextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final LorlavexNumTextView tvStep;

  @NonNull
  public final TextView tvStepUnit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vGuideLine;

  /**
   * Called only from bind, and the parameter order matches the order in which bind passes its
   * locals. Adding a view means changing the field, this signature and that call together.
   */
  private FragHeartbeatRunningBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar durationBar, @NonNull Guideline guideline1,
      @NonNull HiitHeartbeatView hiitHeartbeatView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivPause, @NonNull PopupDeviceReconnectBinding layoutDeviceConnect,
      @NonNull ConstraintLayout layoutHeartRateView,
      @NonNull LayoutSportPrepareBinding layoutSportPrepare, @NonNull LinearLayout layoutTop,
      @NonNull NestedScrollView nvContent, @NonNull SVGAImageView svgDown,
      @NonNull SVGAImageView svgHeartbeat, @NonNull SVGAImageView svgUp,
      @NonNull LorlavexNumTextView tvCalorie, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvDuration, @NonNull LorlavexNumTextView tvHeartRate,
      @NonNull TextView tvHeartRateUnit, @NonNull TextView tvKey,
      @NonNull LorlavexNumTextView tvMileage, @NonNull TextView tvMileageUnit,
      @NonNull LorlavexNumTextView tvSpeed, @NonNull TextView tvSpeedUnit,
      @NonNull LorlavexNumTextView tvStep, @NonNull TextView tvStepUnit, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.durationBar = durationBar;
    this.guideline1 = guideline1;
    this.hiitHeartbeatView = hiitHeartbeatView;
    this.ivBackground = ivBackground;
    this.ivPause = ivPause;
    this.layoutDeviceConnect = layoutDeviceConnect;
    this.layoutHeartRateView = layoutHeartRateView;
    this.layoutSportPrepare = layoutSportPrepare;
    this.layoutTop = layoutTop;
    this.nvContent = nvContent;
    this.svgDown = svgDown;
    this.svgHeartbeat = svgHeartbeat;
    this.svgUp = svgUp;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDuration = tvDuration;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvKey = tvKey;
    this.tvMileage = tvMileage;
    this.tvMileageUnit = tvMileageUnit;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvStep = tvStep;
    this.tvStepUnit = tvStepUnit;
    this.vGuideLine = vGuideLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params built from a container; set them
   * before adding it to one.
   */
  @NonNull
  public static FragHeartbeatRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root afterwards only when asked. In that case parent
   * must be non-null, or addView throws NullPointerException. A fragment's onCreateView would pass
   * its container and false and return the detached root for the framework to attach.
   */
  @NonNull
  public static FragHeartbeatRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value equal to the layout root. With true, inflate returns the
    // parent, and bind would search from the parent and cast it instead.
    View root = inflater.inflate(R.layout.frag_heartbeat_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or any RelativeLayout holding views with all these
   * ids and types. The lookups search the views under rootView, not rootView itself, and go in
   * field order; the first missing view stops the search.
   */
  @NonNull
  public static FragHeartbeatRunningBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each break jumps past this block to the error path. The only way out without a break is the
    // return at the block's end, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.durationBar;
      // findChildViewById returns a generic type, so a view with the right id but a different
      // class fails at this assignment with ClassCastException rather than with the missing-view
      // error.
      ProgressBar durationBar = ViewBindings.findChildViewById(rootView, id);
      if (durationBar == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.hiitHeartbeatView;
      HiitHeartbeatView hiitHeartbeatView = ViewBindings.findChildViewById(rootView, id);
      if (hiitHeartbeatView == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutDeviceConnect;
      View layoutDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceConnect == null) {
        break missingId;
      }
      // Built right after the null check. The nested bind verifies its own children and may throw
      // its own missing-view error, naming an id from the included layout before later views here
      // are checked.
      PopupDeviceReconnectBinding binding_layoutDeviceConnect = PopupDeviceReconnectBinding.bind(layoutDeviceConnect);

      id = R.id.layoutHeartRateView;
      ConstraintLayout layoutHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRateView == null) {
        break missingId;
      }

      id = R.id.layoutSportPrepare;
      View layoutSportPrepare = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportPrepare == null) {
        break missingId;
      }
      // Same as above for the second included layout; a failure inside it stops the lookup before
      // layoutTop is searched.
      LayoutSportPrepareBinding binding_layoutSportPrepare = LayoutSportPrepareBinding.bind(layoutSportPrepare);

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nvContent;
      NestedScrollView nvContent = ViewBindings.findChildViewById(rootView, id);
      if (nvContent == null) {
        break missingId;
      }

      id = R.id.svgDown;
      SVGAImageView svgDown = ViewBindings.findChildViewById(rootView, id);
      if (svgDown == null) {
        break missingId;
      }

      id = R.id.svgHeartbeat;
      SVGAImageView svgHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (svgHeartbeat == null) {
        break missingId;
      }

      id = R.id.svgUp;
      SVGAImageView svgUp = ViewBindings.findChildViewById(rootView, id);
      if (svgUp == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCalorieUnit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      LorlavexNumTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateUnit;
      TextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      LorlavexNumTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMileageUnit;
      TextView tvMileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      LorlavexNumTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvStep;
      LorlavexNumTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvStepUnit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.vGuideLine;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the RelativeLayout cast is the last check.
      return new FragHeartbeatRunningBinding((RelativeLayout) rootView, durationBar, guideline1,
          hiitHeartbeatView, ivBackground, ivPause, binding_layoutDeviceConnect,
          layoutHeartRateView, binding_layoutSportPrepare, layoutTop, nvContent, svgDown, svgHeartbeat,
          svgUp, tvCalorie, tvCalorieUnit, tvDuration, tvHeartRate, tvHeartRateUnit, tvKey,
          tvMileage, tvMileageUnit, tvSpeed, tvSpeedUnit, tvStep, tvStepUnit, vGuideLine);
    }
    // id still holds the value from the failed lookup. getResourceName returns the full
    // package:type/entry name, so if every view up to tvKey exists and tvKey does not, the message
    // ends in id/tvKey.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
