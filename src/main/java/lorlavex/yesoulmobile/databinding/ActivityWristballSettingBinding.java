/*
 * Binds the three child views of the activity_wristball_setting layout to final fields. inflate
 * builds the layout and passes its root to bind, which looks up btnDisConnect,
 * swReceiveWristBallMsg and tvDisConnectWristBall in that order. bind throws at the first missing
 * one; otherwise the private constructor stores them with the root, which getRoot returns.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityWristballSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDisConnect;

  /**
   * Typed as android.widget.Switch, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swReceiveWristBallMsg;

  @NonNull
  public final TextView tvDisConnectWristBall;

  private ActivityWristballSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDisConnect, @NonNull Switch swReceiveWristBallMsg,
      @NonNull TextView tvDisConnectWristBall) {
    this.rootView = rootView;
    this.btnDisConnect = btnDisConnect;
    this.swReceiveWristBallMsg = swReceiveWristBallMsg;
    this.tvDisConnectWristBall = tvDisConnectWristBall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristballSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristballSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sets the root's LayoutParams here. Attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wristball_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristballSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // The block is left either by the return with all three views or by a break, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.btnDisConnect;
      LinearLayout btnDisConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisConnect == null) {
        break missingId;
      }

      id = R.id.swReceiveWristBallMsg;
      Switch swReceiveWristBallMsg = ViewBindings.findChildViewById(rootView, id);
      if (swReceiveWristBallMsg == null) {
        break missingId;
      }

      id = R.id.tvDisConnectWristBall;
      TextView tvDisConnectWristBall = ViewBindings.findChildViewById(rootView, id);
      if (tvDisConnectWristBall == null) {
        break missingId;
      }

      return new ActivityWristballSettingBinding((ConstraintLayout) rootView, btnDisConnect,
          swReceiveWristBallMsg, tvDisConnectWristBall);
    }
    // Example: if btnDisConnect and swReceiveWristBallMsg are found but tvDisConnectWristBall is
    // not, id still holds R.id.tvDisConnectWristBall and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
