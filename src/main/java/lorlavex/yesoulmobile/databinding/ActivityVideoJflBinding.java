/*
 * Wraps the activity_video_jfl layout in an object that holds its views in final fields. inflate
 * builds the view tree from the layout resource and hands the root to bind. bind looks up five
 * required views by id and turns the three included notice layouts into their own binding objects.
 * Only then does it call the private constructor, so a binding holds every view or is never made:
 * a missing id ends in a NullPointerException naming it. getRoot gives back the FrameLayout the
 * tree hangs from.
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

import com.fenlazo.bicycle.widget.TestLorlavexJflVideoPlayer;

import lorlavex.yesoulmobile.R;

public final class ActivityVideoJflBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding for the included layout rather than its bare root View, so callers reach the
   * included children through it.
   */
  @NonNull
  public final LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent;

  @NonNull
  public final LayoutNotwifinoticeBinding layoutNotWifiNoticeParent;

  @NonNull
  public final LayoutTrialWatchoverBinding layoutTrialWatchOverParent;

  /**
   * Typed as TestLorlavexJflVideoPlayer; the lookup in bind fails with ClassCastException if the
   * view under this id is another class.
   */
  @NonNull
  public final TestLorlavexJflVideoPlayer videoPlayer;

  @NonNull
  public final ViewStub viewStub;

  private ActivityVideoJflBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent,
      @NonNull LayoutNotwifinoticeBinding layoutNotWifiNoticeParent,
      @NonNull LayoutTrialWatchoverBinding layoutTrialWatchOverParent,
      @NonNull TestLorlavexJflVideoPlayer videoPlayer, @NonNull ViewStub viewStub) {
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
  public static ActivityVideoJflBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoJflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind must receive. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_video_jfl, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoJflBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each is checked before the next. If videoPlayer and viewStub
    // are both absent, the message names videoPlayer.
    missingId: {
      id = R.id.layoutNoNetworkNoticeParent;
      // findChildViewById searches the views below rootView, not rootView itself.
      View layoutNoNetworkNoticeParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkNoticeParent == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later view is
      // checked.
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
      TestLorlavexJflVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here; any other type throws ClassCastException.
      return new ActivityVideoJflBinding((FrameLayout) rootView, binding_layoutNoNetworkNoticeParent,
          binding_layoutNotWifiNoticeParent, binding_layoutTrialWatchOverParent, videoPlayer,
          viewStub);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // yields a package:type/entry name such as one ending in ":id/viewStub".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
