/*
 * Holds direct references to the eight child views of the item_train_record_score_rank_list layout
 * and to its RelativeLayout root, so callers can fill a row without repeated view lookups. Both
 * inflate methods build the view tree from that layout and pass it to bind. bind resolves every
 * child id in a fixed order and either returns a complete instance or throws an exception naming
 * the first child it could not find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemTrainRecordScoreRankListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnThumbUp;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RatingBar rbScoreStart;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final LorlavexNumTextView tvScore;

  @NonNull
  public final TextView tvThumbUpCount;

  @NonNull
  public final TextView tvUnit;

  private ItemTrainRecordScoreRankListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnThumbUp, @NonNull CircleImageView ivAvatar,
      @NonNull RatingBar rbScoreStart, @NonNull TextView tvNickName, @NonNull TextView tvRank,
      @NonNull LorlavexNumTextView tvScore, @NonNull TextView tvThumbUpCount,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnThumbUp = btnThumbUp;
    this.ivAvatar = ivAvatar;
    this.rbScoreStart = rbScoreStart;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvThumbUpCount = tvThumbUpCount;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not turned into layout
   * params; whoever adds the root to a container supplies them.
   */
  @NonNull
  public static ItemTrainRecordScoreRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainRecordScoreRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root gets layout params that fit that parent,
    // but false stops the inflater attaching it; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.item_train_record_score_rank_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTrainRecordScoreRankListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in the order btnThumbUp, ivAvatar, rbScoreStart, tvNickName, tvRank, tvScore,
      // tvThumbUpCount, tvUnit. If both rbScoreStart and tvUnit are absent, the break happens at
      // rbScoreStart, so only that view is named.
      id = R.id.btnThumbUp;
      LinearLayout btnThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (btnThumbUp == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rbScoreStart;
      RatingBar rbScoreStart = ViewBindings.findChildViewById(rootView, id);
      if (rbScoreStart == null) {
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

      id = R.id.tvScore;
      LorlavexNumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvThumbUpCount;
      TextView tvThumbUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbUpCount == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast still throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new ItemTrainRecordScoreRankListBinding((RelativeLayout) rootView, btnThumbUp,
          ivAvatar, rbScoreStart, tvNickName, tvRank, tvScore, tvThumbUpCount, tvUnit);
    }
    // getResourceName turns the integer id into its full resource name (package, type and entry),
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
