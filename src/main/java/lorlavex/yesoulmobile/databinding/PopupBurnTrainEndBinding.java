/*
 * Wraps the tree of the popup_burn_train_end layout, whose root is a ShadowLayout, in an object
 * holding a final reference to each required child view. inflate builds the tree and passes its
 * root to bind. bind looks up each child id in a fixed order and throws a NullPointerException
 * naming the first id that is absent; otherwise it hands all views to the private constructor.
 * Nothing is stored beyond these references, and getRoot returns the ShadowLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.fenlazo.bicycle.widget.BurnCharView;
import com.fenlazo.bicycle.widget.BurnDashView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

/**
 * One instance wraps one inflated tree. Every public field is set once by the private constructor,
 * and since bind builds an instance only after all lookups succeed, none of them is null.
 */
public final class PopupBurnTrainEndBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ShadowLayout. It is not looked up by id, so bind needs only a
   * ShadowLayout root whose descendants carry the required ids.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BurnCharView burnCharView;

  @NonNull
  public final BurnDashView burnView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutExpend;

  @NonNull
  public final FrameLayout layoutExpendTrue;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LorlavexNumTextView tvAddValue;

  @NonNull
  public final LorlavexNumTextView tvTotalCalorie;

  /**
   * Declared as plain View, so any view class under vCenter passes. Every other field needs its id
   * to hold the declared class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View vCenter;

  /**
   * The argument order must match the call in bind. layoutBottom and layoutTop share
   * ConstraintLayout, layoutExpend and layoutExpendTrue share FrameLayout, textView2 and textView4
   * share TextView, and tvAddValue and tvTotalCalorie share LorlavexNumTextView, so a swap among
   * them would compile and bind the wrong views.
   */
  private PopupBurnTrainEndBinding(@NonNull ShadowLayout rootView,
      @NonNull BurnCharView burnCharView, @NonNull BurnDashView burnView,
      @NonNull ImageView imageView10, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutBottom, @NonNull FrameLayout layoutExpend,
      @NonNull FrameLayout layoutExpendTrue, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout linearLayout2, @NonNull HorizontalScrollView scroll,
      @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull LorlavexNumTextView tvAddValue, @NonNull LorlavexNumTextView tvTotalCalorie,
      @NonNull View vCenter) {
    this.rootView = rootView;
    this.burnCharView = burnCharView;
    this.burnView = burnView;
    this.imageView10 = imageView10;
    this.ivClose = ivClose;
    this.layoutBottom = layoutBottom;
    this.layoutExpend = layoutExpend;
    this.layoutExpendTrue = layoutExpendTrue;
    this.layoutTop = layoutTop;
    this.linearLayout2 = linearLayout2;
    this.scroll = scroll;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvAddValue = tvAddValue;
    this.tvTotalCalorie = tvTotalCalorie;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBurnTrainEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBurnTrainEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_burn_train_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBurnTrainEndBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.burnCharView;
      BurnCharView burnCharView = ViewBindings.findChildViewById(rootView, id);
      if (burnCharView == null) {
        break missingId;
      }

      id = R.id.burnView;
      BurnDashView burnView = ViewBindings.findChildViewById(rootView, id);
      if (burnView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutExpend;
      FrameLayout layoutExpend = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpend == null) {
        break missingId;
      }

      id = R.id.layoutExpendTrue;
      FrameLayout layoutExpendTrue = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpendTrue == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAddValue;
      LorlavexNumTextView tvAddValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = R.id.tvTotalCalorie;
      LorlavexNumTextView tvTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalorie == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a missing child is reported before a
      // non-ShadowLayout root would raise ClassCastException.
      return new PopupBurnTrainEndBinding((ShadowLayout) rootView, burnCharView, burnView,
          imageView10, ivClose, layoutBottom, layoutExpend, layoutExpendTrue, layoutTop,
          linearLayout2, scroll, textView2, textView4, tvAddValue, tvTotalCalorie, vCenter);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
