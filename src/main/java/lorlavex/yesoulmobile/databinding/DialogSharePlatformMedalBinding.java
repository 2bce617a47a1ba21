/*
 * Turns a dialog layout with a LinearLayout root into a holder of three LinearLayout children.
 * Both inflate overloads end in bind. bind checks each child by ID in a fixed order and calls the
 * private constructor only when all three are present, so each public field is non-null. Otherwise
 * it throws with the first missing ID.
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

import lorlavex.yesoulmobile.R;

public final class DialogSharePlatformMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnShareSina;

  @NonNull
  public final LinearLayout btnShareWechat;

  @NonNull
  public final LinearLayout btnShareWechatCircle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DialogSharePlatformMedalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnShareSina, @NonNull LinearLayout btnShareWechat,
      @NonNull LinearLayout btnShareWechatCircle) {
    this.rootView = rootView;
    this.btnShareSina = btnShareSina;
    this.btnShareWechat = btnShareWechat;
    this.btnShareWechatCircle = btnShareWechatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlatformMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller gets a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlatformMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root, as bind requires.
    View root = inflater.inflate(R.layout.dialog_share_platform_medal, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlatformMedalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Worked case: if the first child is found but btnShareWechat is not, id is left at
      // R.id.btnShareWechat, the third lookup is skipped, and the message names that resource.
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

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view exception.
      return new DialogSharePlatformMedalBinding((LinearLayout) rootView, btnShareSina,
          btnShareWechat, btnShareWechatCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
