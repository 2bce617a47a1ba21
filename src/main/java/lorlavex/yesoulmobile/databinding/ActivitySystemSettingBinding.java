/*
 * Gives the system settings screen typed access to its widgets: three RelativeLayout rows, two
 * LinearLayout rows, five Switches and two TextViews, plus the LinearLayout root. Creating a
 * binding always goes through bind, either directly with an existing root or by way of the inflate
 * overloads. bind resolves the twelve ids one by one and constructs the binding only if all of
 * them are found. The fields are final and set once in the constructor, so a binding stays tied to
 * the single view tree it was built from.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnHardCode;

  @NonNull
  public final RelativeLayout btnNetworkSpeedTest;

  @NonNull
  public final RelativeLayout btnVideoCdnTest;

  @NonNull
  public final LinearLayout btnVideoResolutionRatioType;

  @NonNull
  public final LinearLayout btnVideoShowType;

  @NonNull
  public final Switch swGlide565Mode;

  @NonNull
  public final Switch swVideoHardDecode;

  @NonNull
  public final Switch swVideoNetworkSpeed;

  @NonNull
  public final Switch swVideoSecondKernel;

  @NonNull
  public final Switch swVideoUrlCdn;

  @NonNull
  public final TextView tvCurrentResolutionRatioType;

  @NonNull
  public final TextView tvCurrentVideoShowType;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnHardCode, @NonNull RelativeLayout btnNetworkSpeedTest,
      @NonNull RelativeLayout btnVideoCdnTest,
      @NonNull LinearLayout btnVideoResolutionRatioType,
      @NonNull LinearLayout btnVideoShowType, @NonNull Switch swGlide565Mode,
      @NonNull Switch swVideoHardDecode, @NonNull Switch swVideoNetworkSpeed,
      @NonNull Switch swVideoSecondKernel, @NonNull Switch swVideoUrlCdn,
      @NonNull TextView tvCurrentResolutionRatioType,
      @NonNull TextView tvCurrentVideoShowType) {
    this.rootView = rootView;
    this.btnHardCode = btnHardCode;
    this.btnNetworkSpeedTest = btnNetworkSpeedTest;
    this.btnVideoCdnTest = btnVideoCdnTest;
    this.btnVideoResolutionRatioType = btnVideoResolutionRatioType;
    this.btnVideoShowType = btnVideoShowType;
    this.swGlide565Mode = swGlide565Mode;
    this.swVideoHardDecode = swVideoHardDecode;
    this.swVideoNetworkSpeed = swVideoNetworkSpeed;
    this.swVideoSecondKernel = swVideoSecondKernel;
    this.swVideoUrlCdn = swVideoUrlCdn;
    this.tvCurrentResolutionRatioType = tvCurrentResolutionRatioType;
    this.tvCurrentVideoShowType = tvCurrentVideoShowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflating with no parent and no attaching. Without a parent, the inflater
   * does not turn the root's layout_ attributes into layout params.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params. Inflating with attach set to true would
    // return the parent instead of this layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. For example, if only
      // swVideoNetworkSpeed is absent, the five row lookups and the first two switches succeed, id
      // then holds R.id.swVideoNetworkSpeed, and the later three lookups never run.
      id = R.id.btnHardCode;
      RelativeLayout btnHardCode = ViewBindings.findChildViewById(rootView, id);
      if (btnHardCode == null) {
        break missingId;
      }

      id = R.id.btnNetworkSpeedTest;
      RelativeLayout btnNetworkSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkSpeedTest == null) {
        break missingId;
      }

      id = R.id.btnVideoCdnTest;
      RelativeLayout btnVideoCdnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCdnTest == null) {
        break missingId;
      }

      id = R.id.btnVideoResolutionRatioType;
      LinearLayout btnVideoResolutionRatioType = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoResolutionRatioType == null) {
        break missingId;
      }

      id = R.id.btnVideoShowType;
      LinearLayout btnVideoShowType = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoShowType == null) {
        break missingId;
      }

      // The five Switch lookups come after all layout rows, so a missing row is reported before
      // any missing switch.
      id = R.id.swGlide565Mode;
      Switch swGlide565Mode = ViewBindings.findChildViewById(rootView, id);
      if (swGlide565Mode == null) {
        break missingId;
      }

      id = R.id.swVideoHardDecode;
      Switch swVideoHardDecode = ViewBindings.findChildViewById(rootView, id);
      if (swVideoHardDecode == null) {
        break missingId;
      }

      id = R.id.swVideoNetworkSpeed;
      Switch swVideoNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swVideoNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.swVideoSecondKernel;
      Switch swVideoSecondKernel = ViewBindings.findChildViewById(rootView, id);
      if (swVideoSecondKernel == null) {
        break missingId;
      }

      id = R.id.swVideoUrlCdn;
      Switch swVideoUrlCdn = ViewBindings.findChildViewById(rootView, id);
      if (swVideoUrlCdn == null) {
        break missingId;
      }

      id = R.id.tvCurrentResolutionRatioType;
      TextView tvCurrentResolutionRatioType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentResolutionRatioType == null) {
        break missingId;
      }

      id = R.id.tvCurrentVideoShowType;
      TextView tvCurrentVideoShowType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoShowType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the given root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, btnHardCode,
          btnNetworkSpeedTest, btnVideoCdnTest, btnVideoResolutionRatioType, btnVideoShowType,
          swGlide565Mode, swVideoHardDecode, swVideoNetworkSpeed, swVideoSecondKernel, swVideoUrlCdn,
          tvCurrentResolutionRatioType, tvCurrentVideoShowType);
    }
    // id still holds the last id that was tried, which is the one that came back null.
    // getResourceName gives it in package:type/entry form, such as a name ending in
    // id/swVideoUrlCdn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, so callers need no null
    // checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
