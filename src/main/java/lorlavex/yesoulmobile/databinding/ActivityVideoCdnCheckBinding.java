/*
 * Binds the activity_video_cdn_check layout to final, non-null references for its RelativeLayout
 * root and five children, so an activity can use them without id lookups. Both inflate overloads
 * lead to bind, which checks each id in turn and either returns a new instance or throws naming
 * the first view that is absent.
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

public final class ActivityVideoCdnCheckBinding implements ViewBinding {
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

  private ActivityVideoCdnCheckBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCopy,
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
  public static ActivityVideoCdnCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCdnCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root, not the parent, is returned. The parent
    // only supplies layout params, and addView attaches the root afterwards when requested.
    View root = inflater.inflate(R.layout.activity_video_cdn_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCdnCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so the failure path can report it. For example, if
    // btnShare and tvResult are both missing, the block exits at btnShare and only that id is
    // reported.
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

      // The root must be a RelativeLayout, as getRoot promises; a different top-level element
      // makes this cast throw a ClassCastException.
      return new ActivityVideoCdnCheckBinding((RelativeLayout) rootView, btnCopy, btnSend, btnShare,
          layoutOps, tvResult);
    }
    // getResourceName expands the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
