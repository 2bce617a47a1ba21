/*
 * Binds the item_user_coin_record layout, holding its RelativeLayout root and three text views.
 * The inflate overloads build the tree and call bind, which looks up the three ids in turn and
 * creates the binding only when all of them are present.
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

import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserCoinRecordBinding implements ViewBinding {
  /**
   * Private root, returned typed as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCoin;

  /**
   * A SingleLineTextView, unlike the two plain TextView fields beside it.
   */
  @NonNull
  public final SingleLineTextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemUserCoinRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCoin,
      @NonNull SingleLineTextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params; false keeps attachment under the flag's control.
    View root = inflater.inflate(R.layout.item_user_coin_record, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCoinRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked in order tvCoin, tvName, tvTime. With tvCoin and tvName present but tvTime absent,
      // id is R.id.tvTime at the break, and the message names it.
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      SingleLineTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemUserCoinRecordBinding((RelativeLayout) rootView, tvCoin, tvName, tvTime);
    }
    // getResourceName turns the failing id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
