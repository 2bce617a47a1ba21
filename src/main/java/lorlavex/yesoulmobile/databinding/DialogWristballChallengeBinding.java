/*
 * Binds the dialog_wristball_challenge layout, whose root is a RoundRelativeLayout holding a
 * CircleImageView, a RelativeLayout and four TextViews. Callers get a binding from an inflate
 * overload or by handing an existing tree to bind; either way bind resolves the six ids in a fixed
 * order. A binding comes back only when every view is found; otherwise bind throws
 * NullPointerException naming the first missing id.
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

import com.flyco.roundview.RoundRelativeLayout;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class DialogWristballChallengeBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final RelativeLayout llReaded;

  @NonNull
  public final TextView tvChallenge;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvText;

  /**
   * Private and reached only from bind, so every field is assigned a view that was actually found.
   */
  private DialogWristballChallengeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull CircleImageView cIvAvatar, @NonNull RelativeLayout llReaded,
      @NonNull TextView tvChallenge, @NonNull TextView tvIgnore, @NonNull TextView tvNickName,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cIvAvatar = cIvAvatar;
    this.llReaded = llReaded;
    this.tvChallenge = tvChallenge;
    this.tvIgnore = tvIgnore;
    this.tvNickName = tvNickName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWristballChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root and must add it
    // to a view hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWristballChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_wristball_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWristballChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path, with id
    // left at the failing id.
    missingId: {
      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.llReaded;
      RelativeLayout llReaded = ViewBindings.findChildViewById(rootView, id);
      if (llReaded == null) {
        break missingId;
      }

      id = R.id.tvChallenge;
      TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a RoundRelativeLayout; the cast runs only after all six lookups succeed.
      return new DialogWristballChallengeBinding((RoundRelativeLayout) rootView, cIvAvatar,
          llReaded, tvChallenge, tvIgnore, tvNickName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
