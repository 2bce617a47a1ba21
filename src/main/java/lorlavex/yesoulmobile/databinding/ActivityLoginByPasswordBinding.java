/*
 * Binds the password sign-in layout R.layout.activity_login_by_password to typed fields. inflate
 * builds the tree and passes its top LinearLayout to bind. bind finds four required children by
 * id, in a fixed order, and throws NullPointerException naming the first one that is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.SingleLineEditText;

import lorlavex.yesoulmobile.R;

public final class ActivityLoginByPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFindPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final SingleLineEditText etPassword;

  @NonNull
  public final SingleLineEditText etPhone;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityLoginByPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFindPassword, @NonNull Button btnLogin,
      @NonNull SingleLineEditText etPassword, @NonNull SingleLineEditText etPhone) {
    this.rootView = rootView;
    this.btnFindPassword = btnFindPassword;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller wants attaching, so the returned view is the
    // layout's top view and not the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_by_password, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPasswordBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the code after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.btnFindPassword;
      TextView btnFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      SingleLineEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SingleLineEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here, after all four children were found.
      return new ActivityLoginByPasswordBinding((LinearLayout) rootView, btnFindPassword, btnLogin,
          etPassword, etPhone);
    }
    // Example: if etPassword is absent, id still holds R.id.etPassword at the break, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
