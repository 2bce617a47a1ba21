/*
 * Gives callers typed references to R.layout.activity_video_elliptical: an EllipticalVideoPlayer,
 * a ViewStub and two nested bindings built from included layouts. inflate builds the layout and
 * passes its root to bind. bind checks four ids in order and either returns a complete binding or
 * throws, naming the first id that is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.EllipticalVideoPlayer;

import lorlavex.yesoulmobile.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityVideoEllipticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by id and
   * hands it to LayoutNonetworknoticeBinding.bind, whose own fields lead to the views inside it.
   */
  @NonNull
  public final LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent;

  @NonNull
  public final LayoutNotwifinoticeBinding layoutNotWifiNoticeParent;

  @NonNull
  public final EllipticalVideoPlayer videoPlayer;

  /**
   * References the ViewStub object itself; Android removes a stub from its parent when it is
   * inflated, so this field never leads to the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityVideoEllipticalBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent,
      @NonNull LayoutNotwifinoticeBinding layoutNotWifiNoticeParent,
      @NonNull EllipticalVideoPlayer videoPlayer, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.layoutNoNetworkNoticeParent = layoutNoNetworkNoticeParent;
    this.layoutNotWifiNoticeParent = layoutNotWifiNoticeParent;
    this.videoPlayer = videoPlayer;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEllipticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEllipticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout's own root; attachToParent true
    // requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_video_elliptical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEllipticalBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.layoutNoNetworkNoticeParent;
      View layoutNoNetworkNoticeParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkNoticeParent == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the later lookups, so any
      // exception it throws surfaces before videoPlayer or viewStub is checked.
      LayoutNonetworknoticeBinding binding_layoutNoNetworkNoticeParent = LayoutNonetworknoticeBinding.bind(layoutNoNetworkNoticeParent);

      id = R.id.layoutNotWifiNoticeParent;
      View layoutNotWifiNoticeParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotWifiNoticeParent == null) {
        break missingId;
      }
      LayoutNotwifinoticeBinding binding_layoutNotWifiNoticeParent = LayoutNotwifinoticeBinding.bind(layoutNotWifiNoticeParent);

      id = R.id.videoPlayer;
      EllipticalVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityVideoEllipticalBinding((FrameLayout) rootView,
          binding_layoutNoNetworkNoticeParent, binding_layoutNotWifiNoticeParent, videoPlayer,
          viewStub);
    }
    // Names only the first missing id, e.g. "lorlavex.yesoulmobile:id/videoPlayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
