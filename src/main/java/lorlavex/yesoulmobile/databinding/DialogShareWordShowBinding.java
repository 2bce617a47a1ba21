/*
 * Binds the dialog_share_word_show layout to typed fields for its LinearLayout root and five
 * children, among them an AppImageView ivBackground and a RoundTextView btnGoDetail. Both inflate
 * overloads end in bind, so every entry point runs the same checks. bind resolves the IDs in
 * declaration order and builds the instance only when all five are present; otherwise a
 * NullPointerException carries the resource name of the first missing one.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class DialogShareWordShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnGoDetail;

  @NonNull
  public final AppImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCourseDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Private, and bind is its only caller, so every field is non-null once an instance exists.
   */
  private DialogShareWordShowBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnGoDetail, @NonNull AppImageView ivBackground,
      @NonNull ImageView ivClose, @NonNull TextView tvCourseDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnGoDetail = btnGoDetail;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.tvCourseDetail = tvCourseDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWordShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWordShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root view, and parent,
    // when given, only provides layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_share_word_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWordShowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.btnGoDetail;
      RoundTextView btnGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoDetail == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCourseDetail;
      TextView tvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogShareWordShowBinding((LinearLayout) rootView, btnGoDetail, ivBackground,
          ivClose, tvCourseDetail, tvName);
    }
    // Only reached via break, with id holding the failing ID. For example, if the first three
    // views were found but tvCourseDetail was not, id is R.id.tvCourseDetail, and getResourceName
    // turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
