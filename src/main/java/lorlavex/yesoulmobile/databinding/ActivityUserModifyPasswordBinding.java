/*
 * Binds the activity_user_modify_password layout: a LinearLayout root holding a Button and three
 * SingleLineEditText fields. inflate delegates to bind, which returns the binding only when all
 * four views are found.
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

public final class ActivityUserModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SingleLineEditText etPasswordNew;

  @NonNull
  public final SingleLineEditText etPasswordNewConfirm;

  @NonNull
  public final SingleLineEditText etPasswordOld;

  /**
   * Only reached from bind, after all four views have been found, so none of the fields can be
   * null.
   */
  private ActivityUserModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull SingleLineEditText etPasswordNew,
      @NonNull SingleLineEditText etPasswordNewConfirm, @NonNull SingleLineEditText etPasswordOld) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewConfirm = etPasswordNewConfirm;
    this.etPasswordOld = etPasswordOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is detached and inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned here because attachToRoot is false; bind relies on receiving
    // that root, not the parent.
    View root = inflater.inflate(R.layout.activity_user_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so btnSubmit is checked first; a layout missing both btnSubmit
      // and etPasswordOld reports btnSubmit.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPasswordNew;
      SingleLineEditText etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.etPasswordNewConfirm;
      SingleLineEditText etPasswordNewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNewConfirm == null) {
        break missingId;
      }

      id = R.id.etPasswordOld;
      SingleLineEditText etPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordOld == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, or it throws ClassCastException.
      return new ActivityUserModifyPasswordBinding((LinearLayout) rootView, btnSubmit, etPasswordNew,
          etPasswordNewConfirm, etPasswordOld);
    }
    // Only a break reaches here; getResourceName turns id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
