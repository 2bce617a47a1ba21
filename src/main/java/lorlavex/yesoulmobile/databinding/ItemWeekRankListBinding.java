/*
 * Gives typed access to the item_week_rank_list layout, a LinearLayout root with an ImageView, a
 * CircleImageView, a MarqueeTextView and two TextViews. inflate turns the layout into views and
 * hands the root to bind, which finds the five children and either builds the binding or throws.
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

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.MarqueeTextView;

import lorlavex.yesoulmobile.R;

public final class ItemWeekRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icWeekRankCrown;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final MarqueeTextView tvNickname;

  @NonNull
  public final TextView tvRank;

  /**
   * Takes views already found by bind; nothing here checks them again.
   */
  private ItemWeekRankListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icWeekRankCrown, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvCalorie, @NonNull MarqueeTextView tvNickname, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.icWeekRankCrown = icWeekRankCrown;
    this.ivAvatar = ivAvatar;
    this.tvCalorie = tvCalorie;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only decides the layout params of the new root. It gains the root as
    // a child only through the addView call below.
    View root = inflater.inflate(R.layout.item_week_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icWeekRankCrown;
      // findChildViewById looks through the root's children and their subtrees, not the root
      // itself, and returns the first match in child order. A root that is not a ViewGroup yields
      // null, so bind throws for this first id.
      ImageView icWeekRankCrown = ViewBindings.findChildViewById(rootView, id);
      if (icWeekRankCrown == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MarqueeTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view of another type that holds all five ids would
      // raise ClassCastException here rather than the missing-view error.
      return new ItemWeekRankListBinding((LinearLayout) rootView, icWeekRankCrown, ivAvatar,
          tvCalorie, tvNickname, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
