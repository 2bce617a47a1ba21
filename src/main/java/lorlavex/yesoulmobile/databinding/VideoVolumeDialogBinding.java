/*
 * Holds typed references to the views of the inflated video_volume_dialog layout, a FrameLayout
 * root with an ImageView and a ProgressBar. Both inflate overloads end in bind, which looks up
 * each required child by id and either builds the binding or throws, naming the first id not
 * found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

/**
 * A view binding class for the layout R.layout.video_volume_dialog.
 */
public final class VideoVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view of the video_volume_dialog.xml layout.
   * Typically, this ViewBinding is used by the root view. In this
   * case, you do not need to retrieve the root view explicitly.
   */
  @NonNull
  public final FrameLayout appVideoBrightnessBox;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ProgressBar volumeProgressbar;

  private VideoVolumeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appVideoBrightnessBox, @NonNull ImageView ivVolume,
      @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.appVideoBrightnessBox = appVideoBrightnessBox;
    this.ivVolume = ivVolume;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added separately below, so the parent only
    // supplies layout params, and passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoVolumeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Not a lookup: the root itself fills this field, so it is the same object getRoot returns,
      // and a root that is not a FrameLayout throws ClassCastException before any child is
      // checked.
      FrameLayout appVideoBrightnessBox = (FrameLayout) rootView;

      // Children are checked in field order, so if both are absent the error names ivVolume.
      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      return new VideoVolumeDialogBinding((FrameLayout) rootView, appVideoBrightnessBox, ivVolume,
          volumeProgressbar);
    }
    // Reached only through a break, with id holding the absent child's resource id, which becomes
    // its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
