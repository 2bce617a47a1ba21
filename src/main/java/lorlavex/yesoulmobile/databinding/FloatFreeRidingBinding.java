/*
 * Binds the float_free_riding layout, exposing an rpm image, seven layout containers and nine text
 * readouts under a FrameLayout root. The inflate overloads inflate the layout and pass its root to
 * bind; a caller may also call bind with a root it already has. bind looks up all sixteen children
 * one after another and builds the binding only when each is found, so every public field is
 * non-null. The first failed lookup ends the search and throws an exception naming that id, and
 * layout edits that drop or rename any of these ids surface there.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class FloatFreeRidingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFloatRpm;

  /**
   * The layout containers are required independently of the text views, so removing a container
   * from the layout fails bind even if its text views remain.
   */
  @NonNull
  public final LinearLayout layoutHeartRate;

  @NonNull
  public final LinearLayout layoutKcal;

  @NonNull
  public final LinearLayout layoutMileage;

  /**
   * A child found by id below the FrameLayout root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutRpm;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutStep;

  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final LorlavexNumTextView tvDistance;

  @NonNull
  public final LorlavexNumTextView tvHeartRate;

  @NonNull
  public final LorlavexNumTextView tvRpm;

  @NonNull
  public final TextView tvRpmUnit;

  @NonNull
  public final LorlavexNumTextView tvSpeed;

  @NonNull
  public final LorlavexNumTextView tvStep;

  @NonNull
  public final LorlavexNumTextView tvTime;

  /**
   * Private so instances only come from bind with views already found and checked for null.
   */
  private FloatFreeRidingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFloatRpm,
      @NonNull LinearLayout layoutHeartRate, @NonNull LinearLayout layoutKcal,
      @NonNull LinearLayout layoutMileage, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutRpm, @NonNull LinearLayout layoutSpeed,
      @NonNull LinearLayout layoutStep, @NonNull LorlavexNumTextView tvCalorie,
      @NonNull LorlavexNumTextView tvDistance, @NonNull LorlavexNumTextView tvHeartRate,
      @NonNull LorlavexNumTextView tvRpm, @NonNull TextView tvRpmUnit,
      @NonNull LorlavexNumTextView tvSpeed, @NonNull LorlavexNumTextView tvStep,
      @NonNull LorlavexNumTextView tvTime) {
    this.rootView = rootView;
    this.ivFloatRpm = ivFloatRpm;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutKcal = layoutKcal;
    this.layoutMileage = layoutMileage;
    this.layoutRoot = layoutRoot;
    this.layoutRpm = layoutRpm;
    this.layoutSpeed = layoutSpeed;
    this.layoutStep = layoutStep;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvHeartRate = tvHeartRate;
    this.tvRpm = tvRpm;
    this.tvRpmUnit = tvRpmUnit;
    this.tvSpeed = tvSpeed;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatFreeRidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only to build matching layout params, then attaches the root with
   * addView when attachToParent is true; in that case a null parent makes addView throw.
   */
  @NonNull
  public static FloatFreeRidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_free_riding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in field order; e.g. with layoutKcal and tvTime both absent, the break at
   * layoutKcal skips the later checks and the message names layoutKcal. Each found view is cast to
   * the declared type of its local, so a type that differs from the layout's class throws
   * ClassCastException.
   */
  @NonNull
  public static FloatFreeRidingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFloatRpm;
      ImageView ivFloatRpm = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatRpm == null) {
        break missingId;
      }

      id = R.id.layoutHeartRate;
      LinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layoutKcal;
      LinearLayout layoutKcal = ViewBindings.findChildViewById(rootView, id);
      if (layoutKcal == null) {
        break missingId;
      }

      id = R.id.layoutMileage;
      LinearLayout layoutMileage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMileage == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so an element carrying this id solely on
      // the root itself would count as missing here.
      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutRpm;
      LinearLayout layoutRpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRpm == null) {
        break missingId;
      }

      id = R.id.layoutSpeed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layoutStep;
      LinearLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      LorlavexNumTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      LorlavexNumTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvRpm;
      LorlavexNumTextView tvRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm == null) {
        break missingId;
      }

      // The only plain TextView among the readouts. The others are LorlavexNumTextView, so the
      // declared types must stay in step with the layout.
      id = R.id.tvRpmUnit;
      TextView tvRpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      LorlavexNumTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStep;
      LorlavexNumTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTime;
      LorlavexNumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the layout's top element is a FrameLayout; a different root type throws
      // ClassCastException at this cast.
      return new FloatFreeRidingBinding((FrameLayout) rootView, ivFloatRpm, layoutHeartRate,
          layoutKcal, layoutMileage, layoutRoot, layoutRpm, layoutSpeed, layoutStep, tvCalorie,
          tvDistance, tvHeartRate, tvRpm, tvRpmUnit, tvSpeed, tvStep, tvTime);
    }
    // Reached only through a break, so id is the one whose lookup failed, resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
