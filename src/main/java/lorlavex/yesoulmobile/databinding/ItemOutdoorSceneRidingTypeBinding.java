/*
 * Binds a LinearLayout item made of a cover image inside a CardView, a name label and a nested
 * RecyclerView. inflate builds the tree from item_outdoor_scene_riding_type and delegates to bind,
 * which resolves the four children in a fixed order. Only a complete set of children yields an
 * instance; otherwise a NullPointerException names the first missing one.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemOutdoorSceneRidingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView ivCover;

  @NonNull
  public final CardView layoutCover;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvName;

  private ItemOutdoorSceneRidingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView ivCover, @NonNull CardView layoutCover, @NonNull RecyclerView rvCourse,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.rvCourse = rvCourse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutdoorSceneRidingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutdoorSceneRidingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outdoor_scene_riding_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the view goes through the same bind step, so inflate and bind agree on
    // which children are required.
    return bind(root);
  }

  @NonNull
  public static ItemOutdoorSceneRidingTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivCover, layoutCover, rvCourse, tvName; for example, if layoutCover is absent
    // the block exits there with id equal to R.id.layoutCover, and rvCourse and tvName are never
    // searched.
    missingId: {
      id = R.id.ivCover;
      AppImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      CardView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, only after all
      // four children were found.
      return new ItemOutdoorSceneRidingTypeBinding((LinearLayout) rootView, ivCover, layoutCover,
          rvCourse, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
