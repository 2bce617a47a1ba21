/*
 * Binds the dialog_wristball_receive layout, exposing its avatar image, the llReaded container and
 * two text views as typed fields under a RoundRelativeLayout root. The inflate overloads inflate
 * the layout and hand the root to bind, or a caller passes an existing root to bind directly. bind
 * finds all four children before constructing the binding and throws, naming the first absent id,
 * if any lookup fails.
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
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class DialogWristballReceiveBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final RelativeLayout llReaded;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvText;

  /**
   * Private so the only way in is bind, which supplies views it has already found.
   */
  private DialogWristballReceiveBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull CircleImageView cIvAvatar, @NonNull RelativeLayout llReaded,
      @NonNull TextView tvNickName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cIvAvatar = cIvAvatar;
    this.llReaded = llReaded;
    this.tvNickName = tvNickName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWristballReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWristballReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wristball_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order cIvAvatar, llReaded, tvNickName, tvText; if llReaded and tvText were
   * both absent, the loop stops at llReaded and only that id appears in the message.
   */
  @NonNull
  public static DialogWristballReceiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.llReaded;
      RelativeLayout llReaded = ViewBindings.findChildViewById(rootView, id);
      if (llReaded == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RoundRelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogWristballReceiveBinding((RoundRelativeLayout) rootView, cIvAvatar, llReaded,
          tvNickName, tvText);
    }
    // Reached only by break, when id holds the id of the failed lookup, which getResourceName
    // resolves to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
