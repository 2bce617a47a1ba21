/*
 * Binds the popup_device_reconnect layout, rooted at a LinearLayout, to nineteen typed view
 * fields. inflate builds the tree from that layout and passes the root to bind. bind searches
 * under the root for each id in field order and stops at the first miss with a
 * NullPointerException naming that id. The private constructor is reached only after all nineteen
 * lookups succeed, so every public field holds a non-null view. Nothing here sets text, visibility
 * or listeners; the binding only holds the references.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class PopupDeviceReconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both connect buttons are RoundTextViews from the roundview library, so the layout must declare
   * that class for these ids.
   */
  @NonNull
  public final RoundTextView btnConnectHeartBand;

  @NonNull
  public final RoundTextView btnConnectTreadmill;

  /**
   * btnFinishSport is held as a plain TextView, unlike btnStart, which is a RoundFrameLayout; the
   * cast in bind follows each declared type.
   */
  @NonNull
  public final TextView btnFinishSport;

  @NonNull
  public final RoundFrameLayout btnStart;

  @NonNull
  public final ImageView ivAllDeviceConnectStatus;

  @NonNull
  public final ImageView ivHeartRate;

  /**
   * The two loading views are ProgressBars, although their names start like the ImageView fields,
   * so ImageView methods do not apply to them.
   */
  @NonNull
  public final ProgressBar ivHeartRateConnectLoading;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTreadmill;

  @NonNull
  public final ProgressBar ivTreadmillConnectLoading;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvAllDeviceConnectStatus;

  @NonNull
  public final TextView tvCanTrainTip;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateConnected;

  @NonNull
  public final TextView tvTreadmill;

  @NonNull
  public final TextView tvTreadmillConnected;

  /**
   * vMargin and vMargin1 are held only as View, so any view in the layout with these ids binds,
   * and only View methods are reachable without a cast.
   */
  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  /**
   * Private; bind passes the nineteen views in this parameter order.
   */
  private PopupDeviceReconnectBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnConnectHeartBand, @NonNull RoundTextView btnConnectTreadmill,
      @NonNull TextView btnFinishSport, @NonNull RoundFrameLayout btnStart,
      @NonNull ImageView ivAllDeviceConnectStatus, @NonNull ImageView ivHeartRate,
      @NonNull ProgressBar ivHeartRateConnectLoading, @NonNull ImageView ivStart,
      @NonNull ImageView ivTreadmill, @NonNull ProgressBar ivTreadmillConnectLoading,
      @NonNull TextView textView21, @NonNull TextView tvAllDeviceConnectStatus,
      @NonNull TextView tvCanTrainTip, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateConnected, @NonNull TextView tvTreadmill,
      @NonNull TextView tvTreadmillConnected, @NonNull View vMargin, @NonNull View vMargin1) {
    this.rootView = rootView;
    this.btnConnectHeartBand = btnConnectHeartBand;
    this.btnConnectTreadmill = btnConnectTreadmill;
    this.btnFinishSport = btnFinishSport;
    this.btnStart = btnStart;
    this.ivAllDeviceConnectStatus = ivAllDeviceConnectStatus;
    this.ivHeartRate = ivHeartRate;
    this.ivHeartRateConnectLoading = ivHeartRateConnectLoading;
    this.ivStart = ivStart;
    this.ivTreadmill = ivTreadmill;
    this.ivTreadmillConnectLoading = ivTreadmillConnectLoading;
    this.textView21 = textView21;
    this.tvAllDeviceConnectStatus = tvAllDeviceConnectStatus;
    this.tvCanTrainTip = tvCanTrainTip;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateConnected = tvHeartRateConnected;
    this.tvTreadmill = tvTreadmill;
    this.tvTreadmillConnected = tvTreadmillConnected;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static PopupDeviceReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent only shapes LayoutParams; the addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_device_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception comes after the root was already added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static PopupDeviceReconnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.btnConnectHeartBand;
      // This assignment casts to RoundTextView; a view with this id of another class throws
      // ClassCastException rather than breaking out.
      RoundTextView btnConnectHeartBand = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectHeartBand == null) {
        break missingId;
      }

      id = R.id.btnConnectTreadmill;
      RoundTextView btnConnectTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectTreadmill == null) {
        break missingId;
      }

      id = R.id.btnFinishSport;
      TextView btnFinishSport = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishSport == null) {
        break missingId;
      }

      id = R.id.btnStart;
      RoundFrameLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivAllDeviceConnectStatus;
      ImageView ivAllDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAllDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.ivHeartRate;
      ImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.ivHeartRateConnectLoading;
      ProgressBar ivHeartRateConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateConnectLoading == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivTreadmill;
      ImageView ivTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (ivTreadmill == null) {
        break missingId;
      }

      id = R.id.ivTreadmillConnectLoading;
      ProgressBar ivTreadmillConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTreadmillConnectLoading == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // With both tvAllDeviceConnectStatus and tvCanTrainTip absent, the break happens here and
      // the message names only tvAllDeviceConnectStatus.
      id = R.id.tvAllDeviceConnectStatus;
      TextView tvAllDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvCanTrainTip;
      TextView tvCanTrainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCanTrainTip == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateConnected;
      TextView tvHeartRateConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateConnected == null) {
        break missingId;
      }

      id = R.id.tvTreadmill;
      TextView tvTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadmill == null) {
        break missingId;
      }

      id = R.id.tvTreadmillConnected;
      TextView tvTreadmillConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadmillConnected == null) {
        break missingId;
      }

      id = R.id.vMargin;
      // Typed as View, so this cast accepts any view; only absence can fail here.
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      // Seven TextView arguments sit side by side, from textView21 to tvTreadmillConnected, so
      // swapping two of them still compiles and would bind each field to the other's view.
      return new PopupDeviceReconnectBinding((LinearLayout) rootView, btnConnectHeartBand,
          btnConnectTreadmill, btnFinishSport, btnStart, ivAllDeviceConnectStatus, ivHeartRate,
          ivHeartRateConnectLoading, ivStart, ivTreadmill, ivTreadmillConnectLoading, textView21,
          tvAllDeviceConnectStatus, tvCanTrainTip, tvHeartRate, tvHeartRateConnected, tvTreadmill,
          tvTreadmillConnected, vMargin, vMargin1);
    }
    // id still holds the lookup that failed; a missing vMargin1 gives a message ending in
    // package:id/vMargin1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
