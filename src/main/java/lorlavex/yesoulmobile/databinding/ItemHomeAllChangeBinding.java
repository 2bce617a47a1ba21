/*
 * Holds typed references to the item_home_all_change layout's CardView root, an image and a text
 * view. The root is also exposed a second time as btnMyJoinAdd. The inflate overloads create the
 * view tree and pass its root to bind, which looks up the two children by id and throws with the
 * missing id's resource name if either is absent. Only bind calls the private constructor, so
 * every field is non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemHomeAllChangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView and getRoot(), because bind takes it straight from the root rather
   * than looking it up. Listeners or changes set on it apply to the whole item.
   */
  @NonNull
  public final CardView btnMyJoinAdd;

  @NonNull
  public final AppImageView ivChange;

  @NonNull
  public final TextView tvChange;

  private ItemHomeAllChangeBinding(@NonNull CardView rootView, @NonNull CardView btnMyJoinAdd,
      @NonNull AppImageView ivChange, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.btnMyJoinAdd = btnMyJoinAdd;
    this.ivChange = ivChange;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAllChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise the parent only shapes the root's layout params.
   */
  @NonNull
  public static ItemHomeAllChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_all_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookup is done for btnMyJoinAdd, so it can never be the reported missing view. Only
   * ivChange and tvChange can trigger the exception, and the root must be this CardView type or
   * the cast throws.
   */
  @NonNull
  public static ItemHomeAllChangeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      CardView btnMyJoinAdd = (CardView) rootView;

      id = R.id.ivChange;
      AppImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new ItemHomeAllChangeBinding((CardView) rootView, btnMyJoinAdd, ivChange, tvChange);
    }
    // id holds whichever of the two ids failed, because each is assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
