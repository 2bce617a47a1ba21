/*
 * Gives typed access to the item_wolai_fat_scale_measure_result layout, a RelativeLayout root with
 * an ImageView, a LorlavexButton and a TextView. Callers either inflate through inflate or pass an
 * existing view to bind. Either way the three children are looked up once and kept in final
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemWolaiFatScaleMeasureResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LorlavexButton tvGradeContent;

  @NonNull
  public final TextView tvResult;

  private ItemWolaiFatScaleMeasureResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LorlavexButton tvGradeContent, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvGradeContent = tvGradeContent;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWolaiFatScaleMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWolaiFatScaleMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wolai_fat_scale_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWolaiFatScaleMeasureResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvGradeContent;
      // The lookup result is cast to LorlavexButton by assignment, so a view with this id but
      // another type fails with ClassCastException, not with the missing-view error.
      LorlavexButton tvGradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeContent == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ItemWolaiFatScaleMeasureResultBinding((RelativeLayout) rootView, ivIcon,
          tvGradeContent, tvResult);
    }
    // Here id holds the first id whose lookup gave null. With ivIcon present but tvGradeContent
    // absent, the message names tvGradeContent even if tvResult is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
