/*
 * Binds one training-data item: a LorlavexNumTextView plus title and unit TextViews under a
 * LinearLayout root. inflate inflates the layout, attaches it to the parent only on request and
 * passes the root to bind, which resolves the three ids in order. A missing id stops binding with
 * a NullPointerException whose message names that resource. A fully bound instance has all three
 * fields non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserTrainRecordDetailTrainDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexNumTextView tvTrainData;

  @NonNull
  public final TextView tvTrainDataTitle;

  @NonNull
  public final TextView tvTrainDataUnit;

  /**
   * Stores views that bind has already checked; no lookups happen here.
   */
  private ItemUserTrainRecordDetailTrainDataBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexNumTextView tvTrainData, @NonNull TextView tvTrainDataTitle,
      @NonNull TextView tvTrainDataUnit) {
    this.rootView = rootView;
    this.tvTrainData = tvTrainData;
    this.tvTrainDataTitle = tvTrainDataTitle;
    this.tvTrainDataUnit = tvTrainDataUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTrainRecordDetailTrainDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTrainRecordDetailTrainDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while supplying parent resolves the root's layout_* attributes against parent
    // but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_user_train_record_detail_train_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTrainRecordDetailTrainDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTrainData;
      // If the layout declares this id with a class other than LorlavexNumTextView or a subclass,
      // this assignment throws ClassCastException.
      LorlavexNumTextView tvTrainData = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainData == null) {
        break missingId;
      }

      // Reached only after tvTrainData was found; id is reassigned first, so a failure here
      // reports tvTrainDataTitle rather than the previous id.
      id = R.id.tvTrainDataTitle;
      TextView tvTrainDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDataTitle == null) {
        break missingId;
      }

      id = R.id.tvTrainDataUnit;
      TextView tvTrainDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDataUnit == null) {
        break missingId;
      }

      return new ItemUserTrainRecordDetailTrainDataBinding((LinearLayout) rootView, tvTrainData,
          tvTrainDataTitle, tvTrainDataUnit);
    }
    // Maps the last assigned id to its resource name; for example, it gives the tvTrainDataUnit
    // entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
