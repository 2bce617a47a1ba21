/*
 * Turns the popup_train_record_detail_course_evaluate_detail layout into an object whose final
 * fields point at its twenty-two named child views, so callers reach them without repeated id
 * lookups. Either inflate overload leads to bind. bind looks up every view by id under the given
 * root and calls the private constructor only after all of them are found, so a binding exists
 * only when all the views are present. A missing view stops binding with a NullPointerException
 * naming that id. The instance holds no state beyond these references, and getRoot hands back the
 * root that bind received, cast to ConstraintLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.hedgehog.ratingbar.RatingBar;
import com.fenlazo.support.widget.LorlavexScrollView;

import lorlavex.yesoulmobile.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot; the constructor is
 * private, so instances are made only by bind.
 */
public final class PopupTrainRecordDetailCourseEvaluateDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final, is non-null once constructed, and refers to the view inside
   * the root that has the id of the same name.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final LinearLayout btnFeelNormal;

  @NonNull
  public final LinearLayout btnFeelNotGood;

  @NonNull
  public final LinearLayout btnFeelVeryGood;

  @NonNull
  public final EditText etRecord;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivNotGood;

  @NonNull
  public final ImageView ivVeryGood;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RatingBar rbCourseCoach;

  @NonNull
  public final RatingBar rbCourseVideo;

  @NonNull
  public final RecyclerView rvCoachEvaluate;

  @NonNull
  public final RecyclerView rvVideoEvaluate;

  @NonNull
  public final LorlavexScrollView svContent;

  @NonNull
  public final TextView tvCoachEvaluate;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvNotGood;

  @NonNull
  public final TextView tvNotGoodAlert;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVeryGood;

  @NonNull
  public final TextView tvVideoEvaluate;

  private PopupTrainRecordDetailCourseEvaluateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RoundTextView btnConfirm,
      @NonNull LinearLayout btnFeelNormal, @NonNull LinearLayout btnFeelNotGood,
      @NonNull LinearLayout btnFeelVeryGood, @NonNull EditText etRecord,
      @NonNull ImageView ivNormal, @NonNull ImageView ivNotGood, @NonNull ImageView ivVeryGood,
      @NonNull FrameLayout layoutActionBar, @NonNull RatingBar rbCourseCoach,
      @NonNull RatingBar rbCourseVideo, @NonNull RecyclerView rvCoachEvaluate,
      @NonNull RecyclerView rvVideoEvaluate, @NonNull LorlavexScrollView svContent,
      @NonNull TextView tvCoachEvaluate, @NonNull TextView tvNormal, @NonNull TextView tvNotGood,
      @NonNull TextView tvNotGoodAlert, @NonNull TextView tvTitle, @NonNull TextView tvVeryGood,
      @NonNull TextView tvVideoEvaluate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnFeelNormal = btnFeelNormal;
    this.btnFeelNotGood = btnFeelNotGood;
    this.btnFeelVeryGood = btnFeelVeryGood;
    this.etRecord = etRecord;
    this.ivNormal = ivNormal;
    this.ivNotGood = ivNotGood;
    this.ivVeryGood = ivVeryGood;
    this.layoutActionBar = layoutActionBar;
    this.rbCourseCoach = rbCourseCoach;
    this.rbCourseVideo = rbCourseVideo;
    this.rvCoachEvaluate = rvCoachEvaluate;
    this.rvVideoEvaluate = rvVideoEvaluate;
    this.svContent = svContent;
    this.tvCoachEvaluate = tvCoachEvaluate;
    this.tvNormal = tvNormal;
    this.tvNotGood = tvNotGood;
    this.tvNotGoodAlert = tvNotGoodAlert;
    this.tvTitle = tvTitle;
    this.tvVeryGood = tvVeryGood;
    this.tvVideoEvaluate = tvVideoEvaluate;
  }

  /**
   * Returns the same root view on every call; no views are created here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a window or view itself.
   */
  @NonNull
  public static PopupTrainRecordDetailCourseEvaluateDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params even though
   * attaching is deferred; attachToParent true needs a non-null parent because parent.addView is
   * called on it.
   */
  @NonNull
  public static PopupTrainRecordDetailCourseEvaluateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind must receive; attaching happens separately below.
    View root = inflater.inflate(R.layout.popup_train_record_detail_course_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order. For example, if the layout lacks tvNotGood, the lookups
   * from btnClose through tvNormal succeed, id is left at R.id.tvNotGood, the later views are
   * never searched, and the exception names that resource.
   */
  @NonNull
  public static PopupTrainRecordDetailCourseEvaluateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic, so the assignment casts its result; a view with this id but
      // another class throws ClassCastException instead of reaching the null check.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFeelNormal;
      LinearLayout btnFeelNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnFeelNormal == null) {
        break missingId;
      }

      id = R.id.btnFeelNotGood;
      LinearLayout btnFeelNotGood = ViewBindings.findChildViewById(rootView, id);
      if (btnFeelNotGood == null) {
        break missingId;
      }

      id = R.id.btnFeelVeryGood;
      LinearLayout btnFeelVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (btnFeelVeryGood == null) {
        break missingId;
      }

      id = R.id.etRecord;
      EditText etRecord = ViewBindings.findChildViewById(rootView, id);
      if (etRecord == null) {
        break missingId;
      }

      id = R.id.ivNormal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.ivNotGood;
      ImageView ivNotGood = ViewBindings.findChildViewById(rootView, id);
      if (ivNotGood == null) {
        break missingId;
      }

      id = R.id.ivVeryGood;
      ImageView ivVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (ivVeryGood == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.rbCourseCoach;
      RatingBar rbCourseCoach = ViewBindings.findChildViewById(rootView, id);
      if (rbCourseCoach == null) {
        break missingId;
      }

      id = R.id.rbCourseVideo;
      RatingBar rbCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbCourseVideo == null) {
        break missingId;
      }

      id = R.id.rvCoachEvaluate;
      RecyclerView rvCoachEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvCoachEvaluate == null) {
        break missingId;
      }

      id = R.id.rvVideoEvaluate;
      RecyclerView rvVideoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoEvaluate == null) {
        break missingId;
      }

      id = R.id.svContent;
      LorlavexScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvCoachEvaluate;
      TextView tvCoachEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachEvaluate == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvNotGood;
      TextView tvNotGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGood == null) {
        break missingId;
      }

      id = R.id.tvNotGoodAlert;
      TextView tvNotGoodAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGoodAlert == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVeryGood;
      TextView tvVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryGood == null) {
        break missingId;
      }

      id = R.id.tvVideoEvaluate;
      TextView tvVideoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEvaluate == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root of the inflated layout is not a ConstraintLayout.
      return new PopupTrainRecordDetailCourseEvaluateDetailBinding((ConstraintLayout) rootView,
          btnClose, btnConfirm, btnFeelNormal, btnFeelNotGood, btnFeelVeryGood, etRecord,
          ivNormal, ivNotGood, ivVeryGood, layoutActionBar, rbCourseCoach, rbCourseVideo,
          rvCoachEvaluate, rvVideoEvaluate, svContent, tvCoachEvaluate, tvNormal, tvNotGood,
          tvNotGoodAlert, tvTitle, tvVeryGood, tvVideoEvaluate);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
