/*
 * Binds the item_rank_wristball_item layout, a RelativeLayout root with avatar, nickname, rank,
 * calorie unit and speed number views. The inflate overloads build the tree and hand it to bind,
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

public final class ItemRankWristballItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankCalorieUnit;

  @NonNull
  public final LorlavexNumTextView tvRankSpeed;

  private ItemRankWristballItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvRank,
      @NonNull TextView tvRankCalorieUnit, @NonNull LorlavexNumTextView tvRankSpeed) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvRankCalorieUnit = tvRankCalorieUnit;
    this.tvRankSpeed = tvRankSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankWristballItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent-derived layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankWristballItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the add is left to the next step.
    View root = inflater.inflate(R.layout.item_rank_wristball_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivAvatar, tvNickName, tvRank, tvRankCalorieUnit, tvRankSpeed, which
   * differs from the field order. For example, if tvRankCalorieUnit and tvRankSpeed are both
   * absent, the message names tvRankCalorieUnit. A root that is not a RelativeLayout fails at the
   * final cast.
   */
  @NonNull
  public static ItemRankWristballItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Only the children of rootView are searched, and a view with this id but another class
      // throws ClassCastException here.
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

      id = R.id.tvRankCalorieUnit;
      TextView tvRankCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvRankSpeed;
      LorlavexNumTextView tvRankSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSpeed == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ItemRankWristballItemBinding((RelativeLayout) rootView, ivAvatar, tvNickName,
          tvRank, tvRankCalorieUnit, tvRankSpeed);
    }
    // id holds the value assigned just before the failing lookup, so the reported name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
