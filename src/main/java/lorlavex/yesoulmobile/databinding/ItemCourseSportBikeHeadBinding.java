/*
 * Binds the item_course_sport_bike_head layout, rooted at a ConstraintLayout, to typed fields for
 * its ten required child views. inflate builds the tree from the layout and passes it to bind, and
 * bind can also be called on a tree built elsewhere. bind resolves each id in order and either
 * returns a fully populated binding or throws, naming the first absent view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;

import lorlavex.yesoulmobile.R;

public final class ItemCourseSportBikeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.iv_tip_close; the field name is the camel-case form of that snake-case
   * id, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutFree;

  @NonNull
  public final LinearLayout layoutOutdoor;

  @NonNull
  public final LinearLayout layoutTwelve;

  /**
   * Likewise bound from R.id.layout_twelve_tip, whereas layoutTwelve just above comes from a
   * camel-case id; the two are separate id entries.
   */
  @NonNull
  public final LinearLayout layoutTwelveTip;

  @NonNull
  public final ImageView supportIvEmpty;

  @NonNull
  public final ProgressBar supportPbLoading;

  @NonNull
  public final TextView supportTvEmptyMsg;

  @NonNull
  public final RoundTextView tvTwelveTip;

  /**
   * Private so that every instance comes from bind, with all ten views already checked to be
   * non-null.
   */
  private ItemCourseSportBikeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTipClose, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutFree, @NonNull LinearLayout layoutOutdoor,
      @NonNull LinearLayout layoutTwelve, @NonNull LinearLayout layoutTwelveTip,
      @NonNull ImageView supportIvEmpty, @NonNull ProgressBar supportPbLoading,
      @NonNull TextView supportTvEmptyMsg, @NonNull RoundTextView tvTwelveTip) {
    this.rootView = rootView;
    this.ivTipClose = ivTipClose;
    this.layoutEmpty = layoutEmpty;
    this.layoutFree = layoutFree;
    this.layoutOutdoor = layoutOutdoor;
    this.layoutTwelve = layoutTwelve;
    this.layoutTwelveTip = layoutTwelveTip;
    this.supportIvEmpty = supportIvEmpty;
    this.supportPbLoading = supportPbLoading;
    this.supportTvEmptyMsg = supportTvEmptyMsg;
    this.tvTwelveTip = tvTwelveTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSportBikeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSportBikeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of the parent. Attaching,
    // when requested, is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_sport_bike_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSportBikeHeadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Checks run in the listed order, so if both layoutFree and supportPbLoading are absent, the
    // error reports layoutFree.
    missingId: {
      id = R.id.iv_tip_close;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFree;
      LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.layoutOutdoor;
      LinearLayout layoutOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutdoor == null) {
        break missingId;
      }

      id = R.id.layoutTwelve;
      LinearLayout layoutTwelve = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwelve == null) {
        break missingId;
      }

      id = R.id.layout_twelve_tip;
      LinearLayout layoutTwelveTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwelveTip == null) {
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

      id = R.id.supportTvEmptyMsg;
      TextView supportTvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (supportTvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tvTwelveTip;
      RoundTextView tvTwelveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTwelveTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the ConstraintLayout cast here throws
      // ClassCastException if rootView has another type.
      return new ItemCourseSportBikeHeadBinding((ConstraintLayout) rootView, ivTipClose,
          layoutEmpty, layoutFree, layoutOutdoor, layoutTwelve, layoutTwelveTip, supportIvEmpty,
          supportPbLoading, supportTvEmptyMsg, tvTwelveTip);
    }
    // id still holds the id of the lookup that failed, and getResourceName expands it to a
    // package:id/entry name for the message, for example one ending in id/layout_twelve_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
