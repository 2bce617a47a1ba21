/*
 * Binds a reward row layout with a RelativeLayout root holding an AppImageView, a TextView and a
 * RoundTextView. inflate builds the views from the layout resource and passes the root to bind,
 * which finds each child by id. The constructor runs only once all three are found, so every
 * public field of an instance refers to a real view.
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

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemCoinRedPacketRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppImageView ivIco;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvNum;

  private ItemCoinRedPacketRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppImageView ivIco, @NonNull TextView tvName, @NonNull RoundTextView tvNum) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinRedPacketRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes get no LayoutParams; the three-argument
    // form avoids that when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinRedPacketRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, because the root is added by hand
    // below; that addView throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_coin_red_packet_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinRedPacketRewardBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivIco;
      AppImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      RoundTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the view passed in is not a RelativeLayout.
      return new ItemCoinRedPacketRewardBinding((RelativeLayout) rootView, ivIco, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent view in lookup order, so a layout missing both
    // tvName and tvNum reports tvName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
