/*
 * inflate parses activity_video_v4 without attaching, optionally adds the root to a parent, then
 * calls bind on it. bind resolves five children below the root in order, turning each of the three
 * included layouts into its own binding class before moving on. Any lookup that returns null jumps
 * past the constructor to a NullPointerException built from that id's resource name.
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

import com.fenlazo.bicycle.widget.TestLorlavexVideoPlayerV4;

import lorlavex.yesoulmobile.R;

/**
 * Views of activity_video_v4, with a TestLorlavexVideoPlayerV4 as the player. All fields are
 * required and the root must be a FrameLayout.
 */
public final class ActivityVideoV4Binding implements ViewBinding {
  /**
   * The same view that getRoot returns; bind casts it from the view it was given, without a check.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent;

  @NonNull
  public final LayoutNotwifinoticeBinding layoutNotWifiNoticeParent;

  /**
   * Nested binding for an included layout; its child views are reached through it, not through
   * this class.
   */
  @NonNull
  public final LayoutTrialWatchoverBinding layoutTrialWatchOverParent;

  @NonNull
  public final TestLorlavexVideoPlayerV4 videoPlayer;

  /**
   * ViewStub detaches itself from its parent on inflate, so after that this field no longer points
   * at a view in the tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityVideoV4Binding(@NonNull FrameLayout rootView,
      @NonNull LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent,
      @NonNull LayoutNotwifinoticeBinding layoutNotWifiNoticeParent,
      @NonNull LayoutTrialWatchoverBinding layoutTrialWatchOverParent,
      @NonNull TestLorlavexVideoPlayerV4 videoPlayer, @NonNull ViewStub viewStub) {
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
   * Shortcut for inflate with a null parent and no attaching; the root's layout_ attributes then
   * get no LayoutParams from a container.
   */
  @NonNull
  public static ActivityVideoV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the root is added to
    // parent directly, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.activity_video_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the ids must belong to its descendants; a root that is not a
   * FrameLayout fails the cast at the return.
   */
  @NonNull
  public static ActivityVideoV4Binding bind(@NonNull View rootView) {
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
      // The found view is cast to TestLorlavexVideoPlayerV4 without a check; a view of another type
      // under this id throws ClassCastException.
      TestLorlavexVideoPlayerV4 videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new ActivityVideoV4Binding((FrameLayout) rootView, binding_layoutNoNetworkNoticeParent,
          binding_layoutNotWifiNoticeParent, binding_layoutTrialWatchOverParent, videoPlayer,
          viewStub);
    }
    // Example: with every earlier view present but no view stub, id is R.id.viewStub and the
    // message ends in id/viewStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
