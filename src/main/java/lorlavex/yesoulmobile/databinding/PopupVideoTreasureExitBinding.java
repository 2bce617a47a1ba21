/*
 * Binds the popup_video_treasure_exit layout, a ConstraintLayout root holding a RecyclerView, two
 * RoundTextViews and an ImageView, into final fields. inflate produces the root and passes it to
 * bind. bind resolves the four children in a fixed order and throws a NullPointerException naming
 * the first missing id, so no child field of a constructed binding is null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class PopupVideoTreasureExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RoundTextView tvContinuous;

  @NonNull
  public final RoundTextView tvExit;

  /**
   * Typed ImageView in spite of its prefix. bind assigns the lookup result to an ImageView
   * variable, so a view of another type under this id throws ClassCastException there.
   */
  @NonNull
  public final ImageView tvTitle;

  private PopupVideoTreasureExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RoundTextView tvContinuous,
      @NonNull RoundTextView tvExit, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvContinuous = tvContinuous;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoTreasureExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoTreasureExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the ConstraintLayout root rather than the parent, while
    // the parent still provides layout params.
    View root = inflater.inflate(R.layout.popup_video_treasure_exit, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoTreasureExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, and id is set before each one so a break exits naming the
      // view just searched for.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvContinuous;
      RoundTextView tvContinuous = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuous == null) {
        break missingId;
      }

      id = R.id.tvExit;
      RoundTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Example: if rvContent, tvContinuous and tvExit are found but tvTitle is not, id holds
      // R.id.tvTitle at this break, and the message names it.
      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PopupVideoTreasureExitBinding((ConstraintLayout) rootView, rvContent, tvContinuous,
          tvExit, tvTitle);
    }
    // The resource name replaces the bare integer id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
