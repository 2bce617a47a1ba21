/*
 * Binds the views of the coin product detail layout into typed final fields so that callers avoid
 * repeated ID lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by ID in a fixed order, then either returns a fully populated
 * instance or throws an exception naming the first ID it could not find. The only state is the set
 * of references assigned once in the private constructor, so every field stays non-null for the
 * life of the binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenlazo.support.widget.MarqueeTextView;
import com.fenlazo.support.widget.RatioImageView;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

public final class ActivityCoinProductDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to CoordinatorLayout, so the
   * layout's top element must be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final LinearLayout btnAttribute;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RatioImageView ivProductIntro;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExchangeNotice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectedAddress;

  /**
   * Declared as the marquee type, so the view under this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvSelectedAttribute;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityCoinProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull LinearLayout btnAddress, @NonNull LinearLayout btnAttribute,
      @NonNull ImageButton btnBack, @NonNull Button btnExchange,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RatioImageView ivProductIntro, @NonNull Toolbar toolbar,
      @NonNull TextView tvExchangeNotice, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSelectedAddress, @NonNull MarqueeTextView tvSelectedAttribute,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnAddress = btnAddress;
    this.btnAttribute = btnAttribute;
    this.btnBack = btnBack;
    this.btnExchange = btnExchange;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivProductIntro = ivProductIntro;
    this.toolbar = toolbar;
    this.tvExchangeNotice = tvExchangeNotice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSelectedAddress = tvSelectedAddress;
    this.tvSelectedAttribute = tvSelectedAttribute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityCoinProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityCoinProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the parent only supplies layout
    // params during inflation, so bind sees the same detached-then-attached root in both cases.
    View root = inflater.inflate(R.layout.activity_coin_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinProductDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // If any lookup fails, the break jumps past the return to the throw below, with id still
    // holding that lookup's ID.
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing only the
      // earliest is reported; for example, with both banner and tvTitle absent, the message names
      // banner.
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view below rootView has this ID; its generic result
      // is cast to the local's type, so a view of another class under this ID throws
      // ClassCastException rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnAddress;
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnAttribute;
      LinearLayout btnAttribute = ViewBindings.findChildViewById(rootView, id);
      if (btnAttribute == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivProductIntro;
      RatioImageView ivProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivProductIntro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExchangeNotice;
      TextView tvExchangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNotice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedAddress;
      TextView tvSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAddress == null) {
        break missingId;
      }

      id = R.id.tvSelectedAttribute;
      MarqueeTextView tvSelectedAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAttribute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityCoinProductDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          banner, btnAddress, btnAttribute, btnBack, btnExchange, collapsingToolbarLayout,
          ivProductIntro, toolbar, tvExchangeNotice, tvName, tvPrice, tvSelectedAddress,
          tvSelectedAttribute, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
