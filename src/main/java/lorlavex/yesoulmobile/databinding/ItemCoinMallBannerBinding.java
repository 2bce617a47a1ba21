/*
 * Binds a banner item made of a RatioLayout root and one Banner view found by ID. inflate builds
 * R.layout.item_coin_mall_banner and calls bind. bind returns the binding or, if no descendant has
 * R.id.banner, throws a NullPointerException naming that ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.RatioLayout;
import com.youth.banner.Banner;

import lorlavex.yesoulmobile.R;

public final class ItemCoinMallBannerBinding implements ViewBinding {
  @NonNull
  private final RatioLayout rootView;

  @NonNull
  public final Banner banner;

  private ItemCoinMallBannerBinding(@NonNull RatioLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public RatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinMallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinMallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_mall_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinMallBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.banner;
      // The search excludes the root, so the Banner must sit below the RatioLayout. A view with
      // this ID but of another class fails the cast.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root must be a RatioLayout; otherwise this throws ClassCastException.
      return new ItemCoinMallBannerBinding((RatioLayout) rootView, banner);
    }
    // Only the banner lookup can break out to here, so the message always ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
