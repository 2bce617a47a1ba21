/*
 * Holds typed references to the CardView root and five child views of the item_find_huodong_list
 * layout, so callers can fill in the item without repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind, which finds each child by id and either returns a
 * complete binding or throws, naming the first id it could not find. The constructor is private,
 * so bind is the only way to get an instance, and every field is therefore non-null.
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

public final class ItemFindHuodongListBinding implements ViewBinding {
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

  @NonNull
  public final SingleLineTextView tvActivityTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemFindHuodongListBinding(@NonNull CardView rootView, @NonNull AppImageView ivPic,
      @NonNull TextView tvActivityCoin, @NonNull RoundTextView tvActivityState,
      @NonNull TextView tvActivityTime, @NonNull SingleLineTextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvActivityCoin = tvActivityCoin;
    this.tvActivityState = tvActivityState;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
  }

  /**
   * Returns the CardView type rather than plain View, so callers can use CardView methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_* attributes
   * against, so the root gets no parent-specific layout params.
   */
  @NonNull
  public static ItemFindHuodongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindHuodongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_find_huodong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView at the root of this layout; any other type fails the cast at
   * construction with a ClassCastException.
   */
  @NonNull
  public static ItemFindHuodongListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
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

      return new ItemFindHuodongListBinding((CardView) rootView, ivPic, tvActivityCoin,
          tvActivityState, tvActivityTime, tvActivityTitle);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
