/*
 * Binds the four TextViews of the dialog_ask_leave_count_tip layout, whose root is a
 * RoundLinearLayout. inflate builds the layout and hands the root to bind. bind looks up btnRight,
 * tvAskLeaveCount, tvTip and tvTitle in that order and throws naming the first one that is absent;
 * otherwise the private constructor stores them, and getRoot returns the root.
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

public final class DialogAskLeaveCountTipBinding implements ViewBinding {
  /**
   * Held as RoundLinearLayout, so getRoot returns that type and bind's cast requires the layout's
   * top element to be one.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * All four public fields are TextView, including btnRight, and each is guaranteed non-null once
   * a binding exists.
   */
  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvAskLeaveCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogAskLeaveCountTipBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnRight, @NonNull TextView tvAskLeaveCount, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.tvAskLeaveCount = tvAskLeaveCount;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskLeaveCountTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskLeaveCountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets the root's LayoutParams; attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_ask_leave_count_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskLeaveCountTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tvAskLeaveCount;
      TextView tvAskLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAskLeaveCount == null) {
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

      // Casting to RoundLinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new DialogAskLeaveCountTipBinding((RoundLinearLayout) rootView, btnRight,
          tvAskLeaveCount, tvTip, tvTitle);
    }
    // Example: with btnRight and tvAskLeaveCount present but tvTip absent, id is R.id.tvTip, and
    // tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
