/*
 * Binds the password-reset layout R.layout.activity_login_reset_password. inflate builds the tree
 * and hands its top LinearLayout to bind. bind fetches two buttons and three SingleLineEditText
 * fields by id in a fixed order; the first one not found stops the process with a
 * NullPointerException that names it, so a returned holder has every field set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.SingleLineEditText;

import lorlavex.yesoulmobile.R;

public final class ActivityLoginResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskSmsCode;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final SingleLineEditText etPassword;

  @NonNull
  public final SingleLineEditText etPhone;

  @NonNull
  public final SingleLineEditText etSmsCode;

  /**
   * Private: bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ActivityLoginResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAskSmsCode, @NonNull Button btnReset,
      @NonNull SingleLineEditText etPassword, @NonNull SingleLineEditText etPhone,
      @NonNull SingleLineEditText etSmsCode) {
    this.rootView = rootView;
    this.btnAskSmsCode = btnAskSmsCode;
    this.btnReset = btnReset;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the view returned is the layout's top view, which bind
    // expects; parent is used just for layout params.
    View root = inflater.inflate(R.layout.activity_login_reset_password, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginResetPasswordBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported, so each lookup sets id before
    // searching.
    int id;
    missingId: {
      // Lookup order fixes which view is named when several are missing; btnAskSmsCode is checked
      // first.
      id = R.id.btnAskSmsCode;
      Button btnAskSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSmsCode == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etPassword;
      SingleLineEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SingleLineEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Last required child; passing this check means every field is non-null.
      id = R.id.etSmsCode;
      SingleLineEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element has another
      // type, even though all five children were found.
      return new ActivityLoginResetPasswordBinding((LinearLayout) rootView, btnAskSmsCode, btnReset,
          etPassword, etPhone, etSmsCode);
    }
    // Example: if btnReset is missing, id still equals R.id.btnReset after the break, and
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
