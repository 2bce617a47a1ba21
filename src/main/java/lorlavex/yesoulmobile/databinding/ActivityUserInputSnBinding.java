/*
 * Holds typed references to the nine required views of the activity_user_input_sn layout, whose
 * root is a FrameLayout, including an EditTextWithClear, a RatioImageView and an XTabLayoutEx.
 * Both inflate methods inflate the layout and pass its root to bind, and bind can also be called
 * on its own with an existing root. bind looks up every ID and returns a binding only when all of
 * them are found. The fields never change after that.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayoutEx;
import com.fenlazo.bicycle.widget.EditTextWithClear;
import com.fenlazo.support.widget.RatioImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserInputSnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBinding;

  @NonNull
  public final TextView btnContactService;

  @NonNull
  public final ImageView btnIknow;

  @NonNull
  public final EditTextWithClear etSn;

  @NonNull
  public final RatioImageView ivWhereSn;

  @NonNull
  public final FrameLayout layoutSuccessNotice;

  @NonNull
  public final XTabLayoutEx tabLayout;

  @NonNull
  public final TextView tvSnInputTitle;

  @NonNull
  public final TextView tvVipDay;

  /**
   * Private, so instances come only from bind, which passes nothing but non-null views.
   */
  private ActivityUserInputSnBinding(@NonNull FrameLayout rootView, @NonNull Button btnBinding,
      @NonNull TextView btnContactService, @NonNull ImageView btnIknow,
      @NonNull EditTextWithClear etSn, @NonNull RatioImageView ivWhereSn,
      @NonNull FrameLayout layoutSuccessNotice, @NonNull XTabLayoutEx tabLayout,
      @NonNull TextView tvSnInputTitle, @NonNull TextView tvVipDay) {
    this.rootView = rootView;
    this.btnBinding = btnBinding;
    this.btnContactService = btnContactService;
    this.btnIknow = btnIknow;
    this.etSn = etSn;
    this.ivWhereSn = ivWhereSn;
    this.layoutSuccessNotice = layoutSuccessNotice;
    this.tabLayout = tabLayout;
    this.tvSnInputTitle = tvSnInputTitle;
    this.tvVipDay = tvVipDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInputSnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInputSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_user_input_sn, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInputSnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: if btnBinding and btnContactService exist but btnIknow does
      // not, id is left at R.id.btnIknow and the remaining lookups are skipped.
      id = R.id.btnBinding;
      Button btnBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnBinding == null) {
        break missingId;
      }

      id = R.id.btnContactService;
      TextView btnContactService = ViewBindings.findChildViewById(rootView, id);
      if (btnContactService == null) {
        break missingId;
      }

      id = R.id.btnIknow;
      ImageView btnIknow = ViewBindings.findChildViewById(rootView, id);
      if (btnIknow == null) {
        break missingId;
      }

      id = R.id.etSn;
      EditTextWithClear etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.ivWhereSn;
      RatioImageView ivWhereSn = ViewBindings.findChildViewById(rootView, id);
      if (ivWhereSn == null) {
        break missingId;
      }

      id = R.id.layoutSuccessNotice;
      FrameLayout layoutSuccessNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessNotice == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayoutEx tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSnInputTitle;
      TextView tvSnInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnInputTitle == null) {
        break missingId;
      }

      id = R.id.tvVipDay;
      TextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the root view is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityUserInputSnBinding((FrameLayout) rootView, btnBinding, btnContactService,
          btnIknow, etSn, ivWhereSn, layoutSuccessNotice, tabLayout, tvSnInputTitle, tvVipDay);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message identifies the view, for example one ending in id/etSn when that field
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
