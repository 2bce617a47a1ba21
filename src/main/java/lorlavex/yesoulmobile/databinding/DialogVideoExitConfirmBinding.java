/*
 * Wraps the dialog_video_exit_confirm layout in a typed holder. inflate turns the layout resource
 * into a view tree and passes its root to bind, which looks up each required child by id and hands
 * them all to the private constructor. Once built, every field is a final, non-null reference into
 * that one tree, and getRoot returns its top RelativeLayout. If the layout lacks any listed id,
 * bind throws a NullPointerException that names the first absent id, and no binding is created.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class DialogVideoExitConfirmBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDontLikeCoach;

  @NonNull
  public final Button btnOtherReason;

  @NonNull
  public final Button btnStrengthNotEnough;

  @NonNull
  public final Button btnTooTired;

  @NonNull
  public final Button btnVideoStuck;

  /**
   * This is the same object as the root. bind takes it by casting the root view instead of
   * searching for it, so layoutAll == getRoot().
   */
  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoExitConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnDontLikeCoach, @NonNull Button btnOtherReason,
      @NonNull Button btnStrengthNotEnough, @NonNull Button btnTooTired,
      @NonNull Button btnVideoStuck, @NonNull RelativeLayout layoutAll,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDontLikeCoach = btnDontLikeCoach;
    this.btnOtherReason = btnOtherReason;
    this.btnStrengthNotEnough = btnStrengthNotEnough;
    this.btnTooTired = btnTooTired;
    this.btnVideoStuck = btnVideoStuck;
    this.layoutAll = layoutAll;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
    // a container, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done separately below, so bind receives the layout's own root
    // and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_video_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out of this labeled block therefore
    // leaves id set to the first view that was not found, and no later view is searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDontLikeCoach;
      Button btnDontLikeCoach = ViewBindings.findChildViewById(rootView, id);
      if (btnDontLikeCoach == null) {
        break missingId;
      }

      id = R.id.btnOtherReason;
      Button btnOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherReason == null) {
        break missingId;
      }

      id = R.id.btnStrengthNotEnough;
      Button btnStrengthNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (btnStrengthNotEnough == null) {
        break missingId;
      }

      id = R.id.btnTooTired;
      Button btnTooTired = ViewBindings.findChildViewById(rootView, id);
      if (btnTooTired == null) {
        break missingId;
      }

      id = R.id.btnVideoStuck;
      Button btnVideoStuck = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoStuck == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so the root must be a RelativeLayout or this line
      // throws ClassCastException.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVideoExitConfirmBinding((RelativeLayout) rootView, btnClose,
          btnDontLikeCoach, btnOtherReason, btnStrengthNotEnough, btnTooTired, btnVideoStuck,
          layoutAll, layoutContent, tvTitle);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so a missing
    // btnTooTired is reported by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
