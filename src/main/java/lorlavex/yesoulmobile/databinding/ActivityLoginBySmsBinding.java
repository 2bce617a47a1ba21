/*
 * Binds the SMS code layout R.layout.activity_login_by_sms. inflate creates the tree, and bind
 * looks up the code button, the SeparatedEditText and the phone TextView by id. The first lookup
 * that fails raises a NullPointerException carrying that view's resource name.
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

import com.kenny.separatededittext.SeparatedEditText;

import lorlavex.yesoulmobile.R;

public final class ActivityLoginBySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskSmsCode;

  @NonNull
  public final SeparatedEditText etSmsCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only reachable from bind, after all three lookups returned non-null.
   */
  private ActivityLoginBySmsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAskSmsCode, @NonNull SeparatedEditText etSmsCode,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnAskSmsCode = btnAskSmsCode;
    this.etSmsCode = etSmsCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind receives the layout's own top view; parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_login_by_sms, parent, false);
    // Attaching happens manually; passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBySmsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup alive past the labeled block, for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, btnAskSmsCode is reported
      // before etSmsCode and tvPhone.
      id = R.id.btnAskSmsCode;
      Button btnAskSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      SeparatedEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when no break fired; the top view must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityLoginBySmsBinding((LinearLayout) rootView, btnAskSmsCode, etSmsCode,
          tvPhone);
    }
    // Example: with tvPhone absent, the break happens just after id was set to R.id.tvPhone, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
