/*
 * Gives the activity_factory_setting screen typed access to 26 views under a LinearLayout root:
 * eleven RelativeLayouts named btn..., one LorlavexButton, two EditTexts, an ImageView, two
 * AppCompatSpinners, eight Switches and the tvCurrentServer text. inflate builds the layout, and
 * bind then resolves the ids one after another. bind builds the holder only when every one of
 * those views is present, so a layout missing any single one cannot be bound. The holder's final
 * fields are the only route it offers to each control.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityFactorySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every btn field except btnJumpMiniProgram is a RelativeLayout, so each is a container that
   * takes clicks through the View API rather than a Button subclass.
   */
  @NonNull
  public final RelativeLayout btnChangeServer;

  @NonNull
  public final RelativeLayout btnChangeServerToLocal;

  @NonNull
  public final RelativeLayout btnDevOps;

  @NonNull
  public final RelativeLayout btnGeOpenIntentTest;

  @NonNull
  public final RelativeLayout btnInputSnSuccess;

  @NonNull
  public final LorlavexButton btnJumpMiniProgram;

  @NonNull
  public final RelativeLayout btnMultiDomainNext;

  @NonNull
  public final RelativeLayout btnOpenActivity;

  @NonNull
  public final RelativeLayout btnOpenH5;

  @NonNull
  public final RelativeLayout btnOpenH5FromQrcode;

  @NonNull
  public final RelativeLayout btnShareDebugLog;

  @NonNull
  public final RelativeLayout btnWxPrePay;

  @NonNull
  public final EditText etMiniProgramPath;

  @NonNull
  public final EditText etMiniProgramUserName;

  /**
   * ivChangeServerArrow is the only ImageView. It is bound like the rest, and no drawable or state
   * is set here.
   */
  @NonNull
  public final ImageView ivChangeServerArrow;

  /**
   * Both spinners are typed AppCompatSpinner. Whatever view the layout inflates under these ids
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spMiniProgramType;

  @NonNull
  public final AppCompatSpinner spNeteaseImType;

  /**
   * Eight Switch fields follow, from swBleBatteryLow to swVideoCache. The holder only exposes
   * them, and their checked state is whatever the layout or callers set.
   */
  @NonNull
  public final Switch swBleBatteryLow;

  @NonNull
  public final Switch swDebugMode;

  @NonNull
  public final Switch swDisableTrainRecordMin180;

  @NonNull
  public final Switch swHeartController;

  @NonNull
  public final Switch swMultiDomain;

  @NonNull
  public final Switch swShowTest;

  @NonNull
  public final Switch swUmengDebugMode;

  @NonNull
  public final Switch swVideoCache;

  /**
   * tvCurrentServer is the last field and, in the same way, the last id bind checks.
   */
  @NonNull
  public final TextView tvCurrentServer;

  /**
   * Parameters follow the same alphabetical order as the fields and as bind's lookups. With eleven
   * RelativeLayout and eight Switch parameters, a misordered call still compiles and quietly
   * assigns views to the wrong fields.
   */
  private ActivityFactorySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnChangeServer, @NonNull RelativeLayout btnChangeServerToLocal,
      @NonNull RelativeLayout btnDevOps, @NonNull RelativeLayout btnGeOpenIntentTest,
      @NonNull RelativeLayout btnInputSnSuccess, @NonNull LorlavexButton btnJumpMiniProgram,
      @NonNull RelativeLayout btnMultiDomainNext, @NonNull RelativeLayout btnOpenActivity,
      @NonNull RelativeLayout btnOpenH5, @NonNull RelativeLayout btnOpenH5FromQrcode,
      @NonNull RelativeLayout btnShareDebugLog, @NonNull RelativeLayout btnWxPrePay,
      @NonNull EditText etMiniProgramPath, @NonNull EditText etMiniProgramUserName,
      @NonNull ImageView ivChangeServerArrow, @NonNull AppCompatSpinner spMiniProgramType,
      @NonNull AppCompatSpinner spNeteaseImType, @NonNull Switch swBleBatteryLow,
      @NonNull Switch swDebugMode, @NonNull Switch swDisableTrainRecordMin180,
      @NonNull Switch swHeartController, @NonNull Switch swMultiDomain,
      @NonNull Switch swShowTest, @NonNull Switch swUmengDebugMode, @NonNull Switch swVideoCache,
      @NonNull TextView tvCurrentServer) {
    this.rootView = rootView;
    this.btnChangeServer = btnChangeServer;
    this.btnChangeServerToLocal = btnChangeServerToLocal;
    this.btnDevOps = btnDevOps;
    this.btnGeOpenIntentTest = btnGeOpenIntentTest;
    this.btnInputSnSuccess = btnInputSnSuccess;
    this.btnJumpMiniProgram = btnJumpMiniProgram;
    this.btnMultiDomainNext = btnMultiDomainNext;
    this.btnOpenActivity = btnOpenActivity;
    this.btnOpenH5 = btnOpenH5;
    this.btnOpenH5FromQrcode = btnOpenH5FromQrcode;
    this.btnShareDebugLog = btnShareDebugLog;
    this.btnWxPrePay = btnWxPrePay;
    this.etMiniProgramPath = etMiniProgramPath;
    this.etMiniProgramUserName = etMiniProgramUserName;
    this.ivChangeServerArrow = ivChangeServerArrow;
    this.spMiniProgramType = spMiniProgramType;
    this.spNeteaseImType = spNeteaseImType;
    this.swBleBatteryLow = swBleBatteryLow;
    this.swDebugMode = swDebugMode;
    this.swDisableTrainRecordMin180 = swDisableTrainRecordMin180;
    this.swHeartController = swHeartController;
    this.swMultiDomain = swMultiDomain;
    this.swShowTest = swShowTest;
    this.swUmengDebugMode = swUmengDebugMode;
    this.swVideoCache = swVideoCache;
    this.tvCurrentServer = tvCurrentServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root unattached and without
    // container LayoutParams until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind gets the
    // layout root itself. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_factory_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactorySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. id is assigned before
    // every search, so it names the view that was not found.
    missingId: {
      id = R.id.btnChangeServer;
      RelativeLayout btnChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeServer == null) {
        break missingId;
      }

      // Lookups run in constructor order. A layout missing both btnDevOps and swVideoCache reports
      // only btnDevOps, because the break happens at the first null.
      id = R.id.btnChangeServerToLocal;
      RelativeLayout btnChangeServerToLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeServerToLocal == null) {
        break missingId;
      }

      id = R.id.btnDevOps;
      RelativeLayout btnDevOps = ViewBindings.findChildViewById(rootView, id);
      if (btnDevOps == null) {
        break missingId;
      }

      id = R.id.btnGeOpenIntentTest;
      RelativeLayout btnGeOpenIntentTest = ViewBindings.findChildViewById(rootView, id);
      if (btnGeOpenIntentTest == null) {
        break missingId;
      }

      id = R.id.btnInputSnSuccess;
      RelativeLayout btnInputSnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnInputSnSuccess == null) {
        break missingId;
      }

      // btnJumpMiniProgram is the only LorlavexButton here. A view under this id of another class
      // throws ClassCastException at this assignment instead of the missing-view error.
      id = R.id.btnJumpMiniProgram;
      LorlavexButton btnJumpMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpMiniProgram == null) {
        break missingId;
      }

      id = R.id.btnMultiDomainNext;
      RelativeLayout btnMultiDomainNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiDomainNext == null) {
        break missingId;
      }

      id = R.id.btnOpenActivity;
      RelativeLayout btnOpenActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenActivity == null) {
        break missingId;
      }

      id = R.id.btnOpenH5;
      RelativeLayout btnOpenH5 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenH5 == null) {
        break missingId;
      }

      id = R.id.btnOpenH5FromQrcode;
      RelativeLayout btnOpenH5FromQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenH5FromQrcode == null) {
        break missingId;
      }

      id = R.id.btnShareDebugLog;
      RelativeLayout btnShareDebugLog = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDebugLog == null) {
        break missingId;
      }

      id = R.id.btnWxPrePay;
      RelativeLayout btnWxPrePay = ViewBindings.findChildViewById(rootView, id);
      if (btnWxPrePay == null) {
        break missingId;
      }

      // The EditText, ImageView and spinner lookups work the same way, and each result is cast to
      // its local type as it is assigned.
      id = R.id.etMiniProgramPath;
      EditText etMiniProgramPath = ViewBindings.findChildViewById(rootView, id);
      if (etMiniProgramPath == null) {
        break missingId;
      }

      id = R.id.etMiniProgramUserName;
      EditText etMiniProgramUserName = ViewBindings.findChildViewById(rootView, id);
      if (etMiniProgramUserName == null) {
        break missingId;
      }

      id = R.id.ivChangeServerArrow;
      ImageView ivChangeServerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeServerArrow == null) {
        break missingId;
      }

      id = R.id.spMiniProgramType;
      AppCompatSpinner spMiniProgramType = ViewBindings.findChildViewById(rootView, id);
      if (spMiniProgramType == null) {
        break missingId;
      }

      id = R.id.spNeteaseImType;
      AppCompatSpinner spNeteaseImType = ViewBindings.findChildViewById(rootView, id);
      if (spNeteaseImType == null) {
        break missingId;
      }

      // The eight Switch lookups come last among the checks. If swBleBatteryLow is missing, every
      // control above it has already been found and the error names swBleBatteryLow.
      id = R.id.swBleBatteryLow;
      Switch swBleBatteryLow = ViewBindings.findChildViewById(rootView, id);
      if (swBleBatteryLow == null) {
        break missingId;
      }

      id = R.id.swDebugMode;
      Switch swDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (swDebugMode == null) {
        break missingId;
      }

      id = R.id.swDisableTrainRecordMin180;
      Switch swDisableTrainRecordMin180 = ViewBindings.findChildViewById(rootView, id);
      if (swDisableTrainRecordMin180 == null) {
        break missingId;
      }

      id = R.id.swHeartController;
      Switch swHeartController = ViewBindings.findChildViewById(rootView, id);
      if (swHeartController == null) {
        break missingId;
      }

      id = R.id.swMultiDomain;
      Switch swMultiDomain = ViewBindings.findChildViewById(rootView, id);
      if (swMultiDomain == null) {
        break missingId;
      }

      id = R.id.swShowTest;
      Switch swShowTest = ViewBindings.findChildViewById(rootView, id);
      if (swShowTest == null) {
        break missingId;
      }

      id = R.id.swUmengDebugMode;
      Switch swUmengDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (swUmengDebugMode == null) {
        break missingId;
      }

      id = R.id.swVideoCache;
      Switch swVideoCache = ViewBindings.findChildViewById(rootView, id);
      if (swVideoCache == null) {
        break missingId;
      }

      // This is the final check, so reaching the return below means all 26 children were found.
      id = R.id.tvCurrentServer;
      TextView tvCurrentServer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentServer == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a non-LinearLayout root gives
      // ClassCastException only once every child exists. The 27 arguments must match the
      // constructor order exactly.
      return new ActivityFactorySettingBinding((LinearLayout) rootView, btnChangeServer,
          btnChangeServerToLocal, btnDevOps, btnGeOpenIntentTest, btnInputSnSuccess,
          btnJumpMiniProgram, btnMultiDomainNext, btnOpenActivity, btnOpenH5, btnOpenH5FromQrcode,
          btnShareDebugLog, btnWxPrePay, etMiniProgramPath, etMiniProgramUserName,
          ivChangeServerArrow, spMiniProgramType, spNeteaseImType, swBleBatteryLow, swDebugMode,
          swDisableTrainRecordMin180, swHeartController, swMultiDomain, swShowTest, swUmengDebugMode,
          swVideoCache, tvCurrentServer);
    }
    // getResourceName turns the stored id into a package:type/entry string, ending in
    // :id/btnDevOps for the example above, and that string becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
