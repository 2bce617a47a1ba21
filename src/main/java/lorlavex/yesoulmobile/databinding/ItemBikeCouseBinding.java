/*
 * Exposes the seven views of the item_bike_couse layout as typed fields under a ConstraintLayout
 * root. Either inflate overload creates the tree and delegates to bind, which fills every field or
 * throws. bind looks up the children in declaration order and stops at the first one missing,
 * naming its resource in a NullPointerException.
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

import com.fenlazo.support.widget.BoldTextView;
import com.fenlazo.support.widget.RatioImageView;

import lorlavex.yesoulmobile.R;

public final class ItemBikeCouseBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView ivCourseCover;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final BoldTextView tvCourseTitle;

  @NonNull
  public final TextView tvDurationUnit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Private; bind is the only caller, and it passes only views it has already found, so the
   * constructor just stores them.
   */
  private ItemBikeCouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView ivCourseCover, @NonNull TextView tvCoach,
      @NonNull TextView tvCourseDuration, @NonNull BoldTextView tvCourseTitle,
      @NonNull TextView tvDurationUnit, @NonNull TextView tvLevel, @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.tvCoach = tvCoach;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDurationUnit = tvDurationUnit;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeCouseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-derived layout params and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent with false gives the root fitting layout params and still returns the
    // ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.item_bike_couse, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all seven ids. Otherwise the lookups or the
   * final cast fail.
   */
  @NonNull
  public static ItemBikeCouseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // On a failed lookup, control leaves this block with id set to the id that failed. If both
    // tvCoach and tvLevel are missing, the message names tvCoach.
    missingId: {
      id = R.id.ivCourseCover;
      RatioImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tvCoach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      BoldTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvDurationUnit;
      TextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // Runs only when all seven views were found, so every field of the result is non-null.
      return new ItemBikeCouseBinding((ConstraintLayout) rootView, ivCourseCover, tvCoach,
          tvCourseDuration, tvCourseTitle, tvDurationUnit, tvLevel, tvLevelName);
    }
    // Turns the failing id into its package:type/entry name for the message, and throws if no
    // resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
