/*
 * Holds typed references to the item_course_sport_run_head layout: a ConstraintLayout root and
 * eight child views. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing root to bind. Both paths end in bind, which looks up each child by ID in a
 * fixed order and passes them to the private constructor. If any child is absent, no object is
 * built and a NullPointerException names the first missing ID. All fields are final, so an
 * instance stays tied to the view tree it was bound to.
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

public final class ItemCourseSportRunHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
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

  private ItemCourseSportRunHeadBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ItemCourseSportRunHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false and adds the view by hand afterwards; passing the
   * parent still lets the inflater build layout params that match it. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemCourseSportRunHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_sport_run_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID in field order; the first lookup that returns null breaks out of the
   * labeled block with id still holding that child's ID. For example, if layoutEmpty is absent,
   * the first two lookups succeed, id is R.id.layoutEmpty at the break, and the message ends with
   * its resource name. On success the cast requires rootView to be a ConstraintLayout, otherwise a
   * ClassCastException is thrown.
   */
  @NonNull
  public static ItemCourseSportRunHeadBinding bind(@NonNull View rootView) {
    int id;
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

      return new ItemCourseSportRunHeadBinding((ConstraintLayout) rootView, btnFreeRowing,
          ivSportFree, layoutEmpty, layoutFreeRowing, supportIvEmpty, supportPbLoading,
          supportTvEmptyMsg, tvSportFree);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
