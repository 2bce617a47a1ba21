/*
 * Holds typed references to the views of the popup_huodong_sign_in_coin layout, so callers reach
 * each widget without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called directly on a tree inflated elsewhere. bind finds every required
 * child by id, checks that each one exists and hands them all to the private constructor. If any
 * child is missing, bind throws instead of returning a half-filled object, so every public field
 * is non-null once an instance exists. The root LinearLayout is exposed both through getRoot and
 * as layoutPopup.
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

import com.fenlazo.support.widget.SingleLineEditText;

import lorlavex.yesoulmobile.R;

public final class PopupHuodongSignInCoinBinding implements ViewBinding {
  /**
   * Same object as layoutPopup. It is kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SingleLineEditText etHuodongCoin;

  @NonNull
  public final ImageView ivSelectedCoin;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Not found by id. bind takes it from the root view itself, so it is always the object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutPopup;

  @NonNull
  public final TextView tvHuodongCoin1;

  @NonNull
  public final TextView tvHuodongCoin2;

  @NonNull
  public final TextView tvHuodongCoin3;

  @NonNull
  public final TextView tvHuodongCoin4;

  @NonNull
  public final TextView tvHuodongCoin5;

  @NonNull
  public final TextView tvSelectedCoin;

  @NonNull
  public final TextView tvSelectedCoinNotice;

  @NonNull
  public final TextView tvUserCoin;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PopupHuodongSignInCoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull SingleLineEditText etHuodongCoin, @NonNull ImageView ivSelectedCoin,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutPopup,
      @NonNull TextView tvHuodongCoin1, @NonNull TextView tvHuodongCoin2,
      @NonNull TextView tvHuodongCoin3, @NonNull TextView tvHuodongCoin4,
      @NonNull TextView tvHuodongCoin5, @NonNull TextView tvSelectedCoin,
      @NonNull TextView tvSelectedCoinNotice, @NonNull TextView tvUserCoin) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etHuodongCoin = etHuodongCoin;
    this.ivSelectedCoin = ivSelectedCoin;
    this.layoutContent = layoutContent;
    this.layoutPopup = layoutPopup;
    this.tvHuodongCoin1 = tvHuodongCoin1;
    this.tvHuodongCoin2 = tvHuodongCoin2;
    this.tvHuodongCoin3 = tvHuodongCoin3;
    this.tvHuodongCoin4 = tvHuodongCoin4;
    this.tvHuodongCoin5 = tvHuodongCoin5;
    this.tvSelectedCoin = tvSelectedCoin;
    this.tvSelectedCoinNotice = tvSelectedCoinNotice;
    this.tvUserCoin = tvUserCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHuodongSignInCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHuodongSignInCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. When a parent is given, its layout parameters are
    // still applied to root, and the next step adds the view to the parent by hand.
    View root = inflater.inflate(R.layout.popup_huodong_sign_in_coin, parent, false);
    // With attachToParent true, parent must be non-null; a null parent throws NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHuodongSignInCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a search fails, the break leaves this block
    // with id still naming the missing view. Lookups run in field order, so if both tvHuodongCoin3
    // and tvUserCoin were absent, the error would name tvHuodongCoin3.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etHuodongCoin;
      SingleLineEditText etHuodongCoin = ViewBindings.findChildViewById(rootView, id);
      if (etHuodongCoin == null) {
        break missingId;
      }

      id = R.id.ivSelectedCoin;
      ImageView ivSelectedCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCoin == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // A cast, not a lookup. It throws ClassCastException if the given view is not a
      // LinearLayout.
      LinearLayout layoutPopup = (LinearLayout) rootView;

      id = R.id.tvHuodongCoin1;
      TextView tvHuodongCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongCoin1 == null) {
        break missingId;
      }

      id = R.id.tvHuodongCoin2;
      TextView tvHuodongCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongCoin2 == null) {
        break missingId;
      }

      id = R.id.tvHuodongCoin3;
      TextView tvHuodongCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongCoin3 == null) {
        break missingId;
      }

      id = R.id.tvHuodongCoin4;
      TextView tvHuodongCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongCoin4 == null) {
        break missingId;
      }

      id = R.id.tvHuodongCoin5;
      TextView tvHuodongCoin5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongCoin5 == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoin;
      TextView tvSelectedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoin == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoinNotice;
      TextView tvSelectedCoinNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoinNotice == null) {
        break missingId;
      }

      id = R.id.tvUserCoin;
      TextView tvUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoin == null) {
        break missingId;
      }

      return new PopupHuodongSignInCoinBinding((LinearLayout) rootView, btnSubmit, etHuodongCoin,
          ivSelectedCoin, layoutContent, layoutPopup, tvHuodongCoin1, tvHuodongCoin2, tvHuodongCoin3,
          tvHuodongCoin4, tvHuodongCoin5, tvSelectedCoin, tvSelectedCoinNotice, tvUserCoin);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry, for example one ending in id/btnSubmit when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
