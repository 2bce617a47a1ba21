/*
 * Holds typed references to the four children of the dialog_coach_tip_at_class layout under a
 * ConstraintLayout root: two round text views, a circular image and an arrow image. Callers either
 * inflate the layout, which funnels into bind, or call bind on a root they already have. The
 * instance is built only after all four lookups succeed.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class DialogCoachTipAtClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnUnderstand;

  @NonNull
  public final CircleImageView ivCouchAvatar;

  @NonNull
  public final ImageView ivTipArrow;

  @NonNull
  public final RoundTextView tvCouchTip;

  private DialogCoachTipAtClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnUnderstand, @NonNull CircleImageView ivCouchAvatar,
      @NonNull ImageView ivTipArrow, @NonNull RoundTextView tvCouchTip) {
    this.rootView = rootView;
    this.btnUnderstand = btnUnderstand;
    this.ivCouchAvatar = ivCouchAvatar;
    this.ivTipArrow = ivTipArrow;
    this.tvCouchTip = tvCouchTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoachTipAtClassBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoachTipAtClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent's type, yet still return the ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_coach_tip_at_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, but the cast in the return throws ClassCastException when the root is not a
   * ConstraintLayout, even if every child id is found.
   */
  @NonNull
  public static DialogCoachTipAtClassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so later ids are never searched once
    // one is missing.
    missingId: {
      id = R.id.btnUnderstand;
      RoundTextView btnUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstand == null) {
        break missingId;
      }

      id = R.id.ivCouchAvatar;
      CircleImageView ivCouchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCouchAvatar == null) {
        break missingId;
      }

      id = R.id.ivTipArrow;
      ImageView ivTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTipArrow == null) {
        break missingId;
      }

      id = R.id.tvCouchTip;
      RoundTextView tvCouchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouchTip == null) {
        break missingId;
      }

      return new DialogCoachTipAtClassBinding((ConstraintLayout) rootView, btnUnderstand,
          ivCouchAvatar, ivTipArrow, tvCouchTip);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
