/*
 * Wraps a view tree inflated from layout_video_act in one object whose final fields hold direct
 * references to its required child views, so callers avoid repeated lookups. Both inflate methods
 * inflate the layout resource and pass the new root to bind. bind looks up each child by resource
 * id in a fixed order and only then calls the private constructor. If any lookup comes back empty,
 * bind throws instead of returning a partial binding, so every field of a returned instance refers
 * to a view. The root is exposed twice, through getRoot and through the layoutActivity field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.GradientTextView;
import com.fenlazo.support.widget.MaxHeightRecyclerView;

import lorlavex.yesoulmobile.R;

/**
 * Instances come only from bind, because the constructor is private, and the inflate methods reach
 * it through bind. Implementing ViewBinding lets code that accepts any binding get the top-level
 * view through getRoot.
 */
public final class LayoutVideoActBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendImMessage;

  @NonNull
  public final TextView btnShortIm;

  @NonNull
  public final Button btnTestAdd10;

  @NonNull
  public final FrameLayout fragmentShortHide;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group does not draw anything itself. Setting its visibility applies to the
   * views it references, and those references are declared in the layout XML, not in this class.
   */
  @NonNull
  public final Group groupShortShow;

  @NonNull
  public final ImageView ivBackImShortShadow;

  @NonNull
  public final CircleImageView ivGiveMeFiveOther;

  @NonNull
  public final CircleImageView ivGiveMeFiveSelf;

  @NonNull
  public final AppImageView ivLiveAd;

  /**
   * First of three sets numbered 1 to 3. Each set has a plain ImageView, an SVGAImageView ending
   * in Progress and an ImageView ending in Shadow. No array is provided, so code that works by
   * index must map each number to its three fields by hand.
   */
  @NonNull
  public final ImageView ivScoreStart1;

  /**
   * SVGAImageView comes from the SVGA player library, which plays SVGA animations. The binding
   * only supplies the view; loading and starting an animation on it is left to the caller.
   */
  @NonNull
  public final SVGAImageView ivScoreStart1Progress;

  @NonNull
  public final ImageView ivScoreStart1Shadow;

  @NonNull
  public final ImageView ivScoreStart2;

  @NonNull
  public final SVGAImageView ivScoreStart2Progress;

  @NonNull
  public final ImageView ivScoreStart2Shadow;

  @NonNull
  public final ImageView ivScoreStart3;

  @NonNull
  public final SVGAImageView ivScoreStart3Progress;

  @NonNull
  public final ImageView ivScoreStart3Shadow;

  @NonNull
  public final ImageView ivScoreX;

  @NonNull
  public final ImageView ivShortPhase;

  @NonNull
  public final ImageView ivTrainingPumpScoreNotice;

  @NonNull
  public final ImageView ivTrainingScoreComboNotice;

  @NonNull
  public final ImageView ivTrainingScoreNotice;

  @NonNull
  public final ImageView ivVideoScoreQuest;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object. Changes made through it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout layoutActivity;

  @NonNull
  public final ConstraintLayout layoutCombo;

  @NonNull
  public final ConstraintLayout layoutGiveMeFiveSingle;

  @NonNull
  public final ConstraintLayout layoutGiveMeFiveTogether;

  /**
   * Like groupShortShow, this is a Group, so visibility set on it spreads to the views it
   * references. It is not a container and has no child views of its own.
   */
  @NonNull
  public final Group layoutIm;

  @NonNull
  public final LinearLayout layoutPrizeCoinCount;

  @NonNull
  public final LinearLayout layoutPrizeCouponCount;

  @NonNull
  public final LinearLayout layoutPrizeDebrisCount;

  @NonNull
  public final FrameLayout layoutRvIm;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final RoundLinearLayout layoutShortIm;

  @NonNull
  public final ConstraintLayout layoutTrainingScore;

  @NonNull
  public final RecyclerView rvGiveMeFiveUser;

  @NonNull
  public final RecyclerView rvGiveMeFiveUserTogether;

  @NonNull
  public final MaxHeightRecyclerView rvIm;

  @NonNull
  public final RecyclerView rvShort;

  @NonNull
  public final RoundLinearLayout rvgMessage;

  @NonNull
  public final SVGAImageView svSomeOneGiveMeFive;

  @NonNull
  public final SVGAImageView svgGiveMeFiveTogether;

  /**
   * First of svgScoreAdd1 to 3, which sit beside svgScoreStartGet1 to 3 as two more numbered sets
   * of SVGAImageView fields. As with the ivScoreStart sets, each number is a separate field.
   */
  @NonNull
  public final SVGAImageView svgScoreAdd1;

  @NonNull
  public final SVGAImageView svgScoreAdd2;

  @NonNull
  public final SVGAImageView svgScoreAdd3;

  @NonNull
  public final SVGAImageView svgScoreStartGet1;

  @NonNull
  public final SVGAImageView svgScoreStartGet2;

  @NonNull
  public final SVGAImageView svgScoreStartGet3;

  @NonNull
  public final TextView tvGiveMeFiveUserNotice;

  @NonNull
  public final TextView tvGiveMeFiveUserText;

  @NonNull
  public final TextView tvImNewMessageNum;

  @NonNull
  public final TextView tvMyGiveMeFiveName;

  /**
   * Declared as ImageView, so TextView methods such as setText are not available on it without a
   * cast; content is set as an image.
   */
  @NonNull
  public final ImageView tvNowCombo;

  @NonNull
  public final GradientTextView tvNowComboNum1;

  /**
   * Unlike tvNowComboNum1, this is a plain TextView, so GradientTextView methods are reachable
   * only on the first of the two.
   */
  @NonNull
  public final TextView tvNowComboNum2;

  @NonNull
  public final TextView tvOtherGiveMeFiveName;

  @NonNull
  public final TextView tvPrizeCoinCount;

  @NonNull
  public final TextView tvPrizeCouponCount;

  @NonNull
  public final TextView tvPrizeDebrisCount;

  /**
   * Each of these three GradientTextView fields has an ImageView field with the same suffix,
   * declared above. The two views of each pair are separate, and bind looks each one up by its own
   * id.
   */
  @NonNull
  public final GradientTextView tvTrainingPumpScoreNotice;

  @NonNull
  public final GradientTextView tvTrainingScoreComboNotice;

  @NonNull
  public final GradientTextView tvTrainingScoreNotice;

  /**
   * Kept as a plain View, so only View methods apply without a cast. bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final View vDividerShortIm;

  /**
   * Only stores the references and does no checks of its own; it relies on bind having found every
   * view first. Arguments follow field order, so adding a view means editing the field list, this
   * signature, the assignments and the call in bind together, in the same order.
   */
  private LayoutVideoActBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSendImMessage,
      @NonNull TextView btnShortIm, @NonNull Button btnTestAdd10,
      @NonNull FrameLayout fragmentShortHide, @NonNull FrameLayout frameLayout,
      @NonNull Group groupShortShow, @NonNull ImageView ivBackImShortShadow,
      @NonNull CircleImageView ivGiveMeFiveOther, @NonNull CircleImageView ivGiveMeFiveSelf,
      @NonNull AppImageView ivLiveAd, @NonNull ImageView ivScoreStart1,
      @NonNull SVGAImageView ivScoreStart1Progress, @NonNull ImageView ivScoreStart1Shadow,
      @NonNull ImageView ivScoreStart2, @NonNull SVGAImageView ivScoreStart2Progress,
      @NonNull ImageView ivScoreStart2Shadow, @NonNull ImageView ivScoreStart3,
      @NonNull SVGAImageView ivScoreStart3Progress, @NonNull ImageView ivScoreStart3Shadow,
      @NonNull ImageView ivScoreX, @NonNull ImageView ivShortPhase,
      @NonNull ImageView ivTrainingPumpScoreNotice, @NonNull ImageView ivTrainingScoreComboNotice,
      @NonNull ImageView ivTrainingScoreNotice, @NonNull ImageView ivVideoScoreQuest,
      @NonNull ConstraintLayout layoutActivity, @NonNull ConstraintLayout layoutCombo,
      @NonNull ConstraintLayout layoutGiveMeFiveSingle,
      @NonNull ConstraintLayout layoutGiveMeFiveTogether, @NonNull Group layoutIm,
      @NonNull LinearLayout layoutPrizeCoinCount, @NonNull LinearLayout layoutPrizeCouponCount,
      @NonNull LinearLayout layoutPrizeDebrisCount, @NonNull FrameLayout layoutRvIm,
      @NonNull ConstraintLayout layoutScore, @NonNull RoundLinearLayout layoutShortIm,
      @NonNull ConstraintLayout layoutTrainingScore, @NonNull RecyclerView rvGiveMeFiveUser,
      @NonNull RecyclerView rvGiveMeFiveUserTogether, @NonNull MaxHeightRecyclerView rvIm,
      @NonNull RecyclerView rvShort, @NonNull RoundLinearLayout rvgMessage,
      @NonNull SVGAImageView svSomeOneGiveMeFive, @NonNull SVGAImageView svgGiveMeFiveTogether,
      @NonNull SVGAImageView svgScoreAdd1, @NonNull SVGAImageView svgScoreAdd2,
      @NonNull SVGAImageView svgScoreAdd3, @NonNull SVGAImageView svgScoreStartGet1,
      @NonNull SVGAImageView svgScoreStartGet2, @NonNull SVGAImageView svgScoreStartGet3,
      @NonNull TextView tvGiveMeFiveUserNotice, @NonNull TextView tvGiveMeFiveUserText,
      @NonNull TextView tvImNewMessageNum, @NonNull TextView tvMyGiveMeFiveName,
      @NonNull ImageView tvNowCombo, @NonNull GradientTextView tvNowComboNum1,
      @NonNull TextView tvNowComboNum2, @NonNull TextView tvOtherGiveMeFiveName,
      @NonNull TextView tvPrizeCoinCount, @NonNull TextView tvPrizeCouponCount,
      @NonNull TextView tvPrizeDebrisCount, @NonNull GradientTextView tvTrainingPumpScoreNotice,
      @NonNull GradientTextView tvTrainingScoreComboNotice,
      @NonNull GradientTextView tvTrainingScoreNotice, @NonNull View vDividerShortIm) {
    this.rootView = rootView;
    this.btnSendImMessage = btnSendImMessage;
    this.btnShortIm = btnShortIm;
    this.btnTestAdd10 = btnTestAdd10;
    this.fragmentShortHide = fragmentShortHide;
    this.frameLayout = frameLayout;
    this.groupShortShow = groupShortShow;
    this.ivBackImShortShadow = ivBackImShortShadow;
    this.ivGiveMeFiveOther = ivGiveMeFiveOther;
    this.ivGiveMeFiveSelf = ivGiveMeFiveSelf;
    this.ivLiveAd = ivLiveAd;
    this.ivScoreStart1 = ivScoreStart1;
    this.ivScoreStart1Progress = ivScoreStart1Progress;
    this.ivScoreStart1Shadow = ivScoreStart1Shadow;
    this.ivScoreStart2 = ivScoreStart2;
    this.ivScoreStart2Progress = ivScoreStart2Progress;
    this.ivScoreStart2Shadow = ivScoreStart2Shadow;
    this.ivScoreStart3 = ivScoreStart3;
    this.ivScoreStart3Progress = ivScoreStart3Progress;
    this.ivScoreStart3Shadow = ivScoreStart3Shadow;
    this.ivScoreX = ivScoreX;
    this.ivShortPhase = ivShortPhase;
    this.ivTrainingPumpScoreNotice = ivTrainingPumpScoreNotice;
    this.ivTrainingScoreComboNotice = ivTrainingScoreComboNotice;
    this.ivTrainingScoreNotice = ivTrainingScoreNotice;
    this.ivVideoScoreQuest = ivVideoScoreQuest;
    this.layoutActivity = layoutActivity;
    this.layoutCombo = layoutCombo;
    this.layoutGiveMeFiveSingle = layoutGiveMeFiveSingle;
    this.layoutGiveMeFiveTogether = layoutGiveMeFiveTogether;
    this.layoutIm = layoutIm;
    this.layoutPrizeCoinCount = layoutPrizeCoinCount;
    this.layoutPrizeCouponCount = layoutPrizeCouponCount;
    this.layoutPrizeDebrisCount = layoutPrizeDebrisCount;
    this.layoutRvIm = layoutRvIm;
    this.layoutScore = layoutScore;
    this.layoutShortIm = layoutShortIm;
    this.layoutTrainingScore = layoutTrainingScore;
    this.rvGiveMeFiveUser = rvGiveMeFiveUser;
    this.rvGiveMeFiveUserTogether = rvGiveMeFiveUserTogether;
    this.rvIm = rvIm;
    this.rvShort = rvShort;
    this.rvgMessage = rvgMessage;
    this.svSomeOneGiveMeFive = svSomeOneGiveMeFive;
    this.svgGiveMeFiveTogether = svgGiveMeFiveTogether;
    this.svgScoreAdd1 = svgScoreAdd1;
    this.svgScoreAdd2 = svgScoreAdd2;
    this.svgScoreAdd3 = svgScoreAdd3;
    this.svgScoreStartGet1 = svgScoreStartGet1;
    this.svgScoreStartGet2 = svgScoreStartGet2;
    this.svgScoreStartGet3 = svgScoreStartGet3;
    this.tvGiveMeFiveUserNotice = tvGiveMeFiveUserNotice;
    this.tvGiveMeFiveUserText = tvGiveMeFiveUserText;
    this.tvImNewMessageNum = tvImNewMessageNum;
    this.tvMyGiveMeFiveName = tvMyGiveMeFiveName;
    this.tvNowCombo = tvNowCombo;
    this.tvNowComboNum1 = tvNowComboNum1;
    this.tvNowComboNum2 = tvNowComboNum2;
    this.tvOtherGiveMeFiveName = tvOtherGiveMeFiveName;
    this.tvPrizeCoinCount = tvPrizeCoinCount;
    this.tvPrizeCouponCount = tvPrizeCouponCount;
    this.tvPrizeDebrisCount = tvPrizeDebrisCount;
    this.tvTrainingPumpScoreNotice = tvTrainingPumpScoreNotice;
    this.tvTrainingScoreComboNotice = tvTrainingScoreComboNotice;
    this.tvTrainingScoreNotice = tvTrainingScoreNotice;
    this.vDividerShortIm = vDividerShortIm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent, LayoutInflater then uses parent
    // only to generate LayoutParams of the parent's type; with true it would return parent rather
    // than the new root, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.layout_video_act, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, keeping the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the exception leaves root attached to parent
    // while no binding is returned.
    return bind(root);
  }

  @NonNull
  public static LayoutVideoActBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block used as a forward jump: break missingId goes straight to the exception code
    // after the block. Normal flow never gets there, because the block ends in a return.
    missingId: {
      id = R.id.btnSendImMessage;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared local type, so an id that names a view of another class
      // fails with ClassCastException rather than returning null.
      TextView btnSendImMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImMessage == null) {
        break missingId;
      }

      // Example: if the layout has btnSendImMessage but not btnShortIm, id already holds
      // R.id.btnShortIm when this check breaks. The message then names btnShortIm, and no later
      // lookup runs.
      id = R.id.btnShortIm;
      TextView btnShortIm = ViewBindings.findChildViewById(rootView, id);
      if (btnShortIm == null) {
        break missingId;
      }

      id = R.id.btnTestAdd10;
      Button btnTestAdd10 = ViewBindings.findChildViewById(rootView, id);
      if (btnTestAdd10 == null) {
        break missingId;
      }

      id = R.id.fragmentShortHide;
      FrameLayout fragmentShortHide = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShortHide == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.groupShortShow;
      Group groupShortShow = ViewBindings.findChildViewById(rootView, id);
      if (groupShortShow == null) {
        break missingId;
      }

      id = R.id.ivBackImShortShadow;
      ImageView ivBackImShortShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImShortShadow == null) {
        break missingId;
      }

      id = R.id.ivGiveMeFiveOther;
      CircleImageView ivGiveMeFiveOther = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveMeFiveOther == null) {
        break missingId;
      }

      id = R.id.ivGiveMeFiveSelf;
      CircleImageView ivGiveMeFiveSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveMeFiveSelf == null) {
        break missingId;
      }

      id = R.id.ivLiveAd;
      AppImageView ivLiveAd = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAd == null) {
        break missingId;
      }

      id = R.id.ivScoreStart1;
      ImageView ivScoreStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart1 == null) {
        break missingId;
      }

      id = R.id.ivScoreStart1Progress;
      SVGAImageView ivScoreStart1Progress = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart1Progress == null) {
        break missingId;
      }

      id = R.id.ivScoreStart1Shadow;
      ImageView ivScoreStart1Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart1Shadow == null) {
        break missingId;
      }

      id = R.id.ivScoreStart2;
      ImageView ivScoreStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart2 == null) {
        break missingId;
      }

      id = R.id.ivScoreStart2Progress;
      SVGAImageView ivScoreStart2Progress = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart2Progress == null) {
        break missingId;
      }

      id = R.id.ivScoreStart2Shadow;
      ImageView ivScoreStart2Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart2Shadow == null) {
        break missingId;
      }

      id = R.id.ivScoreStart3;
      ImageView ivScoreStart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart3 == null) {
        break missingId;
      }

      id = R.id.ivScoreStart3Progress;
      SVGAImageView ivScoreStart3Progress = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart3Progress == null) {
        break missingId;
      }

      id = R.id.ivScoreStart3Shadow;
      ImageView ivScoreStart3Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreStart3Shadow == null) {
        break missingId;
      }

      id = R.id.ivScoreX;
      ImageView ivScoreX = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreX == null) {
        break missingId;
      }

      id = R.id.ivShortPhase;
      ImageView ivShortPhase = ViewBindings.findChildViewById(rootView, id);
      if (ivShortPhase == null) {
        break missingId;
      }

      id = R.id.ivTrainingPumpScoreNotice;
      ImageView ivTrainingPumpScoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingPumpScoreNotice == null) {
        break missingId;
      }

      id = R.id.ivTrainingScoreComboNotice;
      ImageView ivTrainingScoreComboNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingScoreComboNotice == null) {
        break missingId;
      }

      id = R.id.ivTrainingScoreNotice;
      ImageView ivTrainingScoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingScoreNotice == null) {
        break missingId;
      }

      id = R.id.ivVideoScoreQuest;
      ImageView ivVideoScoreQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoScoreQuest == null) {
        break missingId;
      }

      // No lookup is needed because layoutActivity is the root itself. This cast fails with
      // ClassCastException if bind gets a root that is not a ConstraintLayout, but a missing view
      // among the earlier lookups is reported first, since those run before it. It does not touch
      // id, and the next lookup sets id again.
      ConstraintLayout layoutActivity = (ConstraintLayout) rootView;

      id = R.id.layoutCombo;
      ConstraintLayout layoutCombo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombo == null) {
        break missingId;
      }

      id = R.id.layoutGiveMeFiveSingle;
      ConstraintLayout layoutGiveMeFiveSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiveMeFiveSingle == null) {
        break missingId;
      }

      id = R.id.layoutGiveMeFiveTogether;
      ConstraintLayout layoutGiveMeFiveTogether = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiveMeFiveTogether == null) {
        break missingId;
      }

      id = R.id.layoutIm;
      Group layoutIm = ViewBindings.findChildViewById(rootView, id);
      if (layoutIm == null) {
        break missingId;
      }

      id = R.id.layoutPrizeCoinCount;
      LinearLayout layoutPrizeCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeCoinCount == null) {
        break missingId;
      }

      id = R.id.layoutPrizeCouponCount;
      LinearLayout layoutPrizeCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeCouponCount == null) {
        break missingId;
      }

      id = R.id.layoutPrizeDebrisCount;
      LinearLayout layoutPrizeDebrisCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeDebrisCount == null) {
        break missingId;
      }

      id = R.id.layoutRvIm;
      FrameLayout layoutRvIm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRvIm == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutShortIm;
      RoundLinearLayout layoutShortIm = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortIm == null) {
        break missingId;
      }

      id = R.id.layoutTrainingScore;
      ConstraintLayout layoutTrainingScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingScore == null) {
        break missingId;
      }

      id = R.id.rvGiveMeFiveUser;
      RecyclerView rvGiveMeFiveUser = ViewBindings.findChildViewById(rootView, id);
      if (rvGiveMeFiveUser == null) {
        break missingId;
      }

      id = R.id.rvGiveMeFiveUserTogether;
      RecyclerView rvGiveMeFiveUserTogether = ViewBindings.findChildViewById(rootView, id);
      if (rvGiveMeFiveUserTogether == null) {
        break missingId;
      }

      id = R.id.rvIm;
      // The declared type must match the class used in the layout XML. If this id named a plain
      // RecyclerView, the assignment would throw ClassCastException instead of reaching the null
      // check.
      MaxHeightRecyclerView rvIm = ViewBindings.findChildViewById(rootView, id);
      if (rvIm == null) {
        break missingId;
      }

      id = R.id.rvShort;
      RecyclerView rvShort = ViewBindings.findChildViewById(rootView, id);
      if (rvShort == null) {
        break missingId;
      }

      id = R.id.rvgMessage;
      RoundLinearLayout rvgMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvgMessage == null) {
        break missingId;
      }

      id = R.id.svSomeOneGiveMeFive;
      SVGAImageView svSomeOneGiveMeFive = ViewBindings.findChildViewById(rootView, id);
      if (svSomeOneGiveMeFive == null) {
        break missingId;
      }

      id = R.id.svgGiveMeFiveTogether;
      SVGAImageView svgGiveMeFiveTogether = ViewBindings.findChildViewById(rootView, id);
      if (svgGiveMeFiveTogether == null) {
        break missingId;
      }

      id = R.id.svgScoreAdd1;
      SVGAImageView svgScoreAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (svgScoreAdd1 == null) {
        break missingId;
      }

      id = R.id.svgScoreAdd2;
      SVGAImageView svgScoreAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (svgScoreAdd2 == null) {
        break missingId;
      }

      id = R.id.svgScoreAdd3;
      SVGAImageView svgScoreAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (svgScoreAdd3 == null) {
        break missingId;
      }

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

      id = R.id.tvGiveMeFiveUserNotice;
      TextView tvGiveMeFiveUserNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveMeFiveUserNotice == null) {
        break missingId;
      }

      id = R.id.tvGiveMeFiveUserText;
      TextView tvGiveMeFiveUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveMeFiveUserText == null) {
        break missingId;
      }

      id = R.id.tvImNewMessageNum;
      TextView tvImNewMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImNewMessageNum == null) {
        break missingId;
      }

      id = R.id.tvMyGiveMeFiveName;
      TextView tvMyGiveMeFiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGiveMeFiveName == null) {
        break missingId;
      }

      id = R.id.tvNowCombo;
      ImageView tvNowCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvNowCombo == null) {
        break missingId;
      }

      id = R.id.tvNowComboNum1;
      GradientTextView tvNowComboNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNowComboNum1 == null) {
        break missingId;
      }

      id = R.id.tvNowComboNum2;
      TextView tvNowComboNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNowComboNum2 == null) {
        break missingId;
      }

      id = R.id.tvOtherGiveMeFiveName;
      TextView tvOtherGiveMeFiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherGiveMeFiveName == null) {
        break missingId;
      }

      id = R.id.tvPrizeCoinCount;
      TextView tvPrizeCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCoinCount == null) {
        break missingId;
      }

      id = R.id.tvPrizeCouponCount;
      TextView tvPrizeCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCouponCount == null) {
        break missingId;
      }

      id = R.id.tvPrizeDebrisCount;
      TextView tvPrizeDebrisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeDebrisCount == null) {
        break missingId;
      }

      id = R.id.tvTrainingPumpScoreNotice;
      GradientTextView tvTrainingPumpScoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingPumpScoreNotice == null) {
        break missingId;
      }

      id = R.id.tvTrainingScoreComboNotice;
      GradientTextView tvTrainingScoreComboNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingScoreComboNotice == null) {
        break missingId;
      }

      id = R.id.tvTrainingScoreNotice;
      GradientTextView tvTrainingScoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingScoreNotice == null) {
        break missingId;
      }

      id = R.id.vDividerShortIm;
      // Last check. A View-typed local accepts any view class under this id, so only a missing
      // view, not a wrong type, can fail here.
      View vDividerShortIm = ViewBindings.findChildViewById(rootView, id);
      if (vDividerShortIm == null) {
        break missingId;
      }

      // Reached only when all 64 lookups found a view. The root goes in once as rootView and again
      // as layoutActivity. Arguments must stay in the constructor's parameter order: many share a
      // type, so a swap would still compile and bind the wrong views.
      return new LayoutVideoActBinding((ConstraintLayout) rootView, btnSendImMessage, btnShortIm,
          btnTestAdd10, fragmentShortHide, frameLayout, groupShortShow, ivBackImShortShadow,
          ivGiveMeFiveOther, ivGiveMeFiveSelf, ivLiveAd, ivScoreStart1, ivScoreStart1Progress,
          ivScoreStart1Shadow, ivScoreStart2, ivScoreStart2Progress, ivScoreStart2Shadow,
          ivScoreStart3, ivScoreStart3Progress, ivScoreStart3Shadow, ivScoreX, ivShortPhase,
          ivTrainingPumpScoreNotice, ivTrainingScoreComboNotice, ivTrainingScoreNotice,
          ivVideoScoreQuest, layoutActivity, layoutCombo, layoutGiveMeFiveSingle,
          layoutGiveMeFiveTogether, layoutIm, layoutPrizeCoinCount, layoutPrizeCouponCount,
          layoutPrizeDebrisCount, layoutRvIm, layoutScore, layoutShortIm, layoutTrainingScore,
          rvGiveMeFiveUser, rvGiveMeFiveUserTogether, rvIm, rvShort, rvgMessage,
          svSomeOneGiveMeFive, svgGiveMeFiveTogether, svgScoreAdd1, svgScoreAdd2, svgScoreAdd3,
          svgScoreStartGet1, svgScoreStartGet2, svgScoreStartGet3, tvGiveMeFiveUserNotice,
          tvGiveMeFiveUserText, tvImNewMessageNum, tvMyGiveMeFiveName, tvNowCombo, tvNowComboNum1,
          tvNowComboNum2, tvOtherGiveMeFiveName, tvPrizeCoinCount, tvPrizeCouponCount,
          tvPrizeDebrisCount, tvTrainingPumpScoreNotice, tvTrainingScoreComboNotice,
          tvTrainingScoreNotice, vDividerShortIm);
    }
    // Runs only after a break. getResourceName turns the stored id into the full
    // package:type/entry name, so the message carries a readable name rather than a number. For an
    // id with no resource entry it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind. For a missing
    // btnShortIm, the message is the fixed prefix followed by a name of the form
    // package:id/btnShortIm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
