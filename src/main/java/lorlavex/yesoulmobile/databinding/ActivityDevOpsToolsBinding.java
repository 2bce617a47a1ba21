/*
 * Binds the activity_dev_ops_tools layout, whose root is a RelativeLayout, to three Buttons, a
 * LinearLayout and a TextView. inflate builds the view tree and hands its root to bind. bind looks
 * up the five children in declaration order and returns a binding holding all of them, or throws
 * naming the first id not found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityDevOpsToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout layoutOps;

  @NonNull
  public final TextView tvResult;

  /**
   * Parameters follow field order; the three Button arguments share a type, so swapping them in
   * the call from bind would compile yet bind the wrong views.
   */
  private ActivityDevOpsToolsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCopy,
      @NonNull Button btnSend, @NonNull Button btnShare, @NonNull LinearLayout layoutOps,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.layoutOps = layoutOps;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevOpsToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevOpsToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dev_ops_tools, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevOpsToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layoutOps;
      LinearLayout layoutOps = ViewBindings.findChildViewById(rootView, id);
      if (layoutOps == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, unlike the LinearLayout-rooted bindings above, so
      // changing this layout's root type makes it fail here with ClassCastException.
      return new ActivityDevOpsToolsBinding((RelativeLayout) rootView, btnCopy, btnSend, btnShare,
          layoutOps, tvResult);
    }
    // With btnCopy and btnSend present but btnShare missing, id is R.id.btnShare here, so the
    // message names btnShare, and layoutOps and tvResult are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
