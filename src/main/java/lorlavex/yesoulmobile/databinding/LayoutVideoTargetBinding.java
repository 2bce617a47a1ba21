/*
 * Wraps the layout_video_target layout in a typed holder that exposes its root ConstraintLayout
 * and nine child views: plain images, two SVGA animation views and two custom text views. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each child by id
 * and builds the holder only when all nine are found. Otherwise it throws, naming the first absent
 * id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.LorlavexNumNewTextView;

import lorlavex.yesoulmobile.R;

public final class LayoutVideoTargetBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts whatever view it is given to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivPhaseChangeLeft;

  @NonNull
  public final ImageView ivPhaseChangeRight;

  @NonNull
  public final ImageView ivReachTargetBg1;

  @NonNull
  public final ImageView ivReachTargetBg2;

  @NonNull
  public final SVGAImageView svgReachTargetLight;

  @NonNull
  public final SVGAImageView svgReachTargetUp;

  @NonNull
  public final LorlavexNumNewTextView tvPhaseTarget;

  @NonNull
  public final LorlavexNumNewTextView tvTargetInnerLeftTime;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking that
   * it is non-null.
   */
  private LayoutVideoTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView ivPhaseChangeLeft,
      @NonNull ImageView ivPhaseChangeRight, @NonNull ImageView ivReachTargetBg1,
      @NonNull ImageView ivReachTargetBg2, @NonNull SVGAImageView svgReachTargetLight,
      @NonNull SVGAImageView svgReachTargetUp, @NonNull LorlavexNumNewTextView tvPhaseTarget,
      @NonNull LorlavexNumNewTextView tvTargetInnerLeftTime) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivPhaseChangeLeft = ivPhaseChangeLeft;
    this.ivPhaseChangeRight = ivPhaseChangeRight;
    this.ivReachTargetBg1 = ivReachTargetBg1;
    this.ivReachTargetBg2 = ivReachTargetBg2;
    this.svgReachTargetLight = svgReachTargetLight;
    this.svgReachTargetUp = svgReachTargetUp;
    this.tvPhaseTarget = tvPhaseTarget;
    this.tvTargetInnerLeftTime = tvTargetInnerLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it returns the parent instead
    // of the layout root, and bind needs the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_video_target, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTargetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so a layout lacking both
    // ivReachTargetBg1 and tvPhaseTarget reports only ivReachTargetBg1.
    missingId: {
      id = R.id.imageView2;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivPhaseChangeLeft;
      ImageView ivPhaseChangeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPhaseChangeLeft == null) {
        break missingId;
      }

      id = R.id.ivPhaseChangeRight;
      ImageView ivPhaseChangeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPhaseChangeRight == null) {
        break missingId;
      }

      id = R.id.ivReachTargetBg1;
      ImageView ivReachTargetBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReachTargetBg1 == null) {
        break missingId;
      }

      id = R.id.ivReachTargetBg2;
      ImageView ivReachTargetBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReachTargetBg2 == null) {
        break missingId;
      }

      id = R.id.svgReachTargetLight;
      SVGAImageView svgReachTargetLight = ViewBindings.findChildViewById(rootView, id);
      if (svgReachTargetLight == null) {
        break missingId;
      }

      id = R.id.svgReachTargetUp;
      SVGAImageView svgReachTargetUp = ViewBindings.findChildViewById(rootView, id);
      if (svgReachTargetUp == null) {
        break missingId;
      }

      id = R.id.tvPhaseTarget;
      LorlavexNumNewTextView tvPhaseTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetInnerLeftTime;
      LorlavexNumNewTextView tvTargetInnerLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetInnerLeftTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when all nine children exist.
      return new LayoutVideoTargetBinding((ConstraintLayout) rootView, imageView2,
          ivPhaseChangeLeft, ivPhaseChangeRight, ivReachTargetBg1, ivReachTargetBg2,
          svgReachTargetLight, svgReachTargetUp, tvPhaseTarget, tvTargetInnerLeftTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; any missing child ends in this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
