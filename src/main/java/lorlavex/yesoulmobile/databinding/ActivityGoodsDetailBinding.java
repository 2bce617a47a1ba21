/*
 * Provides typed access to the activity_goods_detail layout: a RelativeLayout root and twenty-two
 * required child views drawn from platform widgets, AndroidX containers and several library widget
 * classes. inflate builds the tree and passes it to bind. bind resolves every child by id in
 * declaration order and constructs the holder only if none is missing. The constructor is private
 * and called only from bind, so each public field of a returned holder refers to a view found
 * under the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.NoPaddingTextview;
import com.fenlazo.support.widget.LorlavexButton;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner comes from a library; the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final NoPaddingTextview coinUnit;

  /**
   * Declared as SubsamplingScaleImageView, so the layout must use that class for this id; a plain
   * ImageView there would fail the cast in bind.
   */
  @NonNull
  public final SubsamplingScaleImageView detailPic;

  @NonNull
  public final ImageView ivPriceUnit;

  @NonNull
  public final FrameLayout layoutActionBar;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind, and callers get only
   * View methods.
   */
  @NonNull
  public final View layoutViewBottom;

  @NonNull
  public final LinearLayout llBtnback;

  @NonNull
  public final NoPaddingTextview priceUnit;

  @NonNull
  public final TextView slogan;

  /**
   * Both smartRefreshLayout and svContent are required, and bind fails if either is absent; lookup
   * by id is recursive, so how they are nested does not matter.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Typed as LorlavexButton, not the platform Button; the layout must use that class for this id.
   */
  @NonNull
  public final LorlavexButton tag;

  @NonNull
  public final NoPaddingTextview tvAdd;

  @NonNull
  public final TextView tvBannerCount;

  @NonNull
  public final NoPaddingTextview tvCoinPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPreferentialPrice;

  @NonNull
  public final NoPaddingTextview tvPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTitle;

  private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnBuy, @NonNull NoPaddingTextview coinUnit,
      @NonNull SubsamplingScaleImageView detailPic, @NonNull ImageView ivPriceUnit,
      @NonNull FrameLayout layoutActionBar, @NonNull View layoutViewBottom,
      @NonNull LinearLayout llBtnback, @NonNull NoPaddingTextview priceUnit,
      @NonNull TextView slogan, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NestedScrollView svContent, @NonNull LorlavexButton tag, @NonNull NoPaddingTextview tvAdd,
      @NonNull TextView tvBannerCount, @NonNull NoPaddingTextview tvCoinPrice,
      @NonNull TextView tvGoodName, @NonNull TextView tvPreferentialPrice,
      @NonNull NoPaddingTextview tvPrice, @NonNull TextView tvSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.coinUnit = coinUnit;
    this.detailPic = detailPic;
    this.ivPriceUnit = ivPriceUnit;
    this.layoutActionBar = layoutActionBar;
    this.layoutViewBottom = layoutViewBottom;
    this.llBtnback = llBtnback;
    this.priceUnit = priceUnit;
    this.slogan = slogan;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tag = tag;
    this.tvAdd = tvAdd;
    this.tvBannerCount = tvBannerCount;
    this.tvCoinPrice = tvCoinPrice;
    this.tvGoodName = tvGoodName;
    this.tvPreferentialPrice = tvPreferentialPrice;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the RelativeLayout passed through bind; no other root type can produce a holder.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; when attachToParent is true, a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Twenty-two lookups run in this order. For example, if every view up to slogan exists but
    // smartRefreshLayout does not, id equals R.id.smartRefreshLayout at the break and the ten
    // lookups after it never run.
    missingId: {
      id = R.id.banner;
      // Lookup is confined to rootView's descendants, so the root's own id never counts as a
      // match.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.coinUnit;
      NoPaddingTextview coinUnit = ViewBindings.findChildViewById(rootView, id);
      if (coinUnit == null) {
        break missingId;
      }

      id = R.id.detailPic;
      SubsamplingScaleImageView detailPic = ViewBindings.findChildViewById(rootView, id);
      if (detailPic == null) {
        break missingId;
      }

      id = R.id.ivPriceUnit;
      ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnit == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutViewBottom;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // type mismatch.
      View layoutViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBottom == null) {
        break missingId;
      }

      id = R.id.llBtnback;
      LinearLayout llBtnback = ViewBindings.findChildViewById(rootView, id);
      if (llBtnback == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      NoPaddingTextview priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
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

      id = R.id.tag;
      // The field and the id are both named tag; this is an ordinary view lookup by id.
      LorlavexButton tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      NoPaddingTextview tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvBannerCount;
      TextView tvBannerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCount == null) {
        break missingId;
      }

      id = R.id.tvCoinPrice;
      NoPaddingTextview tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvPreferentialPrice;
      TextView tvPreferentialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      NoPaddingTextview tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all twenty-two views non-null; the cast throws ClassCastException if the
      // root given to bind is not a RelativeLayout.
      return new ActivityGoodsDetailBinding((RelativeLayout) rootView, banner, btnBack, btnBuy,
          coinUnit, detailPic, ivPriceUnit, layoutActionBar, layoutViewBottom, llBtnback,
          priceUnit, slogan, smartRefreshLayout, svContent, tag, tvAdd, tvBannerCount, tvCoinPrice,
          tvGoodName, tvPreferentialPrice, tvPrice, tvSale, tvTitle);
    }
    // The failure surfaces as a NullPointerException whose message carries the resource name, for
    // example ending in id/smartRefreshLayout, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
