/*
 * Gives typed access to the views of the activity_hiit_course layout. The inflate overloads build
 * the layout and hand its root to bind. bind looks up twenty-six child views by id in lexical id
 * order and either returns an instance with every field set or throws, naming the first id not
 * found. All fields are final and assigned once by the private constructor, so a binding is never
 * partly populated and its view references never change.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

/**
 * Fields match layout ids one to one, and a field's declared type is what bind requires. Changing
 * a view's class in the layout means changing both the field and its matching lookup.
 */
public final class ActivityHiitCourseBinding implements ViewBinding {
  /**
   * The outermost view, a FrameLayout here, returned by getRoot and the target of the cast in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as TextView, so the layout view with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnDeviceSwitch;

  @NonNull
  public final LorlavexButton btnKnow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChallengeHigh;

  @NonNull
  public final ImageView ivChallengeMiddle;

  @NonNull
  public final ImageView ivChallengePrimary;

  /**
   * The three layoutChallenge containers share RoundRelativeLayout, as the three ivChallenge
   * images share ImageView; their lookups differ only in id.
   */
  @NonNull
  public final RoundRelativeLayout layoutChallengeHigh;

  @NonNull
  public final RoundRelativeLayout layoutChallengeMiddle;

  @NonNull
  public final RoundRelativeLayout layoutChallengePrimary;

  @NonNull
  public final ConstraintLayout layoutTip;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final NestedScrollView nvCourse;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvChallengeTitle;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final RoundTextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * v0 to v3, vShowContent and vVerticalDottedLine are plain View, so any view class satisfies
   * their lookups.
   */
  @NonNull
  public final View v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vShowContent;

  @NonNull
  public final RoundFrameLayout vTipPoint;

  @NonNull
  public final View vVerticalDottedLine;

  /**
   * Private, so instances come only from bind. Runs of same-typed parameters (ImageView,
   * RoundRelativeLayout, View) mean a reordered argument list would still compile yet bind the
   * wrong views.
   */
  private ActivityHiitCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDeviceSwitch, @NonNull LorlavexButton btnKnow, @NonNull ImageView ivBg,
      @NonNull ImageView ivChallengeHigh, @NonNull ImageView ivChallengeMiddle,
      @NonNull ImageView ivChallengePrimary, @NonNull RoundRelativeLayout layoutChallengeHigh,
      @NonNull RoundRelativeLayout layoutChallengeMiddle,
      @NonNull RoundRelativeLayout layoutChallengePrimary, @NonNull ConstraintLayout layoutTip,
      @NonNull FrameLayout layoutTop, @NonNull NestedScrollView nvCourse,
      @NonNull RecyclerView rvCourse, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvChallengeTitle, @NonNull TextView tvCourseTitle,
      @NonNull RoundTextView tvTip, @NonNull TextView tvTitle, @NonNull View v0, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull View vShowContent,
      @NonNull RoundFrameLayout vTipPoint, @NonNull View vVerticalDottedLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeviceSwitch = btnDeviceSwitch;
    this.btnKnow = btnKnow;
    this.ivBg = ivBg;
    this.ivChallengeHigh = ivChallengeHigh;
    this.ivChallengeMiddle = ivChallengeMiddle;
    this.ivChallengePrimary = ivChallengePrimary;
    this.layoutChallengeHigh = layoutChallengeHigh;
    this.layoutChallengeMiddle = layoutChallengeMiddle;
    this.layoutChallengePrimary = layoutChallengePrimary;
    this.layoutTip = layoutTip;
    this.layoutTop = layoutTop;
    this.nvCourse = nvCourse;
    this.rvCourse = rvCourse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChallengeTitle = tvChallengeTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vShowContent = vShowContent;
    this.vTipPoint = vTipPoint;
    this.vVerticalDottedLine = vVerticalDottedLine;
  }

  /**
   * Returns the stored root itself, the view to place on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller attaches the returned
   * root.
   */
  @NonNull
  public static ActivityHiitCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiitCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so inflate returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_hiit_course, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported with the root already in
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all twenty-six ids among its descendants. Otherwise
   * this throws NullPointerException for a missing id, or ClassCastException for a root or view of
   * the wrong type.
   */
  @NonNull
  public static ActivityHiitCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The return inside the block is the success path; control only falls out of the block through
    // a break.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById walks the descendants of rootView, not rootView itself, and the result
      // is cast to ImageView on assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeviceSwitch;
      TextView btnDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      LorlavexButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivChallengeHigh;
      ImageView ivChallengeHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeHigh == null) {
        break missingId;
      }

      id = R.id.ivChallengeMiddle;
      ImageView ivChallengeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeMiddle == null) {
        break missingId;
      }

      id = R.id.ivChallengePrimary;
      ImageView ivChallengePrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengePrimary == null) {
        break missingId;
      }

      id = R.id.layoutChallengeHigh;
      RoundRelativeLayout layoutChallengeHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeHigh == null) {
        break missingId;
      }

      id = R.id.layoutChallengeMiddle;
      RoundRelativeLayout layoutChallengeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeMiddle == null) {
        break missingId;
      }

      id = R.id.layoutChallengePrimary;
      RoundRelativeLayout layoutChallengePrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengePrimary == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nvCourse;
      NestedScrollView nvCourse = ViewBindings.findChildViewById(rootView, id);
      if (nvCourse == null) {
        break missingId;
      }

      // Example: if rvCourse is absent, id is R.id.rvCourse at the break. The twelve later lookups
      // are skipped, and the message ends with rvCourse's resource name.
      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvChallengeTitle;
      TextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      RoundTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v0 through v3 are checked in numeric order, which here coincides with their lexical order.
      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.vShowContent;
      View vShowContent = ViewBindings.findChildViewById(rootView, id);
      if (vShowContent == null) {
        break missingId;
      }

      id = R.id.vTipPoint;
      RoundFrameLayout vTipPoint = ViewBindings.findChildViewById(rootView, id);
      if (vTipPoint == null) {
        break missingId;
      }

      id = R.id.vVerticalDottedLine;
      View vVerticalDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDottedLine == null) {
        break missingId;
      }

      // The cast to FrameLayout requires the layout's outermost element to be one; arguments
      // follow the constructor's parameter order.
      return new ActivityHiitCourseBinding((FrameLayout) rootView, btnBack, btnDeviceSwitch,
          btnKnow, ivBg, ivChallengeHigh, ivChallengeMiddle, ivChallengePrimary,
          layoutChallengeHigh, layoutChallengeMiddle, layoutChallengePrimary, layoutTip, layoutTop,
          nvCourse, rvCourse, smartRefreshLayout, tvChallengeTitle, tvCourseTitle, tvTip, tvTitle,
          v0, v1, v2, v3, vShowContent, vTipPoint, vVerticalDottedLine);
    }
    // Reached only after a break; converts the numeric id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a mismatched layout must catch NullPointerException, since
    // that is the type thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
