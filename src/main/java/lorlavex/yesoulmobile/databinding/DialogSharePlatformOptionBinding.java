/*
 * Turns a dialog layout with a RoundLinearLayout root into a holder of four LinearLayout children.
 * inflate builds the view tree and passes its root to bind. bind looks the children up by ID one
 * after another, calls the private constructor only when all four are found, and otherwise throws
 * with the resource name of the first missing one. Fields are final and non-null, so the holder
 * can be read freely once built.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class DialogSharePlatformOptionBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout btnShareSina;

  @NonNull
  public final LinearLayout btnShareWechat;

  @NonNull
  public final LinearLayout btnShareWechatCircle;

  @NonNull
  public final LinearLayout btnShareWord;

  /**
   * Private, so instances exist only through bind, and every argument has already been checked for
   * null.
   */
  private DialogSharePlatformOptionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout btnShareSina, @NonNull LinearLayout btnShareWechat,
      @NonNull LinearLayout btnShareWechatCircle, @NonNull LinearLayout btnShareWord) {
    this.rootView = rootView;
    this.btnShareSina = btnShareSina;
    this.btnShareWechat = btnShareWechat;
    this.btnShareWechatCircle = btnShareWechatCircle;
    this.btnShareWord = btnShareWord;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlatformOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving a detached root without parent layout
    // params for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlatformOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because a true value would return the parent, and bind must
    // receive the layout root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_share_platform_option, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlatformOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure: if btnShareWechatCircle and btnShareWord were both
      // absent, only btnShareWechatCircle would be named.
      id = R.id.btnShareSina;
      LinearLayout btnShareSina = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSina == null) {
        break missingId;
      }

      id = R.id.btnShareWechat;
      LinearLayout btnShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.btnShareWechatCircle;
      LinearLayout btnShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.btnShareWord;
      LinearLayout btnShareWord = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWord == null) {
        break missingId;
      }

      // The RoundLinearLayout cast runs after all four lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new DialogSharePlatformOptionBinding((RoundLinearLayout) rootView, btnShareSina,
          btnShareWechat, btnShareWechatCircle, btnShareWord);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
