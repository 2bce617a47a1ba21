/*
 * Binds the activity_circuit_training layout, a RelativeLayout root holding the btnCreate text
 * view and the rvContent list. inflate creates the tree, and bind finds both children by ID and
 * wraps them in a new instance.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityCircuitTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityCircuitTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCreate, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircuitTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root, not the parent. Setting
   * attachToParent to true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCircuitTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circuit_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircuitTrainingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If btnCreate is missing, id still holds R.id.btnCreate and rvContent is never looked up. If
    // only rvContent is missing, id holds R.id.rvContent at the break.
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityCircuitTrainingBinding((RelativeLayout) rootView, btnCreate, rvContent);
    }
    // Converts the numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
