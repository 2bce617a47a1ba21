/*
 * Gives typed access to the item_wristball_invite layout, a ConstraintLayout root with a
 * RoundLinearLayout, a CircleImageView and two TextViews. inflate creates the views from the
 * layout, and bind pulls the four children out by id, so callers reach them as fields instead of
 * through repeated lookups.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemWristballInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btnInviteFight;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final TextView tvInviteFight;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private; bind is the single place that calls it, after checking each argument.
   */
  private ItemWristballInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout btnInviteFight, @NonNull CircleImageView cIvAvatar,
      @NonNull TextView tvInviteFight, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnInviteFight = btnInviteFight;
    this.cIvAvatar = cIvAvatar;
    this.tvInviteFight = tvInviteFight;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWristballInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWristballInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added at the end of parent's children, and the same
    // root is what getRoot later returns.
    View root = inflater.inflate(R.layout.item_wristball_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWristballInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnInviteFight;
      // A view with this id that is not a RoundLinearLayout makes this assignment throw
      // ClassCastException before the null check runs.
      RoundLinearLayout btnInviteFight = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFight == null) {
        break missingId;
      }

      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.tvInviteFight;
      TextView tvInviteFight = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFight == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemWristballInviteBinding((ConstraintLayout) rootView, btnInviteFight, cIvAvatar,
          tvInviteFight, tvNickName);
    }
    // If every lookup fails, for example when rootView is not a ViewGroup, id is still
    // R.id.btnInviteFight and that name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
