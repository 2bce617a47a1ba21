/*
 * Binds the popup_coin_red_packet layout, whose root is a ConstraintLayout, to twenty-four typed
 * view fields. inflate builds the tree from that layout and hands its root to bind. bind looks up
 * each id under the root in a fixed order and stops at the first one not found. Only when all
 * twenty-four are found does bind call the private constructor, so each public field holds a
 * non-null view from the same tree. A missing id ends in a NullPointerException carrying that id's
 * resource name.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class PopupCoinRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LorlavexButton btnClose;

  @NonNull
  public final FrameLayout iKnow;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivGreat;

  @NonNull
  public final ImageView ivPerfect;

  /**
   * The three progress views, numbered 1 to 3, are SVGAImageViews from the svgaplayer library;
   * this class only finds them, and nothing here loads or starts an animation in them.
   */
  @NonNull
  public final SVGAImageView ivScoreStart1Progress;

  @NonNull
  public final SVGAImageView ivScoreStart2Progress;

  @NonNull
  public final SVGAImageView ivScoreStart3Progress;

  /**
   * These are plain ImageViews, numbered 1 to 3 like the progress views; each number is its own id
   * and is looked up and checked separately in bind.
   */
  @NonNull
  public final ImageView ivStart1Empty;

  @NonNull
  public final ImageView ivStart2Empty;

  @NonNull
  public final ImageView ivStart3Empty;

  @NonNull
  public final ConstraintLayout layoutCourseStar;

  @NonNull
  public final ConstraintLayout layoutEndTrainReward;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final ConstraintLayout layoutTask;

  /**
   * Neither RecyclerView gets an adapter or layout manager here, so the code using the binding
   * must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final RecyclerView rvReward;

  /**
   * This is a second set of three SVGAImageViews with their own ids, found separately from the
   * progress set.
   */
  @NonNull
  public final SVGAImageView svgScoreStartGet1;

  @NonNull
  public final SVGAImageView svgScoreStartGet2;

  @NonNull
  public final SVGAImageView svgScoreStartGet3;

  @NonNull
  public final TextView textView2;

  /**
   * Declared with the library's number text view type, so the tvScore lookup in bind fails with
   * ClassCastException if the layout uses another class for that id.
   */
  @NonNull
  public final LorlavexNumTextView tvScore;

  @NonNull
  public final ImageView tvTitle;

  /**
   * Private; bind is the only caller and passes each view in the same order as these parameters.
   */
  private PopupCoinRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LorlavexButton btnClose, @NonNull FrameLayout iKnow, @NonNull ImageView imageView3,
      @NonNull ImageView ivGood, @NonNull ImageView ivGreat, @NonNull ImageView ivPerfect,
      @NonNull SVGAImageView ivScoreStart1Progress, @NonNull SVGAImageView ivScoreStart2Progress,
      @NonNull SVGAImageView ivScoreStart3Progress, @NonNull ImageView ivStart1Empty,
      @NonNull ImageView ivStart2Empty, @NonNull ImageView ivStart3Empty,
      @NonNull ConstraintLayout layoutCourseStar, @NonNull ConstraintLayout layoutEndTrainReward,
      @NonNull ConstraintLayout layoutScore, @NonNull ConstraintLayout layoutTask,
      @NonNull RecyclerView rvDailyTask, @NonNull RecyclerView rvReward,
      @NonNull SVGAImageView svgScoreStartGet1, @NonNull SVGAImageView svgScoreStartGet2,
      @NonNull SVGAImageView svgScoreStartGet3, @NonNull TextView textView2,
      @NonNull LorlavexNumTextView tvScore, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.iKnow = iKnow;
    this.imageView3 = imageView3;
    this.ivGood = ivGood;
    this.ivGreat = ivGreat;
    this.ivPerfect = ivPerfect;
    this.ivScoreStart1Progress = ivScoreStart1Progress;
    this.ivScoreStart2Progress = ivScoreStart2Progress;
    this.ivScoreStart3Progress = ivScoreStart3Progress;
    this.ivStart1Empty = ivStart1Empty;
    this.ivStart2Empty = ivStart2Empty;
    this.ivStart3Empty = ivStart3Empty;
    this.layoutCourseStar = layoutCourseStar;
    this.layoutEndTrainReward = layoutEndTrainReward;
    this.layoutScore = layoutScore;
    this.layoutTask = layoutTask;
    this.rvDailyTask = rvDailyTask;
    this.rvReward = rvReward;
    this.svgScoreStartGet1 = svgScoreStartGet1;
    this.svgScoreStartGet2 = svgScoreStartGet2;
    this.svgScoreStartGet3 = svgScoreStartGet3;
    this.textView2 = textView2;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, so callers need no cast to use it as one.
    return rootView;
  }

  @NonNull
  public static PopupCoinRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCoinRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the LayoutParams; the explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_coin_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception is thrown after the
    // root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static PopupCoinRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic, so this assignment casts to the custom button type; a view
      // with this id of another class throws ClassCastException instead of breaking out.
      LorlavexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iKnow;
      FrameLayout iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivGreat;
      ImageView ivGreat = ViewBindings.findChildViewById(rootView, id);
      if (ivGreat == null) {
        break missingId;
      }

      id = R.id.ivPerfect;
      ImageView ivPerfect = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfect == null) {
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

      id = R.id.ivStart2Empty;
      ImageView ivStart2Empty = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2Empty == null) {
        break missingId;
      }

      id = R.id.ivStart3Empty;
      ImageView ivStart3Empty = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3Empty == null) {
        break missingId;
      }

      id = R.id.layoutCourseStar;
      ConstraintLayout layoutCourseStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseStar == null) {
        break missingId;
      }

      id = R.id.layoutEndTrainReward;
      ConstraintLayout layoutEndTrainReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTrainReward == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutTask;
      ConstraintLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.rvDailyTask;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both ivGood and svgScoreStartGet1 absent,
      // the break happens at ivGood and svgScoreStartGet1 is never searched.
      id = R.id.svgScoreStartGet1;
      SVGAImageView svgScoreStartGet1 = ViewBindings.findChildViewById(rootView, id);
      if (svgScoreStartGet1 == null) {
        break missingId;
      }

      id = R.id.svgScoreStartGet2;
      SVGAImageView svgScoreStartGet2 = ViewBindings.findChildViewById(rootView, id);
      if (svgScoreStartGet2 == null) {
        break missingId;
      }

      id = R.id.svgScoreStartGet3;
      SVGAImageView svgScoreStartGet3 = ViewBindings.findChildViewById(rootView, id);
      if (svgScoreStartGet3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvScore;
      LorlavexNumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // tvTitle is looked up as an ImageView, matching its field type; a view with this id that is
      // not an ImageView fails the cast.
      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. Many neighbours share a type, such as ivGood,
      // ivGreat and ivPerfect, so swapping two of them still compiles and would bind each field to
      // the other's view.
      return new PopupCoinRedPacketBinding((ConstraintLayout) rootView, btnClose, iKnow, imageView3,
          ivGood, ivGreat, ivPerfect, ivScoreStart1Progress, ivScoreStart2Progress,
          ivScoreStart3Progress, ivStart1Empty, ivStart2Empty, ivStart3Empty, layoutCourseStar,
          layoutEndTrainReward, layoutScore, layoutTask, rvDailyTask, rvReward, svgScoreStartGet1,
          svgScoreStartGet2, svgScoreStartGet3, textView2, tvScore, tvTitle);
    }
    // id still holds the lookup that failed; for a missing tvScore, the message ends in
    // package:id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
