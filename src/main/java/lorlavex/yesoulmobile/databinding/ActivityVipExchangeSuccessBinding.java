/*
 * Collects the thirteen named views of the activity_vip_exchange_success layout into typed fields.
 * inflate creates the tree from the layout and passes its root to bind, which looks up each child
 * by id beneath that root in a fixed order. The first child not found stops the search and
 * produces a NullPointerException with that child's resource name, so a returned instance never
 * has a null field. No included layouts are involved, and every field is a direct view reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Root type is RelativeLayout, so getRoot returns that type and bind requires it.
 */
public final class ActivityVipExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as LorlavexButton; the view found under R.id.btnBuy is assigned without a runtime check,
   * so a different class there throws ClassCastException in bind.
   */
  @NonNull
  public final LorlavexButton btnBuy;

  @NonNull
  public final ImageView btnIknow;

  @NonNull
  public final TextView btnPayAgreement;

  @NonNull
  public final TextView btnVipAgreement;

  @NonNull
  public final AppImageView ivPic;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final FrameLayout layoutSuccessNotice;

  /**
   * Declared as plain View, so any view class under R.id.layoutViewBottom is accepted.
   */
  @NonNull
  public final View layoutViewBottom;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDay;

  private ActivityVipExchangeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull LorlavexButton btnBuy, @NonNull ImageView btnIknow,
      @NonNull TextView btnPayAgreement, @NonNull TextView btnVipAgreement,
      @NonNull AppImageView ivPic, @NonNull FrameLayout layoutActionBar,
      @NonNull RelativeLayout layoutContent, @NonNull FrameLayout layoutSuccessNotice,
      @NonNull View layoutViewBottom, @NonNull NestedScrollView svContent,
      @NonNull TextView tvTitle, @NonNull TextView tvVipDay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnIknow = btnIknow;
    this.btnPayAgreement = btnPayAgreement;
    this.btnVipAgreement = btnVipAgreement;
    this.ivPic = ivPic;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.layoutSuccessNotice = layoutSuccessNotice;
    this.layoutViewBottom = layoutViewBottom;
    this.svContent = svContent;
    this.tvTitle = tvTitle;
    this.tvVipDay = tvVipDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the root then has no LayoutParams built from a
   * container.
   */
  @NonNull
  public static ActivityVipExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only as the LayoutParams source; with attachToParent true,
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given here must be the RelativeLayout root of this layout; findChildViewById searches
   * its descendants, never the view itself.
   */
  @NonNull
  public static ActivityVipExchangeSuccessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // When several views are missing, the first in this sequence is the one reported; the rest
      // are not looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      LorlavexButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnIknow;
      ImageView btnIknow = ViewBindings.findChildViewById(rootView, id);
      if (btnIknow == null) {
        break missingId;
      }

      id = R.id.btnPayAgreement;
      TextView btnPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnPayAgreement == null) {
        break missingId;
      }

      id = R.id.btnVipAgreement;
      TextView btnVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnVipAgreement == null) {
        break missingId;
      }

      id = R.id.ivPic;
      AppImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSuccessNotice;
      FrameLayout layoutSuccessNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessNotice == null) {
        break missingId;
      }

      id = R.id.layoutViewBottom;
      View layoutViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBottom == null) {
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

      id = R.id.tvVipDay;
      TextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the unchecked cast of rootView throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new ActivityVipExchangeSuccessBinding((RelativeLayout) rootView, btnBack, btnBuy,
          btnIknow, btnPayAgreement, btnVipAgreement, ivPic, layoutActionBar, layoutContent,
          layoutSuccessNotice, layoutViewBottom, svContent, tvTitle, tvVipDay);
    }
    // If, say, svContent was the first view missing, id is R.id.svContent and the message ends in
    // id/svContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
