/*
 * Holds a view tree's root and five children in final fields, each found once by id so callers
 * avoid repeated searches. inflate creates the tree, attaches it only when asked, and always
 * finishes in bind, the only caller of the private constructor. bind checks the children in
 * declaration order and throws a NullPointerException naming the first missing id, so a built
 * instance never has a null field.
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

public final class ItemMeinMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuArrow;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuTip;

  /**
   * Typed as plain View, so this child may be any view class in the layout.
   */
  @NonNull
  public final View vMenuHasNew;

  private ItemMeinMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenuArrow,
      @NonNull ImageView ivMenuImage, @NonNull TextView tvMenuName, @NonNull TextView tvMenuTip,
      @NonNull View vMenuHasNew) {
    this.rootView = rootView;
    this.ivMenuArrow = ivMenuArrow;
    this.ivMenuImage = ivMenuImage;
    this.tvMenuName = tvMenuName;
    this.tvMenuTip = tvMenuTip;
    this.vMenuHasNew = vMenuHasNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeinMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeinMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so this call returns the layout root itself, with
    // the parent used only for layout parameters.
    View root = inflater.inflate(R.layout.item_mein_menu, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeinMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMenuArrow;
      ImageView ivMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuArrow == null) {
        break missingId;
      }

      id = R.id.ivMenuImage;
      ImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvMenuTip;
      TextView tvMenuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTip == null) {
        break missingId;
      }

      id = R.id.vMenuHasNew;
      View vMenuHasNew = ViewBindings.findChildViewById(rootView, id);
      if (vMenuHasNew == null) {
        break missingId;
      }

      return new ItemMeinMenuBinding((RelativeLayout) rootView, ivMenuArrow, ivMenuImage,
          tvMenuName, tvMenuTip, vMenuHasNew);
    }
    // Example: ivMenuArrow and ivMenuImage found but tvMenuName missing leaves id at tvMenuName.
    // tvMenuTip and vMenuHasNew are then never looked up, and the message names tvMenuName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
