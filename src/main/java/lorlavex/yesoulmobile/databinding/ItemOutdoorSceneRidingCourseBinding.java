/*
 * Builds a typed holder for a LinearLayout row with a course cover image and a scrolling course
 * name. inflate creates the view tree from item_outdoor_scene_riding_course, optionally adds it to
 * a parent, and hands it to bind. bind looks up each required child by ID and fails fast if any is
 * absent, so every instance carries both children non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.MarqueeTextView;

import lorlavex.yesoulmobile.R;

public final class ItemOutdoorSceneRidingCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final MarqueeTextView tvCourseName;

  private ItemOutdoorSceneRidingCourseBinding(@NonNull LinearLayout rootView,
      @NonNull AppImageView ivCourseCover, @NonNull MarqueeTextView tvCourseName) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutdoorSceneRidingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutdoorSceneRidingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters match its type; attachment is done separately
    // below and only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_outdoor_scene_riding_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutdoorSceneRidingCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the
    // first child ID that was not found, and the message below names exactly that view.
    missingId: {
      id = R.id.ivCourseCover;
      AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      MarqueeTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a root that is not a LinearLayout, which throws ClassCastException here.
      return new ItemOutdoorSceneRidingCourseBinding((LinearLayout) rootView, ivCourseCover,
          tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
