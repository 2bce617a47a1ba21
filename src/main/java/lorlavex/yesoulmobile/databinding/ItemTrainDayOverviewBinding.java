/*
 * Binds a day item: a CardView and a TextView found under a FrameLayout root. Callers obtain it
 * through inflate, which passes the new view to bind, or through bind on an existing view. bind
 * requires both children and throws, naming the first missing one. Each returned instance
 * therefore exposes both views non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemTrainDayOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDayStatus;

  private ItemTrainDayOverviewBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull TextView tvDayStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDayStatus = tvDayStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDayOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDayOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root instead of the parent. Attaching then
    // happens through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_day_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDayOverviewBinding bind(@NonNull View rootView) {
    int id;
    // cardView is checked before tvDayStatus. If both are missing, the message names cardView,
    // because id is never advanced past the first failure.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvDayStatus;
      TextView tvDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStatus == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type fails here with
      // ClassCastException.
      return new ItemTrainDayOverviewBinding((FrameLayout) rootView, cardView, tvDayStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
