/*
 * Turns a FrameLayout-rooted dialog layout into a holder that keeps one RecyclerView and exposes
 * the root a second time as layoutBg. inflate builds the tree and passes it to bind. bind casts
 * the root, looks up the single required child, then either builds the holder or throws with that
 * child's resource name.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class DialogPlayv4SettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and as the result of getRoot; it is never looked up by ID.
   */
  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final RecyclerView rvResolution;

  private DialogPlayv4SettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutBg,
      @NonNull RecyclerView rvResolution) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.rvResolution = rvResolution;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayv4SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayv4SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playv4_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayv4SettingBinding bind(@NonNull View rootView) {
    // The root itself serves as layoutBg; only rvResolution is looked up.
    FrameLayout layoutBg = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvResolution;
      RecyclerView rvResolution = ViewBindings.findChildViewById(rootView, id);
      if (rvResolution == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast already succeeded before the lookup. A root
      // of another type throws ClassCastException before the child is ever searched for.
      return new DialogPlayv4SettingBinding((FrameLayout) rootView, layoutBg, rvResolution);
    }
    // Reached only when rvResolution is absent, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
