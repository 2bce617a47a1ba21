/*
 * Binds the activity_coach_detail layout, a RelativeLayout root holding seventeen required child
 * views. Among them are a banner, a tab layout, three RecyclerViews, a refresh layout with a
 * separately bound header, and a scroll view. inflate creates the tree from the layout resource
 * and hands the root to bind. bind looks up each child by ID in a fixed order and throws at the
 * first absent one; otherwise it passes every view to the private constructor, whose final fields
 * keep references into that one tree.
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

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.bicycle.widget.LorlavexTabLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.MarqueeTextView;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

public final class ActivityCoachDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircleImageView ivCoach;

  /**
   * A FrameLayout here, while other bindings in this package declare a RelativeLayout under the
   * same field name; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutCoachAchievement;

  @NonNull
  public final LinearLayout layoutCoachInfo;

  @NonNull
  public final RecyclerView rvCoachAchievement;

  @NonNull
  public final RecyclerView rvCoachExpertise;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The refresh header is bound under its own ID, separate from smartRefreshLayout, so both views
   * must carry an ID in the layout.
   */
  @NonNull
  public final MaterialHeader smartRefreshLayoutHeader;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final LorlavexTabLayout tabLayout;

  @NonNull
  public final TextView tvCoachIntroduction;

  /**
   * Typed as MarqueeTextView rather than TextView. A plain TextView under this ID would make bind
   * throw ClassCastException at the assignment instead of the missing-view NullPointerException.
   */
  @NonNull
  public final MarqueeTextView tvCoachMotto;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them; every argument is non-null because bind
   * leaves the block before reaching the constructor otherwise.
   */
  private ActivityCoachDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnBack, @NonNull CircleImageView ivCoach,
      @NonNull FrameLayout layoutActionBar, @NonNull LinearLayout layoutCoachAchievement,
      @NonNull LinearLayout layoutCoachInfo, @NonNull RecyclerView rvCoachAchievement,
      @NonNull RecyclerView rvCoachExpertise, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull MaterialHeader smartRefreshLayoutHeader, @NonNull NestedScrollView svContent,
      @NonNull LorlavexTabLayout tabLayout, @NonNull TextView tvCoachIntroduction,
      @NonNull MarqueeTextView tvCoachMotto, @NonNull TextView tvCoachName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.ivCoach = ivCoach;
    this.layoutActionBar = layoutActionBar;
    this.layoutCoachAchievement = layoutCoachAchievement;
    this.layoutCoachInfo = layoutCoachInfo;
    this.rvCoachAchievement = rvCoachAchievement;
    this.rvCoachExpertise = rvCoachExpertise;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutHeader = smartRefreshLayoutHeader;
    this.svContent = svContent;
    this.tabLayout = tabLayout;
    this.tvCoachIntroduction = tvCoachIntroduction;
    this.tvCoachMotto = tvCoachMotto;
    this.tvCoachName = tvCoachName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout stored at construction, the same object that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that bind gets the layout root; attaching, if asked, happens
   * afterwards through addView. That path needs a non-null parent, or it throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityCoachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the lookup that failed. For example, if only tabLayout is missing,
    // the first twelve lookups succeed, id is R.id.tabLayout at the break, and the last four views
    // are not searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutCoachAchievement;
      LinearLayout layoutCoachAchievement = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachAchievement == null) {
        break missingId;
      }

      id = R.id.layoutCoachInfo;
      LinearLayout layoutCoachInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoachInfo == null) {
        break missingId;
      }

      id = R.id.rvCoachAchievement;
      RecyclerView rvCoachAchievement = ViewBindings.findChildViewById(rootView, id);
      if (rvCoachAchievement == null) {
        break missingId;
      }

      id = R.id.rvCoachExpertise;
      RecyclerView rvCoachExpertise = ViewBindings.findChildViewById(rootView, id);
      if (rvCoachExpertise == null) {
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

      id = R.id.smartRefreshLayoutHeader;
      MaterialHeader smartRefreshLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutHeader == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LorlavexTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCoachIntroduction;
      TextView tvCoachIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCoachMotto;
      MarqueeTextView tvCoachMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachMotto == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityCoachDetailBinding((RelativeLayout) rootView, banner, btnBack, ivCoach,
          layoutActionBar, layoutCoachAchievement, layoutCoachInfo, rvCoachAchievement,
          rvCoachExpertise, rvContent, smartRefreshLayout, smartRefreshLayoutHeader, svContent,
          tabLayout, tvCoachIntroduction, tvCoachMotto, tvCoachName, tvTitle);
    }
    // Turns the failed numeric ID into its package:id/entry name so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
