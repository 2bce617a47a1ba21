/*
 * Binds the frag_plan_train_complete layout, rooted at a LinearLayout, to ten typed child
 * references. The inflate overloads build the view tree and route it through bind. bind looks up
 * each child by ID in a fixed order and either returns a fully populated binding or throws. The
 * constructor is private, so bind is the only way an instance is made, and every public field is
 * non-null for the binding's lifetime.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.WrapContentFillView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class FragPlanTrainCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnTrainAgain;

  @NonNull
  public final WrapContentFillView fillView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutTrainInfo;

  @NonNull
  public final RecyclerView rvTrainRecord;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvPlanTimes;

  @NonNull
  public final LorlavexNumTextView tvTrainCount;

  @NonNull
  public final LorlavexNumTextView tvTrainDuration;

  private FragPlanTrainCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnTrainAgain, @NonNull WrapContentFillView fillView,
      @NonNull ImageView ivBg, @NonNull LinearLayout layoutTrainInfo,
      @NonNull RecyclerView rvTrainRecord, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView tvPlanTimes,
      @NonNull LorlavexNumTextView tvTrainCount, @NonNull LorlavexNumTextView tvTrainDuration) {
    this.rootView = rootView;
    this.btnTrainAgain = btnTrainAgain;
    this.fillView = fillView;
    this.ivBg = ivBg;
    this.layoutTrainInfo = layoutTrainInfo;
    this.rvTrainRecord = rvTrainRecord;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tvPlanTimes = tvPlanTimes;
    this.tvTrainCount = tvTrainCount;
    this.tvTrainDuration = tvTrainDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a container and stays
   * detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragPlanTrainCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPlanTrainCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only to build the root's
    // layout parameters. addView below does the attaching when attachToParent is true, which then
    // needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_plan_train_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPlanTrainCompleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still names the view that
      // failed. For example, if btnTrainAgain and fillView resolve but ivBg does not, the message
      // reports ivBg's resource name and the seven later IDs are never checked.
      id = R.id.btnTrainAgain;
      RoundTextView btnTrainAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainAgain == null) {
        break missingId;
      }

      id = R.id.fillView;
      WrapContentFillView fillView = ViewBindings.findChildViewById(rootView, id);
      if (fillView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutTrainInfo;
      LinearLayout layoutTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainInfo == null) {
        break missingId;
      }

      id = R.id.rvTrainRecord;
      RecyclerView rvTrainRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainRecord == null) {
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

      id = R.id.tvPlanTimes;
      TextView tvPlanTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimes == null) {
        break missingId;
      }

      id = R.id.tvTrainCount;
      // The lookup's return type is inferred from the assignment, so a view that has this ID but
      // is not a LorlavexNumTextView fails with ClassCastException here rather than reaching the
      // null check.
      LorlavexNumTextView tvTrainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCount == null) {
        break missingId;
      }

      id = R.id.tvTrainDuration;
      LorlavexNumTextView tvTrainDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDuration == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragPlanTrainCompleteBinding((LinearLayout) rootView, btnTrainAgain, fillView,
          ivBg, layoutTrainInfo, rvTrainRecord, textView17, textView18, tvPlanTimes, tvTrainCount,
          tvTrainDuration);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException instead if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
