/*
 * Gives typed, non-null access to the CardView root of the item_user_huodong_list layout and eight
 * of its child views. Both inflate overloads inflate the layout without attaching it and pass the
 * root to bind. bind finds each child by id in a fixed order and calls the private constructor
 * only once all eight are found. bind can also be called on its own for a view inflated elsewhere,
 * and the fields never change after construction.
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
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemUserHuodongListBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CardView, so the layout's top-level element must be a
   * CardView or binding ends in ClassCastException.
   */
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

  @NonNull
  public final TextView tvHuodongApplyCoin;

  @NonNull
  public final LorlavexButton tvHuodongProgressGray;

  @NonNull
  public final LorlavexButton tvHuodongProgressGreen;

  private ItemUserHuodongListBinding(@NonNull CardView rootView, @NonNull AppImageView ivPic,
      @NonNull TextView tvActivityCoin, @NonNull RoundTextView tvActivityState,
      @NonNull TextView tvActivityTime, @NonNull SingleLineTextView tvActivityTitle,
      @NonNull TextView tvHuodongApplyCoin, @NonNull LorlavexButton tvHuodongProgressGray,
      @NonNull LorlavexButton tvHuodongProgressGreen) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvActivityCoin = tvActivityCoin;
    this.tvActivityState = tvActivityState;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.tvHuodongApplyCoin = tvHuodongApplyCoin;
    this.tvHuodongProgressGray = tvHuodongProgressGray;
    this.tvHuodongProgressGreen = tvHuodongProgressGreen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHuodongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHuodongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent; attaching is done by hand below so bind still receives the root.
    View root = inflater.inflate(R.layout.item_user_huodong_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHuodongListBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // id that failed. For example, if ivPic and tvActivityCoin are found but tvActivityState is
    // not, the exception names tvActivityState and the later five ids are never checked.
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

      id = R.id.tvHuodongApplyCoin;
      TextView tvHuodongApplyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongApplyCoin == null) {
        break missingId;
      }

      id = R.id.tvHuodongProgressGray;
      LorlavexButton tvHuodongProgressGray = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongProgressGray == null) {
        break missingId;
      }

      id = R.id.tvHuodongProgressGreen;
      LorlavexButton tvHuodongProgressGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvHuodongProgressGreen == null) {
        break missingId;
      }

      return new ItemUserHuodongListBinding((CardView) rootView, ivPic, tvActivityCoin,
          tvActivityState, tvActivityTime, tvActivityTitle, tvHuodongApplyCoin,
          tvHuodongProgressGray, tvHuodongProgressGreen);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
