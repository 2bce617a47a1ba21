/*
 * Holds typed references to the views of the red-packet encouragement layout: a rounded button, a
 * RecyclerView, an ImageView and the root LinearLayout. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. The root is kept private and returned through getRoot.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class LayoutVideoEncourageRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnEncourage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final ImageView tvTitle;

  private LayoutVideoEncourageRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnEncourage, @NonNull LinearLayout layout,
      @NonNull RecyclerView rvUser, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btnEncourage = btnEncourage;
    this.layout = layout;
    this.rvUser = rvUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEncourageRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEncourageRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than parent, which
    // is what bind needs. Parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_encourage_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEncourageRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEncourage;
      RoundTextView btnEncourage = ViewBindings.findChildViewById(rootView, id);
      if (btnEncourage == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root itself serves as layout, and
      // both fields point at the same view.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutVideoEncourageRedPacketBinding((LinearLayout) rootView, btnEncourage,
          layout, rvUser, tvTitle);
    }
    // Example: if btnEncourage is found but rvUser is absent, id stays at R.id.rvUser, so the
    // message ends with its full resource name in package:id/rvUser form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
