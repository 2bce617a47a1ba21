/*
 * Keeps a view tree's root and two child views in final fields so callers use them without
 * repeated id lookups. Both inflate overloads route through bind, the sole user of the private
 * constructor. bind fills both fields or throws a NullPointerException naming the first id not
 * found.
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

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemMedalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView ivMedal;

  @NonNull
  public final TextView tvMedal;

  private ItemMedalItemBinding(@NonNull LinearLayout rootView, @NonNull AppImageView ivMedal,
      @NonNull TextView tvMedal) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when requested, addView below attaches the root, so this method
    // still returns the layout root.
    View root = inflater.inflate(R.layout.item_medal_item, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMedal;
      AppImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails the cast.
      return new ItemMedalItemBinding((LinearLayout) rootView, ivMedal, tvMedal);
    }
    // Lookups run ivMedal then tvMedal, so when both are missing only ivMedal is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
