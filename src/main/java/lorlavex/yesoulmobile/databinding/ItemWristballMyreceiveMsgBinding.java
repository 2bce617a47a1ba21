/*
 * Gives typed access to the item_wristball_myreceive_msg layout, a RelativeLayout root with ten
 * required children: a RoundLinearLayout, a CircleImageView, an ImageView, a LinearLayout, a
 * RelativeLayout and five TextViews. The inflate overloads create the views and call bind, which
 * looks the ten ids up one by one. Only when all ten are found does it call the private
 * constructor, so every field of a returned binding refers to a view in that layout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemWristballMyreceiveMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout btnChallenge;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llLike;

  /**
   * A RelativeLayout found by id inside the root, separate from rootView even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvChallengeState;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order follows the field order, which is also the order in which bind looks the ids
   * up.
   */
  private ItemWristballMyreceiveMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout btnChallenge, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivStar, @NonNull LinearLayout llLike, @NonNull RelativeLayout rlAvatar,
      @NonNull TextView tvChallengeState, @NonNull TextView tvMessage, @NonNull TextView tvNickName,
      @NonNull TextView tvStarNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnChallenge = btnChallenge;
    this.ivAvatar = ivAvatar;
    this.ivStar = ivStar;
    this.llLike = llLike;
    this.rlAvatar = rlAvatar;
    this.tvChallengeState = tvChallengeState;
    this.tvMessage = tvMessage;
    this.tvNickName = tvNickName;
    this.tvStarNum = tvStarNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWristballMyreceiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; a caller that puts it into a container later supplies the
    // layout params at that point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWristballMyreceiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's XML layout_ attributes.
    // Attaching is left to the addView below, so bind gets the same root whether or not it was
    // attached.
    View root = inflater.inflate(R.layout.item_wristball_myreceive_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWristballMyreceiveMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnChallenge;
      // Each lookup follows the same steps: id is set first, then searched for, so a null result
      // leaves id naming exactly the view that failed.
      RoundLinearLayout btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvChallengeState;
      TextView tvChallengeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeState == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvStarNum;
      TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root itself must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemWristballMyreceiveMsgBinding((RelativeLayout) rootView, btnChallenge, ivAvatar,
          ivStar, llLike, rlAvatar, tvChallengeState, tvMessage, tvNickName, tvStarNum, tvTime);
    }
    // Example: if the first nine ids are present but tvTime is absent, only tvTime's resource
    // name, of the form package:id/tvTime, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
