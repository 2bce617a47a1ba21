/*
 * Binds the weighing-scale screen's layout to typed references: a back control, location and retry
 * buttons, three images, three layout sections and a title. inflate turns the layout resource into
 * a view tree and passes it to bind. bind resolves ten views in a fixed order and stops at the
 * first one that is absent, throwing with that view's resource name. Only a complete set yields an
 * instance, whose public final fields give callers direct access to each view, including the
 * measure, search and search-fail sections.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityWeighingScaleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a TextView though named as a button; bind looks it up with that type, so the
   * layout element must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnOpenLocation;

  @NonNull
  public final Button btnSearchAgain;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchFail;

  @NonNull
  public final LinearLayout layoutMeasure;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSearchFail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityWeighingScaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnOpenLocation, @NonNull Button btnSearchAgain, @NonNull ImageView ivMeasure,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchFail,
      @NonNull LinearLayout layoutMeasure, @NonNull LinearLayout layoutSearch,
      @NonNull RelativeLayout layoutSearchFail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenLocation = btnOpenLocation;
    this.btnSearchAgain = btnSearchAgain;
    this.ivMeasure = ivMeasure;
    this.ivSearch = ivSearch;
    this.ivSearchFail = ivSearchFail;
    this.layoutMeasure = layoutMeasure;
    this.layoutSearch = layoutSearch;
    this.layoutSearchFail = layoutSearchFail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeighingScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root receives no container layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeighingScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and attachment
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_weighing_scale, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is invoked on
    // it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeighingScaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and lands at the error path,
    // carrying the id of the view that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenLocation;
      TextView btnOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLocation == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      Button btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.ivMeasure;
      ImageView ivMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchFail;
      ImageView ivSearchFail = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFail == null) {
        break missingId;
      }

      id = R.id.layoutMeasure;
      LinearLayout layoutMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasure == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchFail;
      RelativeLayout layoutSearchFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the new instance is
      // non-null.
      return new ActivityWeighingScaleBinding((LinearLayout) rootView, btnBack, btnOpenLocation,
          btnSearchAgain, ivMeasure, ivSearch, ivSearchFail, layoutMeasure, layoutSearch,
          layoutSearchFail, tvTitle);
    }
    // For example, if ivSearch and tvTitle are both absent, the checks stop at ivSearch and id is
    // R.id.ivSearch. The message names only that resource, and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
