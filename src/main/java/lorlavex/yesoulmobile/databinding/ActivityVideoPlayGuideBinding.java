/*
 * Binds the activity_video_play_guide layout. inflate builds the tree and hands its root to bind,
 * which looks up thirty-one required views by id and passes them all to the private constructor in
 * one call. The fields are image buttons, container layouts, ConstraintLayout Group helpers and
 * text views, several of them pairs of a value view and a unit view. Each is set once. If any id
 * is absent below the root, no binding is made and bind throws NullPointerException naming the
 * first absent id in field order.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.LorlavexNumNewTextView;
import com.fenlazo.support.widget.LorlavexNumOpposansUltraTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityVideoPlayGuideBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, distinct from layoutBottom and layoutPhaseTargetTv, which are
   * ConstraintLayouts nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six button fields are plain ImageViews, and this class sets no listeners or state on them.
   */
  @NonNull
  public final ImageView btnBike;

  @NonNull
  public final ImageView btnDanmu;

  @NonNull
  public final ImageView btnDanmuSend;

  @NonNull
  public final ImageView btnHeartRate;

  @NonNull
  public final ImageView btnResolution;

  @NonNull
  public final ImageView btnWirelessDisplay;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * A Group is a ConstraintLayout helper, not a parent. Setting its visibility sets that of every
   * view it references, so the views it covers can be shown or hidden together.
   */
  @NonNull
  public final Group layoutCalorie;

  @NonNull
  public final Group layoutDistance;

  /**
   * Typed as RoundLinearLayout from the roundview library. A view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout layoutPhaseTarget;

  @NonNull
  public final LinearLayout layoutPhaseTargetLeftTime;

  @NonNull
  public final ConstraintLayout layoutPhaseTargetTv;

  @NonNull
  public final Group layoutPowerRpm;

  @NonNull
  public final Group layoutResist;

  @NonNull
  public final Group layoutRpm;

  /**
   * Bound from the id layout_top, so the field name and the id name differ. Search the layout for
   * layout_top, not layoutTop.
   */
  @NonNull
  public final LinearLayout layoutTop;

  /**
   * tvCalorie, tvDistance, tvPowerRpm, tvResist and tvRpm use LorlavexNumOpposansUltraTextView,
   * while each matching ...Unit field is a plain TextView.
   */
  @NonNull
  public final LorlavexNumOpposansUltraTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvPhaseTarget;

  @NonNull
  public final TextView tvPhaseTargetLeftTime;

  @NonNull
  public final TextView tvPhaseTargetName;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvPowerRpm;

  @NonNull
  public final TextView tvPowerRpmUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvResist;

  @NonNull
  public final TextView tvResistUnit;

  @NonNull
  public final LorlavexNumOpposansUltraTextView tvRpm;

  @NonNull
  public final TextView tvRpmUnit;

  @NonNull
  public final TextView tvTarget;

  /**
   * The only field typed as LorlavexNumNewTextView.
   */
  @NonNull
  public final LorlavexNumNewTextView tvTargetInnerLeftTime;

  /**
   * The arguments come in field order after the root. Only bind calls this constructor, after
   * every lookup has succeeded, so no argument is null.
   */
  private ActivityVideoPlayGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBike, @NonNull ImageView btnDanmu, @NonNull ImageView btnDanmuSend,
      @NonNull ImageView btnHeartRate, @NonNull ImageView btnResolution,
      @NonNull ImageView btnWirelessDisplay, @NonNull ConstraintLayout layoutBottom,
      @NonNull Group layoutCalorie, @NonNull Group layoutDistance,
      @NonNull RoundLinearLayout layoutPhaseTarget,
      @NonNull LinearLayout layoutPhaseTargetLeftTime,
      @NonNull ConstraintLayout layoutPhaseTargetTv, @NonNull Group layoutPowerRpm,
      @NonNull Group layoutResist, @NonNull Group layoutRpm, @NonNull LinearLayout layoutTop,
      @NonNull LorlavexNumOpposansUltraTextView tvCalorie, @NonNull TextView tvCalorieUnit,
      @NonNull LorlavexNumOpposansUltraTextView tvDistance, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvPhaseTarget, @NonNull TextView tvPhaseTargetLeftTime,
      @NonNull TextView tvPhaseTargetName, @NonNull LorlavexNumOpposansUltraTextView tvPowerRpm,
      @NonNull TextView tvPowerRpmUnit, @NonNull LorlavexNumOpposansUltraTextView tvResist,
      @NonNull TextView tvResistUnit, @NonNull LorlavexNumOpposansUltraTextView tvRpm,
      @NonNull TextView tvRpmUnit, @NonNull TextView tvTarget,
      @NonNull LorlavexNumNewTextView tvTargetInnerLeftTime) {
    this.rootView = rootView;
    this.btnBike = btnBike;
    this.btnDanmu = btnDanmu;
    this.btnDanmuSend = btnDanmuSend;
    this.btnHeartRate = btnHeartRate;
    this.btnResolution = btnResolution;
    this.btnWirelessDisplay = btnWirelessDisplay;
    this.layoutBottom = layoutBottom;
    this.layoutCalorie = layoutCalorie;
    this.layoutDistance = layoutDistance;
    this.layoutPhaseTarget = layoutPhaseTarget;
    this.layoutPhaseTargetLeftTime = layoutPhaseTargetLeftTime;
    this.layoutPhaseTargetTv = layoutPhaseTargetTv;
    this.layoutPowerRpm = layoutPowerRpm;
    this.layoutResist = layoutResist;
    this.layoutRpm = layoutRpm;
    this.layoutTop = layoutTop;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvPhaseTarget = tvPhaseTarget;
    this.tvPhaseTargetLeftTime = tvPhaseTargetLeftTime;
    this.tvPhaseTargetName = tvPhaseTargetName;
    this.tvPowerRpm = tvPowerRpm;
    this.tvPowerRpmUnit = tvPowerRpmUnit;
    this.tvResist = tvResist;
    this.tvResistUnit = tvResistUnit;
    this.tvRpm = tvRpm;
    this.tvRpmUnit = tvRpmUnit;
    this.tvTarget = tvTarget;
    this.tvTargetInnerLeftTime = tvTargetInnerLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which bind
    // casts to ConstraintLayout. Returning parent would break that cast.
    View root = inflater.inflate(R.layout.activity_video_play_guide, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String local named missingId below live in separate Java namespaces, so
    // they do not clash. Every lookup either falls through to the next or breaks out, so the
    // constructor runs only when all thirty-one are found.
    missingId: {
      id = R.id.btnBike;
      // findChildViewById returns whatever type the variable asks for. A view with this id but
      // another class fails with ClassCastException at the assignment, not with the missing-view
      // message.
      ImageView btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnDanmu;
      ImageView btnDanmu = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmu == null) {
        break missingId;
      }

      id = R.id.btnDanmuSend;
      ImageView btnDanmuSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmuSend == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageView btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnResolution;
      ImageView btnResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btnWirelessDisplay;
      ImageView btnWirelessDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnWirelessDisplay == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCalorie;
      // A Group is itself a View with an id, so it is found the same way as ordinary children.
      Group layoutCalorie = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalorie == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      Group layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutPhaseTarget;
      RoundLinearLayout layoutPhaseTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhaseTarget == null) {
        break missingId;
      }

      id = R.id.layoutPhaseTargetLeftTime;
      LinearLayout layoutPhaseTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhaseTargetLeftTime == null) {
        break missingId;
      }

      id = R.id.layoutPhaseTargetTv;
      ConstraintLayout layoutPhaseTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhaseTargetTv == null) {
        break missingId;
      }

      id = R.id.layoutPowerRpm;
      Group layoutPowerRpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerRpm == null) {
        break missingId;
      }

      id = R.id.layoutResist;
      Group layoutResist = ViewBindings.findChildViewById(rootView, id);
      if (layoutResist == null) {
        break missingId;
      }

      id = R.id.layoutRpm;
      Group layoutRpm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRpm == null) {
        break missingId;
      }

      // If this view is absent, the message ends in ":id/layout_top", the resource name, not the
      // field name.
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      LorlavexNumOpposansUltraTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCalorieUnit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      LorlavexNumOpposansUltraTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvPhaseTarget;
      TextView tvPhaseTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTarget == null) {
        break missingId;
      }

      id = R.id.tvPhaseTargetLeftTime;
      TextView tvPhaseTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTargetLeftTime == null) {
        break missingId;
      }

      id = R.id.tvPhaseTargetName;
      TextView tvPhaseTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTargetName == null) {
        break missingId;
      }

      id = R.id.tvPowerRpm;
      LorlavexNumOpposansUltraTextView tvPowerRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRpm == null) {
        break missingId;
      }

      id = R.id.tvPowerRpmUnit;
      TextView tvPowerRpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRpmUnit == null) {
        break missingId;
      }

      id = R.id.tvResist;
      LorlavexNumOpposansUltraTextView tvResist = ViewBindings.findChildViewById(rootView, id);
      if (tvResist == null) {
        break missingId;
      }

      id = R.id.tvResistUnit;
      TextView tvResistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvResistUnit == null) {
        break missingId;
      }

      id = R.id.tvRpm;
      LorlavexNumOpposansUltraTextView tvRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm == null) {
        break missingId;
      }

      id = R.id.tvRpmUnit;
      TextView tvRpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmUnit == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Last lookup. If tvTarget was the only absent view, the break above leaves id at tvTarget
      // and this line is never reached.
      id = R.id.tvTargetInnerLeftTime;
      LorlavexNumNewTextView tvTargetInnerLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetInnerLeftTime == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, which holds for roots made by inflate
      // from this layout.
      return new ActivityVideoPlayGuideBinding((ConstraintLayout) rootView, btnBike, btnDanmu,
          btnDanmuSend, btnHeartRate, btnResolution, btnWirelessDisplay, layoutBottom,
          layoutCalorie, layoutDistance, layoutPhaseTarget, layoutPhaseTargetLeftTime,
          layoutPhaseTargetTv, layoutPowerRpm, layoutResist, layoutRpm, layoutTop, tvCalorie,
          tvCalorieUnit, tvDistance, tvDistanceUnit, tvPhaseTarget, tvPhaseTargetLeftTime,
          tvPhaseTargetName, tvPowerRpm, tvPowerRpmUnit, tvResist, tvResistUnit, tvRpm, tvRpmUnit,
          tvTarget, tvTargetInnerLeftTime);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
