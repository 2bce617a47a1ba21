/*
 * Builds and holds direct references to the views of the item_rank_wristball_header layout. That
 * layout has a FrameLayout root, a background image, three award images, a layoutRankTop
 * container, and three numbered sets of avatar, nickname and speed number views. The inflate
 * overloads create the tree and pass it to bind, which looks up each required child by id. bind
 * throws a NullPointerException naming the first one it cannot find. Unlike the keep-on header
 * binding, there are no unit views, so the fields end with the speed trio.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Each public field is assigned once by the private constructor and is non-null after bind
 * succeeds.
 */
public final class ItemRankWristballHeaderBinding implements ViewBinding {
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
   * The numeric suffix groups avatar, nickname and speed views by name only, since each is found
   * by its own id and no position check is made.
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
  public final MarqueeTextView tvRankUserNick1;

  @NonNull
  public final MarqueeTextView tvRankUserNick2;

  @NonNull
  public final MarqueeTextView tvRankUserNick3;

  @NonNull
  public final LorlavexNumTextView tvRankUserSpeed1;

  @NonNull
  public final LorlavexNumTextView tvRankUserSpeed2;

  @NonNull
  public final LorlavexNumTextView tvRankUserSpeed3;

  /**
   * Only bind calls this, after all fourteen views were found, so no checks are repeated here.
   */
  private ItemRankWristballHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgRankTop, @NonNull ImageView ivRankAwardStage1,
      @NonNull ImageView ivRankAwardStage2, @NonNull ImageView ivRankAwardStage3,
      @NonNull CircleImageView ivRankUserAvatar1, @NonNull CircleImageView ivRankUserAvatar2,
      @NonNull CircleImageView ivRankUserAvatar3, @NonNull LinearLayout layoutRankTop,
      @NonNull MarqueeTextView tvRankUserNick1, @NonNull MarqueeTextView tvRankUserNick2,
      @NonNull MarqueeTextView tvRankUserNick3, @NonNull LorlavexNumTextView tvRankUserSpeed1,
      @NonNull LorlavexNumTextView tvRankUserSpeed2, @NonNull LorlavexNumTextView tvRankUserSpeed3) {
    this.rootView = rootView;
    this.bgRankTop = bgRankTop;
    this.ivRankAwardStage1 = ivRankAwardStage1;
    this.ivRankAwardStage2 = ivRankAwardStage2;
    this.ivRankAwardStage3 = ivRankAwardStage3;
    this.ivRankUserAvatar1 = ivRankUserAvatar1;
    this.ivRankUserAvatar2 = ivRankUserAvatar2;
    this.ivRankUserAvatar3 = ivRankUserAvatar3;
    this.layoutRankTop = layoutRankTop;
    this.tvRankUserNick1 = tvRankUserNick1;
    this.tvRankUserNick2 = tvRankUserNick2;
    this.tvRankUserNick3 = tvRankUserNick3;
    this.tvRankUserSpeed1 = tvRankUserSpeed1;
    this.tvRankUserSpeed2 = tvRankUserSpeed2;
    this.tvRankUserSpeed3 = tvRankUserSpeed3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach.
   */
  @NonNull
  public static ItemRankWristballHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankWristballHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent, while
    // the add is done separately below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_wristball_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks follow the order below and stop at the first missing view. For example, if
   * tvRankUserNick3 and tvRankUserSpeed1 are both absent, only tvRankUserNick3 is reported. The
   * root must be a FrameLayout, or the final cast throws ClassCastException after all lookups
   * pass.
   */
  @NonNull
  public static ItemRankWristballHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgRankTop;
      // findChildViewById looks only below rootView and returns null when rootView is not a
      // ViewGroup. A match with the wrong class throws ClassCastException at this assignment.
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

      id = R.id.tvRankUserSpeed1;
      LorlavexNumTextView tvRankUserSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserSpeed1 == null) {
        break missingId;
      }

      id = R.id.tvRankUserSpeed2;
      LorlavexNumTextView tvRankUserSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserSpeed2 == null) {
        break missingId;
      }

      id = R.id.tvRankUserSpeed3;
      LorlavexNumTextView tvRankUserSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserSpeed3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ItemRankWristballHeaderBinding((FrameLayout) rootView, bgRankTop,
          ivRankAwardStage1, ivRankAwardStage2, ivRankAwardStage3, ivRankUserAvatar1,
          ivRankUserAvatar2, ivRankUserAvatar3, layoutRankTop, tvRankUserNick1, tvRankUserNick2,
          tvRankUserNick3, tvRankUserSpeed1, tvRankUserSpeed2, tvRankUserSpeed3);
    }
    // id still holds the value set just before the failing lookup, so the reported name is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
