/*
 * Binds the frag_channel_category layout, whose top element is a SmartRefreshLayout holding a
 * RecyclerView. bind looks up rvChannel by id and takes the refresh layout from the root itself,
 * so rvChannel is the only child that can be missing. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lorlavex.yesoulmobile.R;

public final class FragChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvChannel;

  /**
   * Same object as rootView, assigned from the root in bind, so this field and getRoot return one
   * view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragChannelCategoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvChannel, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvChannel = rvChannel;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params; the root is added by addView when attachToParent is
   * true, and that needs a non-null parent.
   */
  @NonNull
  public static FragChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChannelCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvChannel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      // Not found by id: the root is the refresh layout, so a root of any other type throws
      // ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragChannelCategoryBinding((SmartRefreshLayout) rootView, rvChannel,
          smartRefreshLayout);
    }
    // Only the rvChannel lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
