/*
 * Binds the activity_video_rowing_machine layout in the same shape as ActivityVideoJflBinding,
 * with a TestLorlavexRowingMachinePlayer in place of the other player type. inflate builds the
 * tree and passes its root to bind. bind looks up five views by id, wrapping the three included
 * notice layouts in their own bindings, and then calls the private constructor. If any id is
 * missing it throws NullPointerException with that id's resource name, and no binding is made.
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

import com.fenlazo.bicycle.widget.TestLorlavexRowingMachinePlayer;

import lorlavex.yesoulmobile.R;

public final class ActivityVideoRowingMachineBinding implements ViewBinding {
  /**
   * The FrameLayout root, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent;

  @NonNull
  public final LayoutNotwifinoticeBinding layoutNotWifiNoticeParent;

  @NonNull
  public final LayoutTrialWatchoverBinding layoutTrialWatchOverParent;

  /**
   * Must be a TestLorlavexRowingMachinePlayer in the layout. A view of another class under this id
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final TestLorlavexRowingMachinePlayer videoPlayer;

  @NonNull
  public final ViewStub viewStub;

  private ActivityVideoRowingMachineBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent,
      @NonNull LayoutNotwifinoticeBinding layoutNotWifiNoticeParent,
      @NonNull LayoutTrialWatchoverBinding layoutTrialWatchOverParent,
      @NonNull TestLorlavexRowingMachinePlayer videoPlayer, @NonNull ViewStub viewStub) {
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

  @NonNull
  public static ActivityVideoRowingMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRowingMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when a parent is given, so
    // bind always receives the FrameLayout. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_video_rowing_machine, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRowingMachineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order and stop at the first failure. With the no-Wi-Fi include and
    // viewStub both missing, the message names layoutNotWifiNoticeParent.
    missingId: {
      id = R.id.layoutNoNetworkNoticeParent;
      View layoutNoNetworkNoticeParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkNoticeParent == null) {
        break missingId;
      }
      // Each nested binding is made right after its root is found, before the next lookup runs.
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
      // findChildViewById looks below rootView only, so rootView itself can never match this id.
      TestLorlavexRowingMachinePlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Runs only once all five views were found. The cast needs rootView to be a FrameLayout.
      return new ActivityVideoRowingMachineBinding((FrameLayout) rootView,
          binding_layoutNoNetworkNoticeParent, binding_layoutNotWifiNoticeParent,
          binding_layoutTrialWatchOverParent, videoPlayer, viewStub);
    }
    // id holds the lookup that broke out of the block, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
