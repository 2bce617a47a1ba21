/*
 * Binds the popup_video_danmu_send layout, whose FrameLayout root holds a ConstraintLayout and a
 * RecyclerView, into an object of final fields. Both inflate overloads inflate the layout detached
 * and hand the root to bind. bind checks the two children in order and fails with an exception
 * naming the first one it cannot find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class PopupVideoDanmuSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Same object as rootView. bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RecyclerView rvContent;

  private PopupVideoDanmuSendBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull FrameLayout layoutRoot,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoDanmuSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoDanmuSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the FrameLayout root, not parent. The parent, when
    // given, only supplies layout params, and addView attaches the root only if asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_video_danmu_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoDanmuSendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the child that was
    // missing.
    missingId: {
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is the view passed in. The cast
      // throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopupVideoDanmuSendBinding((FrameLayout) rootView, layoutContent, layoutRoot,
          rvContent);
    }
    // Example: with layoutContent present and rvContent absent, id holds R.id.rvContent, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
