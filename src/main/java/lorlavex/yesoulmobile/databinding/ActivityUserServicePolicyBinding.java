/*
 * Binds the R.layout.activity_user_service_policy layout's views to typed final fields, holding
 * the view with id layoutActionBar as a nested LayoutActionBarBlackBinding rather than a raw View.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each id in
 * order and wraps layoutActionBar as soon as it is found. It throws NullPointerException naming
 * the first id it cannot find, so a returned instance holds no null field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserServicePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnErrorBack;

  @NonNull
  public final LorlavexButton btnErrorRefresh;

  /**
   * Holds the result of LayoutActionBarBlackBinding.bind on the view with id layoutActionBar, not
   * that View itself.
   */
  @NonNull
  public final LayoutActionBarBlackBinding layoutActionBar;

  @NonNull
  public final FrameLayout layoutErrorNotice;

  @NonNull
  public final WebView webView;

  private ActivityUserServicePolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnErrorBack, @NonNull LorlavexButton btnErrorRefresh,
      @NonNull LayoutActionBarBlackBinding layoutActionBar,
      @NonNull FrameLayout layoutErrorNotice, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnErrorBack = btnErrorBack;
    this.btnErrorRefresh = btnErrorRefresh;
    this.layoutActionBar = layoutActionBar;
    this.layoutErrorNotice = layoutErrorNotice;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserServicePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserServicePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the root instead of parent; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.activity_user_service_policy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserServicePolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.layoutActionBar;
      // Looked up as a plain View, since only its presence is checked here; the typed wrapper is
      // built on the next line.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Wrapping happens straight after the null check and before the later lookups, so anything
      // this call throws surfaces ahead of a missing layoutErrorNotice or webView.
      LayoutActionBarBlackBinding binding_layoutActionBar = LayoutActionBarBlackBinding.bind(layoutActionBar);

      id = R.id.layoutErrorNotice;
      FrameLayout layoutErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorNotice == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException once
      // every lookup has passed.
      return new ActivityUserServicePolicyBinding((LinearLayout) rootView, btnErrorBack,
          btnErrorRefresh, binding_layoutActionBar, layoutErrorNotice, webView);
    }
    // id is whichever value was last assigned before the break; for example a missing webView
    // gives a message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
