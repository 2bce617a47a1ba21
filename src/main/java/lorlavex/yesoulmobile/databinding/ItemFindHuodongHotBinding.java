/*
 * Binds item_find_huodong_hot, a CardView root with an AppImageView, two TextViews, a
 * RoundTextView and a SingleLineTextView. Callers go through either inflate overload, or straight
 * to bind with an existing root. bind resolves the five children by ID in declared order and only
 * then calls the private constructor, so a returned binding has every field set. A missing child
 * ends binding with a NullPointerException naming its ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class ItemFindHuodongHotBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppImageView ivPic;

  @NonNull
  public final TextView tvActivityCoin;

  @NonNull
  public final RoundTextView tvActivityState;

  @NonNull
  public final TextView tvActivityTime;

  /**
   * Typed as SingleLineTextView, so the view found under this ID must be one; any other type fails
   * with a ClassCastException when findChildViewById's generic result is assigned in bind.
   */
  @NonNull
  public final SingleLineTextView tvActivityTitle;

  private ItemFindHuodongHotBinding(@NonNull CardView rootView, @NonNull AppImageView ivPic,
      @NonNull TextView tvActivityCoin, @NonNull RoundTextView tvActivityState,
      @NonNull TextView tvActivityTime, @NonNull SingleLineTextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvActivityCoin = tvActivityCoin;
    this.tvActivityState = tvActivityState;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ItemFindHuodongHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindHuodongHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_huodong_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is ivPic, tvActivityCoin, tvActivityState, tvActivityTime, tvActivityTitle. Each
   * step overwrites id before searching. So when, for example, tvActivityState is absent, id
   * equals R.id.tvActivityState at the break, and neither the time view nor the title view is
   * looked up.
   */
  @NonNull
  public static ItemFindHuodongHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPic;
      AppImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvActivityCoin;
      TextView tvActivityCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCoin == null) {
        break missingId;
      }

      id = R.id.tvActivityState;
      RoundTextView tvActivityState = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityState == null) {
        break missingId;
      }

      id = R.id.tvActivityTime;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      SingleLineTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires a CardView.
      return new ItemFindHuodongHotBinding((CardView) rootView, ivPic, tvActivityCoin,
          tvActivityState, tvActivityTime, tvActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
