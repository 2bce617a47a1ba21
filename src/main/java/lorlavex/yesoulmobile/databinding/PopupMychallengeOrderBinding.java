/*
 * Gives typed access to the two text views of the popup_mychallenge_order layout, whose root is a
 * RelativeLayout. inflate creates the tree and calls bind. bind finds both children in order and
 * throws, naming the first missing one, instead of returning an incomplete binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class PopupMychallengeOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCloseContract;

  @NonNull
  public final TextView tvRelaunch;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private PopupMychallengeOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCloseContract, @NonNull TextView tvRelaunch) {
    this.rootView = rootView;
    this.tvCloseContract = tvCloseContract;
    this.tvRelaunch = tvRelaunch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMychallengeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMychallengeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters. The view is
    // added by hand below when requested, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_mychallenge_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMychallengeOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view. If both views were
    // absent, tvCloseContract is reported because it is checked first.
    missingId: {
      id = R.id.tvCloseContract;
      TextView tvCloseContract = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseContract == null) {
        break missingId;
      }

      id = R.id.tvRelaunch;
      TextView tvRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaunch == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new PopupMychallengeOrderBinding((RelativeLayout) rootView, tvCloseContract,
          tvRelaunch);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
