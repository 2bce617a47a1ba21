/*
 * Holds direct references to six children of the activity_course_schedule layout under a
 * LinearLayout root: a LorlavexButton, a LinearLayout, a RecyclerView, an ImageView, a ProgressBar
 * and a ViewPager. inflate creates the hierarchy and hands its root to bind. bind resolves the six
 * children in field order and stops at the first absent one, so callers never get a partly filled
 * binding. The fields are final and set only by the private constructor, so one instance stays
 * tied to one view tree.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LorlavexButton btnErrorRefresh;

  @NonNull
  public final LinearLayout layoutErrorNotice;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final ImageView supportIvEmpty;

  @NonNull
  public final ProgressBar supportPbLoading;

  @NonNull
  public final ViewPager vpContent;

  private ActivityCourseScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnErrorRefresh, @NonNull LinearLayout layoutErrorNotice,
      @NonNull RecyclerView rvCalendar, @NonNull ImageView supportIvEmpty,
      @NonNull ProgressBar supportPbLoading, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnErrorRefresh = btnErrorRefresh;
    this.layoutErrorNotice = layoutErrorNotice;
    this.rvCalendar = rvCalendar;
    this.supportIvEmpty = supportIvEmpty;
    this.supportPbLoading = supportPbLoading;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied through addView after inflation rather than passed to the inflater.
   * That way the inflated root, not the parent, is always what bind receives and casts.
   */
  @NonNull
  public static ActivityCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btnErrorRefresh, layoutErrorNotice, rvCalendar, supportIvEmpty,
   * supportPbLoading, vpContent. For example, if only rvCalendar is absent, the first two lookups
   * succeed, id is left at R.id.rvCalendar, and the thrown NullPointerException names that
   * resource.
   */
  @NonNull
  public static ActivityCourseScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      id = R.id.btnErrorRefresh;
      LorlavexButton btnErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRefresh == null) {
        break missingId;
      }

      id = R.id.layoutErrorNotice;
      LinearLayout layoutErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorNotice == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.supportIvEmpty;
      ImageView supportIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (supportIvEmpty == null) {
        break missingId;
      }

      id = R.id.supportPbLoading;
      ProgressBar supportPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (supportPbLoading == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityCourseScheduleBinding((LinearLayout) rootView, btnErrorRefresh,
          layoutErrorNotice, rvCalendar, supportIvEmpty, supportPbLoading, vpContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. An id
    // it cannot resolve raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
