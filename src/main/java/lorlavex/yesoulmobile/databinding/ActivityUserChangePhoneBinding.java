/*
 * Gives typed access to the views of the activity_user_change_phone layout: four buttons, four
 * SingleLineEditText inputs and the layoutFirstStep and layoutSecondStep containers. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by ID in
 * alphabetical field order and calls the private constructor only once all ten are found. If a
 * child is absent, bind throws a NullPointerException naming the first absent ID instead of
 * returning a partly filled object. The root must be a LinearLayout, because bind casts it to one.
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

public final class ActivityUserChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskSmsCode;

  @NonNull
  public final Button btnAskSmsCodeOld;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SingleLineEditText etPhone;

  @NonNull
  public final SingleLineEditText etPhoneOld;

  @NonNull
  public final SingleLineEditText etSmsCode;

  @NonNull
  public final SingleLineEditText etSmsCodeOld;

  @NonNull
  public final LinearLayout layoutFirstStep;

  @NonNull
  public final LinearLayout layoutSecondStep;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ActivityUserChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAskSmsCode, @NonNull Button btnAskSmsCodeOld, @NonNull Button btnNext,
      @NonNull Button btnSubmit, @NonNull SingleLineEditText etPhone,
      @NonNull SingleLineEditText etPhoneOld, @NonNull SingleLineEditText etSmsCode,
      @NonNull SingleLineEditText etSmsCodeOld, @NonNull LinearLayout layoutFirstStep,
      @NonNull LinearLayout layoutSecondStep) {
    this.rootView = rootView;
    this.btnAskSmsCode = btnAskSmsCode;
    this.btnAskSmsCodeOld = btnAskSmsCodeOld;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etPhoneOld = etPhoneOld;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeOld = etSmsCodeOld;
    this.layoutFirstStep = layoutFirstStep;
    this.layoutSecondStep = layoutSecondStep;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container's layout params and is attached
    // nowhere, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only lends layout params; attaching happens in the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below and skips the rest. Example:
    // with etSmsCode and layoutSecondStep both missing, id still holds R.id.etSmsCode at the
    // break, so only that name appears in the error.
    missingId: {
      id = R.id.btnAskSmsCode;
      Button btnAskSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSmsCode == null) {
        break missingId;
      }

      id = R.id.btnAskSmsCodeOld;
      Button btnAskSmsCodeOld = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSmsCodeOld == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SingleLineEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneOld;
      SingleLineEditText etPhoneOld = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneOld == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      SingleLineEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCodeOld;
      SingleLineEditText etSmsCodeOld = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeOld == null) {
        break missingId;
      }

      id = R.id.layoutFirstStep;
      LinearLayout layoutFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStep == null) {
        break missingId;
      }

      id = R.id.layoutSecondStep;
      LinearLayout layoutSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondStep == null) {
        break missingId;
      }

      return new ActivityUserChangePhoneBinding((LinearLayout) rootView, btnAskSmsCode,
          btnAskSmsCodeOld, btnNext, btnSubmit, etPhone, etPhoneOld, etSmsCode, etSmsCodeOld,
          layoutFirstStep, layoutSecondStep);
    }
    // getResourceName turns the ID integer into the qualified package:id/name form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
