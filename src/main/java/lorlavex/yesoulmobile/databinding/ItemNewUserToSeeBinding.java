/*
 * Wraps a view tree's root and three children in final fields, each located once by id. Both
 * inflate overloads funnel into bind, which alone calls the private constructor. bind builds the
 * object only when every child is found and otherwise throws a NullPointerException naming the
 * first absent id.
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

import com.fenlazo.support.widget.CornerImageView;
import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class ItemNewUserToSeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerImageView ivPic;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final SingleLineTextView tvVideoTitle;

  private ItemNewUserToSeeBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerImageView ivPic, @NonNull TextView tvVideoDesc,
      @NonNull SingleLineTextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserToSeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserToSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root; the addView below attaches it
    // when requested and throws on a null parent.
    View root = inflater.inflate(R.layout.item_new_user_to_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserToSeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPic;
      // Returns null when no view under rootView carries this id, which sends control to the error
      // path with id already set.
      CornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvVideoDesc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      SingleLineTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a RelativeLayout.
      return new ItemNewUserToSeeBinding((RelativeLayout) rootView, ivPic, tvVideoDesc,
          tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
