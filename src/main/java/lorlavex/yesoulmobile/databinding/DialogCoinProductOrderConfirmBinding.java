/*
 * Binds the nine child views of the dialog_coin_product_order_confirm layout under a LinearLayout
 * root: a close image, a submit button, four plain text views and three marquee text views.
 * Inflation and binding are split so that a caller can bind a root that is already inflated. Both
 * paths run the same ordered lookup in bind. Bind either builds the binding with every view or
 * throws before any instance exists.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.MarqueeTextView;

import lorlavex.yesoulmobile.R;

/**
 * Fields are final and set once in the constructor, so a binding always points at the views of the
 * root it was built from; a freshly inflated root needs a new binding.
 */
public final class DialogCoinProductOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MarqueeTextView tvAddress;

  @NonNull
  public final MarqueeTextView tvAttribute;

  @NonNull
  public final TextView tvAttributeName;

  @NonNull
  public final MarqueeTextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductName;

  private DialogCoinProductOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnSubmit, @NonNull MarqueeTextView tvAddress,
      @NonNull MarqueeTextView tvAttribute, @NonNull TextView tvAttributeName,
      @NonNull MarqueeTextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.tvAddress = tvAddress;
    this.tvAttribute = tvAttribute;
    this.tvAttributeName = tvAttributeName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinProductOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinProductOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params for the root even though attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.dialog_coin_product_order_confirm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinProductOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The order decides which view gets reported. If both tvPhone and tvMoney are missing, tvMoney
    // is checked sixth and tvPhone eighth, so the exception names tvMoney and tvPhone is never
    // searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MarqueeTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAttribute;
      MarqueeTextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tvAttributeName;
      TextView tvAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      MarqueeTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Arguments are passed by position in field order. Several share the TextView or
      // MarqueeTextView type, so swapping two of them would still compile.
      return new DialogCoinProductOrderConfirmBinding((LinearLayout) rootView, btnClose, btnSubmit,
          tvAddress, tvAttribute, tvAttributeName, tvMoney, tvName, tvPhone, tvProductName);
    }
    // Reached only through a break, so id always holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
