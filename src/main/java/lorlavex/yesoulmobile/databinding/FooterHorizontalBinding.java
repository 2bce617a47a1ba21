/*
 * Binds the footer_horizontal layout, which has no named child views, so the binding carries only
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

public final class FooterHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterHorizontalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params during inflation, then adds the root by addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FooterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHorizontalBinding bind(@NonNull View rootView) {
    // No child lookups run first, so a null root is caught here and throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterHorizontalBinding((LinearLayout) rootView);
  }
}
