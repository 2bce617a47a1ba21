/*
 * Gives typed access to the six children of the dialog_consume_calorie layout under a FrameLayout
 * root: a bold text view, a round text view, two plain text views and two number text views.
 * inflate produces the tree, and bind walks the ids in declaration order. Each lookup result stays
 * in a local until all six are non-null. Only then are they passed together to the private
 * constructor.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.BoldTextView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class DialogConsumeCalorieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView boldTextView;

  @NonNull
  public final RoundTextView btnClose;

  @NonNull
  public final TextView textView3;

  /**
   * tvAddValue and tvTodayConsumeCalorie must both be LorlavexNumTextView in the layout, not plain
   * TextView.
   */
  @NonNull
  public final LorlavexNumTextView tvAddValue;

  @NonNull
  public final TextView tvBurnConsume;

  @NonNull
  public final LorlavexNumTextView tvTodayConsumeCalorie;

  private DialogConsumeCalorieBinding(@NonNull FrameLayout rootView,
      @NonNull BoldTextView boldTextView, @NonNull RoundTextView btnClose,
      @NonNull TextView textView3, @NonNull LorlavexNumTextView tvAddValue,
      @NonNull TextView tvBurnConsume, @NonNull LorlavexNumTextView tvTodayConsumeCalorie) {
    this.rootView = rootView;
    this.boldTextView = boldTextView;
    this.btnClose = btnClose;
    this.textView3 = textView3;
    this.tvAddValue = tvAddValue;
    this.tvBurnConsume = tvBurnConsume;
    this.tvTodayConsumeCalorie = tvTodayConsumeCalorie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumeCalorieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumeCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the FrameLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.dialog_consume_calorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumeCalorieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boldTextView;
      BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RoundTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvAddValue;
      // The generic lookup result is cast to LorlavexNumTextView at this assignment, so a plain
      // TextView under tvAddValue throws ClassCastException here rather than the missing-view
      // error.
      LorlavexNumTextView tvAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = R.id.tvBurnConsume;
      TextView tvBurnConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnConsume == null) {
        break missingId;
      }

      id = R.id.tvTodayConsumeCalorie;
      LorlavexNumTextView tvTodayConsumeCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayConsumeCalorie == null) {
        break missingId;
      }

      return new DialogConsumeCalorieBinding((FrameLayout) rootView, boldTextView, btnClose,
          textView3, tvAddValue, tvBurnConsume, tvTodayConsumeCalorie);
    }
    // For example, if the first five views exist but tvTodayConsumeCalorie does not, id ends as
    // R.id.tvTodayConsumeCalorie and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
