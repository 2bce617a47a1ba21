/*
 * Binds the frag_plan_to_create layout to typed references: a FrameLayout root holding a TextView
 * button and a RecyclerView. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves both children and fails fast if one is absent, so a returned binding always has
 * every field set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class FragPlanToCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMakePlan;

  @NonNull
  public final RecyclerView rvPic;

  private FragPlanToCreateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnMakePlan,
      @NonNull RecyclerView rvPic) {
    this.rootView = rootView;
    this.btnMakePlan = btnMakePlan;
    this.rvPic = rvPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so layout parameters declared on the layout's root element are not
   * resolved against any parent.
   */
  @NonNull
  public static FragPlanToCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; parent only shapes the root's layout parameters, and
   * addView attaches afterwards when asked. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragPlanToCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_plan_to_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlanToCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnMakePlan;
      TextView btnMakePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePlan == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragPlanToCreateBinding((FrameLayout) rootView, btnMakePlan, rvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
