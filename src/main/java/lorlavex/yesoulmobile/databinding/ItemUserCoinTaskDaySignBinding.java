/*
 * Wraps the item_user_coin_task_day_sign layout as the root LinearLayout plus four descendant
 * views found by id. inflate builds the tree and hands it to bind. bind resolves btnFinish,
 * ivCoinTask, tvCoinTaskDesc and tvCoinTaskTitle in that order and constructs the binding only
 * once all four are present.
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
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.SingleLineTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserCoinTaskDaySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnFinish;

  @NonNull
  public final AppImageView ivCoinTask;

  @NonNull
  public final SingleLineTextView tvCoinTaskDesc;

  @NonNull
  public final SingleLineTextView tvCoinTaskTitle;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ItemUserCoinTaskDaySignBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnFinish, @NonNull AppImageView ivCoinTask,
      @NonNull SingleLineTextView tvCoinTaskDesc, @NonNull SingleLineTextView tvCoinTaskTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivCoinTask = ivCoinTask;
    this.tvCoinTaskDesc = tvCoinTaskDesc;
    this.tvCoinTaskTitle = tvCoinTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCoinTaskDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent, and hence no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCoinTaskDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching would make inflate return parent, and bind would
    // then fail its lookups or its LinearLayout cast.
    View root = inflater.inflate(R.layout.item_user_coin_task_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCoinTaskDaySignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, id is
    // exactly the resource that was not found.
    missingId: {
      id = R.id.btnFinish;
      RoundTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ivCoinTask;
      AppImageView ivCoinTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTask == null) {
        break missingId;
      }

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

      // Throws ClassCastException if rootView is not a LinearLayout, even after all four lookups
      // succeed.
      return new ItemUserCoinTaskDaySignBinding((LinearLayout) rootView, btnFinish, ivCoinTask,
          tvCoinTaskDesc, tvCoinTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
