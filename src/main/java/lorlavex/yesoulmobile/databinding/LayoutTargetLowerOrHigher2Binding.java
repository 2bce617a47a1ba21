/*
 * Gives typed access to the root ConstraintLayout and five children of the lower-or-higher-2
 * target layout. Inflation always goes through bind. bind looks up the Group, the FrameLayout, the
 * image, the RoundLinearLayout and the text view in that order, and throws on the first id it
 * cannot find, naming it. A successful call yields a binding whose fields are all non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class LayoutTargetLowerOrHigher2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so bind finds it by id like the
   * other children.
   */
  @NonNull
  public final Group layoutTargetSuggest;

  @NonNull
  public final FrameLayout layoutTargetSuggestClose;

  @NonNull
  public final ImageView targetSuggestGroup1;

  @NonNull
  public final RoundLinearLayout targetSuggestGroup2;

  @NonNull
  public final TextView tvTargetSuggest;

  /**
   * Only reached from bind, after every lookup has succeeded.
   */
  private LayoutTargetLowerOrHigher2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group layoutTargetSuggest, @NonNull FrameLayout layoutTargetSuggestClose,
      @NonNull ImageView targetSuggestGroup1, @NonNull RoundLinearLayout targetSuggestGroup2,
      @NonNull TextView tvTargetSuggest) {
    this.rootView = rootView;
    this.layoutTargetSuggest = layoutTargetSuggest;
    this.layoutTargetSuggestClose = layoutTargetSuggestClose;
    this.targetSuggestGroup1 = targetSuggestGroup1;
    this.targetSuggestGroup2 = targetSuggestGroup2;
    this.tvTargetSuggest = tvTargetSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetLowerOrHigher2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetLowerOrHigher2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here, not by the inflater, so bind always sees the bare root. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_target_lower_or_higher_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetLowerOrHigher2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.layoutTargetSuggest;
      Group layoutTargetSuggest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetSuggest == null) {
        break missingId;
      }

      id = R.id.layoutTargetSuggestClose;
      FrameLayout layoutTargetSuggestClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetSuggestClose == null) {
        break missingId;
      }

      id = R.id.targetSuggestGroup1;
      ImageView targetSuggestGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (targetSuggestGroup1 == null) {
        break missingId;
      }

      id = R.id.targetSuggestGroup2;
      RoundLinearLayout targetSuggestGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (targetSuggestGroup2 == null) {
        break missingId;
      }

      id = R.id.tvTargetSuggest;
      TextView tvTargetSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSuggest == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new LayoutTargetLowerOrHigher2Binding((ConstraintLayout) rootView, layoutTargetSuggest,
          layoutTargetSuggestClose, targetSuggestGroup1, targetSuggestGroup2, tvTargetSuggest);
    }
    // For example, if the first three lookups succeed and targetSuggestGroup2 is missing, id is
    // R.id.targetSuggestGroup2 here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
