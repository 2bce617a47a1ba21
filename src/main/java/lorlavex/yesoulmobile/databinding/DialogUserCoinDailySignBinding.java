/*
 * Binds the dialog_user_coin_daily_sign layout. inflate builds the tree, optionally attaches it,
 * and passes the root to bind. bind requires a close ImageView, a RecyclerView and two TextViews
 * before it constructs the object. Nothing here sets the RecyclerView's adapter or layout manager;
 * callers configure it through the field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class DialogUserCoinDailySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final TextView tvDayRidingTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all four children have been found non-null.
   */
  private DialogUserCoinDailySignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView rvDailyTask,
      @NonNull TextView tvDayRidingTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvDailyTask = rvDailyTask;
    this.tvDayRidingTips = tvDayRidingTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCoinDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCoinDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view itself;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_user_coin_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCoinDailySignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The cast to ImageView happens at this assignment, so a view of another type under this ID
      // throws ClassCastException instead of breaking out.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvDailyTask;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      id = R.id.tvDayRidingTips;
      TextView tvDayRidingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRidingTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root fails this cast.
      return new DialogUserCoinDailySignBinding((RelativeLayout) rootView, btnClose, rvDailyTask,
          tvDayRidingTips, tvTitle);
    }
    // Example: if tvDayRidingTips is missing, id holds R.id.tvDayRidingTips, the message names it,
    // and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
