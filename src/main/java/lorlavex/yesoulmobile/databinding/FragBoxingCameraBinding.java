/*
 * Binds the frag_boxing_camera layout, which has no named child views, so the binding holds just
 * its LinearLayout root, built by inflate or by bind on an existing view.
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

public final class FragBoxingCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragBoxingCameraBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBoxingCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params without attaching; the root is added by addView only when
   * attachToParent is true, and then the parent must be non-null.
   */
  @NonNull
  public static FragBoxingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_boxing_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBoxingCameraBinding bind(@NonNull View rootView) {
    // Without child lookups to fail first, this guard makes a null root throw with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragBoxingCameraBinding((LinearLayout) rootView);
  }
}
