/*
 * Wraps the inflated activity_user_vip_price layout in an object holding direct references to its
 * root LinearLayout and eight child views, so callers avoid repeated id lookups. Both inflate
 * overloads lead into bind, which looks up each child by id and either builds the instance or
 * throws naming the first absent view. Once constructed, every field is final and non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityUserVipPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAlipay;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final RadioButton rbPayAlipay;

  @NonNull
  public final RadioButton rbPayWechat;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipPriceTitle;

  private ActivityUserVipPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAlipay, @NonNull Button btnSubmit, @NonNull LinearLayout btnWechat,
      @NonNull RadioButton rbPayAlipay, @NonNull RadioButton rbPayWechat,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvVipPriceTitle) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.btnSubmit = btnSubmit;
    this.btnWechat = btnWechat;
    this.rbPayAlipay = rbPayAlipay;
    this.rbPayWechat = rbPayWechat;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvVipPriceTitle = tvVipPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent. The parent is passed only so the inflater can build layout params for that root, and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_user_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after any break id still holds the view that was
    // missing. Lookups stop at the first absent view, which makes this order the order in which
    // failures are reported.
    missingId: {
      id = R.id.btnAlipay;
      LinearLayout btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.rbPayAlipay;
      RadioButton rbPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbPayAlipay == null) {
        break missingId;
      }

      id = R.id.rbPayWechat;
      RadioButton rbPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbPayWechat == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVipPriceTitle;
      TextView tvVipPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new ActivityUserVipPriceBinding((LinearLayout) rootView, btnAlipay, btnSubmit,
          btnWechat, rbPayAlipay, rbPayWechat, tvOriginalPrice, tvPrice, tvVipPriceTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, a
    // missing btnWechat gives a message ending in package:id/btnWechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
