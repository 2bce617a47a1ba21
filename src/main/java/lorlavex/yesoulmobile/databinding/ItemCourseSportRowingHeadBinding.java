/*
 * Binds the item_course_sport_rowing_head layout, rooted at a ConstraintLayout, to typed fields
 * for its eight required child views. inflate creates the tree and calls bind, which walks the ids
 * in order. bind returns a binding only when every id resolves; otherwise it throws with the
 * resource name of the first missing id. The layoutEmpty, supportIvEmpty, supportPbLoading and
 * supportTvEmptyMsg ids are shared with the bike head binding, but each class resolves them only
 * within its own root.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class ItemCourseSportRowingHeadBinding implements ViewBinding {
  /**
   * Root view; a tree whose top is not a ConstraintLayout fails the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnFreeRowing;

  @NonNull
  public final ImageView ivSportFree;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutFreeRowing;

  @NonNull
  public final ImageView supportIvEmpty;

  @NonNull
  public final ProgressBar supportPbLoading;

  @NonNull
  public final TextView supportTvEmptyMsg;

  @NonNull
  public final TextView tvSportFree;

  /**
   * Private, so instances exist only through bind, after all eight views have been found.
   */
  private ItemCourseSportRowingHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnFreeRowing, @NonNull ImageView ivSportFree,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutFreeRowing,
      @NonNull ImageView supportIvEmpty, @NonNull ProgressBar supportPbLoading,
      @NonNull TextView supportTvEmptyMsg, @NonNull TextView tvSportFree) {
    this.rootView = rootView;
    this.btnFreeRowing = btnFreeRowing;
    this.ivSportFree = ivSportFree;
    this.layoutEmpty = layoutEmpty;
    this.layoutFreeRowing = layoutFreeRowing;
    this.supportIvEmpty = supportIvEmpty;
    this.supportPbLoading = supportPbLoading;
    this.supportTvEmptyMsg = supportTvEmptyMsg;
    this.tvSportFree = tvSportFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSportRowingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSportRowingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, is returned and bound; parent only
    // guides the layout params.
    View root = inflater.inflate(R.layout.item_course_sport_rowing_head, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSportRowingHeadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // The first miss wins: if ivSportFree and tvSportFree are both absent, the error names
    // ivSportFree.
    missingId: {
      id = R.id.btnFreeRowing;
      RoundTextView btnFreeRowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeRowing == null) {
        break missingId;
      }

      id = R.id.ivSportFree;
      ImageView ivSportFree = ViewBindings.findChildViewById(rootView, id);
      if (ivSportFree == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFreeRowing;
      LinearLayout layoutFreeRowing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeRowing == null) {
        break missingId;
      }

      id = R.id.supportIvEmpty;
      ImageView supportIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (supportIvEmpty == null) {
        break missingId;
      }

      id = R.id.supportPbLoading;
      ProgressBar supportPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (supportPbLoading == null) {
        break missingId;
      }

      id = R.id.supportTvEmptyMsg;
      TextView supportTvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (supportTvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tvSportFree;
      TextView tvSportFree = ViewBindings.findChildViewById(rootView, id);
      if (tvSportFree == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so no field of the new binding is
      // null.
      return new ItemCourseSportRowingHeadBinding((ConstraintLayout) rootView, btnFreeRowing,
          ivSportFree, layoutEmpty, layoutFreeRowing, supportIvEmpty, supportPbLoading,
          supportTvEmptyMsg, tvSportFree);
    }
    // Converts the failing id into its package:id/entry name, for example one ending in
    // id/tvSportFree.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a broken layout as an unchecked exception at bind time instead of leaving a field
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
