/*
 * Binds the single tvNotice TextView of the dialog_assess_qa layout, whose root is a
 * RoundLinearLayout. inflate builds the layout and passes the root to bind. bind returns a binding
 * only if tvNotice is found and otherwise throws with its resource name.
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

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class DialogAssessQaBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvNotice;

  private DialogAssessQaBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssessQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssessQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the returned view; a given parent only provides LayoutParams, and
    // attaching below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_assess_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssessQaBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw below can name it; with one lookup, the only id it
    // can report is R.id.tvNotice.
    int id;
    missingId: {
      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Casting to RoundLinearLayout throws ClassCastException if the layout's top element is
      // another class.
      return new DialogAssessQaBinding((RoundLinearLayout) rootView, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
