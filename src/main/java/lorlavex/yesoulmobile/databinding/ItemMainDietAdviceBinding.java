/*
 * Binds one inflated view tree to an object with final fields for its root and six children, each
 * located once by id. The inflate overloads create the tree and hand it to bind. bind checks the
 * children in declaration order and either builds the object through the private constructor or
 * throws a NullPointerException naming the first child it could not find. An instance therefore
 * never carries a null child field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemMainDietAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CornerImageView ivFood;

  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvFoodCount;

  @NonNull
  public final MarqueeTextView tvFoodName;

  private ItemMainDietAdviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull CornerImageView ivFood, @NonNull LorlavexNumTextView tvCalorie,
      @NonNull TextView tvCalorieUnit, @NonNull TextView tvFoodCount,
      @NonNull MarqueeTextView tvFoodName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFood = ivFood;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvFoodCount = tvFoodCount;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDietAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDietAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the returned tree starts at the layout root;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_main_diet_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDietAdviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById returns null when no view under rootView has this id, and the check
      // below then leaves the block with id set to it.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFood;
      CornerImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCalorieUnit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvFoodCount;
      TextView tvFoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCount == null) {
        break missingId;
      }

      id = R.id.tvFoodName;
      MarqueeTextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view; the cast requires rootView to be a
      // ConstraintLayout and fails with a ClassCastException otherwise.
      return new ItemMainDietAdviceBinding((ConstraintLayout) rootView, ivArrow, ivFood, tvCalorie,
          tvCalorieUnit, tvFoodCount, tvFoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
