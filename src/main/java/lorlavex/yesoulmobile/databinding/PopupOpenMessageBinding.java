/*
 * Wraps the popup_open_message layout, a LinearLayout root with one RoundTextView and two
 * TextViews, in a binding whose fields are all non-null. inflate produces the tree and delegates
 * to bind. bind looks up the three children in order and constructs the instance only if all are
 * found; otherwise it throws NullPointerException naming the first absent id.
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

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class PopupOpenMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnOpen;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotOpen;

  /**
   * Private so that only bind, after its checks, can create an instance.
   */
  private PopupOpenMessageBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnOpen,
      @NonNull TextView tvMessage, @NonNull TextView tvNotOpen) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.tvMessage = tvMessage;
    this.tvNotOpen = tvNotOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOpenMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOpenMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. A given parent only supplies layout parameters until it is added
    // below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_open_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOpenMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id of each lookup is stored first, so when one fails the break leaves id naming that
    // view. Order is btnOpen, tvMessage, tvNotOpen, so the earliest missing one is reported.
    missingId: {
      id = R.id.btnOpen;
      RoundTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNotOpen;
      TextView tvNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOpen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new PopupOpenMessageBinding((LinearLayout) rootView, btnOpen, tvMessage, tvNotOpen);
    }
    // Reached only through a break. It converts the int id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
