/*
 * Holds typed references to the views of the item_record_coachs layout: a LinearLayout root
 * holding a button, a circular image and a name TextView. Both inflate overloads inflate the
 * layout and then hand the tree to bind, and callers with an existing tree can call bind directly.
 * bind looks up the three child ids in a fixed order and builds an instance only when every one is
 * found, so each public field of a constructed binding is non-null.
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

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemRecordCoachsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it back for use as the
   * row's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnEncourageCoach;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final TextView tvCoachName;

  private ItemRecordCoachsBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnEncourageCoach, @NonNull CircleImageView ivCoach,
      @NonNull TextView tvCoachName) {
    this.rootView = rootView;
    this.btnEncourageCoach = btnEncourageCoach;
    this.ivCoach = ivCoach;
    this.tvCoachName = tvCoachName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordCoachsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCoachsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is left to the step below. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_record_coachs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordCoachsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first null decides which id is reported. For example, if
    // both ivCoach and tvCoachName are absent, the loop stops at ivCoach and the message names
    // only that id.
    missingId: {
      id = R.id.btnEncourageCoach;
      LorlavexButton btnEncourageCoach = ViewBindings.findChildViewById(rootView, id);
      if (btnEncourageCoach == null) {
        break missingId;
      }

      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRecordCoachsBinding((LinearLayout) rootView, btnEncourageCoach, ivCoach,
          tvCoachName);
    }
    // getResourceName gives the "package:id/entry" form, so the message reads like "Missing
    // required view with ID: <package>:id/ivCoach".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
