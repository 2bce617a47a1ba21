/*
 * Holds typed references to the item_video_treasure_exit layout: a FrameLayout root with a
 * RelativeLayout, an AppImageView, a TextView and a RoundTextView, each found by ID. The inflate
 * overloads create the tree and then call bind, which can also bind a view inflated elsewhere. The
 * binding is built only once all four children are found; otherwise bind throws and no partial
 * binding exists.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

public final class ItemVideoTreasureExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvNum;

  private ItemVideoTreasureExitBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout content, @NonNull AppImageView ivIcon, @NonNull TextView tvName,
      @NonNull RoundTextView tvNum) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTreasureExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTreasureExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the root, and the explicit
    // addView attaches it only on request; a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.item_video_treasure_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTreasureExitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // A view under this ID must be a RoundTextView; another type throws ClassCastException from
      // this assignment rather than the missing-ID error.
      RoundTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemVideoTreasureExitBinding((FrameLayout) rootView, content, ivIcon, tvName,
          tvNum);
    }
    // getResourceName turns the failing ID into its full resource name for the message, so the
    // error names the layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
