/*
 * Gives typed access to the CardView root of the item_user_story layout and its two child views,
 * ivPic and tvStoryTitle. inflate produces the root without attaching it, and bind resolves both
 * ids, throwing NullPointerException with the missing view's name if either is absent.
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

import com.fenlazo.support.widget.CornerImageView;

import lorlavex.yesoulmobile.R;

public final class ItemUserStoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CornerImageView ivPic;

  @NonNull
  public final TextView tvStoryTitle;

  private ItemUserStoryBinding(@NonNull CardView rootView, @NonNull CornerImageView ivPic,
      @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_user_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserStoryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break reports ivPic if it is missing, or tvStoryTitle
    // if only that one is.
    int id;
    missingId: {
      id = R.id.ivPic;
      CornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // Binding succeeds only if the root is a CardView; otherwise the cast throws
      // ClassCastException.
      return new ItemUserStoryBinding((CardView) rootView, ivPic, tvStoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
