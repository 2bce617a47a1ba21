/*
 * Gives typed access to three views of the unsubscribe SMS layout, a button, a SeparatedEditText
 * and a TextView, held beside a LinearLayout root. Both inflate overloads build the view tree and
 * hand its root to bind, which resolves every id or throws, so a binding never holds a missing
 * view.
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

public final class ActivityUserUnsubscribeSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskSmsCode;

  @NonNull
  public final SeparatedEditText etSmsCode;

  @NonNull
  public final TextView tvPhone;

  private ActivityUserUnsubscribeSmsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUserUnsubscribeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUnsubscribeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attachToRoot stays false
    // so that inflate returns the new root itself, the view bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_unsubscribe_sms, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUnsubscribeSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAskSmsCode;
      // findChildViewById takes its return type from this variable, so a view with this id of
      // another class throws ClassCastException instead of returning null.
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

      // Reached only when all three lookups succeed; the cast also requires the layout's top-level
      // view to be a LinearLayout.
      return new ActivityUserUnsubscribeSmsBinding((LinearLayout) rootView, btnAskSmsCode,
          etSmsCode, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
