/*
 * Binds the item_rank_keep_on_item layout, a RelativeLayout root with avatar, nickname, rank,
 * calorie number and calorie unit views. The inflate overloads build the tree and pass it to bind,
 * which finds each of the five children by id. The result exposes those views as final fields plus
 * getRoot.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemRankKeepOnItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final LorlavexNumTextView tvRankCalorie;

  @NonNull
  public final TextView tvRankCalorieUnit;

  private ItemRankKeepOnItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvRank,
      @NonNull LorlavexNumTextView tvRankCalorie, @NonNull TextView tvRankCalorieUnit) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvRankCalorie = tvRankCalorie;
    this.tvRankCalorieUnit = tvRankCalorieUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent-derived layout
   * parameters until a container adds it.
   */
  @NonNull
  public static ItemRankKeepOnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankKeepOnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the root happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_keep_on_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivAvatar, tvNickName, tvRank, tvRankCalorie, tvRankCalorieUnit. For
   * example, if tvRank and tvRankCalorieUnit are both absent, the NullPointerException names
   * tvRank. A root that is not a RelativeLayout fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ItemRankKeepOnItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Only the children of rootView are searched, and a view with this id but another class
      // throws ClassCastException at this assignment.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankCalorie;
      LorlavexNumTextView tvRankCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCalorie == null) {
        break missingId;
      }

      id = R.id.tvRankCalorieUnit;
      TextView tvRankCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCalorieUnit == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ItemRankKeepOnItemBinding((RelativeLayout) rootView, ivAvatar, tvNickName, tvRank,
          tvRankCalorie, tvRankCalorieUnit);
    }
    // id is the value set just before the failing lookup, so the reported resource name matches
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
