/*
 * Binds the registration layout R.layout.activity_login_sms_reg, holding its top LinearLayout, a
 * register button and one SingleLineEditText. inflate builds the tree, and bind looks up the two
 * children by id, throwing NullPointerException with the resource name of the first one absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.SingleLineEditText;

import lorlavex.yesoulmobile.R;

public final class ActivityLoginSmsRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final SingleLineEditText etPassword;

  /**
   * Only bind creates instances, and it does so after both lookups succeed.
   */
  private ActivityLoginSmsRegBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull SingleLineEditText etPassword) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSmsRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSmsRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that bind gets the layout's top view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_login_sms_reg, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSmsRegBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etPassword;
      SingleLineEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Both children were found; the top view must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityLoginSmsRegBinding((LinearLayout) rootView, btnRegister, etPassword);
    }
    // Example: if btnRegister is absent, the very first break leaves id as R.id.btnRegister, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
