/*
 * Binds the activity_defatting_plan_food_detail layout to typed fields for seven views: a list,
 * two custom image views and four text views. inflate builds the tree and can attach it to a
 * parent, then passes it to bind. bind checks each id in turn and builds the binding only when all
 * seven are found, so every public field is non-null. The first missing id is reported by resource
 * name in a NullPointerException. The root must be a LinearLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.RatioImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityDefattingPlanFoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerImageView ivFood;

  @NonNull
  public final RatioImageView ivFoodLifeUnit;

  @NonNull
  public final RecyclerView rvFood;

  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvFoodCount;

  @NonNull
  public final MarqueeTextView tvFoodName;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view.
   */
  private ActivityDefattingPlanFoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CornerImageView ivFood, @NonNull RatioImageView ivFoodLifeUnit,
      @NonNull RecyclerView rvFood, @NonNull LorlavexNumTextView tvCalorie,
      @NonNull TextView tvCalorieUnit, @NonNull TextView tvFoodCount,
      @NonNull MarqueeTextView tvFoodName) {
    this.rootView = rootView;
    this.ivFood = ivFood;
    this.ivFoodLifeUnit = ivFoodLifeUnit;
    this.rvFood = rvFood;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvFoodCount = tvFoodCount;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefattingPlanFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefattingPlanFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_defatting_plan_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefattingPlanFoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks stop at the first gap: with tvCalorie and tvFoodName both absent, only tvCalorie is
      // named in the exception.
      id = R.id.ivFood;
      CornerImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.ivFoodLifeUnit;
      RatioImageView ivFoodLifeUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLifeUnit == null) {
        break missingId;
      }

      id = R.id.rvFood;
      RecyclerView rvFood = ViewBindings.findChildViewById(rootView, id);
      if (rvFood == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      // The generic lookup is cast to the declared type on assignment, so the view with this id
      // must be a LorlavexNumTextView or a subclass. The same holds for tvFoodName and
      // MarqueeTextView.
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

      // All seven views were found; the root cast assumes a LinearLayout root.
      return new ActivityDefattingPlanFoodDetailBinding((LinearLayout) rootView, ivFood,
          ivFoodLifeUnit, rvFood, tvCalorie, tvCalorieUnit, tvFoodCount, tvFoodName);
    }
    // id is left at the failing lookup when the labeled block is exited, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
