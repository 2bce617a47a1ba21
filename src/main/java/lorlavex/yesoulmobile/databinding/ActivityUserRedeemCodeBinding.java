/*
 * Binds the five child views of the R.layout.activity_user_redeem_code layout, plus its
 * LinearLayout root, to typed final fields. Both inflate overloads end in bind, which finds
 * btnBinding, btnContactService, etSn, ivWhereSn and tabLayout in that order. It throws
 * NullPointerException naming the first id it cannot find, so a returned instance never holds a
 * null view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlazo.bicycle.widget.EditTextWithClear;
import com.fenlazo.support.widget.RatioImageView;

import lorlavex.yesoulmobile.R;

/**
 * Instances come only from bind through the private constructor; getRoot returns the LinearLayout
 * that bind cast.
 */
public final class ActivityUserRedeemCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBinding;

  @NonNull
  public final TextView btnContactService;

  @NonNull
  public final EditTextWithClear etSn;

  @NonNull
  public final RatioImageView ivWhereSn;

  @NonNull
  public final XTabLayout tabLayout;

  private ActivityUserRedeemCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBinding,
      @NonNull TextView btnContactService, @NonNull EditTextWithClear etSn,
      @NonNull RatioImageView ivWhereSn, @NonNull XTabLayout tabLayout) {
    this.rootView = rootView;
    this.btnBinding = btnBinding;
    this.btnContactService = btnContactService;
    this.etSn = etSn;
    this.ivWhereSn = ivWhereSn;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned; parent only supplies layout
    // params, and the attach below happens only when asked.
    View root = inflater.inflate(R.layout.activity_user_redeem_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRedeemCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if etSn were missing, btnBinding and btnContactService are found first, then the
      // break leaves id set to R.id.etSn and the message ends in id/etSn.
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

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown
      // here.
      return new ActivityUserRedeemCodeBinding((LinearLayout) rootView, btnBinding,
          btnContactService, etSn, ivWhereSn, tabLayout);
    }
    // getResourceName turns the int id into a readable name, so the exception text identifies the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
