/*
 * Binds the activity_my_channel layout. inflate builds the view tree, and bind resolves four
 * children under the RelativeLayout root: two included layouts wrapped in their own binding types,
 * a list, and a refresh container. The holder is built only after every lookup succeeds. Callers
 * reach the nested children through layoutEmpty and layoutTop.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityMyChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for an included layout, not a view. Use its getRoot to show or hide the whole
   * included block.
   */
  @NonNull
  public final LayoutDataEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutActionBarBinding layoutTop;

  @NonNull
  public final RecyclerView rvMyChannel;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityMyChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutDataEmptyBinding layoutEmpty, @NonNull LayoutActionBarBinding layoutTop,
      @NonNull RecyclerView rvMyChannel, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutTop = layoutTop;
    this.rvMyChannel = rvMyChannel;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the optional parent only supplies layout params, and the root is added
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Included layouts are located by the include's ID on this root and then bound separately, so
    // the same first-miss reporting covers them. For example, a layout without layoutTop stops at
    // the second lookup and reports that ID.
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutDataEmptyBinding binding_layoutEmpty = LayoutDataEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_layoutTop = LayoutActionBarBinding.bind(layoutTop);

      id = R.id.rvMyChannel;
      RecyclerView rvMyChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvMyChannel == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; any other type fails here with
      // ClassCastException.
      return new ActivityMyChannelBinding((RelativeLayout) rootView, binding_layoutEmpty,
          binding_layoutTop, rvMyChannel, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
