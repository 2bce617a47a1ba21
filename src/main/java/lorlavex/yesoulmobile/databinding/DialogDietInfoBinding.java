/*
 * Binds the diet-info dialog, which shows a food chart, a calorie value, day and month figures,
 * and a percent and weight text for each of carbohydrate, fat and protein. inflate builds the tree
 * from R.layout.dialog_diet_info under a RoundFrameLayout root and passes it to bind. bind looks
 * up ten views by id in a fixed order and builds the binding only when every one is present. A
 * missing view stops construction with a NullPointerException that names its resource.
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

import com.flyco.roundview.RoundFrameLayout;
import com.fenlazo.bicycle.widget.HomeDietAdviceFoodChart;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class DialogDietInfoBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * The chart view used for diet advice, kept as its own class so callers can reach its methods
   * without a cast.
   */
  @NonNull
  public final HomeDietAdviceFoodChart chartDietAdvice;

  /**
   * tvCalorie, tvDay and tvMonth are typed LorlavexNumTextView, so the layout must declare that
   * class under these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LorlavexNumTextView tvCalorie;

  @NonNull
  public final LorlavexNumTextView tvDay;

  /**
   * Carbohydrate, fat and protein each have a percent field and a weight field, six text views in
   * all.
   */
  @NonNull
  public final TextView tvDietCarbohydratePercent;

  @NonNull
  public final TextView tvDietCarbohydrateWeight;

  @NonNull
  public final TextView tvDietFatPercent;

  @NonNull
  public final TextView tvDietFatWeight;

  @NonNull
  public final TextView tvDietProteinPercent;

  @NonNull
  public final TextView tvDietProteinWeight;

  @NonNull
  public final LorlavexNumTextView tvMonth;

  /**
   * Stores the views found by bind; nothing else builds an instance, so every field is set once
   * and never changes.
   */
  private DialogDietInfoBinding(@NonNull RoundFrameLayout rootView,
      @NonNull HomeDietAdviceFoodChart chartDietAdvice, @NonNull LorlavexNumTextView tvCalorie,
      @NonNull LorlavexNumTextView tvDay, @NonNull TextView tvDietCarbohydratePercent,
      @NonNull TextView tvDietCarbohydrateWeight, @NonNull TextView tvDietFatPercent,
      @NonNull TextView tvDietFatWeight, @NonNull TextView tvDietProteinPercent,
      @NonNull TextView tvDietProteinWeight, @NonNull LorlavexNumTextView tvMonth) {
    this.rootView = rootView;
    this.chartDietAdvice = chartDietAdvice;
    this.tvCalorie = tvCalorie;
    this.tvDay = tvDay;
    this.tvDietCarbohydratePercent = tvDietCarbohydratePercent;
    this.tvDietCarbohydrateWeight = tvDietCarbohydrateWeight;
    this.tvDietFatPercent = tvDietFatPercent;
    this.tvDietFatWeight = tvDietFatWeight;
    this.tvDietProteinPercent = tvDietProteinPercent;
    this.tvDietProteinWeight = tvDietProteinWeight;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDietInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDietInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout root and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_diet_info, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDietInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that failed; for
      // example, if tvDietFatWeight is absent, the message names R.id.tvDietFatWeight.
      id = R.id.chartDietAdvice;
      HomeDietAdviceFoodChart chartDietAdvice = ViewBindings.findChildViewById(rootView, id);
      if (chartDietAdvice == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      LorlavexNumTextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDay;
      LorlavexNumTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDietCarbohydratePercent;
      TextView tvDietCarbohydratePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCarbohydratePercent == null) {
        break missingId;
      }

      id = R.id.tvDietCarbohydrateWeight;
      TextView tvDietCarbohydrateWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCarbohydrateWeight == null) {
        break missingId;
      }

      id = R.id.tvDietFatPercent;
      TextView tvDietFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDietFatPercent == null) {
        break missingId;
      }

      id = R.id.tvDietFatWeight;
      TextView tvDietFatWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDietFatWeight == null) {
        break missingId;
      }

      id = R.id.tvDietProteinPercent;
      TextView tvDietProteinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDietProteinPercent == null) {
        break missingId;
      }

      id = R.id.tvDietProteinWeight;
      TextView tvDietProteinWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDietProteinWeight == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      LorlavexNumTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is cast to RoundFrameLayout, so
      // a root of another type passed to bind throws here.
      return new DialogDietInfoBinding((RoundFrameLayout) rootView, chartDietAdvice, tvCalorie,
          tvDay, tvDietCarbohydratePercent, tvDietCarbohydrateWeight, tvDietFatPercent,
          tvDietFatWeight, tvDietProteinPercent, tvDietProteinWeight, tvMonth);
    }
    // Resolves the id that was left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
