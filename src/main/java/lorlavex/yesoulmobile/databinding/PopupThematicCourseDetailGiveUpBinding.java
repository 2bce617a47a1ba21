/*
 * Binds the popup_thematic_course_detail_give_up layout, whose RelativeLayout root holds one
 * required text view. inflate creates the tree and hands it to bind, which returns the holder or
 * throws naming btnGiveUp's id if that view is absent.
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

public final class PopupThematicCourseDetailGiveUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGiveUp;

  private PopupThematicCourseDetailGiveUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGiveUp) {
    this.rootView = rootView;
    this.btnGiveUp = btnGiveUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupThematicCourseDetailGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupThematicCourseDetailGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always receives this layout's own root. The optional
    // addView follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_thematic_course_detail_give_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupThematicCourseDetailGiveUpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnGiveUp;
      TextView btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PopupThematicCourseDetailGiveUpBinding((RelativeLayout) rootView, btnGiveUp);
    }
    // btnGiveUp is the only view that can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
