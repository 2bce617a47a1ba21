/*
 * Holds direct references to the views of the activity_channel_detail layout, so callers reach
 * them without repeated lookups. The constructor is private, so callers get an instance only
 * through the static inflate overloads or bind. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up seventeen child views by ID and throws at the
 * first one that is absent. Every field is final and set once, so an instance always describes the
 * one tree it was built from, whose root must be a RelativeLayout because bind casts it to that
 * type.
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

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.RoundImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityChannelDetailBinding implements ViewBinding {
  /**
   * Top of the bound view tree; every public field below is a view that bind found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundTextView btnSubscribe;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutChannelSubscribe;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final NestedScrollView nvCourseData;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainProgress;

  @NonNull
  public final TextView tvUpdateCycle;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null; the constructor only stores the references in the order bind found them.
   */
  private ActivityChannelDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RoundTextView btnSubscribe, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutChannelSubscribe, @NonNull FrameLayout layoutTop,
      @NonNull NestedScrollView nvCourseData, @NonNull RecyclerView rvCourse,
      @NonNull TextView tvAuthor, @NonNull TextView tvChannelTitle, @NonNull TextView tvDescribe,
      @NonNull TextView tvFooter, @NonNull TextView tvSubscribe, @NonNull TextView tvTitle,
      @NonNull TextView tvTrainProgress, @NonNull TextView tvUpdateCycle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubscribe = btnSubscribe;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivShare = ivShare;
    this.layoutChannelSubscribe = layoutChannelSubscribe;
    this.layoutTop = layoutTop;
    this.nvCourseData = nvCourseData;
    this.rvCourse = rvCourse;
    this.tvAuthor = tvAuthor;
    this.tvChannelTitle = tvChannelTitle;
    this.tvDescribe = tvDescribe;
    this.tvFooter = tvFooter;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.tvTrainProgress = tvTrainProgress;
    this.tvUpdateCycle = tvUpdateCycle;
  }

  /**
   * Returns the RelativeLayout stored at construction, the same object passed to bind; the
   * narrowed return type lets callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is created detached, and LayoutInflater then ignores the root
   * element's layout_ attributes because there is no container to build layout parameters for.
   */
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, because with true the inflater would return the parent instead
   * of the layout root and bind would search the wrong view. Passing the parent still lets the
   * inflater build layout parameters for the root. attachToParent set to true requires a non-null
   * parent, otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected IDs. ViewBindings.findChildViewById searches
   * below rootView rather than matching rootView itself.
   */
  @NonNull
  public static ActivityChannelDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one exit for every failed lookup. Each break leaves id set to the ID
    // just tried, so the code after the block knows which view was absent. For example, if btnBack
    // is found but btnSubscribe is not, id holds R.id.btnSubscribe when control leaves the block.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      RoundTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutChannelSubscribe;
      LinearLayout layoutChannelSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelSubscribe == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nvCourseData;
      NestedScrollView nvCourseData = ViewBindings.findChildViewById(rootView, id);
      if (nvCourseData == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainProgress;
      TextView tvTrainProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainProgress == null) {
        break missingId;
      }

      id = R.id.tvUpdateCycle;
      TextView tvUpdateCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCycle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivityChannelDetailBinding((RelativeLayout) rootView, btnBack, btnSubscribe,
          ivAvatar, ivBg, ivShare, layoutChannelSubscribe, layoutTop, nvCourseData, rvCourse,
          tvAuthor, tvChannelTitle, tvDescribe, tvFooter, tvSubscribe, tvTitle, tvTrainProgress,
          tvUpdateCycle);
    }
    // getResourceName turns the numeric ID into its readable package:id/entry form, for example
    // one ending in id/btnSubscribe in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a view this binding declares as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
