/*
 * Gives typed access to the item_wristball_challenge layout, a LinearLayout root with a
 * CircleImageView, a TextView and a LorlavexNumTextView. The inflate overloads produce the views
 * and delegate to bind, which finds all three children before building the binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemWristballChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final LorlavexNumTextView tvSpeed;

  private ItemWristballChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cIvAvatar, @NonNull TextView tvNickName,
      @NonNull LorlavexNumTextView tvSpeed) {
    // Every field is final and set once here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.cIvAvatar = cIvAvatar;
    this.tvNickName = tvNickName;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWristballChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWristballChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that container without adding it. The addView below attaches only when asked, and it would
    // throw if parent is null.
    View root = inflater.inflate(R.layout.item_wristball_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWristballChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      LorlavexNumTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemWristballChallengeBinding((LinearLayout) rootView, cIvAvatar, tvNickName,
          tvSpeed);
    }
    // getResourceName turns the numeric id into a readable name for the message; for a missing
    // tvSpeed the name would end in id/tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
