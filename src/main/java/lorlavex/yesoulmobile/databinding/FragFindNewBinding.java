/*
 * Holds typed references to the root RelativeLayout of the frag_find_new layout and to 19 views
 * inside it, so callers can reach them without their own findViewById calls. Either inflate
 * overload builds the view tree and passes its root to bind. Callers that already have an inflated
 * tree call bind directly. bind looks up each view by id and passes them all to the private
 * constructor, so an instance exists only when every lookup succeeded, and each public field is
 * then non-null and final.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.RatioLayout;
import com.fenlazo.support.widget.LorlavexScrollView;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

public final class FragFindNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout btnActivityChallenge;

  @NonNull
  public final TextView btnArticleMore;

  @NonNull
  public final RelativeLayout btnCoinMall;

  @NonNull
  public final LinearLayout btnHuodongMore;

  @NonNull
  public final RelativeLayout btnMoreEvent;

  @NonNull
  public final RelativeLayout btnMyTarget;

  @NonNull
  public final LinearLayout btnUserStoryMore;

  @NonNull
  public final AppImageView ivFloatAd;

  @NonNull
  public final ImageView ivMyTarget;

  @NonNull
  public final RatioLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutHotActivity;

  @NonNull
  public final LinearLayout layoutUserStory;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvHotActivity;

  @NonNull
  public final RecyclerView rvUserStory;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LorlavexScrollView svContent;

  @NonNull
  public final RoundTextView tvMyTarget;

  private FragFindNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout btnActivityChallenge, @NonNull TextView btnArticleMore,
      @NonNull RelativeLayout btnCoinMall, @NonNull LinearLayout btnHuodongMore,
      @NonNull RelativeLayout btnMoreEvent, @NonNull RelativeLayout btnMyTarget,
      @NonNull LinearLayout btnUserStoryMore, @NonNull AppImageView ivFloatAd,
      @NonNull ImageView ivMyTarget, @NonNull RatioLayout layoutBanner,
      @NonNull LinearLayout layoutHotActivity, @NonNull LinearLayout layoutUserStory,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvHotActivity,
      @NonNull RecyclerView rvUserStory, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LorlavexScrollView svContent, @NonNull RoundTextView tvMyTarget) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnActivityChallenge = btnActivityChallenge;
    this.btnArticleMore = btnArticleMore;
    this.btnCoinMall = btnCoinMall;
    this.btnHuodongMore = btnHuodongMore;
    this.btnMoreEvent = btnMoreEvent;
    this.btnMyTarget = btnMyTarget;
    this.btnUserStoryMore = btnUserStoryMore;
    this.ivFloatAd = ivFloatAd;
    this.ivMyTarget = ivMyTarget;
    this.layoutBanner = layoutBanner;
    this.layoutHotActivity = layoutHotActivity;
    this.layoutUserStory = layoutUserStory;
    this.rvArticle = rvArticle;
    this.rvHotActivity = rvHotActivity;
    this.rvUserStory = rvUserStory;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvMyTarget = tvMyTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams for the root from its
   * layout attributes, and nothing is attached.
   */
  @NonNull
  public static FragFindNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFindNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams of the parent's
    // type while leaving attachment to the next step. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.frag_find_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFindNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so the report names the earliest absent view. For example,
      // with banner present but btnActivityChallenge and btnCoinMall absent, the block exits with
      // id equal to R.id.btnActivityChallenge.
      id = R.id.banner;
      // findChildViewById searches the views below rootView at any depth, but not rootView itself.
      // If rootView is not a ViewGroup, every lookup comes back null, and the report names banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnActivityChallenge;
      RelativeLayout btnActivityChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityChallenge == null) {
        break missingId;
      }

      id = R.id.btnArticleMore;
      TextView btnArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (btnArticleMore == null) {
        break missingId;
      }

      id = R.id.btnCoinMall;
      RelativeLayout btnCoinMall = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinMall == null) {
        break missingId;
      }

      id = R.id.btnHuodongMore;
      LinearLayout btnHuodongMore = ViewBindings.findChildViewById(rootView, id);
      if (btnHuodongMore == null) {
        break missingId;
      }

      id = R.id.btnMoreEvent;
      RelativeLayout btnMoreEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreEvent == null) {
        break missingId;
      }

      id = R.id.btnMyTarget;
      RelativeLayout btnMyTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnMyTarget == null) {
        break missingId;
      }

      id = R.id.btnUserStoryMore;
      LinearLayout btnUserStoryMore = ViewBindings.findChildViewById(rootView, id);
      if (btnUserStoryMore == null) {
        break missingId;
      }

      id = R.id.ivFloatAd;
      AppImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAd == null) {
        break missingId;
      }

      id = R.id.ivMyTarget;
      ImageView ivMyTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTarget == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      RatioLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutHotActivity;
      LinearLayout layoutHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotActivity == null) {
        break missingId;
      }

      id = R.id.layoutUserStory;
      LinearLayout layoutUserStory = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserStory == null) {
        break missingId;
      }

      id = R.id.rvArticle;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rvHotActivity;
      RecyclerView rvHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotActivity == null) {
        break missingId;
      }

      id = R.id.rvUserStory;
      RecyclerView rvUserStory = ViewBindings.findChildViewById(rootView, id);
      if (rvUserStory == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svContent;
      LorlavexScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvMyTarget;
      RoundTextView tvMyTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTarget == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null. The cast comes after them, so a root
      // of the wrong type with every child present surfaces as ClassCastException, not as a
      // missing-view message.
      return new FragFindNewBinding((RelativeLayout) rootView, banner, btnActivityChallenge,
          btnArticleMore, btnCoinMall, btnHuodongMore, btnMoreEvent, btnMyTarget, btnUserStoryMore,
          ivFloatAd, ivMyTarget, layoutBanner, layoutHotActivity, layoutUserStory, rvArticle,
          rvHotActivity, rvUserStory, smartRefreshLayout, svContent, tvMyTarget);
    }
    // getResourceName returns the package:type/entry form, so a missing btnArticleMore is reported
    // with a name ending in ":id/btnArticleMore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
