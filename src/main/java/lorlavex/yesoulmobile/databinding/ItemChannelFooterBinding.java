/*
 * Binds an item_channel_footer layout that has no required child views, so it only holds the root
 * FrameLayout. inflate builds the view and passes it to bind, which checks for null, casts the
 * root and wraps it.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lorlavex.yesoulmobile.R;

public final class ItemChannelFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemChannelFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the footer root rather than parent. A true
    // attachToParent with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.item_channel_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelFooterBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null check is the only validation. The cast below throws
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChannelFooterBinding((FrameLayout) rootView);
  }
}
