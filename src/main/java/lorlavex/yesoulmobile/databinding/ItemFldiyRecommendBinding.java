/*
 * Holds typed references to the RelativeLayout root, a LorlavexButton and a TextView of the
 * item_fldiy_recommend layout. The inflate overloads create the view tree and hand its root to
 * bind, which looks up both children by id and builds the binding only when both are found.
 * Otherwise it throws with the missing id's resource name.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemFldiyRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LorlavexButton tvKindName;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private, so only bind creates instances, and only after both views are known to be non-null.
   */
  private ItemFldiyRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LorlavexButton tvKindName, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.tvKindName = tvKindName;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFldiyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params at inflation; when attachToParent is true it
   * must be non-null, because the root is added to it with addView.
   */
  @NonNull
  public static ItemFldiyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fldiy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at construction requires rootView to be a RelativeLayout. If tvKindName is absent,
   * the block exits before tvRecommend is looked up.
   */
  @NonNull
  public static ItemFldiyRecommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvKindName;
      LorlavexButton tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ItemFldiyRecommendBinding((RelativeLayout) rootView, tvKindName, tvRecommend);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
