/*
 * Binds an effect row with a LinearLayout root, holding two ProgressBars and a TextView for the
 * effect's name. inflate builds the views from the layout resource and hands the root to bind.
 * bind resolves the three children by id in a fixed order and throws at the first one that is
 * missing. A binding exists only when all three are found, so its fields are never null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemCourseDetailEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbCourseEffectValue;

  @NonNull
  public final ProgressBar pbCourseEffectValueMax;

  @NonNull
  public final TextView tvCourseEffectName;

  private ItemCourseDetailEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbCourseEffectValue, @NonNull ProgressBar pbCourseEffectValueMax,
      @NonNull TextView tvCourseEffectName) {
    this.rootView = rootView;
    this.pbCourseEffectValue = pbCourseEffectValue;
    this.pbCourseEffectValueMax = pbCourseEffectValueMax;
    this.tvCourseEffectName = tvCourseEffectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams; the
    // three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot stays false; the root is attached later
    // by addView, which throws a NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_course_detail_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailEffectBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pbCourseEffectValue;
      ProgressBar pbCourseEffectValue = ViewBindings.findChildViewById(rootView, id);
      if (pbCourseEffectValue == null) {
        break missingId;
      }

      id = R.id.pbCourseEffectValueMax;
      // Both ProgressBars share a type and are told apart only by id, so if the ids were swapped
      // in the layout, bind would still succeed with the two fields exchanged.
      ProgressBar pbCourseEffectValueMax = ViewBindings.findChildViewById(rootView, id);
      if (pbCourseEffectValueMax == null) {
        break missingId;
      }

      id = R.id.tvCourseEffectName;
      TextView tvCourseEffectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEffectName == null) {
        break missingId;
      }

      // The two ProgressBar arguments have the same type, so their order here is not checked by
      // the compiler and must match the constructor's parameters. The cast fails if the root is
      // not a LinearLayout.
      return new ItemCourseDetailEffectBinding((LinearLayout) rootView, pbCourseEffectValue,
          pbCourseEffectValueMax, tvCourseEffectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both ProgressBars are absent, the message names only pbCourseEffectValue, the first one
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
