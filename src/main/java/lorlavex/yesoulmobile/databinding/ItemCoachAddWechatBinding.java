/*
 * Gives typed access to a coach item layout whose root is a RoundConstraintLayout holding a
 * CircleImageView and two TextViews. Both inflate overloads call bind. bind either returns a
 * complete binding or throws a NullPointerException naming the first child ID it could not find.
 * The root is exposed twice: through getRoot and through the public layout field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class ItemCoachAddWechatBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCoach;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than a
   * looked-up child.
   */
  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView tvCoachIntro;

  @NonNull
  public final TextView tvCoachName;

  private ItemCoachAddWechatBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CircleImageView ivCoach, @NonNull RoundConstraintLayout layout,
      @NonNull TextView tvCoachIntro, @NonNull TextView tvCoachName) {
    this.rootView = rootView;
    this.ivCoach = ivCoach;
    this.layout = layout;
    this.tvCoachIntro = tvCoachIntro;
    this.tvCoachName = tvCoachName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachAddWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachAddWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coach_add_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachAddWechatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      // No lookup is done for this field. findChildViewById searches only below the root, so
      // layout is the root itself, cast. This step can never reach the missing-ID path, though a
      // root of another type throws ClassCastException.
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView;

      id = R.id.tvCoachIntro;
      TextView tvCoachIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachIntro == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above breaks out on null.
      return new ItemCoachAddWechatBinding((RoundConstraintLayout) rootView, ivCoach, layout,
          tvCoachIntro, tvCoachName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
