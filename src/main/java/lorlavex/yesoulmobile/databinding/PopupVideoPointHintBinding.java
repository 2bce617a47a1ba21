/*
 * Binds the popup_video_point_hint layout, a LinearLayout holding one ImageView and two TextViews,
 * so callers reach these views through final fields. Both inflate overloads lead to bind. bind
 * builds an instance only when all three children are found under the root, and otherwise throws
 * with the name of the first missing one.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class PopupVideoPointHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView pointHint;

  @NonNull
  public final TextView pointPercent;

  /**
   * Called only by bind, after each child has passed its null check.
   */
  private PopupVideoPointHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoint,
      @NonNull TextView pointHint, @NonNull TextView pointPercent) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.pointHint = pointHint;
    this.pointPercent = pointPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoPointHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoPointHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false, so bind gets the popup's own
    // LinearLayout. With true, inflate would return the parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.popup_video_point_hint, parent, false);
    // With attachToParent true and a null parent, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoPointHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids use underscores (iv_point, point_hint, point_percent) while the fields
      // use camel case. id is assigned before the lookup so a break reports this exact id.
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.point_hint;
      TextView pointHint = ViewBindings.findChildViewById(rootView, id);
      if (pointHint == null) {
        break missingId;
      }

      id = R.id.point_percent;
      TextView pointPercent = ViewBindings.findChildViewById(rootView, id);
      if (pointPercent == null) {
        break missingId;
      }

      // The cast ties bind to a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new PopupVideoPointHintBinding((LinearLayout) rootView, ivPoint, pointHint,
          pointPercent);
    }
    // Example: if iv_point and point_hint exist but point_percent does not, the message names
    // point_percent's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
