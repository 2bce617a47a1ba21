/*
 * Binds the view_notcollectedpuzzle layout, a LinearLayout root with one required TextView. Each
 * inflate overload hands the root to bind, which finds the TextView by id and builds the binding,
 * or throws NullPointerException naming that id when it is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

/**
 * A view binding class for the layout R.layout.view_notcollectedpuzzle.
 */
public final class ViewNotcollectedpuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumberPuzzle;

  private ViewNotcollectedpuzzleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNumberPuzzle) {
    this.rootView = rootView;
    this.tvNumberPuzzle = tvNumberPuzzle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotcollectedpuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotcollectedpuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent only lends layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notcollectedpuzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotcollectedpuzzleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // With a single required child, the error path always names this id.
      id = R.id.tvNumberPuzzle;
      TextView tvNumberPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPuzzle == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type that still has the child throws
      // ClassCastException rather than the missing-view error.
      return new ViewNotcollectedpuzzleBinding((LinearLayout) rootView, tvNumberPuzzle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
