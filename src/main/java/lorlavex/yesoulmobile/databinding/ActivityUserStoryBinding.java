/*
 * Binds the seven required views of R.layout.activity_user_story, whose root is a RelativeLayout,
 * to typed fields. inflate builds the layout and passes its root to bind. bind looks up each child
 * by ID in a fixed order and throws on the first that is missing. Otherwise it hands all the views
 * to the private constructor, so every field of a returned binding is set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.RatioImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * ivBanner, smartRefreshLayout and svContent must be declared in the layout as RatioImageView,
   * SmartRefreshLayout and NestedScrollView or subclasses, because bind assigns the found views to
   * these types.
   */
  @NonNull
  public final RatioImageView ivBanner;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityUserStoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RatioImageView ivBanner, @NonNull FrameLayout layoutActionBar,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NestedScrollView svContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivBanner = ivBanner;
    this.layoutActionBar = layoutActionBar;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_user_story, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on a break, it still holds the absent view's ID. For
    // example, a missing rvContent leaves id equal to R.id.rvContent, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      RatioImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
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

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a view.
      return new ActivityUserStoryBinding((RelativeLayout) rootView, btnBack, ivBanner,
          layoutActionBar, rvContent, smartRefreshLayout, svContent, tvTitle);
    }
    // Builds the message from the resource name of id, such as a package prefix followed by
    // ":id/tvTitle" when tvTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
