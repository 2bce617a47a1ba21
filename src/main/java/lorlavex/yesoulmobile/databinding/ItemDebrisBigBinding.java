/*
 * Gives typed access to the item_debris_big layout: a LinearLayout root containing a DebrisView,
 * two RoundTextViews and a TextView. A caller inflates the layout or passes an existing root to
 * bind. bind checks the four children in order and either returns a binding with every reference
 * set or throws a NullPointerException for the first missing ID. The object holds no other state.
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

import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.DebrisView;

import lorlavex.yesoulmobile.R;

public final class ItemDebrisBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebrisView debrisSmall;

  @NonNull
  public final RoundTextView tvExchange;

  @NonNull
  public final RoundTextView tvExplain;

  @NonNull
  public final TextView tvGoodThingsName;

  private ItemDebrisBigBinding(@NonNull LinearLayout rootView,
      @NonNull DebrisView debrisSmall, @NonNull RoundTextView tvExchange,
      @NonNull RoundTextView tvExplain, @NonNull TextView tvGoodThingsName) {
    this.rootView = rootView;
    this.debrisSmall = debrisSmall;
    this.tvExchange = tvExchange;
    this.tvExplain = tvExplain;
    this.tvGoodThingsName = tvGoodThingsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root is detached and has no parent-based
   * layout params.
   */
  @NonNull
  public static ItemDebrisBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebrisBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debris_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is debrisSmall, tvExchange, tvExplain, tvGoodThingsName. id is reassigned
   * before each lookup so that, on a break, it holds the ID that failed. On success, the root must
   * be a LinearLayout for the cast.
   */
  @NonNull
  public static ItemDebrisBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debrisSmall;
      DebrisView debrisSmall = ViewBindings.findChildViewById(rootView, id);
      if (debrisSmall == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      RoundTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      RoundTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvGoodThingsName;
      TextView tvGoodThingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodThingsName == null) {
        break missingId;
      }

      return new ItemDebrisBigBinding((LinearLayout) rootView, debrisSmall, tvExchange, tvExplain,
          tvGoodThingsName);
    }
    // Reached only through a break; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
