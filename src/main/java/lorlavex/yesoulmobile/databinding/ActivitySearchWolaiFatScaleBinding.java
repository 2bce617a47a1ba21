/*
 * Binds the fat-scale search screen, inflated from R.layout.activity_search_wolai_fat_scale, whose
 * root is a RelativeLayout. Alongside ordinary views it holds an SVGAImageView animation, a
 * WolaiFatScaleCircleProgressBar, LorlavexButton and LorlavexNumTextView widgets, and a nested
 * LayoutActionBarWithoutElevationBinding for an included action bar. The inflate overloads create
 * the tree and call bind. bind looks up twelve IDs in field order, wraps the included layout in
 * its own binding, and throws on the first absent view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.bicycle.widget.WolaiFatScaleCircleProgressBar;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivitySearchWolaiFatScaleBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout because bind casts to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LorlavexButton btnSearchAgainForSearchResult;

  @NonNull
  public final SVGAImageView ivSearchAnim;

  /**
   * Holds the nested binding for the included action bar rather than its root view, so its
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutActionBarWithoutElevationBinding layoutActionBarInclude;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final WolaiFatScaleCircleProgressBar pbWeight;

  @NonNull
  public final TextView tvSearchNotice;

  @NonNull
  public final TextView tvSearchNoticeBottom;

  @NonNull
  public final TextView tvSearchNoticeTitle;

  @NonNull
  public final TextView tvSearchNum;

  @NonNull
  public final LorlavexNumTextView tvUserWeight;

  /**
   * Private, and called only by bind after every lookup has succeeded and the nested binding has
   * been built.
   */
  private ActivitySearchWolaiFatScaleBinding(@NonNull RelativeLayout rootView,
      @NonNull LorlavexButton btnSearchAgainForSearchResult, @NonNull SVGAImageView ivSearchAnim,
      @NonNull LayoutActionBarWithoutElevationBinding layoutActionBarInclude,
      @NonNull LinearLayout layoutScan, @NonNull LinearLayout layoutSearchResult,
      @NonNull ListView lvSearchResult, @NonNull WolaiFatScaleCircleProgressBar pbWeight,
      @NonNull TextView tvSearchNotice, @NonNull TextView tvSearchNoticeBottom,
      @NonNull TextView tvSearchNoticeTitle, @NonNull TextView tvSearchNum,
      @NonNull LorlavexNumTextView tvUserWeight) {
    this.rootView = rootView;
    this.btnSearchAgainForSearchResult = btnSearchAgainForSearchResult;
    this.ivSearchAnim = ivSearchAnim;
    this.layoutActionBarInclude = layoutActionBarInclude;
    this.layoutScan = layoutScan;
    this.layoutSearchResult = layoutSearchResult;
    this.lvSearchResult = lvSearchResult;
    this.pbWeight = pbWeight;
    this.tvSearchNotice = tvSearchNotice;
    this.tvSearchNoticeBottom = tvSearchNoticeBottom;
    this.tvSearchNoticeTitle = tvSearchNoticeTitle;
    this.tvSearchNum = tvSearchNum;
    this.tvUserWeight = tvUserWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root keeps no layout parameters until it
   * is placed in a container.
   */
  @NonNull
  public static ActivitySearchWolaiFatScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can build layout parameters, never to attach, and attaches
   * by hand afterwards. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivitySearchWolaiFatScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_wolai_fat_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when the root is a RelativeLayout holding all twelve IDs with compatible view
   * classes. The first ID that fails to resolve is the one reported.
   */
  @NonNull
  public static ActivitySearchWolaiFatScaleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSearchAgainForSearchResult;
      LorlavexButton btnSearchAgainForSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgainForSearchResult == null) {
        break missingId;
      }

      id = R.id.ivSearchAnim;
      // SVGAImageView comes from the SVGA player library. The generic lookup returns it typed that
      // way, so a different class under this ID throws ClassCastException here.
      SVGAImageView ivSearchAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAnim == null) {
        break missingId;
      }

      id = R.id.layoutActionBarInclude;
      // Found as a plain View because the ID marks the root of an included layout, not a single
      // widget of a known class.
      View layoutActionBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarInclude == null) {
        break missingId;
      }
      // Runs only after the include root was found, and before layoutScan is looked up. Any
      // exception it raises leaves the rest of this method unreached, and the action bar's
      // children are resolved inside that binding rather than here.
      LayoutActionBarWithoutElevationBinding binding_layoutActionBarInclude = LayoutActionBarWithoutElevationBinding.bind(layoutActionBarInclude);

      id = R.id.layoutScan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.layoutSearchResult;
      LinearLayout layoutSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.lvSearchResult;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.pbWeight;
      WolaiFatScaleCircleProgressBar pbWeight = ViewBindings.findChildViewById(rootView, id);
      if (pbWeight == null) {
        break missingId;
      }

      id = R.id.tvSearchNotice;
      TextView tvSearchNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNotice == null) {
        break missingId;
      }

      id = R.id.tvSearchNoticeBottom;
      TextView tvSearchNoticeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoticeBottom == null) {
        break missingId;
      }

      id = R.id.tvSearchNoticeTitle;
      TextView tvSearchNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchNum;
      TextView tvSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNum == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      LorlavexNumTextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Another class throws
      // ClassCastException, not the missing-view error.
      return new ActivitySearchWolaiFatScaleBinding((RelativeLayout) rootView,
          btnSearchAgainForSearchResult, ivSearchAnim, binding_layoutActionBarInclude, layoutScan,
          layoutSearchResult, lvSearchResult, pbWeight, tvSearchNotice, tvSearchNoticeBottom,
          tvSearchNoticeTitle, tvSearchNum, tvUserWeight);
    }
    // Converts the last attempted ID to its resource name for the message. For example, if
    // pbWeight is absent, the message ends with id/pbWeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
