/*
 * Wraps an inflated item_channel_course_history layout and keeps direct references to its seven
 * required child views, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which resolves each child by ID in a fixed order and then calls the private
 * constructor. Every field is final and set once, so a binding stays tied to the views found when
 * it was built.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ItemChannelCourseHistoryBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot with its CardView type; that type holds only because bind
   * casts the root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LorlavexButton btnItemView;

  @NonNull
  public final AppImageView ivCourseCover;

  @NonNull
  public final LorlavexButton ivCourseFree;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final RoundTextView tvHeartRateCourse;

  @NonNull
  public final TextView tvHistoryCourseInfo;

  @NonNull
  public final TextView tvNewMark;

  /**
   * Private, so instances come only from bind, which has already rejected every null child.
   */
  private ItemChannelCourseHistoryBinding(@NonNull CardView rootView,
      @NonNull LorlavexButton btnItemView, @NonNull AppImageView ivCourseCover,
      @NonNull LorlavexButton ivCourseFree, @NonNull TextView tvCourseTitle,
      @NonNull RoundTextView tvHeartRateCourse, @NonNull TextView tvHistoryCourseInfo,
      @NonNull TextView tvNewMark) {
    this.rootView = rootView;
    this.btnItemView = btnItemView;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseFree = ivCourseFree;
    this.tvCourseTitle = tvCourseTitle;
    this.tvHeartRateCourse = tvHeartRateCourse;
    this.tvHistoryCourseInfo = tvHistoryCourseInfo;
    this.tvNewMark = tvNewMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams
    // suited to parent, and returns the item root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_channel_course_history, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCourseHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. The checks stop at the first gap, so only one missing ID is reported even
    // when several are absent.
    missingId: {
      id = R.id.btnItemView;
      LorlavexButton btnItemView = ViewBindings.findChildViewById(rootView, id);
      if (btnItemView == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      AppImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivCourseFree;
      LorlavexButton ivCourseFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFree == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCourse;
      RoundTextView tvHeartRateCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCourse == null) {
        break missingId;
      }

      id = R.id.tvHistoryCourseInfo;
      TextView tvHistoryCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCourseInfo == null) {
        break missingId;
      }

      id = R.id.tvNewMark;
      TextView tvNewMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMark == null) {
        break missingId;
      }

      return new ItemChannelCourseHistoryBinding((CardView) rootView, btnItemView, ivCourseCover,
          ivCourseFree, tvCourseTitle, tvHeartRateCourse, tvHistoryCourseInfo, tvNewMark);
    }
    // Reached only through a break. For example, if tvCourseTitle is absent, id still holds
    // R.id.tvCourseTitle, and getResourceName gives a name of the form package:id/tvCourseTitle
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
