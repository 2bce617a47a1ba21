/*
 * Binds the activity_web_view layout: sixteen child references, one of them the nested binding of
 * an included layout, plus the RelativeLayout root. inflate creates the tree from the layout and
 * passes the root to bind, which resolves each child by id below the root in declaration order.
 * For the included layout, bind first finds its root view, then hands it to
 * LayoutActionBarBinding.bind. A null lookup jumps past the constructor to a NullPointerException
 * naming the id that failed, so returned instances carry no null fields.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.bicycle.base.BaseWebView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Fields are final and set once by the private constructor, so instances come only from bind.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBackTranslucent;

  @NonNull
  public final ImageView btnErrorBack;

  @NonNull
  public final LorlavexButton btnErrorRefresh;

  /**
   * btnMore and btnShare are RelativeLayout containers, not button widgets; bind casts whatever is
   * under their ids to that type.
   */
  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final AppImageView ivRight;

  /**
   * Holds a LayoutActionBarBinding rather than a View; the included layout's children are reached
   * through it.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBarInclude;

  @NonNull
  public final FrameLayout layoutActionBarTranslucent;

  @NonNull
  public final FrameLayout layoutErrorNotice;

  @NonNull
  public final RoundLinearLayout layoutLoading;

  @NonNull
  public final RelativeLayout layoutWebview;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitleTranslucent;

  /**
   * Plain View, so any view class under R.id.vFillTop is accepted without a cast failure.
   */
  @NonNull
  public final View vFillTop;

  /**
   * Typed as BaseWebView; a view of another class under R.id.webView makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final BaseWebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackTranslucent, @NonNull ImageView btnErrorBack,
      @NonNull LorlavexButton btnErrorRefresh, @NonNull RelativeLayout btnMore,
      @NonNull RelativeLayout btnShare, @NonNull AppImageView ivRight,
      @NonNull LayoutActionBarBinding layoutActionBarInclude,
      @NonNull FrameLayout layoutActionBarTranslucent, @NonNull FrameLayout layoutErrorNotice,
      @NonNull RoundLinearLayout layoutLoading, @NonNull RelativeLayout layoutWebview,
      @NonNull ProgressBar pb, @NonNull TextView tvRightText,
      @NonNull TextView tvTitleTranslucent, @NonNull View vFillTop, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.btnBackTranslucent = btnBackTranslucent;
    this.btnErrorBack = btnErrorBack;
    this.btnErrorRefresh = btnErrorRefresh;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.ivRight = ivRight;
    this.layoutActionBarInclude = layoutActionBarInclude;
    this.layoutActionBarTranslucent = layoutActionBarTranslucent;
    this.layoutErrorNotice = layoutErrorNotice;
    this.layoutLoading = layoutLoading;
    this.layoutWebview = layoutWebview;
    this.pb = pb;
    this.tvRightText = tvRightText;
    this.tvTitleTranslucent = tvTitleTranslucent;
    this.vFillTop = vFillTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root unattached and without
   * container LayoutParams.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only feeds LayoutParams, and addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the RelativeLayout root of activity_web_view; lookups cover only its descendants, and
   * the final cast fails with ClassCastException for another root type.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnBackTranslucent;
      ImageView btnBackTranslucent = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTranslucent == null) {
        break missingId;
      }

      id = R.id.btnErrorBack;
      ImageView btnErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorBack == null) {
        break missingId;
      }

      id = R.id.btnErrorRefresh;
      LorlavexButton btnErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRefresh == null) {
        break missingId;
      }

      id = R.id.btnMore;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Looked up as a plain View, which LayoutActionBarBinding.bind then wraps; if it is missing,
      // the failure is reported under this id before the nested bind runs.
      id = R.id.layoutActionBarInclude;
      View layoutActionBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarInclude == null) {
        break missingId;
      }
      // LayoutActionBarBinding.bind checks the views inside the included layout; whatever it does
      // on a missing inner view happens here, before the remaining lookups.
      LayoutActionBarBinding binding_layoutActionBarInclude = LayoutActionBarBinding.bind(layoutActionBarInclude);

      id = R.id.layoutActionBarTranslucent;
      FrameLayout layoutActionBarTranslucent = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarTranslucent == null) {
        break missingId;
      }

      id = R.id.layoutErrorNotice;
      FrameLayout layoutErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorNotice == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      RoundLinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutWebview;
      RelativeLayout layoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebview == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvTitleTranslucent;
      TextView tvTitleTranslucent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslucent == null) {
        break missingId;
      }

      id = R.id.vFillTop;
      View vFillTop = ViewBindings.findChildViewById(rootView, id);
      if (vFillTop == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two of the same type, such as the two
      // ImageViews, would still compile but bind the wrong views.
      return new ActivityWebViewBinding((RelativeLayout) rootView, btnBackTranslucent, btnErrorBack,
          btnErrorRefresh, btnMore, btnShare, ivRight, binding_layoutActionBarInclude,
          layoutActionBarTranslucent, layoutErrorNotice, layoutLoading, layoutWebview, pb,
          tvRightText, tvTitleTranslucent, vFillTop, webView);
    }
    // Example: if tvRightText is the first missing view, id is R.id.tvRightText and the message
    // ends in id/tvRightText; earlier views were found and later ones never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
