/*
 * Binds an item_choose_shop layout, rooted in a LinearLayout, to three required children: a plain
 * View, a TagFlowLayout and a TextView. An inflate overload inflates the layout, and bind looks up
 * each child by ID, throwing on the first one not found. If every child is found, bind builds the
 * binding through the private constructor.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.view.flowlayout.TagFlowLayout;

import lorlavex.yesoulmobile.R;

public final class ItemChooseShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvType;

  private ItemChooseShopBinding(@NonNull LinearLayout rootView, @NonNull View diver,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.diver = diver;
    this.flowLayout = flowLayout;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned and parent only supplies LayoutParams. A
    // true attachToParent with a null parent throws on the next line.
    View root = inflater.inflate(R.layout.item_choose_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; for example, a
    // missing flowLayout is reported as a name of the form package:id/flowLayout.
    missingId: {
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemChooseShopBinding((LinearLayout) rootView, diver, flowLayout, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
