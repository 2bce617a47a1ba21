/*
 * Gives typed, non-null access to the child views of the popup_heartbeat_run_guide1 layout, with
 * one public final field per view id. The inflate overloads create the tree from that layout and
 * hand its root to bind. bind resolves the ids one at a time in field order, stops at the first
 * that is absent, and builds the binding through the private constructor only after every lookup
 * succeeds. Callers therefore never see a partly filled binding: they get either a complete object
 * or a NullPointerException naming the missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.WrapContentFillView;

import lorlavex.yesoulmobile.R;

public final class PopupHeartbeatRunGuide1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgHeartbeatRun;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCheckBody;

  @NonNull
  public final RoundTextView btnIKnow1;

  @NonNull
  public final RoundTextView btnIKnow2;

  /**
   * A ConstraintLayout Group helper: visibility set on it is applied to the views it references in
   * the layout, so toggling group1 or group2 switches a set of views at once.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RoundFrameLayout indicator1;

  @NonNull
  public final RoundFrameLayout indicator2;

  @NonNull
  public final RoundFrameLayout indicator3;

  @NonNull
  public final RoundFrameLayout indicator4;

  @NonNull
  public final ImageView ivHeartConnectLoading;

  @NonNull
  public final ImageView ivHeartConnectStatus;

  @NonNull
  public final ImageView ivTreadmillConnectLoading;

  @NonNull
  public final ImageView ivTreadmillConnectStatus;

  @NonNull
  public final RoundFrameLayout layoutContent;

  @NonNull
  public final RoundFrameLayout layoutHighlight;

  @NonNull
  public final LinearLayout layoutTarget;

  @NonNull
  public final LinearLayout layoutTarget1;

  @NonNull
  public final LinearLayout layoutTipContent;

  @NonNull
  public final LinearLayout layoutTipContent1;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvHeartConnectStatus;

  @NonNull
  public final TextView tvTreadmillConnectStatus;

  /**
   * Typed with a class from a widget library, so bind's lookup fails with ClassCastException if
   * the view with this id is a different class.
   */
  @NonNull
  public final WrapContentFillView vFill1;

  /**
   * Declared as plain View, so any view class with this id satisfies bind, and callers must cast
   * to reach subclass methods.
   */
  @NonNull
  public final View vHorizontalDottedLine;

  @NonNull
  public final RoundFrameLayout vTipPoint;

  @NonNull
  public final RoundFrameLayout vTipPoint1;

  @NonNull
  public final View vVerticalDottedLine;

  @NonNull
  public final View vVerticalDottedLine1;

  private PopupHeartbeatRunGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgHeartbeatRun, @NonNull ImageView btnBack,
      @NonNull ImageView btnCheckBody, @NonNull RoundTextView btnIKnow1,
      @NonNull RoundTextView btnIKnow2, @NonNull Group group1, @NonNull Group group2,
      @NonNull ImageView imageView8, @NonNull RoundFrameLayout indicator1,
      @NonNull RoundFrameLayout indicator2, @NonNull RoundFrameLayout indicator3,
      @NonNull RoundFrameLayout indicator4, @NonNull ImageView ivHeartConnectLoading,
      @NonNull ImageView ivHeartConnectStatus, @NonNull ImageView ivTreadmillConnectLoading,
      @NonNull ImageView ivTreadmillConnectStatus, @NonNull RoundFrameLayout layoutContent,
      @NonNull RoundFrameLayout layoutHighlight, @NonNull LinearLayout layoutTarget,
      @NonNull LinearLayout layoutTarget1, @NonNull LinearLayout layoutTipContent,
      @NonNull LinearLayout layoutTipContent1, @NonNull RelativeLayout layoutTop,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView tvHeartConnectStatus, @NonNull TextView tvTreadmillConnectStatus,
      @NonNull WrapContentFillView vFill1, @NonNull View vHorizontalDottedLine,
      @NonNull RoundFrameLayout vTipPoint, @NonNull RoundFrameLayout vTipPoint1,
      @NonNull View vVerticalDottedLine, @NonNull View vVerticalDottedLine1) {
    // Each field is assigned once here and is final, so a binding always refers to the views of
    // the tree it was bound from.
    this.rootView = rootView;
    this.bgHeartbeatRun = bgHeartbeatRun;
    this.btnBack = btnBack;
    this.btnCheckBody = btnCheckBody;
    this.btnIKnow1 = btnIKnow1;
    this.btnIKnow2 = btnIKnow2;
    this.group1 = group1;
    this.group2 = group2;
    this.imageView8 = imageView8;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.ivHeartConnectLoading = ivHeartConnectLoading;
    this.ivHeartConnectStatus = ivHeartConnectStatus;
    this.ivTreadmillConnectLoading = ivTreadmillConnectLoading;
    this.ivTreadmillConnectStatus = ivTreadmillConnectStatus;
    this.layoutContent = layoutContent;
    this.layoutHighlight = layoutHighlight;
    this.layoutTarget = layoutTarget;
    this.layoutTarget1 = layoutTarget1;
    this.layoutTipContent = layoutTipContent;
    this.layoutTipContent1 = layoutTipContent1;
    this.layoutTop = layoutTop;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.tvHeartConnectStatus = tvHeartConnectStatus;
    this.tvTreadmillConnectStatus = tvTreadmillConnectStatus;
    this.vFill1 = vFill1;
    this.vHorizontalDottedLine = vHorizontalDottedLine;
    this.vTipPoint = vTipPoint;
    this.vTipPoint1 = vTipPoint1;
    this.vVerticalDottedLine = vVerticalDottedLine;
    this.vVerticalDottedLine1 = vVerticalDottedLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so its parent is whatever inflate or
    // the caller attached it to.
    return rootView;
  }

  @NonNull
  public static PopupHeartbeatRunGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHeartbeatRunGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout root, and bind would search and cast the wrong view. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.popup_heartbeat_run_guide1, parent, false);
    if (attachToParent) {
      // Attachment happens before binding, so if bind then throws, root has already been added to
      // parent. A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any already-inflated tree of this layout. rootView must be a ConstraintLayout whose
   * descendants carry every id looked up below.
   */
  @NonNull
  public static PopupHeartbeatRunGuide1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with id
    // still set, without a nested if per view.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; fixing it may reveal the next.
      id = R.id.bgHeartbeatRun;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no view has the id.
      ImageView bgHeartbeatRun = ViewBindings.findChildViewById(rootView, id);
      if (bgHeartbeatRun == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckBody;
      ImageView btnCheckBody = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBody == null) {
        break missingId;
      }

      id = R.id.btnIKnow1;
      RoundTextView btnIKnow1 = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow1 == null) {
        break missingId;
      }

      id = R.id.btnIKnow2;
      RoundTextView btnIKnow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow2 == null) {
        break missingId;
      }

      id = R.id.group1;
      // The generic return type is inferred from this declaration, so a view with this id of
      // another class fails with ClassCastException here rather than returning null.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      RoundFrameLayout indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      RoundFrameLayout indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      RoundFrameLayout indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator4;
      RoundFrameLayout indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.ivHeartConnectLoading;
      ImageView ivHeartConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartConnectLoading == null) {
        break missingId;
      }

      id = R.id.ivHeartConnectStatus;
      ImageView ivHeartConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartConnectStatus == null) {
        break missingId;
      }

      id = R.id.ivTreadmillConnectLoading;
      ImageView ivTreadmillConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTreadmillConnectLoading == null) {
        break missingId;
      }

      id = R.id.ivTreadmillConnectStatus;
      ImageView ivTreadmillConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTreadmillConnectStatus == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RoundFrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutHighlight;
      RoundFrameLayout layoutHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = R.id.layoutTarget;
      LinearLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = R.id.layoutTarget1;
      LinearLayout layoutTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget1 == null) {
        break missingId;
      }

      id = R.id.layoutTipContent;
      LinearLayout layoutTipContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipContent == null) {
        break missingId;
      }

      id = R.id.layoutTipContent1;
      LinearLayout layoutTipContent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipContent1 == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tvHeartConnectStatus;
      TextView tvHeartConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvTreadmillConnectStatus;
      TextView tvTreadmillConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadmillConnectStatus == null) {
        break missingId;
      }

      // The same cast rule applies: the view with id vFill1 must be a WrapContentFillView or a
      // subclass.
      id = R.id.vFill1;
      WrapContentFillView vFill1 = ViewBindings.findChildViewById(rootView, id);
      if (vFill1 == null) {
        break missingId;
      }

      id = R.id.vHorizontalDottedLine;
      // Any view class passes this lookup because the variable is typed View; only absence stops
      // the bind.
      View vHorizontalDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDottedLine == null) {
        break missingId;
      }

      id = R.id.vTipPoint;
      RoundFrameLayout vTipPoint = ViewBindings.findChildViewById(rootView, id);
      if (vTipPoint == null) {
        break missingId;
      }

      id = R.id.vTipPoint1;
      RoundFrameLayout vTipPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (vTipPoint1 == null) {
        break missingId;
      }

      id = R.id.vVerticalDottedLine;
      View vVerticalDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDottedLine == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required id was found.
      id = R.id.vVerticalDottedLine1;
      View vVerticalDottedLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDottedLine1 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbours share
      // a type (ImageView, TextView, RoundFrameLayout), so a swap would compile and silently put
      // views in the wrong fields. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new PopupHeartbeatRunGuide1Binding((ConstraintLayout) rootView, bgHeartbeatRun,
          btnBack, btnCheckBody, btnIKnow1, btnIKnow2, group1, group2, imageView8, indicator1,
          indicator2, indicator3, indicator4, ivHeartConnectLoading, ivHeartConnectStatus,
          ivTreadmillConnectLoading, ivTreadmillConnectStatus, layoutContent, layoutHighlight,
          layoutTarget, layoutTarget1, layoutTipContent, layoutTipContent1, layoutTop, textView17,
          textView18, textView19, tvHeartConnectStatus, tvTreadmillConnectStatus, vFill1,
          vHorizontalDottedLine, vTipPoint, vTipPoint1, vVerticalDottedLine, vVerticalDottedLine1);
    }
    // Reached only through break, so id is the first missing one. getResourceName returns the full
    // package:type/entry form, giving a message such as "Missing required view with ID:
    // <package>:id/textView18".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means inflate and bind never return a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
