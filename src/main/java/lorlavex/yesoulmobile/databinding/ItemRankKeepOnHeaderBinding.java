/*
 * Builds and holds direct references to the views of the item_rank_keep_on_header layout. That
 * layout has a FrameLayout root, a background image, three award images, and three numbered sets
 * of avatar, nickname, calorie number and unit views. Either inflate overload creates the view
 * tree and hands it to bind. bind looks up every required child by id and throws a
 * NullPointerException naming the first id it cannot find. A caller may also call bind on a view
 * it inflated itself, and the resulting object only exposes final fields and getRoot, with no
 * further lookups.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Every public field is assigned once by the private constructor and is non-null after a
 * successful bind, so callers can use the fields without null checks.
 */
public final class ItemRankKeepOnHeaderBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to FrameLayout, and it is handed out
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgRankTop;

  @NonNull
  public final ImageView ivRankAwardStage1;

  @NonNull
  public final ImageView ivRankAwardStage2;

  @NonNull
  public final ImageView ivRankAwardStage3;

  /**
   * The suffixes 1, 2 and 3 only group views by name: each avatar, nickname, calorie and unit view
   * is found by its own id, and nothing here checks how they are placed relative to each other.
   */
  @NonNull
  public final CircleImageView ivRankUserAvatar1;

  @NonNull
  public final CircleImageView ivRankUserAvatar2;

  @NonNull
  public final CircleImageView ivRankUserAvatar3;

  @NonNull
  public final LinearLayout layoutRankTop;

  @NonNull
  public final LorlavexNumTextView tvRankUserCalorie1;

  @NonNull
  public final LorlavexNumTextView tvRankUserCalorie2;

  @NonNull
  public final LorlavexNumTextView tvRankUserCalorie3;

  @NonNull
  public final MarqueeTextView tvRankUserNick1;

  @NonNull
  public final MarqueeTextView tvRankUserNick2;

  @NonNull
  public final MarqueeTextView tvRankUserNick3;

  @NonNull
  public final TextView tvRankUserUnit1;

  @NonNull
  public final TextView tvRankUserUnit2;

  @NonNull
  public final TextView tvRankUserUnit3;

  /**
   * Only bind calls this, and only after every lookup succeeded, so the views are stored without
   * further checks.
   */
  private ItemRankKeepOnHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgRankTop,
      @NonNull ImageView ivRankAwardStage1, @NonNull ImageView ivRankAwardStage2,
      @NonNull ImageView ivRankAwardStage3, @NonNull CircleImageView ivRankUserAvatar1,
      @NonNull CircleImageView ivRankUserAvatar2, @NonNull CircleImageView ivRankUserAvatar3,
      @NonNull LinearLayout layoutRankTop, @NonNull LorlavexNumTextView tvRankUserCalorie1,
      @NonNull LorlavexNumTextView tvRankUserCalorie2, @NonNull LorlavexNumTextView tvRankUserCalorie3,
      @NonNull MarqueeTextView tvRankUserNick1, @NonNull MarqueeTextView tvRankUserNick2,
      @NonNull MarqueeTextView tvRankUserNick3, @NonNull TextView tvRankUserUnit1,
      @NonNull TextView tvRankUserUnit2, @NonNull TextView tvRankUserUnit3) {
    this.rootView = rootView;
    this.bgRankTop = bgRankTop;
    this.ivRankAwardStage1 = ivRankAwardStage1;
    this.ivRankAwardStage2 = ivRankAwardStage2;
    this.ivRankAwardStage3 = ivRankAwardStage3;
    this.ivRankUserAvatar1 = ivRankUserAvatar1;
    this.ivRankUserAvatar2 = ivRankUserAvatar2;
    this.ivRankUserAvatar3 = ivRankUserAvatar3;
    this.layoutRankTop = layoutRankTop;
    this.tvRankUserCalorie1 = tvRankUserCalorie1;
    this.tvRankUserCalorie2 = tvRankUserCalorie2;
    this.tvRankUserCalorie3 = tvRankUserCalorie3;
    this.tvRankUserNick1 = tvRankUserNick1;
    this.tvRankUserNick2 = tvRankUserNick2;
    this.tvRankUserNick3 = tvRankUserNick3;
    this.tvRankUserUnit1 = tvRankUserUnit1;
    this.tvRankUserUnit2 = tvRankUserUnit2;
    this.tvRankUserUnit3 = tvRankUserUnit3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no parent-derived layout parameters until some
   * container adds it.
   */
  @NonNull
  public static ItemRankKeepOnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankKeepOnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent while
    // the attach is left to the next step, so it happens in one place.
    View root = inflater.inflate(R.layout.item_rank_keep_on_header, parent, false);
    // When true, the root is added as the last child of parent before binding, and the returned
    // binding still refers to that same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, and the first null lookup ends the search. For example, if
   * both ivRankAwardStage2 and tvRankUserNick1 are absent, the message names only
   * ivRankAwardStage2. A root that is not a FrameLayout fails with ClassCastException at the final
   * cast, after all lookups pass.
   */
  @NonNull
  public static ItemRankKeepOnHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgRankTop;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup. A view that has the right id but the wrong class fails
      // here with ClassCastException instead of the missing-id message.
      ImageView bgRankTop = ViewBindings.findChildViewById(rootView, id);
      if (bgRankTop == null) {
        break missingId;
      }

      id = R.id.ivRankAwardStage1;
      ImageView ivRankAwardStage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankAwardStage1 == null) {
        break missingId;
      }

      id = R.id.ivRankAwardStage2;
      ImageView ivRankAwardStage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankAwardStage2 == null) {
        break missingId;
      }

      id = R.id.ivRankAwardStage3;
      ImageView ivRankAwardStage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankAwardStage3 == null) {
        break missingId;
      }

      id = R.id.ivRankUserAvatar1;
      CircleImageView ivRankUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivRankUserAvatar2;
      CircleImageView ivRankUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivRankUserAvatar3;
      CircleImageView ivRankUserAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankUserAvatar3 == null) {
        break missingId;
      }

      id = R.id.layoutRankTop;
      LinearLayout layoutRankTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankTop == null) {
        break missingId;
      }

      id = R.id.tvRankUserCalorie1;
      LorlavexNumTextView tvRankUserCalorie1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserCalorie1 == null) {
        break missingId;
      }

      id = R.id.tvRankUserCalorie2;
      LorlavexNumTextView tvRankUserCalorie2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserCalorie2 == null) {
        break missingId;
      }

      id = R.id.tvRankUserCalorie3;
      LorlavexNumTextView tvRankUserCalorie3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserCalorie3 == null) {
        break missingId;
      }

      id = R.id.tvRankUserNick1;
      MarqueeTextView tvRankUserNick1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserNick1 == null) {
        break missingId;
      }

      id = R.id.tvRankUserNick2;
      MarqueeTextView tvRankUserNick2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserNick2 == null) {
        break missingId;
      }

      id = R.id.tvRankUserNick3;
      MarqueeTextView tvRankUserNick3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserNick3 == null) {
        break missingId;
      }

      id = R.id.tvRankUserUnit1;
      TextView tvRankUserUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserUnit1 == null) {
        break missingId;
      }

      id = R.id.tvRankUserUnit2;
      TextView tvRankUserUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserUnit2 == null) {
        break missingId;
      }

      id = R.id.tvRankUserUnit3;
      TextView tvRankUserUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserUnit3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ItemRankKeepOnHeaderBinding((FrameLayout) rootView, bgRankTop, ivRankAwardStage1,
          ivRankAwardStage2, ivRankAwardStage3, ivRankUserAvatar1, ivRankUserAvatar2,
          ivRankUserAvatar3, layoutRankTop, tvRankUserCalorie1, tvRankUserCalorie2,
          tvRankUserCalorie3, tvRankUserNick1, tvRankUserNick2, tvRankUserNick3, tvRankUserUnit1,
          tvRankUserUnit2, tvRankUserUnit3);
    }
    // id still holds the value assigned just before the failing lookup, so the name reported is
    // the missing view's. getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
