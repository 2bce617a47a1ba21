/*
 * Binds a layout that consists of a single LinearLayout root, with no child lookups. bind casts
 * the given view and exposes it both as layoutNetSpeed and through getRoot.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class LayoutVideoNetspeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNetSpeed;

  private LayoutVideoNetspeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNetSpeed) {
    this.rootView = rootView;
    this.layoutNetSpeed = layoutNetSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoNetspeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoNetspeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_netspeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoNetspeedBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null rootView would pass both casts and yield
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here; layoutNetSpeed and rootView end up as
    // the same object.
    LinearLayout layoutNetSpeed = (LinearLayout) rootView;

    return new LayoutVideoNetspeedBinding((LinearLayout) rootView, layoutNetSpeed);
  }
}
