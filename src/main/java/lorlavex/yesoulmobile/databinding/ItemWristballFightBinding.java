/*
 * Gives typed access to the item_wristball_fight layout, a ConstraintLayout root with a
 * RoundLinearLayout, a CircleImageView and three TextViews. bind checks the five children in a
 * fixed order, btnFight first and tvRotingSpeed last, and builds the binding only when all are
 * present. Both inflate overloads finish by calling bind.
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

public final class ItemWristballFightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type narrows the
   * View type declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btnFight;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final TextView tvFight;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRotingSpeed;

  private ItemWristballFightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout btnFight, @NonNull CircleImageView cIvAvatar,
      @NonNull TextView tvFight, @NonNull TextView tvNickName, @NonNull TextView tvRotingSpeed) {
    this.rootView = rootView;
    this.btnFight = btnFight;
    this.cIvAvatar = cIvAvatar;
    this.tvFight = tvFight;
    this.tvNickName = tvNickName;
    this.tvRotingSpeed = tvRotingSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWristballFightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWristballFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wristball_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemWristballFightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFight;
      // Order matters only for reporting: when several ids are missing, the first one checked,
      // starting with btnFight, is the one named in the exception.
      RoundLinearLayout btnFight = ViewBindings.findChildViewById(rootView, id);
      if (btnFight == null) {
        break missingId;
      }

      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.tvFight;
      TextView tvFight = ViewBindings.findChildViewById(rootView, id);
      if (tvFight == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRotingSpeed;
      TextView tvRotingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRotingSpeed == null) {
        break missingId;
      }

      // All five references are non-null at this point; the cast to ConstraintLayout is the only
      // remaining way for bind to fail.
      return new ItemWristballFightBinding((ConstraintLayout) rootView, btnFight, cIvAvatar,
          tvFight, tvNickName, tvRotingSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
