/*
 * Binds the login screen layout R.layout.activity_login to typed view references. inflate builds
 * the view tree and hands its top view to bind, which looks up each required child by id in a
 * fixed order inside a labeled block. The first id that is not found breaks out of the block and
 * ends in a NullPointerException naming that id, so a holder is never built with a null field. The
 * top RelativeLayout is kept twice: as the private rootView returned by getRoot, and as the public
 * root field.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.EditTextWithClear;

import lorlavex.yesoulmobile.R;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once, so a holder always matches the single view tree it was built from.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; getRoot returns it, and the public root field holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAskSmsCodeBind;

  @NonNull
  public final TextView btnFindPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnLoginByPassword;

  @NonNull
  public final ImageButton btnLoginByWechat;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageView btnOneKeyLogin;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnPwTopPrivacyPolicy;

  @NonNull
  public final TextView btnPwTopSysSetting;

  @NonNull
  public final TextView btnPwTopUserAgreement;

  @NonNull
  public final TextView btnSmsTopPrivacyPolicy;

  @NonNull
  public final TextView btnSmsTopSysSetting;

  @NonNull
  public final TextView btnSmsTopUserAgreement;

  @NonNull
  public final TextView btnSysSetting;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final EditTextWithClear etPassword;

  @NonNull
  public final EditTextWithClear etPhone;

  @NonNull
  public final EditTextWithClear etPhoneBind;

  @NonNull
  public final ImageView icAgree;

  @NonNull
  public final ImageView icPwTopAgree;

  @NonNull
  public final ImageView icSmsTopAgree;

  @NonNull
  public final RelativeLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPhoneWx;

  @NonNull
  public final LinearLayout layoutPwTopAgreement;

  @NonNull
  public final LinearLayout layoutSmsCode;

  @NonNull
  public final LinearLayout layoutSmsLogin;

  @NonNull
  public final LinearLayout layoutSmsTopAgreement;

  /**
   * Not found by id: bind fills it by casting the top view itself, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Only stores references and checks no argument here, because bind calls this only after each
   * lookup has returned non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAskSmsCodeBind,
      @NonNull TextView btnFindPassword, @NonNull Button btnLogin,
      @NonNull TextView btnLoginByPassword, @NonNull ImageButton btnLoginByWechat,
      @NonNull Button btnNextStep, @NonNull ImageView btnOneKeyLogin,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnPwTopPrivacyPolicy,
      @NonNull TextView btnPwTopSysSetting, @NonNull TextView btnPwTopUserAgreement,
      @NonNull TextView btnSmsTopPrivacyPolicy, @NonNull TextView btnSmsTopSysSetting,
      @NonNull TextView btnSmsTopUserAgreement, @NonNull TextView btnSysSetting,
      @NonNull TextView btnUserAgreement, @NonNull EditTextWithClear etPassword,
      @NonNull EditTextWithClear etPhone, @NonNull EditTextWithClear etPhoneBind,
      @NonNull ImageView icAgree, @NonNull ImageView icPwTopAgree,
      @NonNull ImageView icSmsTopAgree, @NonNull RelativeLayout layoutLogin,
      @NonNull LinearLayout layoutPassword, @NonNull LinearLayout layoutPhoneWx,
      @NonNull LinearLayout layoutPwTopAgreement, @NonNull LinearLayout layoutSmsCode,
      @NonNull LinearLayout layoutSmsLogin, @NonNull LinearLayout layoutSmsTopAgreement,
      @NonNull RelativeLayout root, @NonNull TextView tvTopTitle, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.btnAskSmsCodeBind = btnAskSmsCodeBind;
    this.btnFindPassword = btnFindPassword;
    this.btnLogin = btnLogin;
    this.btnLoginByPassword = btnLoginByPassword;
    this.btnLoginByWechat = btnLoginByWechat;
    this.btnNextStep = btnNextStep;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnPwTopPrivacyPolicy = btnPwTopPrivacyPolicy;
    this.btnPwTopSysSetting = btnPwTopSysSetting;
    this.btnPwTopUserAgreement = btnPwTopUserAgreement;
    this.btnSmsTopPrivacyPolicy = btnSmsTopPrivacyPolicy;
    this.btnSmsTopSysSetting = btnSmsTopSysSetting;
    this.btnSmsTopUserAgreement = btnSmsTopUserAgreement;
    this.btnSysSetting = btnSysSetting;
    this.btnUserAgreement = btnUserAgreement;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhoneBind = etPhoneBind;
    this.icAgree = icAgree;
    this.icPwTopAgree = icPwTopAgree;
    this.icSmsTopAgree = icSmsTopAgree;
    this.layoutLogin = layoutLogin;
    this.layoutPassword = layoutPassword;
    this.layoutPhoneWx = layoutPhoneWx;
    this.layoutPwTopAgreement = layoutPwTopAgreement;
    this.layoutSmsCode = layoutSmsCode;
    this.layoutSmsLogin = layoutSmsLogin;
    this.layoutSmsTopAgreement = layoutSmsTopAgreement;
    this.root = root;
    this.tvTopTitle = tvTopTitle;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout
   * class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; with a null parent the inflater has no container to
   * build layout params from, so the top element's layout_ attributes take effect only once the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and always with attach
    // false: inflating with attach true would return the parent rather than the layout's own top
    // view that bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand instead; with attachToParent true and a null parent, this call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in turn and either returns a fully filled holder or throws on the
   * first one that is absent; a view that exists but has a different class than the declared one
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // The block can be left without returning only through break, so the code after it runs only
    // for a missing view.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: only the first
      // in this sequence is named.
      id = R.id.btnAskSmsCodeBind;
      // findChildViewById searches the views below rootView, and its generic result is cast to
      // Button on assignment.
      Button btnAskSmsCodeBind = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSmsCodeBind == null) {
        break missingId;
      }

      id = R.id.btnFindPassword;
      TextView btnFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginByPassword;
      TextView btnLoginByPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginByPassword == null) {
        break missingId;
      }

      id = R.id.btnLoginByWechat;
      ImageButton btnLoginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginByWechat == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btnOneKeyLogin;
      ImageView btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnPwTopPrivacyPolicy;
      TextView btnPwTopPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPwTopPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnPwTopSysSetting;
      TextView btnPwTopSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPwTopSysSetting == null) {
        break missingId;
      }

      id = R.id.btnPwTopUserAgreement;
      TextView btnPwTopUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnPwTopUserAgreement == null) {
        break missingId;
      }

      id = R.id.btnSmsTopPrivacyPolicy;
      TextView btnSmsTopPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsTopPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnSmsTopSysSetting;
      TextView btnSmsTopSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsTopSysSetting == null) {
        break missingId;
      }

      id = R.id.btnSmsTopUserAgreement;
      TextView btnSmsTopUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsTopUserAgreement == null) {
        break missingId;
      }

      id = R.id.btnSysSetting;
      TextView btnSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSysSetting == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditTextWithClear etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditTextWithClear etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneBind;
      EditTextWithClear etPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneBind == null) {
        break missingId;
      }

      // The layout id is written ic_agree, while the field and local use icAgree.
      id = R.id.ic_agree;
      ImageView icAgree = ViewBindings.findChildViewById(rootView, id);
      if (icAgree == null) {
        break missingId;
      }

      id = R.id.icPwTopAgree;
      ImageView icPwTopAgree = ViewBindings.findChildViewById(rootView, id);
      if (icPwTopAgree == null) {
        break missingId;
      }

      id = R.id.icSmsTopAgree;
      ImageView icSmsTopAgree = ViewBindings.findChildViewById(rootView, id);
      if (icSmsTopAgree == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      RelativeLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPhoneWx;
      LinearLayout layoutPhoneWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneWx == null) {
        break missingId;
      }

      id = R.id.layoutPwTopAgreement;
      LinearLayout layoutPwTopAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwTopAgreement == null) {
        break missingId;
      }

      id = R.id.layoutSmsCode;
      LinearLayout layoutSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsCode == null) {
        break missingId;
      }

      id = R.id.layoutSmsLogin;
      LinearLayout layoutSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsLogin == null) {
        break missingId;
      }

      id = R.id.layoutSmsTopAgreement;
      LinearLayout layoutSmsTopAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsTopAgreement == null) {
        break missingId;
      }

      // The top view becomes root by a cast rather than a lookup; if the layout's top element were
      // not a RelativeLayout, this would throw ClassCastException before tvTopTitle is looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the top view goes in twice, once as rootView and
      // once as root, so both fields hold the same object.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnAskSmsCodeBind, btnFindPassword,
          btnLogin, btnLoginByPassword, btnLoginByWechat, btnNextStep, btnOneKeyLogin,
          btnPrivacyPolicy, btnPwTopPrivacyPolicy, btnPwTopSysSetting, btnPwTopUserAgreement,
          btnSmsTopPrivacyPolicy, btnSmsTopSysSetting, btnSmsTopUserAgreement, btnSysSetting,
          btnUserAgreement, etPassword, etPhone, etPhoneBind, icAgree, icPwTopAgree, icSmsTopAgree,
          layoutLogin, layoutPassword, layoutPhoneWx, layoutPwTopAgreement, layoutSmsCode,
          layoutSmsLogin, layoutSmsTopAgreement, root, tvTopTitle, videoPlayer);
    }
    // getResourceName turns the stored int back into a full resource name; for example, if etPhone
    // is absent, the block breaks right after id was set to R.id.etPhone, so that view's name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
