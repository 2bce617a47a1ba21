/*
 * Binds the views of the activity_ota_by_wifi layout to typed final fields. inflate builds the
 * tree from that layout and passes its root to bind. bind resolves twenty-eight children by id in
 * a fixed order, then calls the private constructor. The first lookup that finds nothing ends bind
 * with a NullPointerException naming that id. layoutContent is the one field not found by id: bind
 * sets it to the root itself, so it and getRoot return the same LinearLayout. A binding that is
 * returned therefore has every field set and non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import lorlavex.yesoulmobile.R;

/**
 * Only holds references; the text fields and buttons are read and wired by the code that owns the
 * binding, and none of their state is copied here.
 */
public final class ActivityOtaByWifiBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as layoutContent, since bind fills both from one
   * cast of the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnConnectRetry;

  @NonNull
  public final Button btnOtaFinish;

  @NonNull
  public final Button btnOtaRetry;

  /**
   * Declared as a LinearLayout, not a Button, so code that needs Button methods on it would have
   * to cast. Listeners set through View work on it as they do on the Button fields.
   */
  @NonNull
  public final LinearLayout btnSelectWifi;

  @NonNull
  public final Button btnWifiSubmit;

  /**
   * The binding keeps the EditText itself, not its text, so reading it later gives whatever the
   * user has typed by then.
   */
  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final EditText etWifiSsid;

  @NonNull
  public final ImageView ivDeviceConnect;

  @NonNull
  public final ImageView ivDeviceSend;

  @NonNull
  public final ImageView ivDeviceWifi;

  /**
   * The one field whose class comes from the svgaplayer library; bind checks its type when
   * assigning the lookup result, like the others.
   */
  @NonNull
  public final SVGAImageView ivOtaInProgress;

  @NonNull
  public final ImageView ivOtaSuccess;

  @NonNull
  public final ImageView ivWifiConnectNotice;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutConnect;

  /**
   * Filled in bind by casting the root, not by an id lookup, because findChildViewById skips the
   * view it starts from and would never return the root.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDeviceConnect;

  @NonNull
  public final LinearLayout layoutDeviceSend;

  @NonNull
  public final LinearLayout layoutDeviceWifi;

  @NonNull
  public final RelativeLayout layoutInOta;

  @NonNull
  public final RelativeLayout layoutWifi;

  @NonNull
  public final TextView tvDeviceConnect;

  @NonNull
  public final TextView tvDeviceSend;

  @NonNull
  public final TextView tvDeviceWifi;

  @NonNull
  public final TextView tvInOtaTitle;

  @NonNull
  public final TextView tvOtaFailNotice;

  @NonNull
  public final TextView tvOtaNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes each view only after its
   * null check. The parameter order must match bind's call exactly, since many neighbours share a
   * type (ImageView, LinearLayout, RelativeLayout, TextView) and a swap would still compile.
   */
  private ActivityOtaByWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnConnectRetry, @NonNull Button btnOtaFinish, @NonNull Button btnOtaRetry,
      @NonNull LinearLayout btnSelectWifi, @NonNull Button btnWifiSubmit,
      @NonNull EditText etWifiPassword, @NonNull EditText etWifiSsid,
      @NonNull ImageView ivDeviceConnect, @NonNull ImageView ivDeviceSend,
      @NonNull ImageView ivDeviceWifi, @NonNull SVGAImageView ivOtaInProgress,
      @NonNull ImageView ivOtaSuccess, @NonNull ImageView ivWifiConnectNotice,
      @NonNull RelativeLayout layoutActionBar, @NonNull RelativeLayout layoutConnect,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDeviceConnect,
      @NonNull LinearLayout layoutDeviceSend, @NonNull LinearLayout layoutDeviceWifi,
      @NonNull RelativeLayout layoutInOta, @NonNull RelativeLayout layoutWifi,
      @NonNull TextView tvDeviceConnect, @NonNull TextView tvDeviceSend,
      @NonNull TextView tvDeviceWifi, @NonNull TextView tvInOtaTitle,
      @NonNull TextView tvOtaFailNotice, @NonNull TextView tvOtaNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConnectRetry = btnConnectRetry;
    this.btnOtaFinish = btnOtaFinish;
    this.btnOtaRetry = btnOtaRetry;
    this.btnSelectWifi = btnSelectWifi;
    this.btnWifiSubmit = btnWifiSubmit;
    this.etWifiPassword = etWifiPassword;
    this.etWifiSsid = etWifiSsid;
    this.ivDeviceConnect = ivDeviceConnect;
    this.ivDeviceSend = ivDeviceSend;
    this.ivDeviceWifi = ivDeviceWifi;
    this.ivOtaInProgress = ivOtaInProgress;
    this.ivOtaSuccess = ivOtaSuccess;
    this.ivWifiConnectNotice = ivWifiConnectNotice;
    this.layoutActionBar = layoutActionBar;
    this.layoutConnect = layoutConnect;
    this.layoutContent = layoutContent;
    this.layoutDeviceConnect = layoutDeviceConnect;
    this.layoutDeviceSend = layoutDeviceSend;
    this.layoutDeviceWifi = layoutDeviceWifi;
    this.layoutInOta = layoutInOta;
    this.layoutWifi = layoutWifi;
    this.tvDeviceConnect = tvDeviceConnect;
    this.tvDeviceSend = tvDeviceSend;
    this.tvDeviceWifi = tvDeviceWifi;
    this.tvInOtaTitle = tvInOtaTitle;
    this.tvOtaFailNotice = tvOtaFailNotice;
    this.tvOtaNotice = tvOtaNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaByWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaByWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout's own root, never the parent,
    // and bind gets the view it expects. Attaching, when asked for, is done below.
    View root = inflater.inflate(R.layout.activity_ota_by_wifi, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs, so a failed bind leaves it already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaByWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the code after this block, with id still set to the view that
    // could not be found. Falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.btnBack;
      // Searches only the descendants of rootView. If a view with this id exists but has another
      // class, the assignment throws ClassCastException rather than taking the missing-id path.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConnectRetry;
      Button btnConnectRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectRetry == null) {
        break missingId;
      }

      id = R.id.btnOtaFinish;
      Button btnOtaFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnOtaFinish == null) {
        break missingId;
      }

      id = R.id.btnOtaRetry;
      Button btnOtaRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnOtaRetry == null) {
        break missingId;
      }

      id = R.id.btnSelectWifi;
      LinearLayout btnSelectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWifi == null) {
        break missingId;
      }

      id = R.id.btnWifiSubmit;
      Button btnWifiSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiSubmit == null) {
        break missingId;
      }

      id = R.id.etWifiPassword;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.etWifiSsid;
      EditText etWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (etWifiSsid == null) {
        break missingId;
      }

      id = R.id.ivDeviceConnect;
      ImageView ivDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceConnect == null) {
        break missingId;
      }

      id = R.id.ivDeviceSend;
      ImageView ivDeviceSend = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSend == null) {
        break missingId;
      }

      id = R.id.ivDeviceWifi;
      ImageView ivDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceWifi == null) {
        break missingId;
      }

      id = R.id.ivOtaInProgress;
      SVGAImageView ivOtaInProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaInProgress == null) {
        break missingId;
      }

      id = R.id.ivOtaSuccess;
      ImageView ivOtaSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaSuccess == null) {
        break missingId;
      }

      id = R.id.ivWifiConnectNotice;
      ImageView ivWifiConnectNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiConnectNotice == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutConnect;
      RelativeLayout layoutConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnect == null) {
        break missingId;
      }

      // Unlike every other field, no id is set and no null check is made here, because the root is
      // taken directly. If the root is not a LinearLayout, this cast throws ClassCastException
      // after the first fifteen lookups have passed and before layoutDeviceConnect is tried.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.layoutDeviceConnect;
      LinearLayout layoutDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceConnect == null) {
        break missingId;
      }

      id = R.id.layoutDeviceSend;
      LinearLayout layoutDeviceSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceSend == null) {
        break missingId;
      }

      id = R.id.layoutDeviceWifi;
      LinearLayout layoutDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceWifi == null) {
        break missingId;
      }

      id = R.id.layoutInOta;
      RelativeLayout layoutInOta = ViewBindings.findChildViewById(rootView, id);
      if (layoutInOta == null) {
        break missingId;
      }

      id = R.id.layoutWifi;
      RelativeLayout layoutWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifi == null) {
        break missingId;
      }

      id = R.id.tvDeviceConnect;
      TextView tvDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnect == null) {
        break missingId;
      }

      id = R.id.tvDeviceSend;
      TextView tvDeviceSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSend == null) {
        break missingId;
      }

      id = R.id.tvDeviceWifi;
      TextView tvDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWifi == null) {
        break missingId;
      }

      id = R.id.tvInOtaTitle;
      TextView tvInOtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInOtaTitle == null) {
        break missingId;
      }

      id = R.id.tvOtaFailNotice;
      TextView tvOtaFailNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaFailNotice == null) {
        break missingId;
      }

      id = R.id.tvOtaNotice;
      TextView tvOtaNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast here cannot fail once the cast for layoutContent has succeeded, since both
      // cast the same object.
      return new ActivityOtaByWifiBinding((LinearLayout) rootView, btnBack, btnConnectRetry,
          btnOtaFinish, btnOtaRetry, btnSelectWifi, btnWifiSubmit, etWifiPassword, etWifiSsid,
          ivDeviceConnect, ivDeviceSend, ivDeviceWifi, ivOtaInProgress, ivOtaSuccess,
          ivWifiConnectNotice, layoutActionBar, layoutConnect, layoutContent, layoutDeviceConnect,
          layoutDeviceSend, layoutDeviceWifi, layoutInOta, layoutWifi, tvDeviceConnect, tvDeviceSend,
          tvDeviceWifi, tvInOtaTitle, tvOtaFailNotice, tvOtaNotice, tvTitle);
    }
    // id holds the view that broke out of the block, so the message names only the first missing
    // view, in the form package:id/name. Lookups after that view are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
