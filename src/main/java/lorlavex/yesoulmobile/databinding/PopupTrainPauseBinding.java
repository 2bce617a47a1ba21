/*
 * Binds the popup_train_pause layout, which has a FrameLayout root, to nine required children of
 * mixed types, among them a RoundFrameLayout, a HIITRunPauseView and a RoundTextView. Inflation
 * always produces a detached root that is optionally added to the parent, and bind then resolves
 * each child in a fixed sequence. A missing child stops construction with an exception naming its
 * resource, so every public field of a returned instance is non-null.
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
import com.fenlazo.bicycle.widget.HIITRunPauseView;

import lorlavex.yesoulmobile.R;

public final class PopupTrainPauseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout btnStart;

  /**
   * Declared as HIITRunPauseView, so the layout's btnStop element must be that class.
   * findChildViewById returns it through a generic type, so a mismatch surfaces as a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final HIITRunPauseView btnStop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final RoundTextView tvLongPressTip;

  /**
   * Private and called only from bind, after every argument has been checked to be non-null.
   */
  private PopupTrainPauseBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout btnStart, @NonNull HIITRunPauseView btnStop,
      @NonNull ImageView ivArrow, @NonNull ImageView ivStart, @NonNull ImageView ivStop,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull RoundTextView tvLongPressTip) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.ivArrow = ivArrow;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.tvLongPressTip = tvLongPressTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTrainPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: passing true for attachToParent needs a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static PopupTrainPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_train_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTrainPauseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is assigned just before its search, so on break the variable names the view that
    // failed. The order here decides which id is reported when several are missing: with both
    // ivArrow and textView21 absent, the message names ivArrow.
    missingId: {
      id = R.id.btnStart;
      RoundFrameLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      HIITRunPauseView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tvLongPressTip;
      RoundTextView tvLongPressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressTip == null) {
        break missingId;
      }

      // Reached only after all nine children were found. The FrameLayout cast throws if the layout
      // root is another class.
      return new PopupTrainPauseBinding((FrameLayout) rootView, btnStart, btnStop, ivArrow, ivStart,
          ivStop, textView20, textView21, textView22, tvLongPressTip);
    }
    // The name comes from the root's resources, so the message shows the package-qualified name,
    // for example one ending in ":id/tvLongPressTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
