/*
 * Turns the course detail layout into one object that holds every required child view in a typed
 * field. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up each child by id, in a fixed order, and only when all are found calls the private
 * constructor. If any id is absent, bind throws and no object is created, so every field of a
 * built instance refers to a view that was found. Callers then use the fields directly instead of
 * repeating lookups.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.CourseDifficultyRatingBar;
import com.fenlazo.support.widget.CourseTargetView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; no field reference changes after construction, because every field is final.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It stays private and is reached only through getRoot, whose
   * return type narrows it to RelativeLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is set once by the constructor and holds the descendant whose
   * R.id constant has the same name as the field, as the lookups in bind show.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCollect;

  @NonNull
  public final LinearLayout btnCourseDescription;

  /**
   * btnJoinCourse is a Button, btnCourseDescription is a LinearLayout and the other btn-prefixed
   * fields are ImageButtons, so the prefix does not decide the type; the declared class is what
   * the layout's view must be.
   */
  @NonNull
  public final Button btnJoinCourse;

  @NonNull
  public final ImageButton btnPush;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final CourseTargetView courseTargetView;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final ImageView ivCourseType;

  @NonNull
  public final ImageView ivPairBike;

  @NonNull
  public final LinearLayout layoutCourseIntro;

  @NonNull
  public final LinearLayout layoutCourseTarget;

  @NonNull
  public final LinearLayout layoutCourseThumbsUp;

  @NonNull
  public final LinearLayout layoutVideoVisited;

  /**
   * Six ProgressBar fields, pbCardiopulmonary through pbSkill. Each shares its suffix with a
   * TextView field further down (tvCardiopulmonary, tvEndurance, tvFatBurning, tvPhysicalMental,
   * tvPhysicalStrength, tvSkill), which helps when looking for the pairs in the layout.
   */
  @NonNull
  public final ProgressBar pbCardiopulmonary;

  @NonNull
  public final ProgressBar pbEndurance;

  @NonNull
  public final ProgressBar pbFatBurning;

  @NonNull
  public final ProgressBar pbPhysicalMental;

  @NonNull
  public final ProgressBar pbPhysicalStrength;

  @NonNull
  public final ProgressBar pbSkill;

  @NonNull
  public final CourseDifficultyRatingBar rbCourseDifficulty;

  /**
   * This class sets no adapter or layout manager on either RecyclerView; any such setup happens
   * outside it.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvThumbsUp;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCardiopulmonary;

  @NonNull
  public final TextView tvCoachIntroduction;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvCoachNameBottom;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvCourseLiveStatus;

  @NonNull
  public final TextView tvCourseTargetTrainMode;

  /**
   * Unlike most tv-prefixed fields, this one is declared with a widget class from a support
   * library. The layout view with this id must be that class or a subclass, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SingleLineTextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTrainMode;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvFatBurning;

  @NonNull
  public final TextView tvKindIntroduction;

  @NonNull
  public final SingleLineTextView tvKindName;

  @NonNull
  public final TextView tvKindNameBottom;

  @NonNull
  public final MarqueeTextView tvPairBikeName;

  @NonNull
  public final TextView tvPhysicalMental;

  @NonNull
  public final TextView tvPhysicalStrength;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSuitableCrowds;

  @NonNull
  public final TextView tvThumbsUpNum;

  @NonNull
  public final TextView tvVideoVisited;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all
   * lookups succeed. Many neighbouring parameters share a type (several TextViews in a row, for
   * instance), so swapping two arguments still compiles but quietly puts the wrong view in a
   * field; the argument order in bind must follow this list exactly.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCollect,
      @NonNull LinearLayout btnCourseDescription, @NonNull Button btnJoinCourse,
      @NonNull ImageButton btnPush, @NonNull ImageButton btnShare,
      @NonNull CourseTargetView courseTargetView, @NonNull CircleImageView ivCoach,
      @NonNull ImageView ivCourseType, @NonNull ImageView ivPairBike,
      @NonNull LinearLayout layoutCourseIntro, @NonNull LinearLayout layoutCourseTarget,
      @NonNull LinearLayout layoutCourseThumbsUp, @NonNull LinearLayout layoutVideoVisited,
      @NonNull ProgressBar pbCardiopulmonary, @NonNull ProgressBar pbEndurance,
      @NonNull ProgressBar pbFatBurning, @NonNull ProgressBar pbPhysicalMental,
      @NonNull ProgressBar pbPhysicalStrength, @NonNull ProgressBar pbSkill,
      @NonNull CourseDifficultyRatingBar rbCourseDifficulty, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvThumbsUp, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvCardiopulmonary, @NonNull TextView tvCoachIntroduction,
      @NonNull TextView tvCoachName, @NonNull TextView tvCoachNameBottom,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseIntro,
      @NonNull TextView tvCourseLiveStatus, @NonNull TextView tvCourseTargetTrainMode,
      @NonNull SingleLineTextView tvCourseTime, @NonNull TextView tvCourseTrainMode,
      @NonNull TextView tvEndurance, @NonNull TextView tvFatBurning,
      @NonNull TextView tvKindIntroduction, @NonNull SingleLineTextView tvKindName,
      @NonNull TextView tvKindNameBottom, @NonNull MarqueeTextView tvPairBikeName,
      @NonNull TextView tvPhysicalMental, @NonNull TextView tvPhysicalStrength,
      @NonNull TextView tvSkill, @NonNull TextView tvSuitableCrowds,
      @NonNull TextView tvThumbsUpNum, @NonNull TextView tvVideoVisited) {
    // Plain assignments with no null checks; they rely on bind having already stopped on any
    // missing view.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnCourseDescription = btnCourseDescription;
    this.btnJoinCourse = btnJoinCourse;
    this.btnPush = btnPush;
    this.btnShare = btnShare;
    this.courseTargetView = courseTargetView;
    this.ivCoach = ivCoach;
    this.ivCourseType = ivCourseType;
    this.ivPairBike = ivPairBike;
    this.layoutCourseIntro = layoutCourseIntro;
    this.layoutCourseTarget = layoutCourseTarget;
    this.layoutCourseThumbsUp = layoutCourseThumbsUp;
    this.layoutVideoVisited = layoutVideoVisited;
    this.pbCardiopulmonary = pbCardiopulmonary;
    this.pbEndurance = pbEndurance;
    this.pbFatBurning = pbFatBurning;
    this.pbPhysicalMental = pbPhysicalMental;
    this.pbPhysicalStrength = pbPhysicalStrength;
    this.pbSkill = pbSkill;
    this.rbCourseDifficulty = rbCourseDifficulty;
    this.rvComment = rvComment;
    this.rvThumbsUp = rvThumbsUp;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCardiopulmonary = tvCardiopulmonary;
    this.tvCoachIntroduction = tvCoachIntroduction;
    this.tvCoachName = tvCoachName;
    this.tvCoachNameBottom = tvCoachNameBottom;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseIntro = tvCourseIntro;
    this.tvCourseLiveStatus = tvCourseLiveStatus;
    this.tvCourseTargetTrainMode = tvCourseTargetTrainMode;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTrainMode = tvCourseTrainMode;
    this.tvEndurance = tvEndurance;
    this.tvFatBurning = tvFatBurning;
    this.tvKindIntroduction = tvKindIntroduction;
    this.tvKindName = tvKindName;
    this.tvKindNameBottom = tvKindNameBottom;
    this.tvPairBikeName = tvPairBikeName;
    this.tvPhysicalMental = tvPhysicalMental;
    this.tvPhysicalStrength = tvPhysicalStrength;
    this.tvSkill = tvSkill;
    this.tvSuitableCrowds = tvSuitableCrowds;
    this.tvThumbsUpNum = tvThumbsUpNum;
    this.tvVideoVisited = tvVideoVisited;
  }

  /**
   * Returns the same view object bind received, now typed as RelativeLayout, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater cannot build layout params
    // for the root, so layout_ attributes on the root element are dropped, and the tree is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the new root, but attachToRoot is
    // false so the call returns the inflated root rather than the parent. bind needs that root,
    // because it casts it to RelativeLayout and searches below it.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Attaching here, after inflation, gives the same result as letting the inflater attach it:
    // the root is added as the parent's last child. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required id fails here, before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated elsewhere. rootView must be a RelativeLayout for the
   * cast at the end, and each required id must be found among its descendants. The root's own id
   * is not searched: ViewBindings.findChildViewById only walks the children of a ViewGroup, so a
   * non-ViewGroup root fails at the first lookup.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps the id of the lookup that failed when control
    // breaks out.
    int id;
    // A labeled block used as an early exit. Each null result breaks to the error path below, and
    // success returns from inside, so code after the block runs only on failure.
    missingId: {
      // id is assigned before every lookup, and that is what makes the error message exact. For
      // example, if btnBack is found but btnCollect is not, id still holds R.id.btnCollect when
      // the break happens, and the exception names that view.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      ImageButton btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnCourseDescription;
      LinearLayout btnCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseDescription == null) {
        break missingId;
      }

      id = R.id.btnJoinCourse;
      Button btnJoinCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCourse == null) {
        break missingId;
      }

      id = R.id.btnPush;
      ImageButton btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException here
      // instead of returning null, and that escapes without the missing-view message.
      id = R.id.courseTargetView;
      CourseTargetView courseTargetView = ViewBindings.findChildViewById(rootView, id);
      if (courseTargetView == null) {
        break missingId;
      }

      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.ivCourseType;
      ImageView ivCourseType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseType == null) {
        break missingId;
      }

      id = R.id.ivPairBike;
      ImageView ivPairBike = ViewBindings.findChildViewById(rootView, id);
      if (ivPairBike == null) {
        break missingId;
      }

      id = R.id.layoutCourseIntro;
      LinearLayout layoutCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseIntro == null) {
        break missingId;
      }

      id = R.id.layoutCourseTarget;
      LinearLayout layoutCourseTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseTarget == null) {
        break missingId;
      }

      id = R.id.layoutCourseThumbsUp;
      LinearLayout layoutCourseThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseThumbsUp == null) {
        break missingId;
      }

      id = R.id.layoutVideoVisited;
      LinearLayout layoutVideoVisited = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoVisited == null) {
        break missingId;
      }

      id = R.id.pbCardiopulmonary;
      ProgressBar pbCardiopulmonary = ViewBindings.findChildViewById(rootView, id);
      if (pbCardiopulmonary == null) {
        break missingId;
      }

      id = R.id.pbEndurance;
      ProgressBar pbEndurance = ViewBindings.findChildViewById(rootView, id);
      if (pbEndurance == null) {
        break missingId;
      }

      id = R.id.pbFatBurning;
      ProgressBar pbFatBurning = ViewBindings.findChildViewById(rootView, id);
      if (pbFatBurning == null) {
        break missingId;
      }

      id = R.id.pbPhysicalMental;
      ProgressBar pbPhysicalMental = ViewBindings.findChildViewById(rootView, id);
      if (pbPhysicalMental == null) {
        break missingId;
      }

      id = R.id.pbPhysicalStrength;
      ProgressBar pbPhysicalStrength = ViewBindings.findChildViewById(rootView, id);
      if (pbPhysicalStrength == null) {
        break missingId;
      }

      id = R.id.pbSkill;
      ProgressBar pbSkill = ViewBindings.findChildViewById(rootView, id);
      if (pbSkill == null) {
        break missingId;
      }

      id = R.id.rbCourseDifficulty;
      // Lookups go child by child through the root's direct children and return the first match.
      // If two descendants share an id, the one under the earlier child wins, so duplicate ids can
      // bind the wrong view without any error.
      CourseDifficultyRatingBar rbCourseDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rbCourseDifficulty == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvThumbsUp;
      RecyclerView rvThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbsUp == null) {
        break missingId;
      }

      // Found like any other descendant; nothing here depends on the views inside it, so views
      // nested under it are found the same way as views outside it.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCardiopulmonary;
      TextView tvCardiopulmonary = ViewBindings.findChildViewById(rootView, id);
      if (tvCardiopulmonary == null) {
        break missingId;
      }

      id = R.id.tvCoachIntroduction;
      TextView tvCoachIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvCoachNameBottom;
      TextView tvCoachNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachNameBottom == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseIntro;
      TextView tvCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntro == null) {
        break missingId;
      }

      id = R.id.tvCourseLiveStatus;
      TextView tvCourseLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvCourseTargetTrainMode;
      TextView tvCourseTargetTrainMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTargetTrainMode == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      SingleLineTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvCourseTrainMode;
      TextView tvCourseTrainMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTrainMode == null) {
        break missingId;
      }

      id = R.id.tvEndurance;
      TextView tvEndurance = ViewBindings.findChildViewById(rootView, id);
      if (tvEndurance == null) {
        break missingId;
      }

      id = R.id.tvFatBurning;
      TextView tvFatBurning = ViewBindings.findChildViewById(rootView, id);
      if (tvFatBurning == null) {
        break missingId;
      }

      id = R.id.tvKindIntroduction;
      TextView tvKindIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvKindIntroduction == null) {
        break missingId;
      }

      id = R.id.tvKindName;
      SingleLineTextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tvKindNameBottom;
      TextView tvKindNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvKindNameBottom == null) {
        break missingId;
      }

      id = R.id.tvPairBikeName;
      MarqueeTextView tvPairBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairBikeName == null) {
        break missingId;
      }

      id = R.id.tvPhysicalMental;
      TextView tvPhysicalMental = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalMental == null) {
        break missingId;
      }

      id = R.id.tvPhysicalStrength;
      TextView tvPhysicalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalStrength == null) {
        break missingId;
      }

      id = R.id.tvSkill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tvSuitableCrowds;
      TextView tvSuitableCrowds = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitableCrowds == null) {
        break missingId;
      }

      id = R.id.tvThumbsUpNum;
      TextView tvThumbsUpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsUpNum == null) {
        break missingId;
      }

      // Last lookup. A required view added to the layout later needs a matching block here, a
      // field and a constructor parameter, all in the same order.
      id = R.id.tvVideoVisited;
      TextView tvVideoVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVisited == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout, which is why inflate and any direct caller must pass the
      // layout's own root.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, btnBack, btnCollect,
          btnCourseDescription, btnJoinCourse, btnPush, btnShare, courseTargetView, ivCoach,
          ivCourseType, ivPairBike, layoutCourseIntro, layoutCourseTarget, layoutCourseThumbsUp,
          layoutVideoVisited, pbCardiopulmonary, pbEndurance, pbFatBurning, pbPhysicalMental,
          pbPhysicalStrength, pbSkill, rbCourseDifficulty, rvComment, rvThumbsUp, smartRefreshLayout,
          tvCardiopulmonary, tvCoachIntroduction, tvCoachName, tvCoachNameBottom, tvCourseDuration,
          tvCourseIntro, tvCourseLiveStatus, tvCourseTargetTrainMode, tvCourseTime, tvCourseTrainMode,
          tvEndurance, tvFatBurning, tvKindIntroduction, tvKindName, tvKindNameBottom, tvPairBikeName,
          tvPhysicalMental, tvPhysicalStrength, tvSkill, tvSuitableCrowds, tvThumbsUpNum,
          tvVideoVisited);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // reads as the view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, carrying the name of the first missing view only; views
    // later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
