/*
 * Wraps R.layout.frag_socre_expain_1, whose root is a single ImageView; there are no child lookups
 * and getRoot returns that image.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class FragSocreExpain1Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragSocreExpain1Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSocreExpain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSocreExpain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_socre_expain_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSocreExpain1Binding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but a Java caller can still pass null, so this fails
    // early with a message naming rootView instead of building a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; nothing else is checked.
    return new FragSocreExpain1Binding((ImageView) rootView);
  }
}
