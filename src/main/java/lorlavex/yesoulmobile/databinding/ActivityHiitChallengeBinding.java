/*
 * Binds the activity_hiit_challenge layout: its root ConstraintLayout, the child views found by
 * id, and two included sub-layouts wrapped in their own binding classes. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each required view in a fixed
 * order, stops at the first missing one and throws with that view's resource name; otherwise it
 * hands everything to the private constructor. The root appears twice in the result, as the
 * private rootView returned by getRoot and as the public rootLayout field, and both hold the same
 * instance. The layoutSportPrepare and layoutVolume fields hold nested binding objects rather than
 * views, so their children are reached through those objects.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityHiitChallengeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBike;

  @NonNull
  public final ImageView btnBikeUnpairNoticeClose;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnHeartRate;

  /**
   * A ConstraintLayout Group helper, found by id like any other view. Setting its visibility
   * applies to the views it references, which is how the rest views can be shown or hidden
   * together.
   */
  @NonNull
  public final Group groupRest;

  @NonNull
  public final Group groupTrain;

  @NonNull
  public final RoundLinearLayout layoutBikeUnpairNotice;

  @NonNull
  public final LinearLayout layoutPhaseProgress;

  @NonNull
  public final ConstraintLayout layoutRestTip;

  /**
   * A nested binding for an included layout, not a View. bind builds it from the view found under
   * the layoutSportPrepare id, so its inner views are reached as layoutSportPrepare.<field>.
   */
  @NonNull
  public final LayoutSportPrepareBinding layoutSportPrepare;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTrainData;

  /**
   * Another nested binding, built in bind from the view found under the layoutVolume id through
   * VideoVolumeDialogBinding.bind.
   */
  @NonNull
  public final VideoVolumeDialogBinding layoutVolume;

  /**
   * Holds the same reference as rootView, because bind passes the one cast root for both
   * parameters; a change made through either affects the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCalorie;

  @NonNull
  public final RecyclerView rvPhase;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvBikeUnpairNotice;

  @NonNull
  public final LorlavexNumTextView tvCadence;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final LorlavexNumTextView tvHeartRate;

  @NonNull
  public final LorlavexNumTextView tvNextPhase;

  @NonNull
  public final TextView tvNextTagEnd;

  @NonNull
  public final TextView tvNextTagStart;

  @NonNull
  public final LorlavexNumTextView tvPhaseDuration;

  @NonNull
  public final TextView tvPhaseTarget;

  @NonNull
  public final LorlavexNumTextView tvPhaseTargetCal;

  @NonNull
  public final LorlavexNumTextView tvPower;

  @NonNull
  public final LorlavexNumTextView tvResistance;

  @NonNull
  public final TextView tvRestTagEnd;

  @NonNull
  public final TextView tvRestTagStart;

  @NonNull
  public final LorlavexNumTextView tvRestTime;

  @NonNull
  public final LorlavexNumTextView tvTargetLeftTime;

  @NonNull
  public final LorlavexNumTextView tvTotalCalorie;

  @NonNull
  public final LorlavexNumTextView tvTotalMileage;

  /**
   * Private, so only bind creates instances. The parameter order must match the argument list in
   * bind's return, where rootView and rootLayout receive the same argument.
   */
  private ActivityHiitChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBike,
      @NonNull ImageView btnBikeUnpairNoticeClose, @NonNull ImageView btnExit,
      @NonNull ImageView btnHeartRate, @NonNull Group groupRest, @NonNull Group groupTrain,
      @NonNull RoundLinearLayout layoutBikeUnpairNotice, @NonNull LinearLayout layoutPhaseProgress,
      @NonNull ConstraintLayout layoutRestTip,
      @NonNull LayoutSportPrepareBinding layoutSportPrepare, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutTrainData, @NonNull VideoVolumeDialogBinding layoutVolume,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvCalorie,
      @NonNull RecyclerView rvPhase, @NonNull View touchView, @NonNull TextView tvBikeUnpairNotice,
      @NonNull LorlavexNumTextView tvCadence, @NonNull TextView tvCourseTitle,
      @NonNull LorlavexNumTextView tvHeartRate, @NonNull LorlavexNumTextView tvNextPhase,
      @NonNull TextView tvNextTagEnd, @NonNull TextView tvNextTagStart,
      @NonNull LorlavexNumTextView tvPhaseDuration, @NonNull TextView tvPhaseTarget,
      @NonNull LorlavexNumTextView tvPhaseTargetCal, @NonNull LorlavexNumTextView tvPower,
      @NonNull LorlavexNumTextView tvResistance, @NonNull TextView tvRestTagEnd,
      @NonNull TextView tvRestTagStart, @NonNull LorlavexNumTextView tvRestTime,
      @NonNull LorlavexNumTextView tvTargetLeftTime, @NonNull LorlavexNumTextView tvTotalCalorie,
      @NonNull LorlavexNumTextView tvTotalMileage) {
    this.rootView = rootView;
    this.btnBike = btnBike;
    this.btnBikeUnpairNoticeClose = btnBikeUnpairNoticeClose;
    this.btnExit = btnExit;
    this.btnHeartRate = btnHeartRate;
    this.groupRest = groupRest;
    this.groupTrain = groupTrain;
    this.layoutBikeUnpairNotice = layoutBikeUnpairNotice;
    this.layoutPhaseProgress = layoutPhaseProgress;
    this.layoutRestTip = layoutRestTip;
    this.layoutSportPrepare = layoutSportPrepare;
    this.layoutTop = layoutTop;
    this.layoutTrainData = layoutTrainData;
    this.layoutVolume = layoutVolume;
    this.rootLayout = rootLayout;
    this.rvCalorie = rvCalorie;
    this.rvPhase = rvPhase;
    this.touchView = touchView;
    this.tvBikeUnpairNotice = tvBikeUnpairNotice;
    this.tvCadence = tvCadence;
    this.tvCourseTitle = tvCourseTitle;
    this.tvHeartRate = tvHeartRate;
    this.tvNextPhase = tvNextPhase;
    this.tvNextTagEnd = tvNextTagEnd;
    this.tvNextTagStart = tvNextTagStart;
    this.tvPhaseDuration = tvPhaseDuration;
    this.tvPhaseTarget = tvPhaseTarget;
    this.tvPhaseTargetCal = tvPhaseTargetCal;
    this.tvPower = tvPower;
    this.tvResistance = tvResistance;
    this.tvRestTagEnd = tvRestTagEnd;
    this.tvRestTagStart = tvRestTagStart;
    this.tvRestTime = tvRestTime;
    this.tvTargetLeftTime = tvTargetLeftTime;
    this.tvTotalCalorie = tvTotalCalorie;
    this.tvTotalMileage = tvTotalMileage;
  }

  /**
   * Gives the ViewBinding root, identical to rootLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiitChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiitChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and
    // attaching happens in the explicit addView below, so root stays the layout's own root view
    // for bind.
    View root = inflater.inflate(R.layout.activity_hiit_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiitChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id holds the view that was not found.
    // The order matters: if both tvCadence and tvTotalMileage are absent, tvCadence is checked
    // first and is the one reported.
    missingId: {
      id = R.id.btnBike;
      ImageView btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnBikeUnpairNoticeClose;
      ImageView btnBikeUnpairNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBikeUnpairNoticeClose == null) {
        break missingId;
      }

      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageView btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      // Group is checked like any other view, so a layout without this helper fails bind.
      id = R.id.groupRest;
      Group groupRest = ViewBindings.findChildViewById(rootView, id);
      if (groupRest == null) {
        break missingId;
      }

      id = R.id.groupTrain;
      Group groupTrain = ViewBindings.findChildViewById(rootView, id);
      if (groupTrain == null) {
        break missingId;
      }

      id = R.id.layoutBikeUnpairNotice;
      RoundLinearLayout layoutBikeUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikeUnpairNotice == null) {
        break missingId;
      }

      id = R.id.layoutPhaseProgress;
      LinearLayout layoutPhaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhaseProgress == null) {
        break missingId;
      }

      id = R.id.layoutRestTip;
      ConstraintLayout layoutRestTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestTip == null) {
        break missingId;
      }

      id = R.id.layoutSportPrepare;
      // Looked up as a plain View because the id sits on the included layout's root; the nested
      // binding decides the concrete type.
      View layoutSportPrepare = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportPrepare == null) {
        break missingId;
      }
      // Wraps the included view in its own binding. If that bind throws, the exception leaves this
      // method directly and never reaches the missing-id message below.
      LayoutSportPrepareBinding binding_layoutSportPrepare = LayoutSportPrepareBinding.bind(layoutSportPrepare);

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTrainData;
      LinearLayout layoutTrainData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainData == null) {
        break missingId;
      }

      id = R.id.layoutVolume;
      View layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }
      // Same wrapping as for layoutSportPrepare; the nested binding, not the raw view, is what
      // reaches the constructor.
      VideoVolumeDialogBinding binding_layoutVolume = VideoVolumeDialogBinding.bind(layoutVolume);

      // The root needs no lookup because it was passed in. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout. Because it sits after the earlier lookups, a
      // missing view such as btnExit is reported before a wrong root type would be.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvCalorie;
      RecyclerView rvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (rvCalorie == null) {
        break missingId;
      }

      id = R.id.rvPhase;
      RecyclerView rvPhase = ViewBindings.findChildViewById(rootView, id);
      if (rvPhase == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tvBikeUnpairNotice;
      TextView tvBikeUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeUnpairNotice == null) {
        break missingId;
      }

      id = R.id.tvCadence;
      LorlavexNumTextView tvCadence = ViewBindings.findChildViewById(rootView, id);
      if (tvCadence == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      LorlavexNumTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvNextPhase;
      LorlavexNumTextView tvNextPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPhase == null) {
        break missingId;
      }

      id = R.id.tvNextTagEnd;
      TextView tvNextTagEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTagEnd == null) {
        break missingId;
      }

      id = R.id.tvNextTagStart;
      TextView tvNextTagStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTagStart == null) {
        break missingId;
      }

      id = R.id.tvPhaseDuration;
      LorlavexNumTextView tvPhaseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseDuration == null) {
        break missingId;
      }

      id = R.id.tvPhaseTarget;
      TextView tvPhaseTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTarget == null) {
        break missingId;
      }

      id = R.id.tvPhaseTargetCal;
      LorlavexNumTextView tvPhaseTargetCal = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTargetCal == null) {
        break missingId;
      }

      id = R.id.tvPower;
      LorlavexNumTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvResistance;
      LorlavexNumTextView tvResistance = ViewBindings.findChildViewById(rootView, id);
      if (tvResistance == null) {
        break missingId;
      }

      id = R.id.tvRestTagEnd;
      TextView tvRestTagEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTagEnd == null) {
        break missingId;
      }

      id = R.id.tvRestTagStart;
      TextView tvRestTagStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTagStart == null) {
        break missingId;
      }

      id = R.id.tvRestTime;
      LorlavexNumTextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tvTargetLeftTime;
      LorlavexNumTextView tvTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLeftTime == null) {
        break missingId;
      }

      id = R.id.tvTotalCalorie;
      LorlavexNumTextView tvTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalorie == null) {
        break missingId;
      }

      id = R.id.tvTotalMileage;
      LorlavexNumTextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootLayout fills both rootView and
      // rootLayout, and the two nested bindings go where the constructor expects
      // LayoutSportPrepareBinding and VideoVolumeDialogBinding.
      return new ActivityHiitChallengeBinding(rootLayout, btnBike, btnBikeUnpairNoticeClose,
          btnExit, btnHeartRate, groupRest, groupTrain, layoutBikeUnpairNotice, layoutPhaseProgress,
          layoutRestTip, binding_layoutSportPrepare, layoutTop, layoutTrainData, binding_layoutVolume,
          rootLayout, rvCalorie, rvPhase, touchView, tvBikeUnpairNotice, tvCadence, tvCourseTitle,
          tvHeartRate, tvNextPhase, tvNextTagEnd, tvNextTagStart, tvPhaseDuration, tvPhaseTarget,
          tvPhaseTargetCal, tvPower, tvResistance, tvRestTagEnd, tvRestTagStart, tvRestTime,
          tvTargetLeftTime, tvTotalCalorie, tvTotalMileage);
    }
    // Reached only by a break, with id set to the failing lookup. For example, if tvRestTime is
    // absent, id is R.id.tvRestTime, and getResourceName yields its package:id/tvRestTime name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the absent view, instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
