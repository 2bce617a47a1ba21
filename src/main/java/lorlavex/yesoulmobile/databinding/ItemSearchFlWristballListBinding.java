/*
 * Binds the item_search_fl_wristball_list layout: a RelativeLayout root with a RoundRelativeLayout
 * under rl_connect and TextViews under tvLastConnect and tv_name. The inflate overloads inflate
 * the layout and delegate to bind. bind looks up the three ids in order, so a constructed binding
 * holds all three views, and a tree lacking any of them throws NullPointerException naming the
 * first missing one.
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

import com.flyco.roundview.RoundRelativeLayout;

import lorlavex.yesoulmobile.R;

public final class ItemSearchFlWristballListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout rlConnect;

  @NonNull
  public final TextView tvLastConnect;

  @NonNull
  public final TextView tvName;

  private ItemSearchFlWristballListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRelativeLayout rlConnect, @NonNull TextView tvLastConnect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlConnect = rlConnect;
    this.tvLastConnect = tvLastConnect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFlWristballListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFlWristballListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent to build layout params. Attaching is done
    // by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_fl_wristball_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFlWristballListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order is rl_connect, tvLastConnect, tv_name. For example, if tvLastConnect and tv_name are
    // both absent, the message names tvLastConnect.
    missingId: {
      id = R.id.rl_connect;
      // The generic result is cast to RoundRelativeLayout on assignment, so a plain view of
      // another class under rl_connect throws ClassCastException instead of counting as missing.
      RoundRelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.tvLastConnect;
      TextView tvLastConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvLastConnect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemSearchFlWristballListBinding((RelativeLayout) rootView, rlConnect,
          tvLastConnect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
