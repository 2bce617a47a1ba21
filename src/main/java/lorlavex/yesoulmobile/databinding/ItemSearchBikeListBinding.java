/*
 * Binds the item_search_bike_list layout: a RelativeLayout root holding a RelativeLayout found
 * under rl_connect and a name TextView found under tv_name. Inflation goes through bind, which
 * resolves both ids before constructing the binding, so a constructed instance always has both
 * fields set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemSearchBikeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final TextView tvName;

  private ItemSearchBikeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlConnect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlConnect = rlConnect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root's layout params come from the parent. addView then
    // attaches it only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_bike_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBikeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // rl_connect is checked before tv_name, so when both are missing the exception names
    // rl_connect.
    missingId: {
      id = R.id.rl_connect;
      RelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException here instead of reporting a missing id.
      return new ItemSearchBikeListBinding((RelativeLayout) rootView, rlConnect, tvName);
    }
    // This is reached only through a break, with id holding the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
