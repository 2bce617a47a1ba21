/*
 * Binds a product card layout whose root is a RoundLinearLayout and exposes eight child views: an
 * image, a spacer, four plain text views, a single-line price text and a rounded tag label.
 * inflate turns the layout resource into views and then calls bind, while bind alone can wrap a
 * view inflated elsewhere. bind resolves the children one at a time in a fixed order and stops at
 * the first it cannot find, throwing an exception that names it. The constructor runs only when
 * all eight resolve, so no field of a built instance is null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.SquareImageView;

import lorlavex.yesoulmobile.R;

public final class ItemCoinMallProductBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final SquareImageView ivProduct;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final SingleLineTextView tvPrice;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final RoundTextView tvTags;

  private ItemCoinMallProductBinding(@NonNull RoundLinearLayout rootView,
      @NonNull SquareImageView ivProduct, @NonNull Space space1, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvNowPrice,
      @NonNull SingleLineTextView tvPrice, @NonNull TextView tvSlogan,
      @NonNull RoundTextView tvTags) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.space1 = space1;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNowPrice = tvNowPrice;
    this.tvPrice = tvPrice;
    this.tvSlogan = tvSlogan;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinMallProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams; rows
    // placed in a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinMallProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens afterwards through addView;
    // attachToParent true with a null parent ends in a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_coin_mall_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinMallProductBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivProduct;
      SquareImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.space1;
      // Space is the androidx.legacy class; if the layout declared a Space of another class, the
      // assignment here would fail with a ClassCastException rather than the missing-view error.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNowPrice;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      SingleLineTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvTags;
      RoundTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Four of these arguments are plain TextViews, so swapping two of them compiles without
      // complaint; the order has to match the constructor's parameters exactly.
      return new ItemCoinMallProductBinding((RoundLinearLayout) rootView, ivProduct, space1, tvCount,
          tvName, tvNowPrice, tvPrice, tvSlogan, tvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvTags
    // gives a message ending in id/tvTags; when several views are absent, only the first one
    // looked up is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
