/*
 * Binds a RelativeLayout row holding two labels, tvQaTitle and tvQaTip. inflate builds it from
 * item_plan_qa and delegates to bind, which requires both labels and throws a NullPointerException
 * naming whichever is missing first.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ItemPlanQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQaTip;

  @NonNull
  public final TextView tvQaTitle;

  private ItemPlanQaBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvQaTip,
      @NonNull TextView tvQaTitle) {
    this.rootView = rootView;
    this.tvQaTip = tvQaTip;
    this.tvQaTitle = tvQaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters but never attaches; attachment below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvQaTip is looked up before tvQaTitle, so if both are missing the error names the tip's
      // ID.
      id = R.id.tvQaTip;
      TextView tvQaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTip == null) {
        break missingId;
      }

      id = R.id.tvQaTitle;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemPlanQaBinding((RelativeLayout) rootView, tvQaTip, tvQaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
