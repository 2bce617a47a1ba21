/*
 * Binds the trial-watch-over layout, a RelativeLayout root, to six looked-up children and to the
 * root itself under a second name. The inflate overloads feed bind, which resolves btnInputSn, the
 * back, cancel and confirm controls, btnWhereSn and layoutSn in that order. It throws with the
 * name of the first missing id. layoutTrialWatchOver is not looked up because it is the root, so
 * the binding exposes the same view through both getRoot and that field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class LayoutTrialWatchoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnInputSn;

  @NonNull
  public final ImageButton btnTrialWatchOverBack;

  @NonNull
  public final Button btnTrialWatchOverCancel;

  @NonNull
  public final ImageView btnTrialWatchOverConfirm;

  @NonNull
  public final TextView btnWhereSn;

  @NonNull
  public final LinearLayout layoutSn;

  @NonNull
  public final RelativeLayout layoutTrialWatchOver;

  /**
   * Private, and rootView and layoutTrialWatchOver arrive from bind as the same object.
   */
  private LayoutTrialWatchoverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnInputSn, @NonNull ImageButton btnTrialWatchOverBack,
      @NonNull Button btnTrialWatchOverCancel, @NonNull ImageView btnTrialWatchOverConfirm,
      @NonNull TextView btnWhereSn, @NonNull LinearLayout layoutSn,
      @NonNull RelativeLayout layoutTrialWatchOver) {
    this.rootView = rootView;
    this.btnInputSn = btnInputSn;
    this.btnTrialWatchOverBack = btnTrialWatchOverBack;
    this.btnTrialWatchOverCancel = btnTrialWatchOverCancel;
    this.btnTrialWatchOverConfirm = btnTrialWatchOverConfirm;
    this.btnWhereSn = btnWhereSn;
    this.layoutSn = layoutSn;
    this.layoutTrialWatchOver = layoutTrialWatchOver;
  }

  /**
   * Returns the root, which is also held in the layoutTrialWatchOver field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrialWatchoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrialWatchoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_trial_watchover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrialWatchoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.btnInputSn;
      // findChildViewById's result is cast to each local's declared type. A view of another class
      // under one of these ids therefore throws ClassCastException instead of the missing-view
      // exception.
      TextView btnInputSn = ViewBindings.findChildViewById(rootView, id);
      if (btnInputSn == null) {
        break missingId;
      }

      id = R.id.btnTrialWatchOverBack;
      ImageButton btnTrialWatchOverBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialWatchOverBack == null) {
        break missingId;
      }

      id = R.id.btnTrialWatchOverCancel;
      Button btnTrialWatchOverCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialWatchOverCancel == null) {
        break missingId;
      }

      id = R.id.btnTrialWatchOverConfirm;
      ImageView btnTrialWatchOverConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialWatchOverConfirm == null) {
        break missingId;
      }

      id = R.id.btnWhereSn;
      TextView btnWhereSn = ViewBindings.findChildViewById(rootView, id);
      if (btnWhereSn == null) {
        break missingId;
      }

      id = R.id.layoutSn;
      LinearLayout layoutSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSn == null) {
        break missingId;
      }

      // The root view itself is layoutTrialWatchOver.
      RelativeLayout layoutTrialWatchOver = (RelativeLayout) rootView;

      // The root argument and layoutTrialWatchOver come from the same view, so a root that is not
      // a RelativeLayout has already failed the cast just before this call.
      return new LayoutTrialWatchoverBinding((RelativeLayout) rootView, btnInputSn,
          btnTrialWatchOverBack, btnTrialWatchOverCancel, btnTrialWatchOverConfirm, btnWhereSn,
          layoutSn, layoutTrialWatchOver);
    }
    // Only the six looked-up ids can reach here. For example, with layoutSn absent the message
    // names R.id.layoutSn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
