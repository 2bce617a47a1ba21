/*
 * Gives callers typed, final references to the views of R.layout.activity_video_circuit_training.
 * Instances come only from the two inflate methods or from bind. inflate builds the view tree and
 * hands its root to bind. bind looks up 35 ids beneath that root in a fixed order and passes every
 * result to the private constructor. Because bind either returns a fully populated object or
 * throws, every public field is non-null for the life of the binding. The binding only stores
 * references to views that stay in their own hierarchy.
 */
package lorlavex.yesoulmobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.AbRollerLongPreeToStopView;
import com.fenlazo.bicycle.widget.CircuitTrainingAbAllProgressView;
import com.fenlazo.bicycle.widget.CircuitTrainingAbView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * The class is final and its only constructor is private, so the static inflate and bind methods
 * are the sole way to obtain an instance.
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityVideoCircuitTrainingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout
   * before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAbRoller;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnHeartRate;

  /**
   * Typed as a layout class rather than a button, so bind accepts it only if the view under
   * R.id.btnResume really is that class.
   */
  @NonNull
  public final RoundLinearLayout btnResume;

  @NonNull
  public final AbRollerLongPreeToStopView btnStop;

  @NonNull
  public final ImageView btnUnpairNoticeClose;

  @NonNull
  public final ImageView ivTrainingLast;

  @NonNull
  public final ImageView ivTrainingNext;

  @NonNull
  public final ImageView ivTrainingPause;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutHeartRate;

  @NonNull
  public final RelativeLayout layoutPause;

  @NonNull
  public final ConstraintLayout layoutPlaying;

  @NonNull
  public final FrameLayout layoutPlayingControl;

  @NonNull
  public final RelativeLayout layoutRest;

  @NonNull
  public final FrameLayout layoutRestTop;

  @NonNull
  public final LinearLayout layoutUnpairNotice;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final LorlavexNumTextView tvCurAct;

  @NonNull
  public final RoundTextView tvGroupNum;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvNextAct;

  @NonNull
  public final TextView tvPauseCurTraining;

  @NonNull
  public final LorlavexNumTextView tvProgress;

  @NonNull
  public final LorlavexNumTextView tvPushDistance;

  @NonNull
  public final LorlavexNumTextView tvPushSpeed;

  @NonNull
  public final LorlavexNumTextView tvRestTime;

  @NonNull
  public final RoundTextView tvSkipRest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LorlavexNumTextView tvTrainTime;

  @NonNull
  public final TextView tvUnpairNotice;

  /**
   * Declared as plain View, so the lookup for R.id.v accepts a view of any class, unlike the typed
   * fields, whose lookups fail with ClassCastException on a mismatched widget.
   */
  @NonNull
  public final View v;

  /**
   * Shares its widget class with vRestProgressView; the two differ only by id, so if their ids
   * were swapped in the layout, bind would still succeed and nothing would flag it.
   */
  @NonNull
  public final CircuitTrainingAbView vCircleProgressView;

  @NonNull
  public final CircuitTrainingAbAllProgressView vProgress;

  @NonNull
  public final CircuitTrainingAbView vRestProgressView;

  /**
   * Does no checks of its own; the non-null guarantee comes from bind, its only caller, which
   * reaches it only after every lookup has found a view.
   */
  private ActivityVideoCircuitTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAbRoller, @NonNull ImageView btnBack,
      @NonNull ImageButton btnHeartRate, @NonNull RoundLinearLayout btnResume,
      @NonNull AbRollerLongPreeToStopView btnStop, @NonNull ImageView btnUnpairNoticeClose,
      @NonNull ImageView ivTrainingLast, @NonNull ImageView ivTrainingNext,
      @NonNull ImageView ivTrainingPause, @NonNull FrameLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutHeartRate, @NonNull RelativeLayout layoutPause,
      @NonNull ConstraintLayout layoutPlaying, @NonNull FrameLayout layoutPlayingControl,
      @NonNull RelativeLayout layoutRest, @NonNull FrameLayout layoutRestTop,
      @NonNull LinearLayout layoutUnpairNotice, @NonNull TextView tvActName,
      @NonNull LorlavexNumTextView tvCurAct, @NonNull RoundTextView tvGroupNum,
      @NonNull TextView tvHeartRate, @NonNull TextView tvNextAct,
      @NonNull TextView tvPauseCurTraining, @NonNull LorlavexNumTextView tvProgress,
      @NonNull LorlavexNumTextView tvPushDistance, @NonNull LorlavexNumTextView tvPushSpeed,
      @NonNull LorlavexNumTextView tvRestTime, @NonNull RoundTextView tvSkipRest,
      @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvTrainTime,
      @NonNull TextView tvUnpairNotice, @NonNull View v,
      @NonNull CircuitTrainingAbView vCircleProgressView,
      @NonNull CircuitTrainingAbAllProgressView vProgress,
      @NonNull CircuitTrainingAbView vRestProgressView) {
    // Each assignment stores the same view object that lives in the hierarchy, so any change made
    // through a field shows up in the displayed layout.
    this.rootView = rootView;
    this.btnAbRoller = btnAbRoller;
    this.btnBack = btnBack;
    this.btnHeartRate = btnHeartRate;
    this.btnResume = btnResume;
    this.btnStop = btnStop;
    this.btnUnpairNoticeClose = btnUnpairNoticeClose;
    this.ivTrainingLast = ivTrainingLast;
    this.ivTrainingNext = ivTrainingNext;
    this.ivTrainingPause = ivTrainingPause;
    this.layoutActionBar = layoutActionBar;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutPause = layoutPause;
    this.layoutPlaying = layoutPlaying;
    this.layoutPlayingControl = layoutPlayingControl;
    this.layoutRest = layoutRest;
    this.layoutRestTop = layoutRestTop;
    this.layoutUnpairNotice = layoutUnpairNotice;
    this.tvActName = tvActName;
    this.tvCurAct = tvCurAct;
    this.tvGroupNum = tvGroupNum;
    this.tvHeartRate = tvHeartRate;
    this.tvNextAct = tvNextAct;
    this.tvPauseCurTraining = tvPauseCurTraining;
    this.tvProgress = tvProgress;
    this.tvPushDistance = tvPushDistance;
    this.tvPushSpeed = tvPushSpeed;
    this.tvRestTime = tvRestTime;
    this.tvSkipRest = tvSkipRest;
    this.tvTitle = tvTitle;
    this.tvTrainTime = tvTrainTime;
    this.tvUnpairNotice = tvUnpairNotice;
    this.v = v;
    this.vCircleProgressView = vCircleProgressView;
    this.vProgress = vProgress;
    this.vRestProgressView = vRestProgressView;
  }

  /**
   * Returns the exact object bind received as rootView, narrowed to RelativeLayout through the
   * covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with a null parent,
   * LayoutInflater does not turn the root's layout_ attributes into layout params, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ActivityVideoCircuitTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCircuitTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // separately below, so bind always receives the layout's own root rather than the parent that
    // inflate would return on attach.
    View root = inflater.inflate(R.layout.activity_video_circuit_training, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if a lookup in bind fails, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, but only if that root is a RelativeLayout holding
   * every id below; it stops at the first id it cannot find.
   */
  @NonNull
  public static ActivityVideoCircuitTrainingBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id to report it.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that failed. The code after the block runs only in that case, because success returns from
    // inside it.
    missingId: {
      id = R.id.btnAbRoller;
      // findChildViewById is generic, so its result is cast to the local's declared type. A view
      // that exists under this id but has another class throws ClassCastException here instead of
      // reaching the missing-id report.
      ImageButton btnAbRoller = ViewBindings.findChildViewById(rootView, id);
      if (btnAbRoller == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageButton btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnResume;
      RoundLinearLayout btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnStop;
      AbRollerLongPreeToStopView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnUnpairNoticeClose;
      ImageView btnUnpairNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpairNoticeClose == null) {
        break missingId;
      }

      id = R.id.ivTrainingLast;
      ImageView ivTrainingLast = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingLast == null) {
        break missingId;
      }

      id = R.id.ivTrainingNext;
      ImageView ivTrainingNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingNext == null) {
        break missingId;
      }

      id = R.id.ivTrainingPause;
      ImageView ivTrainingPause = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingPause == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutHeartRate;
      RoundLinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layoutPause;
      RelativeLayout layoutPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPause == null) {
        break missingId;
      }

      id = R.id.layoutPlaying;
      ConstraintLayout layoutPlaying = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaying == null) {
        break missingId;
      }

      id = R.id.layoutPlayingControl;
      FrameLayout layoutPlayingControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayingControl == null) {
        break missingId;
      }

      id = R.id.layoutRest;
      RelativeLayout layoutRest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRest == null) {
        break missingId;
      }

      id = R.id.layoutRestTop;
      FrameLayout layoutRestTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestTop == null) {
        break missingId;
      }

      id = R.id.layoutUnpairNotice;
      LinearLayout layoutUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpairNotice == null) {
        break missingId;
      }

      id = R.id.tvActName;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tvCurAct;
      LorlavexNumTextView tvCurAct = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAct == null) {
        break missingId;
      }

      id = R.id.tvGroupNum;
      RoundTextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvNextAct;
      TextView tvNextAct = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAct == null) {
        break missingId;
      }

      id = R.id.tvPauseCurTraining;
      TextView tvPauseCurTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseCurTraining == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      LorlavexNumTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPushDistance;
      LorlavexNumTextView tvPushDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDistance == null) {
        break missingId;
      }

      id = R.id.tvPushSpeed;
      LorlavexNumTextView tvPushSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSpeed == null) {
        break missingId;
      }

      id = R.id.tvRestTime;
      LorlavexNumTextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tvSkipRest;
      RoundTextView tvSkipRest = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipRest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      LorlavexNumTextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      id = R.id.tvUnpairNotice;
      TextView tvUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpairNotice == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.vCircleProgressView;
      CircuitTrainingAbView vCircleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (vCircleProgressView == null) {
        break missingId;
      }

      id = R.id.vProgress;
      CircuitTrainingAbAllProgressView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vRestProgressView;
      CircuitTrainingAbView vRestProgressView = ViewBindings.findChildViewById(rootView, id);
      if (vRestProgressView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all 35 lookups have passed. Arguments must follow the
      // constructor's parameter order, and same-typed neighbours such as vCircleProgressView and
      // vRestProgressView would still compile if swapped.
      return new ActivityVideoCircuitTrainingBinding((RelativeLayout) rootView, btnAbRoller, btnBack,
          btnHeartRate, btnResume, btnStop, btnUnpairNoticeClose, ivTrainingLast, ivTrainingNext,
          ivTrainingPause, layoutActionBar, layoutHeartRate, layoutPause, layoutPlaying,
          layoutPlayingControl, layoutRest, layoutRestTop, layoutUnpairNotice, tvActName, tvCurAct,
          tvGroupNum, tvHeartRate, tvNextAct, tvPauseCurTraining, tvProgress, tvPushDistance,
          tvPushSpeed, tvRestTime, tvSkipRest, tvTitle, tvTrainTime, tvUnpairNotice, v,
          vCircleProgressView, vProgress, vRestProgressView);
    }
    // getResourceName gives the full "package:type/entry" name, e.g.
    // "lorlavex.yesoulmobile:id/btnBack" for a missing btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled by NullPointerException; for example, a layout lacking
    // tvTitle fails with that id's name even if later ids such as tvTrainTime are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
