/*
 * Binds an achievement item whose LinearLayout root holds one ImageView and one TextView. Both
 * inflate overloads inflate R.layout.item_coach_detail_achievement and pass the result to bind.
 * bind looks up the two children, ivAchievement first, and throws a NullPointerException with the
 * resource name of the first one missing.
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

import lorlavex.yesoulmobile.R;

public final class ItemCoachDetailAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final TextView tvAchievement;

  private ItemCoachDetailAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAchievement, @NonNull TextView tvAchievement) {
    this.rootView = rootView;
    this.ivAchievement = ivAchievement;
    this.tvAchievement = tvAchievement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachDetailAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attach, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachDetailAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coach_detail_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachDetailAchievementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivAchievement;
      ImageView ivAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.tvAchievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      // This point is reached only when both lookups returned views, so the constructor never
      // receives null. The cast fails if the layout's root is not a LinearLayout.
      return new ItemCoachDetailAchievementBinding((LinearLayout) rootView, ivAchievement,
          tvAchievement);
    }
    // getResourceName turns the numeric ID into a name such as package:id/tvAchievement for the
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
