/*
 * Holds typed references to the views of the activity_hiit_edu layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which finds each required child
 * by id and hands them all to the private constructor. Once built, the object keeps no other
 * state, and every view field is final and non-null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.WrapContentFillView;
import com.fenlazo.support.widget.BoldTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityHiitEduBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundTextView btnReady;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final View layoutViewBottom;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final BoldTextView tv1;

  @NonNull
  public final WrapContentFillView vFill1;

  @NonNull
  public final WrapContentFillView vFill2;

  private ActivityHiitEduBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RoundTextView btnReady, @NonNull ImageView iv1, @NonNull View layoutViewBottom,
      @NonNull FrameLayout top, @NonNull BoldTextView tv1, @NonNull WrapContentFillView vFill1,
      @NonNull WrapContentFillView vFill2) {
    // Only bind calls this, and only after it has checked every argument for null, which is what
    // backs the @NonNull on the public fields.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReady = btnReady;
    this.iv1 = iv1;
    this.layoutViewBottom = layoutViewBottom;
    this.top = top;
    this.tv1 = tv1;
    this.vFill1 = vFill1;
    this.vFill2 = vFill2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiitEduBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiitEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies layout
    // params and the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_hiit_edu, parent, false);
    // A true attachToParent requires a non-null parent; the root is then added as that parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiitEduBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was
    // missing. For example, if btnBack and btnReady are found but iv1 is not, id holds R.id.iv1
    // and the later lookups never run.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReady;
      RoundTextView btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.layoutViewBottom;
      View layoutViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBottom == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.vFill1;
      WrapContentFillView vFill1 = ViewBindings.findChildViewById(rootView, id);
      if (vFill1 == null) {
        break missingId;
      }

      id = R.id.vFill2;
      WrapContentFillView vFill2 = ViewBindings.findChildViewById(rootView, id);
      if (vFill2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the root is a
      // ConstraintLayout; any other root type throws ClassCastException here, after the children
      // were already found.
      return new ActivityHiitEduBinding((ConstraintLayout) rootView, btnBack, btnReady, iv1,
          layoutViewBottom, top, tv1, vFill1, vFill2);
    }
    // Turns the numeric id into its full resource name in package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
