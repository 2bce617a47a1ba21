/*
 * Gives typed access to the three required child views of the popup_free_float_alert layout. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class PopupFreeFloatAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnIKnow;

  @NonNull
  public final ImageView ivTopTri;

  @NonNull
  public final TextView tvFreeAlert;

  private PopupFreeFloatAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnIKnow, @NonNull ImageView ivTopTri, @NonNull TextView tvFreeAlert) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivTopTri = ivTopTri;
    this.tvFreeAlert = tvFreeAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFreeFloatAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFreeFloatAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching separately keeps root as the layout's
    // own root, which is what bind and the ConstraintLayout cast need.
    View root = inflater.inflate(R.layout.popup_free_float_alert, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFreeFloatAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnIKnow;
      RoundTextView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.ivTopTri;
      ImageView ivTopTri = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTri == null) {
        break missingId;
      }

      id = R.id.tvFreeAlert;
      TextView tvFreeAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAlert == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PopupFreeFloatAlertBinding((ConstraintLayout) rootView, btnIKnow, ivTopTri,
          tvFreeAlert);
    }
    // id still holds the lookup that failed; for example, if btnIKnow is found but ivTopTri is
    // absent, the message names ivTopTri.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
