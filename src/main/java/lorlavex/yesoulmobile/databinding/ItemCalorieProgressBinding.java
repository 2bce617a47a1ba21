/*
 * Binds the item_calorie_progress layout, a FrameLayout root with a single ProgressBar child, to a
 * typed field. With only one view to find, bind checks it directly instead of using a labeled
 * block, and it throws a NullPointerException naming the id when the view is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemCalorieProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so bind is the only way to get an instance, and only after progress was found.
   */
  private ItemCalorieProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalorieProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalorieProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params fit the parent while the FrameLayout root
    // returns to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calorie_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalorieProgressBinding bind(@NonNull View rootView) {
    // Searches only the views below rootView, so rootView itself cannot match this id.
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      // Resolves the id to its package:type/entry name for the message, and throws if no resource
      // has that id.
      String missingId = rootView.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a FrameLayout root; any other root type throws a ClassCastException here.
    return new ItemCalorieProgressBinding((FrameLayout) rootView, progress);
  }
}
