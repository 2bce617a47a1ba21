/*
 * Binds the dialog_user_coin_daily_task layout, whose root is a RoundRelativeLayout holding a
 * close ImageView and a RecyclerView. inflate creates the tree and hands it to bind. bind checks
 * both children and only then builds the object.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;

import lorlavex.yesoulmobile.R;

public final class DialogUserCoinDailyTaskBinding implements ViewBinding {
  /**
   * Typed as RoundRelativeLayout so getRoot can return that type and callers reach its own methods
   * without a cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvDailyTask;

  private DialogUserCoinDailyTaskBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView rvDailyTask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvDailyTask = rvDailyTask;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCoinDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCoinDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_coin_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCoinDailyTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvDailyTask;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RoundRelativeLayout, even though
      // both children were found.
      return new DialogUserCoinDailyTaskBinding((RoundRelativeLayout) rootView, btnClose,
          rvDailyTask);
    }
    // Example: if btnClose is missing, id is R.id.btnClose, and rvDailyTask is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
