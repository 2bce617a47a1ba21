/*
 * Inflates a layout resource and holds typed references to its root and sixteen child views, so
 * callers reach views through fields instead of repeated id lookups. Both inflate overloads funnel
 * into bind, which is also usable on an already inflated view. bind resolves every id in a fixed
 * order and builds the object only when all sixteen are found; the first absent id aborts with an
 * exception naming that resource. The instance is immutable once built.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;
import com.fenlazo.support.widget.LorlavexScrollView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserBodyGetResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root cannot be reassigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnQrcode;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final RoundTextView resetData;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LorlavexScrollView svContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final LorlavexNumTextView tvWeight;

  @NonNull
  public final LorlavexNumTextView tvWeightUpdate;

  @NonNull
  public final RoundTextView updateData;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the inflated hierarchy.
   */
  private ActivityUserBodyGetResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnQrcode, @NonNull ImageView icBack, @NonNull ImageView ivDown,
      @NonNull ImageView ivShare, @NonNull FrameLayout layoutActionBar,
      @NonNull RoundTextView resetData, @NonNull RecyclerView rvResult,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LorlavexScrollView svContent,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull LorlavexNumTextView tvWeight,
      @NonNull LorlavexNumTextView tvWeightUpdate, @NonNull RoundTextView updateData) {
    this.rootView = rootView;
    this.btnQrcode = btnQrcode;
    this.icBack = icBack;
    this.ivDown = ivDown;
    this.ivShare = ivShare;
    this.layoutActionBar = layoutActionBar;
    this.resetData = resetData;
    this.rvResult = rvResult;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svContent = svContent;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUpdate = tvWeightUpdate;
    this.updateData = updateData;
  }

  /**
   * Narrowed from View to RelativeLayout because bind casts the root to that type before
   * constructing the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container. The caller must attach the root itself, for example by passing
   * getRoot() to setContentView.
   */
  @NonNull
  public static ActivityUserBodyGetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the root directly.
   * When it is false, a non-null parent is still used to generate layout parameters for the root.
   */
  @NonNull
  public static ActivityUserBodyGetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout's own root rather than
    // the parent. bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.activity_user_body_get_result, parent, false);
    // Adds the root with the layout parameters produced during inflation, giving the same result
    // as inflating with attachment but keeping a reference to the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the lookups on rootView and its descendants. The rootView must be a RelativeLayout,
   * or the cast at construction fails with ClassCastException.
   */
  @NonNull
  public static ActivityUserBodyGetResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets every lookup share one failure path. Only a successful pass through
    // all sixteen checks reaches the return.
    missingId: {
      // Ids are checked in the order written. If both tv_tip and tv_unit were absent, the message
      // would name only tv_tip.
      id = R.id.btnQrcode;
      RelativeLayout btnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.reset_data;
      RoundTextView resetData = ViewBindings.findChildViewById(rootView, id);
      if (resetData == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svContent;
      LorlavexScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      LorlavexNumTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_update;
      LorlavexNumTextView tvWeightUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUpdate == null) {
        break missingId;
      }

      id = R.id.update_data;
      RoundTextView updateData = ViewBindings.findChildViewById(rootView, id);
      if (updateData == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every NonNull field is
      // satisfied.
      return new ActivityUserBodyGetResultBinding((RelativeLayout) rootView, btnQrcode, icBack,
          ivDown, ivShare, layoutActionBar, resetData, rvResult, smartRefreshLayout, svContent,
          tvTime, tvTip, tvTitle, tvUnit, tvWeight, tvWeightUpdate, updateData);
    }
    // Converts the numeric id to its full resource name so the message identifies the view. For a
    // lookup of iv_down it reads package:id/iv_down rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
