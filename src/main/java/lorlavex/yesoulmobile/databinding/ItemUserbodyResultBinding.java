/*
 * Binds the body-result item layout: a plain View under the id diver, a RoundTextView and a
 * TextView, all under a LinearLayout root. inflate inflates the layout and attaches it only on
 * request before calling bind. bind looks up the three ids in order and returns only when all are
 * present. Otherwise it throws a NullPointerException that names the first missing one.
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

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class ItemUserbodyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final RoundTextView tvResult;

  @NonNull
  public final TextView tvType;

  private ItemUserbodyResultBinding(@NonNull LinearLayout rootView, @NonNull View diver,
      @NonNull RoundTextView tvResult, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.diver = diver;
    this.tvResult = tvResult;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserbodyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserbodyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_userbody_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserbodyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      // These resource ids are snake_case while the fields are camelCase, so renaming a field does
      // not change the id the layout must contain.
      id = R.id.tv_result;
      RoundTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemUserbodyResultBinding((LinearLayout) rootView, diver, tvResult, tvType);
    }
    // Only the first missing view is reported, even if later ones are absent too, because the
    // block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
