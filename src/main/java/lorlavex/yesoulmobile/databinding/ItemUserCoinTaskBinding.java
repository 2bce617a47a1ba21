/*
 * Binds the item_user_coin_task layout: inflate creates the view tree, and bind resolves four
 * descendant views by id and wraps them, with the root LinearLayout, in an immutable holder. The
 * public root field and the private rootView both refer to the layout's top-level view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserCoinTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnFinish;

  /**
   * Same object as rootView and getRoot(). bind takes it by a cast rather than a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SingleLineTextView tvCoinTaskDesc;

  @NonNull
  public final SingleLineTextView tvCoinTaskTitle;

  @NonNull
  public final RoundTextView tvNewTag;

  private ItemUserCoinTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnFinish, @NonNull LinearLayout root,
      @NonNull SingleLineTextView tvCoinTaskDesc, @NonNull SingleLineTextView tvCoinTaskTitle,
      @NonNull RoundTextView tvNewTag) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.root = root;
    this.tvCoinTaskDesc = tvCoinTaskDesc;
    this.tvCoinTaskTitle = tvCoinTaskTitle;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCoinTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCoinTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the returned View is the layout root itself,
    // which bind needs. Inflating with attachment on would return parent instead.
    View root = inflater.inflate(R.layout.item_user_coin_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCoinTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnFinish;
      RoundTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // The cast sits between lookups, so a rootView that is not a LinearLayout throws
      // ClassCastException here, before tvCoinTaskDesc is searched, rather than the missing-view
      // exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCoinTaskDesc;
      SingleLineTextView tvCoinTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvCoinTaskTitle;
      SingleLineTextView tvCoinTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      RoundTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      return new ItemUserCoinTaskBinding((LinearLayout) rootView, btnFinish, root, tvCoinTaskDesc,
          tvCoinTaskTitle, tvNewTag);
    }
    // Reached only through a break, with id naming whichever of the four lookups failed first; for
    // example, R.id.tvNewTag if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
