/*
 * Keeps typed references to the toast_wristball_send_success layout: its LinearLayout root and the
 * TextView tvMegNum. Inflating goes through bind, which is the only caller of the private
 * constructor, so tvMegNum is never null in a built instance.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ToastWristballSendSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMegNum;

  private ToastWristballSendSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMegNum) {
    this.rootView = rootView;
    this.tvMegNum = tvMegNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWristballSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWristballSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_wristball_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWristballSendSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.tvMegNum;
      TextView tvMegNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMegNum == null) {
        break missingId;
      }

      return new ToastWristballSendSuccessBinding((LinearLayout) rootView, tvMegNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, so the message names the missing view
    // rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
