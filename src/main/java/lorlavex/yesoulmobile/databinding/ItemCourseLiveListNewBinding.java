/*
 * Binds a live-course list item rooted in a LinearLayout, holding thirteen typed references to its
 * child views, among them two Button fields, a countdown text view and a numeric text view. The
 * inflate overloads build the tree from the layout resource and pass it to bind, which resolves
 * the children one at a time in field order and constructs the binding only when all are present.
 * Each field is final and assigned once by the private constructor, so a binding maps to exactly
 * one inflated tree. A missing child ends bind with an exception naming its resource id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.support.widget.CountDownTextView;
import com.fenlazo.support.widget.RoundImageView;
import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemCourseLiveListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types follow the view classes in the layout, not the name prefixes: btnCourseLiving is a
   * LinearLayout and tvCourseFinish is a LorlavexButton.
   */
  @NonNull
  public final LinearLayout btnCourseLiving;

  @NonNull
  public final Button btnLiveHasOrder;

  @NonNull
  public final Button btnLiveOrder;

  @NonNull
  public final RoundImageView ivCouchAvatar;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout layoutCourseTime;

  /**
   * Here layoutHeartMode is a RoundLinearLayout, while ItemCourseHistoryNewBinding declares a
   * field of the same name as a RoundTextView, so code shared between the two items cannot use one
   * type for it.
   */
  @NonNull
  public final RoundLinearLayout layoutHeartMode;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCourseDetail;

  @NonNull
  public final LorlavexButton tvCourseFinish;

  @NonNull
  public final TextView tvKindName;

  /**
   * tvStartCountDown and tvTime use custom text view classes; if the layout swaps either for a
   * plain TextView, bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final CountDownTextView tvStartCountDown;

  @NonNull
  public final LorlavexNumTextView tvTime;

  /**
   * Parameters must stay in the order bind passes them: several share the types LinearLayout,
   * Button and TextView, so a swap would still compile but bind views to the wrong fields.
   */
  private ItemCourseLiveListNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCourseLiving, @NonNull Button btnLiveHasOrder,
      @NonNull Button btnLiveOrder, @NonNull RoundImageView ivCouchAvatar, @NonNull ImageView ivLive,
      @NonNull LinearLayout layoutCourseTime, @NonNull RoundLinearLayout layoutHeartMode,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCourseDetail,
      @NonNull LorlavexButton tvCourseFinish, @NonNull TextView tvKindName,
      @NonNull CountDownTextView tvStartCountDown, @NonNull LorlavexNumTextView tvTime) {
    this.rootView = rootView;
    this.btnCourseLiving = btnCourseLiving;
    this.btnLiveHasOrder = btnLiveHasOrder;
    this.btnLiveOrder = btnLiveOrder;
    this.ivCouchAvatar = ivCouchAvatar;
    this.ivLive = ivLive;
    this.layoutCourseTime = layoutCourseTime;
    this.layoutHeartMode = layoutHeartMode;
    this.tvCategoryName = tvCategoryName;
    this.tvCourseDetail = tvCourseDetail;
    this.tvCourseFinish = tvCourseFinish;
    this.tvKindName = tvKindName;
    this.tvStartCountDown = tvStartCountDown;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLiveListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout parameters here; attaching happens below and,
    // when requested, needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_course_live_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLiveListNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups follow field order, so if both btnLiveOrder and tvTime are absent, the break happens
    // at btnLiveOrder and only that id is reported.
    missingId: {
      id = R.id.btnCourseLiving;
      // findChildViewById searches the root's descendants, not the root itself, and the assignment
      // casts the result to the local's declared type.
      LinearLayout btnCourseLiving = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseLiving == null) {
        break missingId;
      }

      id = R.id.btnLiveHasOrder;
      Button btnLiveHasOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveHasOrder == null) {
        break missingId;
      }

      id = R.id.btnLiveOrder;
      Button btnLiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveOrder == null) {
        break missingId;
      }

      id = R.id.ivCouchAvatar;
      RoundImageView ivCouchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCouchAvatar == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.layoutCourseTime;
      LinearLayout layoutCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseTime == null) {
        break missingId;
      }

      id = R.id.layoutHeartMode;
      RoundLinearLayout layoutHeartMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartMode == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCourseDetail;
      TextView tvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetail == null) {
        break missingId;
      }

      id = R.id.tvCourseFinish;
      // The layout must declare a LorlavexButton under this id; a plain Button here throws
      // ClassCastException instead of taking the break.
      LorlavexButton tvCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFinish == null) {
        break missingId;
      }

      id = R.id.tvKindName;
      TextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tvStartCountDown;
      CountDownTextView tvStartCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCountDown == null) {
        break missingId;
      }

      id = R.id.tvTime;
      LorlavexNumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed.
      return new ItemCourseLiveListNewBinding((LinearLayout) rootView, btnCourseLiving,
          btnLiveHasOrder, btnLiveOrder, ivCouchAvatar, ivLive, layoutCourseTime, layoutHeartMode,
          tvCategoryName, tvCourseDetail, tvCourseFinish, tvKindName, tvStartCountDown, tvTime);
    }
    // Reached only by a break; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
