/*
 * Binds the popup_sport_switch layout, exposing its root, three looked-up children, and a second
 * reference to the root itself. inflate builds the tree and passes it to bind, which checks each
 * required child in order and throws naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class PopupSportSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for it, since a
   * child lookup never matches the root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvSportSwitch;

  @NonNull
  public final TextView textView14;

  private PopupSportSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvSportSwitch,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout = layout;
    this.rvSportSwitch = rvSportSwitch;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSportSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by addView below, so passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_sport_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSportSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No id is set or checked for this field. The cast fails with ClassCastException if the root
      // is not a ConstraintLayout, and it does so before the remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rvSportSwitch;
      RecyclerView rvSportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvSportSwitch == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new PopupSportSwitchBinding((ConstraintLayout) rootView, ivClose, layout,
          rvSportSwitch, textView14);
    }
    // For example, a missing textView14 produces a message ending in ":id/textView14".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
