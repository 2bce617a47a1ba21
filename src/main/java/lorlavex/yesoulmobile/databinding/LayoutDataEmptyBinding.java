/*
 * Wraps the layout_data_empty view tree and holds typed references to its RoundTextView, ImageView
 * and TextView children. Both inflate overloads build the tree and pass its root to bind. bind
 * looks each required view up in a fixed order and builds an instance only if every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. All references are final
 * and are set once by the private constructor, which only bind calls.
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

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

/**
 * Binding implementation for layout: layout_data_empty.xml
 */
public final class LayoutDataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnGo;

  @NonNull
  public final ImageView supportIvEmpty;

  @NonNull
  public final TextView tvEmptyMsg;

  private LayoutDataEmptyBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnGo,
      @NonNull ImageView supportIvEmpty, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.supportIvEmpty = supportIvEmpty;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent rather than the layout root that bind needs. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGo;
      RoundTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.supportIvEmpty;
      ImageView supportIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (supportIvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyMsg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new LayoutDataEmptyBinding((LinearLayout) rootView, btnGo, supportIvEmpty, tvEmptyMsg);
    }
    // id still holds the lookup that failed. For example, if btnGo is found but supportIvEmpty is
    // not, the message ends in id/supportIvEmpty, and tvEmptyMsg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
