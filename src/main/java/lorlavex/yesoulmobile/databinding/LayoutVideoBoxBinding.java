/*
 * Binds the views of the layout_video_box layout to typed, non-null fields so callers reach them
 * without their own id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The root itself also serves as the layoutPrizeBox field, so
 * getRoot and layoutPrizeBox return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class LayoutVideoBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPrizeBox;

  @NonNull
  public final FrameLayout layoutPrizeBox;

  @NonNull
  public final RoundFrameLayout layoutPrizeBoxCountDown;

  @NonNull
  public final RoundTextView tvBoxRed;

  @NonNull
  public final TextView tvPrizeCountDown;

  private LayoutVideoBoxBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPrizeBox,
      @NonNull FrameLayout layoutPrizeBox, @NonNull RoundFrameLayout layoutPrizeBoxCountDown,
      @NonNull RoundTextView tvBoxRed, @NonNull TextView tvPrizeCountDown) {
    this.rootView = rootView;
    this.btnPrizeBox = btnPrizeBox;
    this.layoutPrizeBox = layoutPrizeBox;
    this.layoutPrizeBoxCountDown = layoutPrizeBoxCountDown;
    this.tvBoxRed = tvBoxRed;
    this.tvPrizeCountDown = tvPrizeCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build the root's layout params
    // from it. Attaching is done separately with addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_video_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBoxBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnPrizeBox;
      // findChildViewById takes its result type from the variable. A view with this id but another
      // class fails with ClassCastException here, not with the missing-view error below.
      ImageView btnPrizeBox = ViewBindings.findChildViewById(rootView, id);
      if (btnPrizeBox == null) {
        break missingId;
      }

      // This view has no lookup and no null check because it is the root itself. The cast throws
      // ClassCastException if the inflated root is not a FrameLayout, and that happens only after
      // btnPrizeBox was found.
      FrameLayout layoutPrizeBox = (FrameLayout) rootView;

      id = R.id.layoutPrizeBoxCountDown;
      RoundFrameLayout layoutPrizeBoxCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeBoxCountDown == null) {
        break missingId;
      }

      id = R.id.tvBoxRed;
      RoundTextView tvBoxRed = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxRed == null) {
        break missingId;
      }

      id = R.id.tvPrizeCountDown;
      TextView tvPrizeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeCountDown == null) {
        break missingId;
      }

      return new LayoutVideoBoxBinding((FrameLayout) rootView, btnPrizeBox, layoutPrizeBox,
          layoutPrizeBoxCountDown, tvBoxRed, tvPrizeCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
