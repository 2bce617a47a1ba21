/*
 * Gives typed access to the activity_video_unarmed layout: inflate creates the views, and bind
 * collects the two included layouts, the TestLorlavexUnarmedVideoPlayer and the ViewStub by id. A
 * missing child stops bind at that point with a NullPointerException carrying the child's resource
 * name, so no half-filled instance is ever built.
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

import com.fenlazo.bicycle.widget.TestLorlavexUnarmedVideoPlayer;

import lorlavex.yesoulmobile.R;

public final class ActivityVideoUnarmedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent;

  @NonNull
  public final LayoutNotwifinoticeBinding layoutNotWifiNoticeParent;

  /**
   * Filled by an unchecked generic cast in bind, so a view of another class under R.id.videoPlayer
   * throws ClassCastException there.
   */
  @NonNull
  public final TestLorlavexUnarmedVideoPlayer videoPlayer;

  /**
   * The stub removes itself from its parent when inflated, after which this reference is no longer
   * in the shown hierarchy.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityVideoUnarmedBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNonetworknoticeBinding layoutNoNetworkNoticeParent,
      @NonNull LayoutNotwifinoticeBinding layoutNotWifiNoticeParent,
      @NonNull TestLorlavexUnarmedVideoPlayer videoPlayer, @NonNull ViewStub viewStub) {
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
  public static ActivityVideoUnarmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoUnarmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so parent must then be
    // non-null; with it false, parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_video_unarmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order of the assignments to id; only the first missing one is reported,
   * and later ones are not looked up.
   */
  @NonNull
  public static ActivityVideoUnarmedBinding bind(@NonNull View rootView) {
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

      id = R.id.videoPlayer;
      TestLorlavexUnarmedVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new ActivityVideoUnarmedBinding((FrameLayout) rootView,
          binding_layoutNoNetworkNoticeParent, binding_layoutNotWifiNoticeParent, videoPlayer,
          viewStub);
    }
    // For a missing layoutNoNetworkNoticeParent, id is R.id.layoutNoNetworkNoticeParent and the
    // message ends in id/layoutNoNetworkNoticeParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
