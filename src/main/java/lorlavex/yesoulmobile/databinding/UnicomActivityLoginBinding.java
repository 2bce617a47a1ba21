/*
 * Binds the unicom_activity_login layout: a RelativeLayout root with ten required children, among
 * them buttons, a CheckBox, a ConstraintLayout, text and image views and a VideoView. bind
 * resolves them one after another and keeps the id of the current lookup in id, so the first gap
 * is named in the thrown message. Both inflate overloads end in bind, and the private constructor
 * is reached only from there, so every field of a built instance is non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class UnicomActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnLoginByWechat;

  @NonNull
  public final Button btnOneKeyLogin;

  @NonNull
  public final TextView btnOtherPhoneLogin;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final ConstraintLayout layoutAgreement;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final VideoView videoPlayer;

  private UnicomActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnLoginByWechat, @NonNull Button btnOneKeyLogin,
      @NonNull TextView btnOtherPhoneLogin, @NonNull TextView btnUserAgreement,
      @NonNull ImageView ivSlogan, @NonNull ConstraintLayout layoutAgreement,
      @NonNull CheckBox loginCheckbox, @NonNull TextView tvProvider,
      @NonNull TextView tvUserPhone, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.btnLoginByWechat = btnLoginByWechat;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.btnOtherPhoneLogin = btnOtherPhoneLogin;
    this.btnUserAgreement = btnUserAgreement;
    this.ivSlogan = ivSlogan;
    this.layoutAgreement = layoutAgreement;
    this.loginCheckbox = loginCheckbox;
    this.tvProvider = tvProvider;
    this.tvUserPhone = tvUserPhone;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnicomActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into params,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnicomActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that adding to parent happens in one place, below. parent still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.unicom_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnicomActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup and leaves the block on null, so the throw below always
    // reports the view that failed, never an earlier one.
    missingId: {
      id = R.id.btnLoginByWechat;
      // findChildViewById is generic, so the real type check happens at each assignment here. A
      // child of another class raises ClassCastException at that line.
      ImageButton btnLoginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginByWechat == null) {
        break missingId;
      }

      id = R.id.btnOneKeyLogin;
      Button btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.btnOtherPhoneLogin;
      TextView btnOtherPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.ivSlogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      // The cast target is the androidx ConstraintLayout, so the layout must declare that class
      // for this child.
      ConstraintLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.loginCheckbox;
      CheckBox loginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      // videoPlayer is the last required child; reaching the return means all ten were found.
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root type throws ClassCastException
      // after all children were found.
      return new UnicomActivityLoginBinding((RelativeLayout) rootView, btnLoginByWechat,
          btnOneKeyLogin, btnOtherPhoneLogin, btnUserAgreement, ivSlogan, layoutAgreement,
          loginCheckbox, tvProvider, tvUserPhone, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
