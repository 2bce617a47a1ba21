/*
 * Binds the dialog_common_layout tree to typed fields. The root is a RoundLinearLayout holding
 * four text views (btnLeft, btnRight, tvTip and tvTitle) plus two plain View children, divider and
 * vFillHeight. Control runs from inflate into bind, and from bind into the private constructor.
 * Bind checks the six ids in declaration order and throws on the first one that is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class DialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * Typed as plain View, so any widget under this id binds; only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like divider, any view type passes here, but a missing one still aborts bind.
   */
  @NonNull
  public final View vFillHeight;

  private DialogCommonLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull View divider,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vFillHeight) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.divider = divider;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vFillHeight = vFillHeight;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the root is attached in the next step, if at
    // all.
    View root = inflater.inflate(R.layout.dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error path.
    int id;
    missingId: {
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vFillHeight;
      View vFillHeight = ViewBindings.findChildViewById(rootView, id);
      if (vFillHeight == null) {
        break missingId;
      }

      // Casting to RoundLinearLayout is what lets getRoot return that specific type instead of
      // View.
      return new DialogCommonLayoutBinding((RoundLinearLayout) rootView, btnLeft, btnRight, divider,
          tvTip, tvTitle, vFillHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
