/*
 * Binds the dialog_index_sn_exchange_success layout to two typed fields under a RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind finds btnIknow and tvVipDay by id and
 * wraps them, or throws naming the first one it cannot find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class DialogIndexSnExchangeSuccessBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so another top-level view type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIknow;

  @NonNull
  public final TextView tvVipDay;

  private DialogIndexSnExchangeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnIknow, @NonNull TextView tvVipDay) {
    this.rootView = rootView;
    this.btnIknow = btnIknow;
    this.tvVipDay = tvVipDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexSnExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexSnExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_index_sn_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexSnExchangeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // btnIknow is checked first. A null result breaks out with id set to the view that failed,
    // skipping the constructor.
    missingId: {
      id = R.id.btnIknow;
      ImageView btnIknow = ViewBindings.findChildViewById(rootView, id);
      if (btnIknow == null) {
        break missingId;
      }

      id = R.id.tvVipDay;
      TextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      return new DialogIndexSnExchangeSuccessBinding((RelativeLayout) rootView, btnIknow, tvVipDay);
    }
    // Builds the exception text from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
