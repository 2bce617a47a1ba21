/*
 * Binds the unicom_activity_agreement layout, whose RelativeLayout root contains an ImageView
 * btnQuit, a TextView tvTitleTranslucent, a RelativeLayout with id unicom_login_web_nav_layout and
 * a WebView. bind looks these up in a fixed order and stops at the first absent one. The root
 * itself also fills unicomLoginWebBgLayout. Inflation always ends in bind, so each public field
 * refers to a view of the same tree.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class UnicomActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnQuit;

  @NonNull
  public final TextView tvTitleTranslucent;

  /**
   * Same object as the root returned by getRoot; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout unicomLoginWebBgLayout;

  @NonNull
  public final RelativeLayout unicomLoginWebNavLayout;

  @NonNull
  public final WebView webView;

  private UnicomActivityAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnQuit, @NonNull TextView tvTitleTranslucent,
      @NonNull RelativeLayout unicomLoginWebBgLayout, @NonNull RelativeLayout unicomLoginWebNavLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.tvTitleTranslucent = tvTitleTranslucent;
    this.unicomLoginWebBgLayout = unicomLoginWebBgLayout;
    this.unicomLoginWebNavLayout = unicomLoginWebNavLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnicomActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnicomActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next lines when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.unicom_activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnicomActivityAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btnQuit is checked first, so a layout missing several of these views reports btnQuit.
      id = R.id.btnQuit;
      ImageView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.tvTitleTranslucent;
      TextView tvTitleTranslucent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslucent == null) {
        break missingId;
      }

      // The root is reused for this field, so no id is set at this step. If a later lookup fails,
      // id names that later view.
      RelativeLayout unicomLoginWebBgLayout = (RelativeLayout) rootView;

      id = R.id.unicom_login_web_nav_layout;
      RelativeLayout unicomLoginWebNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (unicomLoginWebNavLayout == null) {
        break missingId;
      }

      // The WebView is the last check. If it is missing, the error names R.id.webView even though
      // the other views were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new UnicomActivityAgreementBinding((RelativeLayout) rootView, btnQuit,
          tvTitleTranslucent, unicomLoginWebBgLayout, unicomLoginWebNavLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
