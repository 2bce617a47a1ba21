/*
 * Maps the activity_video_run_machine layout onto typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id below that root and wraps the
 * three included layouts in their own binding classes. Lookups run in a fixed order, and the first
 * missing child ends bind with a NullPointerException naming its id, so a returned instance has
 * every field set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.TestLorlavexRunVideoPlayer;

import lorlavex.yesoulmobile.R;

public final class ActivityVideoRunMachineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of an included layout rather than a View; its own bind, called from bind below,
   * resolved the children inside it.
   */
  @NonNull
  public final LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent;

  @NonNull
  public final LayoutNotwifinoticeBinding layoutNotWifiNoticeParent;

  @NonNull
  public final LayoutTrialWatchoverBinding layoutTrialWatchOverParent;

  @NonNull
  public final TestLorlavexRunVideoPlayer videoPlayer;

  /**
   * Once the stub is inflated, ViewStub takes itself out of its parent, so this field then refers
   * to a detached view.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityVideoRunMachineBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent,
      @NonNull LayoutNotwifinoticeBinding layoutNotWifiNoticeParent,
      @NonNull LayoutTrialWatchoverBinding layoutTrialWatchOverParent,
      @NonNull TestLorlavexRunVideoPlayer videoPlayer, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.layoutNoNetworkNoticeParent = layoutNoNetworkNoticeParent;
    this.layoutNotWifiNoticeParent = layoutNotWifiNoticeParent;
    this.layoutTrialWatchOverParent = layoutTrialWatchOverParent;
    this.videoPlayer = videoPlayer;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent: the layout's root gets no LayoutParams from
   * a container and is not attached.
   */
  @NonNull
  public static ActivityVideoRunMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRunMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams without attaching; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_run_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout, or the cast in the return throws
   * ClassCastException; ViewBindings.findChildViewById searches only its descendants.
   */
  @NonNull
  public static ActivityVideoRunMachineBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layoutNoNetworkNoticeParent;
      View layoutNoNetworkNoticeParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkNoticeParent == null) {
        break missingId;
      }
      LayoutNonetworknoticeBinding binding_layoutNoNetworkNoticeParent = LayoutNonetworknoticeBinding.bind(layoutNoNetworkNoticeParent);

      id = R.id.layoutNotWifiNoticeParent;
      View layoutNotWifiNoticeParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotWifiNoticeParent == null) {
        break missingId;
      }
      LayoutNotwifinoticeBinding binding_layoutNotWifiNoticeParent = LayoutNotwifinoticeBinding.bind(layoutNotWifiNoticeParent);

      id = R.id.layoutTrialWatchOverParent;
      View layoutTrialWatchOverParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialWatchOverParent == null) {
        break missingId;
      }
      LayoutTrialWatchoverBinding binding_layoutTrialWatchOverParent = LayoutTrialWatchoverBinding.bind(layoutTrialWatchOverParent);

      id = R.id.videoPlayer;
      TestLorlavexRunVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new ActivityVideoRunMachineBinding((FrameLayout) rootView,
          binding_layoutNoNetworkNoticeParent, binding_layoutNotWifiNoticeParent,
          binding_layoutTrialWatchOverParent, videoPlayer, viewStub);
    }
    // id is the last one assigned before the break; for example, if only the videoPlayer lookup
    // failed, it is R.id.videoPlayer and the message ends in id/videoPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
