/*
 * Binds the dialog_task_newhand_recommend layout, whose root is a RoundLinearLayout holding four
 * RatioLayout children: btnBike, btnElliptical, btnRowingMachine and btnTreadmill. inflate creates
 * the tree and hands its root to bind. bind looks up each child by ID and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

public final class DialogTaskNewhandRecommendBinding implements ViewBinding {
  /**
   * getRoot returns this with its RoundLinearLayout type, so callers need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RatioLayout btnBike;

  @NonNull
  public final RatioLayout btnElliptical;

  @NonNull
  public final RatioLayout btnRowingMachine;

  @NonNull
  public final RatioLayout btnTreadmill;

  private DialogTaskNewhandRecommendBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RatioLayout btnBike, @NonNull RatioLayout btnElliptical,
      @NonNull RatioLayout btnRowingMachine, @NonNull RatioLayout btnTreadmill) {
    this.rootView = rootView;
    this.btnBike = btnBike;
    this.btnElliptical = btnElliptical;
    this.btnRowingMachine = btnRowingMachine;
    this.btnTreadmill = btnTreadmill;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskNewhandRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskNewhandRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that root is the inflated layout rather than parent.
    // Attaching, if asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_newhand_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskNewhandRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    // Checks run in field order, and the block is left at the first failure. So if both
    // btnElliptical and btnTreadmill were absent, only btnElliptical would be reported.
    missingId: {
      id = R.id.btnBike;
      RatioLayout btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnElliptical;
      RatioLayout btnElliptical = ViewBindings.findChildViewById(rootView, id);
      if (btnElliptical == null) {
        break missingId;
      }

      id = R.id.btnRowingMachine;
      RatioLayout btnRowingMachine = ViewBindings.findChildViewById(rootView, id);
      if (btnRowingMachine == null) {
        break missingId;
      }

      id = R.id.btnTreadmill;
      RatioLayout btnTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (btnTreadmill == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout for this cast to succeed.
      return new DialogTaskNewhandRecommendBinding((RoundLinearLayout) rootView, btnBike,
          btnElliptical, btnRowingMachine, btnTreadmill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
