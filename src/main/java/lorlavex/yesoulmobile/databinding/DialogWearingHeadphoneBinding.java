/*
 * Binds the dialog_wearing_headphone layout to a holder with a FrameLayout root, a RoundTextView,
 * two ImageViews and a TextView. A view tree reaches bind either from the inflate overloads or
 * directly from a caller that inflated it. bind resolves the four ids in declaration order and
 * constructs the holder only when all are present. The holder keeps no state beyond these final
 * references, and getRoot returns the same FrameLayout that bind was given.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class DialogWearingHeadphoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnIknow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWearPhone;

  @NonNull
  public final TextView tvWearPhone;

  /**
   * Only bind calls this, after all four lookups succeed, so none of the arguments is null.
   */
  private DialogWearingHeadphoneBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnIknow, @NonNull ImageView ivClose, @NonNull ImageView ivWearPhone,
      @NonNull TextView tvWearPhone) {
    this.rootView = rootView;
    this.btnIknow = btnIknow;
    this.ivClose = ivClose;
    this.ivWearPhone = ivWearPhone;
    this.tvWearPhone = tvWearPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWearingHeadphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWearingHeadphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; with attachToParent true, addView adds it to
    // parent as the last child.
    View root = inflater.inflate(R.layout.dialog_wearing_headphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWearingHeadphoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnIknow;
      RoundTextView btnIknow = ViewBindings.findChildViewById(rootView, id);
      if (btnIknow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWearPhone;
      ImageView ivWearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivWearPhone == null) {
        break missingId;
      }

      id = R.id.tvWearPhone;
      TextView tvWearPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvWearPhone == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws after all lookups have passed.
      return new DialogWearingHeadphoneBinding((FrameLayout) rootView, btnIknow, ivClose,
          ivWearPhone, tvWearPhone);
    }
    // For example, a root with btnIknow and ivClose but no ivWearPhone exits the block with id set
    // to R.id.ivWearPhone, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
