/*
 * Binds the popup_trainend_score layout: a close button, a score number view, a title image,
 * another image, two container layouts, and three stars, each made of an empty image, a full image
 * and an SVGA animation view. inflate produces the root and hands it to bind. bind looks up all
 * fifteen children by id in a fixed order and calls the private constructor only when each one is
 * found. Any missing child aborts binding with a NullPointerException carrying the resource name
 * of its id.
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
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding with a ConstraintLayout root; the class is final and its only constructor
 * is private, so bind is the single way to get an instance.
 */
public final class PopupTrainendScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LorlavexButton btnScoreClose;

  @NonNull
  public final ImageView ivGreat;

  /**
   * One SVGAImageView per star, numbered 1 to 3 like the empty and full images that follow.
   */
  @NonNull
  public final SVGAImageView ivScoreStart1Progress;

  @NonNull
  public final SVGAImageView ivScoreStart2Progress;

  @NonNull
  public final SVGAImageView ivScoreStart3Progress;

  /**
   * Each star has an empty and a full ImageView under separate ids, and bind requires all six.
   */
  @NonNull
  public final ImageView ivStart1Empty;

  @NonNull
  public final ImageView ivStart1Full;

  @NonNull
  public final ImageView ivStart2Empty;

  @NonNull
  public final ImageView ivStart2Full;

  @NonNull
  public final ImageView ivStart3Empty;

  @NonNull
  public final ImageView ivStart3Full;

  @NonNull
  public final ConstraintLayout layoutCourseStar;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final LorlavexNumTextView tvScore;

  /**
   * Declared as an ImageView, so it takes an image rather than text; bind looks it up with that
   * type.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Parameters arrive in the same order as the lookups in bind; the constructor only assigns them.
   */
  private PopupTrainendScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LorlavexButton btnScoreClose, @NonNull ImageView ivGreat,
      @NonNull SVGAImageView ivScoreStart1Progress, @NonNull SVGAImageView ivScoreStart2Progress,
      @NonNull SVGAImageView ivScoreStart3Progress, @NonNull ImageView ivStart1Empty,
      @NonNull ImageView ivStart1Full, @NonNull ImageView ivStart2Empty,
      @NonNull ImageView ivStart2Full, @NonNull ImageView ivStart3Empty,
      @NonNull ImageView ivStart3Full, @NonNull ConstraintLayout layoutCourseStar,
      @NonNull ConstraintLayout layoutScore, @NonNull LorlavexNumTextView tvScore,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btnScoreClose = btnScoreClose;
    this.ivGreat = ivGreat;
    this.ivScoreStart1Progress = ivScoreStart1Progress;
    this.ivScoreStart2Progress = ivScoreStart2Progress;
    this.ivScoreStart3Progress = ivScoreStart3Progress;
    this.ivStart1Empty = ivStart1Empty;
    this.ivStart1Full = ivStart1Full;
    this.ivStart2Empty = ivStart2Empty;
    this.ivStart2Full = ivStart2Full;
    this.ivStart3Empty = ivStart3Empty;
    this.ivStart3Full = ivStart3Full;
    this.layoutCourseStar = layoutCourseStar;
    this.layoutScore = layoutScore;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTrainendScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back for bind; attachToParent
   * true adds it to parent afterwards and needs parent to be non-null.
   */
  @NonNull
  public static PopupTrainendScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_trainend_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Failure is all or nothing. For example, if ivStart2Full is absent, the checks for
   * btnScoreClose through ivStart2Empty pass, id stays at R.id.ivStart2Full, the last six views
   * are never searched, and no binding is returned.
   */
  @NonNull
  public static PopupTrainendScoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnScoreClose;
      // The generic lookup is cast to LorlavexButton by the assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the null check.
      LorlavexButton btnScoreClose = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreClose == null) {
        break missingId;
      }

      id = R.id.ivGreat;
      ImageView ivGreat = ViewBindings.findChildViewById(rootView, id);
      if (ivGreat == null) {
        break missingId;
      }

      id = R.id.ivScoreStart1Progress;
      SVGAImageView ivScoreStart1Progress = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart1Progress == null) {
        break missingId;
      }

      id = R.id.ivScoreStart2Progress;
      SVGAImageView ivScoreStart2Progress = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart2Progress == null) {
        break missingId;
      }

      id = R.id.ivScoreStart3Progress;
      SVGAImageView ivScoreStart3Progress = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart3Progress == null) {
        break missingId;
      }

      id = R.id.ivStart1Empty;
      ImageView ivStart1Empty = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1Empty == null) {
        break missingId;
      }

      id = R.id.ivStart1Full;
      ImageView ivStart1Full = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1Full == null) {
        break missingId;
      }

      id = R.id.ivStart2Empty;
      ImageView ivStart2Empty = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2Empty == null) {
        break missingId;
      }

      id = R.id.ivStart2Full;
      ImageView ivStart2Full = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2Full == null) {
        break missingId;
      }

      id = R.id.ivStart3Empty;
      ImageView ivStart3Empty = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3Empty == null) {
        break missingId;
      }

      id = R.id.ivStart3Full;
      ImageView ivStart3Full = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3Full == null) {
        break missingId;
      }

      id = R.id.layoutCourseStar;
      ConstraintLayout layoutCourseStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseStar == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.tvScore;
      LorlavexNumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      return new PopupTrainendScoreBinding((ConstraintLayout) rootView, btnScoreClose, ivGreat,
          ivScoreStart1Progress, ivScoreStart2Progress, ivScoreStart3Progress, ivStart1Empty,
          ivStart1Full, ivStart2Empty, ivStart2Full, ivStart3Empty, ivStart3Full, layoutCourseStar,
          layoutScore, tvScore, tvTitle);
    }
    // getResourceName gives the full resource name of the unmatched id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
