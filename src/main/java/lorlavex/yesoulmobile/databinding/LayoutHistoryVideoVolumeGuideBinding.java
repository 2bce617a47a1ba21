/*
 * Binds layout_history_video_volume_guide, whose RelativeLayout root contains one Button. inflate
 * builds the tree and passes its root to bind. bind finds the button, reuses the root as
 * layoutGuide and returns an instance, or throws if the button is absent. rootView and layoutGuide
 * are one object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

/**
 * Binding implementation for layout: layout_history_video_volume_guide.xml
 */
public final class LayoutHistoryVideoVolumeGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGuideClose;

  @NonNull
  public final RelativeLayout layoutGuide;

  private LayoutHistoryVideoVolumeGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGuideClose, @NonNull RelativeLayout layoutGuide) {
    this.rootView = rootView;
    this.btnGuideClose = btnGuideClose;
    this.layoutGuide = layoutGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryVideoVolumeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryVideoVolumeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because attaching would make it return parent instead
    // of the layout root; addView below does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_history_video_volume_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryVideoVolumeGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGuideClose;
      Button btnGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideClose == null) {
        break missingId;
      }

      // The root's own view is not searched for, since findChildViewById looks only below
      // rootView. It is cast instead, and a non-RelativeLayout root throws ClassCastException.
      RelativeLayout layoutGuide = (RelativeLayout) rootView;

      return new LayoutHistoryVideoVolumeGuideBinding((RelativeLayout) rootView, btnGuideClose,
          layoutGuide);
    }
    // btnGuideClose is the only lookup, so whenever this line runs, the message ends in
    // id/btnGuideClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
