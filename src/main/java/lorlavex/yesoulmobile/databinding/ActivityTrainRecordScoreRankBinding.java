/*
 * Binds the views of the activity_train_record_score_rank layout to typed final fields, so callers
 * skip repeated id lookups. A caller either uses inflate, which builds the view tree from the
 * layout and passes it to bind, or calls bind on a tree it already has. bind looks up twelve
 * required child views in a fixed order. It either builds the binding or throws, naming the first
 * view that is absent. After construction the object only holds references and does no further
 * work.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityTrainRecordScoreRankBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot; bind casts it to
   * LinearLayout, and it is never among the twelve child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSelfThumbUp;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final RatingBar rbSelfScoreStart;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvJoinCourseUserCount;

  @NonNull
  public final TextView tvMyUnit;

  @NonNull
  public final TextView tvSelfNickName;

  @NonNull
  public final TextView tvSelfRank;

  @NonNull
  public final LorlavexNumTextView tvSelfScore;

  @NonNull
  public final TextView tvSelfThumbUpCount;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view it found.
   * Arguments are positional and six share the TextView type, so swapping two of them still
   * compiles but wires the wrong view to a field.
   */
  private ActivityTrainRecordScoreRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSelfThumbUp, @NonNull CircleImageView ivSelfAvatar,
      @NonNull RatingBar rbSelfScoreStart, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvJoinCourseUserCount, @NonNull TextView tvMyUnit,
      @NonNull TextView tvSelfNickName, @NonNull TextView tvSelfRank,
      @NonNull LorlavexNumTextView tvSelfScore, @NonNull TextView tvSelfThumbUpCount) {
    this.rootView = rootView;
    this.btnSelfThumbUp = btnSelfThumbUp;
    this.ivSelfAvatar = ivSelfAvatar;
    this.rbSelfScoreStart = rbSelfScoreStart;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCourseDesc = tvCourseDesc;
    this.tvJoinCourseUserCount = tvJoinCourseUserCount;
    this.tvMyUnit = tvMyUnit;
    this.tvSelfNickName = tvSelfNickName;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfScore = tvSelfScore;
    this.tvSelfThumbUpCount = tvSelfThumbUpCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainRecordScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root in XML are dropped and the view
    // is left detached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainRecordScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout root rather than parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_train_record_score_rank, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; a
    // null parent with false behaves like the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here, so inflate throws instead of returning a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainRecordScoreRankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup searches below rootView, not rootView itself, and its result goes straight into
    // a typed local, so a view with the right id but another class fails with ClassCastException
    // rather than leaving null.
    missingId: {
      id = R.id.btnSelfThumbUp;
      LinearLayout btnSelfThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfThumbUp == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.rbSelfScoreStart;
      RatingBar rbSelfScoreStart = ViewBindings.findChildViewById(rootView, id);
      if (rbSelfScoreStart == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvJoinCourseUserCount;
      TextView tvJoinCourseUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCourseUserCount == null) {
        break missingId;
      }

      id = R.id.tvMyUnit;
      TextView tvMyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUnit == null) {
        break missingId;
      }

      id = R.id.tvSelfNickName;
      TextView tvSelfNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickName == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      TextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfScore;
      LorlavexNumTextView tvSelfScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfScore == null) {
        break missingId;
      }

      id = R.id.tvSelfThumbUpCount;
      TextView tvSelfThumbUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfThumbUpCount == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast then needs the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityTrainRecordScoreRankBinding((LinearLayout) rootView, btnSelfThumbUp,
          ivSelfAvatar, rbSelfScoreStart, rvContent, smartRefreshLayout, tvCourseDesc,
          tvJoinCourseUserCount, tvMyUnit, tvSelfNickName, tvSelfRank, tvSelfScore,
          tvSelfThumbUpCount);
    }
    // Only the earliest missing id is named, even when later ones are absent too. The name has the
    // form package:id/entry, e.g. lorlavex.yesoulmobile:id/tvSelfRank.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException although nothing null was dereferenced, so code that
    // handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
