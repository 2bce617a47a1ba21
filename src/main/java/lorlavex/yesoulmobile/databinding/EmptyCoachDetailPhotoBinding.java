/*
 * Binds the empty_coach_detail_photo layout, which exposes no child views, so the binding holds
 * nothing but its RelativeLayout root.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class EmptyCoachDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyCoachDetailPhotoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCoachDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params without attaching, then adds the root only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static EmptyCoachDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_coach_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCoachDetailPhotoBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this guard makes a null root throw with the message
    // rootView rather than passing null into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyCoachDetailPhotoBinding((RelativeLayout) rootView);
  }
}
