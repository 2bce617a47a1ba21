/*
 * Wraps the dialog_common2 layout, whose root is a RoundConstraintLayout, and exposes a close
 * image, a round text view, a corner image and a text view. inflate builds the tree and delegates
 * to bind. Bind confirms that each id exists beneath the root, one at a time, before constructing
 * the binding, so a half-filled instance never exists.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class DialogCommon2Binding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final CornerImageView ivPic;

  @NonNull
  public final TextView tvNotAlert;

  /**
   * Private, so every instance comes from bind and carries four non-null child views.
   */
  private DialogCommon2Binding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull RoundTextView btnConfirm, @NonNull CornerImageView ivPic,
      @NonNull TextView tvNotAlert) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivPic = ivPic;
    this.tvNotAlert = tvNotAlert;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here; another tree can be bound only through bind, and only if
    // it has the same ids and root type.
    View root = inflater.inflate(R.layout.dialog_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root type is checked last, by the cast in the return. A wrong root that has all four ids
   * still fails, but with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static DialogCommon2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvNotAlert;
      TextView tvNotAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAlert == null) {
        break missingId;
      }

      return new DialogCommon2Binding((RoundConstraintLayout) rootView, btnClose, btnConfirm, ivPic,
          tvNotAlert);
    }
    // The missing-view case surfaces as a NullPointerException whose message carries the resource
    // name; for example, it ends in id/ivPic when ivPic is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
