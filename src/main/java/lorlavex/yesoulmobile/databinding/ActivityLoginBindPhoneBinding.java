/*
 * Binds the activity_login_bind_phone layout to its root LinearLayout, a Button, a
 * SeparatedEditText and a TextView. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three views in order and builds the instance only when all three are
 * present; otherwise it throws with the first missing id's resource name.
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

/**
 * 手机绑定页面
 */
public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskSmsCode;

  @NonNull
  public final SeparatedEditText etSmsCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so every instance comes from bind with all three views already checked non-null.
   */
  private ActivityLoginBindPhoneBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; a parent, if given, only supplies layout
    // params, and is added to on the next lines when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out to the throw below with id still set to the failing view. For
    // example, if btnAskSmsCode and etSmsCode are found but tvPhone is not, the message names
    // tvPhone.
    missingId: {
      id = R.id.btnAskSmsCode;
      Button btnAskSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      // The view for this id must be a SeparatedEditText; any other class fails on this assignment
      // with a ClassCastException.
      SeparatedEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityLoginBindPhoneBinding((LinearLayout) rootView, btnAskSmsCode, etSmsCode,
          tvPhone);
    }
    // getResourceName needs the id to be known to these resources, and otherwise throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
