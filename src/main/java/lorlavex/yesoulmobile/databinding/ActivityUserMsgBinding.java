/*
 * Holds typed references to the seven views of the activity_user_msg layout, which has a
 * LinearLayout root. Both inflate overloads create the view tree and pass it to bind, and callers
 * that already have a tree can call bind directly. bind looks the ids up in a fixed order and
 * either builds an instance with every field set or throws at the first id it cannot find, so a
 * returned binding never holds a null field.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import lorlavex.yesoulmobile.R;

public final class ActivityUserMsgBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCourseMsg;

  @NonNull
  public final RelativeLayout btnSysMsg;

  @NonNull
  public final View indicatorCourseMsg;

  @NonNull
  public final View indicatorSysMsg;

  @NonNull
  public final View ivCourseMsgUnreadDot;

  @NonNull
  public final View ivSysMsgUnreadDot;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityUserMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCourseMsg, @NonNull RelativeLayout btnSysMsg,
      @NonNull View indicatorCourseMsg, @NonNull View indicatorSysMsg,
      @NonNull View ivCourseMsgUnreadDot, @NonNull View ivSysMsgUnreadDot,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnCourseMsg = btnCourseMsg;
    this.btnSysMsg = btnSysMsg;
    this.indicatorCourseMsg = indicatorCourseMsg;
    this.indicatorSysMsg = indicatorSysMsg;
    this.ivCourseMsgUnreadDot = ivCourseMsgUnreadDot;
    this.ivSysMsgUnreadDot = ivSysMsgUnreadDot;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching is left to addView below; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCourseMsg;
      RelativeLayout btnCourseMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseMsg == null) {
        break missingId;
      }

      id = R.id.btnSysMsg;
      RelativeLayout btnSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSysMsg == null) {
        break missingId;
      }

      id = R.id.indicatorCourseMsg;
      View indicatorCourseMsg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCourseMsg == null) {
        break missingId;
      }

      id = R.id.indicatorSysMsg;
      View indicatorSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSysMsg == null) {
        break missingId;
      }

      id = R.id.ivCourseMsgUnreadDot;
      View ivCourseMsgUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseMsgUnreadDot == null) {
        break missingId;
      }

      id = R.id.ivSysMsgUnreadDot;
      View ivSysMsgUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivSysMsgUnreadDot == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityUserMsgBinding((LinearLayout) rootView, btnCourseMsg, btnSysMsg,
          indicatorCourseMsg, indicatorSysMsg, ivCourseMsgUnreadDot, ivSysMsgUnreadDot,
          vpContent);
    }
    // If btnCourseMsg and btnSysMsg exist but indicatorCourseMsg does not, the third check breaks
    // out with id still equal to R.id.indicatorCourseMsg, so the message names it in the
    // package:id/indicatorCourseMsg form and the last four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
