/*
 * Turns a FrameLayout-rooted dialog layout into a holder of three RoundFrameLayouts and a
 * ViewFlipper. inflate builds the view tree and hands its root to bind. bind looks the four
 * children up by ID in a fixed order, builds the holder only when all are present, and otherwise
 * throws with the resource name of the first one missing.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;

import lorlavex.yesoulmobile.R;

public final class DialogScoreExplainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout c1;

  @NonNull
  public final RoundFrameLayout c2;

  @NonNull
  public final RoundFrameLayout c3;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private DialogScoreExplainBinding(@NonNull FrameLayout rootView, @NonNull RoundFrameLayout c1,
      @NonNull RoundFrameLayout c2, @NonNull RoundFrameLayout c3,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root and not the parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_score_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreExplainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The three RoundFrameLayouts are checked before the ViewFlipper. If c2 and viewFlipper were
      // both absent, only c2 would be reported.
      id = R.id.c1;
      RoundFrameLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      RoundFrameLayout c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      RoundFrameLayout c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The FrameLayout cast follows every lookup, so a root of a different type throws
      // ClassCastException only once all four children have been found.
      return new DialogScoreExplainBinding((FrameLayout) rootView, c1, c2, c3, viewFlipper);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
