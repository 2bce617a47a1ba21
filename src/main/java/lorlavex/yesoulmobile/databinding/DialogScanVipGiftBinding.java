/*
 * Turns a dialog layout with a RelativeLayout root into a holder of two ImageViews and two
 * TextViews. Both inflate overloads finish in bind. bind resolves the children by ID in a fixed
 * order and, once all four are found, calls the private constructor, so every public field is
 * non-null. A missing child ends in an exception that names its resource.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class DialogScanVipGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGifState;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this, and only with values that have already passed the null checks.
   */
  private DialogScanVipGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGifState, @NonNull TextView tvAlert, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGifState = ivGifState;
    this.tvAlert = tvAlert;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_scan_vip_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanVipGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Worked case: if ivClose is found but ivGifState is not, id has just been set to
      // R.id.ivGifState, the break skips the other lookups, and the message names that resource.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGifState;
      ImageView ivGifState = ViewBindings.findChildViewById(rootView, id);
      if (ivGifState == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is reached only after all four lookups pass, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new DialogScanVipGiftBinding((RelativeLayout) rootView, ivClose, ivGifState, tvAlert,
          tvTitle);
    }
    // getResourceName expands the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
