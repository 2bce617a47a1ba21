/*
 * Binds the views of the activity_wolai_fat_scale_measure_result layout to typed final fields, so
 * callers read them without repeated id lookups. An instance comes either from inflate, which
 * builds the view tree from that layout and hands its root to bind, or from bind called directly
 * on a tree that already exists. bind looks up twenty views by id in a fixed order and calls the
 * private constructor only once every one is found, so each public field is non-null for the life
 * of the instance. A missing view or a root of the wrong type makes bind throw rather than return
 * a partial object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityWolaiFatScaleMeasureResultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this id is held as a RelativeLayout whatever its name suggests; if the layout
   * used another type for it, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LorlavexButton btnReMeasure;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final LorlavexButton btnUpdate;

  @NonNull
  public final FrameLayout flShareTop;

  @NonNull
  public final ImageView ivLogoTop;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserWeightDiff;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutLogoBottom;

  /**
   * Held as a plain View, so any widget type in the layout satisfies this lookup, but callers need
   * a cast for subclass methods.
   */
  @NonNull
  public final View layoutViewBottom;

  @NonNull
  public final ImageView measureBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LorlavexNumTextView tvUserWeight;

  @NonNull
  public final LorlavexNumTextView tvUserWeightDiff;

  @NonNull
  public final TextView tvUserWeightDiffTitle;

  /**
   * Private, so instances only come from bind, which passes in views it has already checked
   * against null; the constructor just stores them.
   */
  private ActivityWolaiFatScaleMeasureResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnMore, @NonNull LorlavexButton btnReMeasure,
      @NonNull RelativeLayout btnShare, @NonNull LorlavexButton btnUpdate,
      @NonNull FrameLayout flShareTop, @NonNull ImageView ivLogoTop, @NonNull ImageView ivShare,
      @NonNull ImageView ivUserWeightDiff, @NonNull FrameLayout layoutActionBar,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutLogoBottom,
      @NonNull View layoutViewBottom, @NonNull ImageView measureBack, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView svContent, @NonNull TextView tvMeasureTime,
      @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvUserWeight,
      @NonNull LorlavexNumTextView tvUserWeightDiff, @NonNull TextView tvUserWeightDiffTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnReMeasure = btnReMeasure;
    this.btnShare = btnShare;
    this.btnUpdate = btnUpdate;
    this.flShareTop = flShareTop;
    this.ivLogoTop = ivLogoTop;
    this.ivShare = ivShare;
    this.ivUserWeightDiff = ivUserWeightDiff;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottom = layoutBottom;
    this.layoutLogoBottom = layoutLogoBottom;
    this.layoutViewBottom = layoutViewBottom;
    this.measureBack = measureBack;
    this.rvContent = rvContent;
    this.svContent = svContent;
    this.tvMeasureTime = tvMeasureTime;
    this.tvTitle = tvTitle;
    this.tvUserWeight = tvUserWeight;
    this.tvUserWeightDiff = tvUserWeightDiff;
    this.tvUserWeightDiffTitle = tvUserWeightDiffTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which is safe to rely on because
   * bind cast the root before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; with no parent, the layout params declared on the root element are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityWolaiFatScaleMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWolaiFatScaleMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned View is the layout's own root rather than
    // parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_wolai_fat_scale_measure_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a lookup fails, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree built from this layout, since lookups search its
   * descendants; passing a child or an unrelated view fails on the first id it lacks.
   */
  @NonNull
  public static ActivityWolaiFatScaleMeasureResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent the error names the earliest
      // one; for example, with both btnShare and tvTitle missing, the message reports btnShare.
      id = R.id.btnMore;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnReMeasure;
      LorlavexButton btnReMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnReMeasure == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      LorlavexButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.fl_share_top;
      FrameLayout flShareTop = ViewBindings.findChildViewById(rootView, id);
      if (flShareTop == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivUserWeightDiff;
      ImageView ivUserWeightDiff = ViewBindings.findChildViewById(rootView, id);
      if (ivUserWeightDiff == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutLogoBottom;
      RelativeLayout layoutLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoBottom == null) {
        break missingId;
      }

      id = R.id.layoutViewBottom;
      View layoutViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBottom == null) {
        break missingId;
      }

      id = R.id.measure_back;
      ImageView measureBack = ViewBindings.findChildViewById(rootView, id);
      if (measureBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvMeasureTime;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      LorlavexNumTextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      id = R.id.tvUserWeightDiff;
      LorlavexNumTextView tvUserWeightDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeightDiff == null) {
        break missingId;
      }

      id = R.id.tvUserWeightDiffTitle;
      TextView tvUserWeightDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeightDiffTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast still throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityWolaiFatScaleMeasureResultBinding((RelativeLayout) rootView, btnMore,
          btnReMeasure, btnShare, btnUpdate, flShareTop, ivLogoTop, ivShare, ivUserWeightDiff,
          layoutActionBar, layoutBottom, layoutLogoBottom, layoutViewBottom, measureBack, rvContent,
          svContent, tvMeasureTime, tvTitle, tvUserWeight, tvUserWeightDiff, tvUserWeightDiffTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message, and throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception keeps the @NonNull return honest: a caller gets either a
    // complete binding or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
