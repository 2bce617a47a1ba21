/*
 * Binds the seven child views of the R.layout.activity_user_register layout, plus its LinearLayout
 * root, to typed final fields. Callers get an instance from either inflate overload, which
 * inflates and then calls bind, or from bind on a root they already hold. bind checks
 * btnAskSmsCode, btnRegister, btnUserAgreement, etPassword, etPhone, etSmsCode and
 * layoutUserAgreement in that order. It returns a binding only when all seven are present and
 * otherwise throws NullPointerException naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.SingleLineEditText;

import lorlavex.yesoulmobile.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class ActivityUserRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskSmsCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final SingleLineEditText etPassword;

  @NonNull
  public final SingleLineEditText etPhone;

  @NonNull
  public final SingleLineEditText etSmsCode;

  @NonNull
  public final LinearLayout layoutUserAgreement;

  private ActivityUserRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAskSmsCode, @NonNull Button btnRegister,
      @NonNull TextView btnUserAgreement, @NonNull SingleLineEditText etPassword,
      @NonNull SingleLineEditText etPhone, @NonNull SingleLineEditText etSmsCode,
      @NonNull LinearLayout layoutUserAgreement) {
    this.rootView = rootView;
    this.btnAskSmsCode = btnAskSmsCode;
    this.btnRegister = btnRegister;
    this.btnUserAgreement = btnUserAgreement;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.layoutUserAgreement = layoutUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the root rather than the parent; the
    // attach, if requested, is done separately on the next lines.
    View root = inflater.inflate(R.layout.activity_user_register, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first gap: with both etPhone and
      // layoutUserAgreement absent, only etPhone is reported.
      id = R.id.btnAskSmsCode;
      Button btnAskSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSmsCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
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

      id = R.id.etSmsCode;
      SingleLineEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.layoutUserAgreement;
      LinearLayout layoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityUserRegisterBinding((LinearLayout) rootView, btnAskSmsCode, btnRegister,
          btnUserAgreement, etPassword, etPhone, etSmsCode, layoutUserAgreement);
    }
    // id keeps the value assigned just before the break, so the message names the missing view,
    // for example text ending in id/etSmsCode when that field was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
