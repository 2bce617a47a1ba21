/*
 * Binds frag_rank_keep_on_total, rooted at a RelativeLayout, to twelve typed child views, among
 * them a SmartRefreshLayout with its MaterialHeader and a RecyclerView. The inflate overloads
 * create the tree and pass its root to bind. bind resolves each child by ID in field-declaration
 * order and builds the binding only after all twelve are found. Any absent child aborts the whole
 * bind with a NullPointerException naming that child's ID, so no partly populated binding can
 * exist.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class FragRankKeepOnTotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Held as a plain View, so a caller that needs a specific widget type must cast it itself.
   */
  @NonNull
  public final View layoutActionBar;

  @NonNull
  public final RelativeLayout layoutSelfRank;

  @NonNull
  public final LinearLayout layoutUserRankInfo;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MaterialHeader smartRefreshLayoutHeader;

  @NonNull
  public final TextView tvRankPrompt;

  @NonNull
  public final LorlavexNumTextView tvUserCalorie;

  @NonNull
  public final TextView tvUserCalorieUnit;

  @NonNull
  public final TextView tvUserEmptyRecordNotice;

  @NonNull
  public final TextView tvUserRank;

  private FragRankKeepOnTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull View layoutActionBar,
      @NonNull RelativeLayout layoutSelfRank, @NonNull LinearLayout layoutUserRankInfo,
      @NonNull RecyclerView rvRank, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull MaterialHeader smartRefreshLayoutHeader, @NonNull TextView tvRankPrompt,
      @NonNull LorlavexNumTextView tvUserCalorie, @NonNull TextView tvUserCalorieUnit,
      @NonNull TextView tvUserEmptyRecordNotice, @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutActionBar = layoutActionBar;
    this.layoutSelfRank = layoutSelfRank;
    this.layoutUserRankInfo = layoutUserRankInfo;
    this.rvRank = rvRank;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutHeader = smartRefreshLayoutHeader;
    this.tvRankPrompt = tvRankPrompt;
    this.tvUserCalorie = tvUserCalorie;
    this.tvUserCalorieUnit = tvUserCalorieUnit;
    this.tvUserEmptyRecordNotice = tvUserEmptyRecordNotice;
    this.tvUserRank = tvUserRank;
  }

  /**
   * Returns the same RelativeLayout that bind received; the narrowed return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, leaving the root detached and its layout
   * parameters unresolved.
   */
  @NonNull
  public static FragRankKeepOnTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRankKeepOnTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching separately means parent is used only for
    // layout parameters unless attachment is requested. Requesting it with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_rank_keep_on_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRankKeepOnTotalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      // This lookup asks only for View, so any widget with this ID is accepted. The other lookups
      // also reject a match of the wrong class, via ClassCastException at the assignment.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutSelfRank;
      RelativeLayout layoutSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfRank == null) {
        break missingId;
      }

      id = R.id.layoutUserRankInfo;
      LinearLayout layoutUserRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserRankInfo == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayoutHeader;
      // Checked right after smartRefreshLayout. If the refresh layout itself is missing, the
      // header's ID is never reached and the error names the layout instead.
      MaterialHeader smartRefreshLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutHeader == null) {
        break missingId;
      }

      id = R.id.tvRankPrompt;
      TextView tvRankPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPrompt == null) {
        break missingId;
      }

      id = R.id.tvUserCalorie;
      LorlavexNumTextView tvUserCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCalorie == null) {
        break missingId;
      }

      id = R.id.tvUserCalorieUnit;
      TextView tvUserCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tvUserEmptyRecordNotice;
      TextView tvUserEmptyRecordNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmptyRecordNotice == null) {
        break missingId;
      }

      id = R.id.tvUserRank;
      TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRank == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; otherwise ClassCastException is thrown
      // after all twelve lookups have succeeded.
      return new FragRankKeepOnTotalBinding((RelativeLayout) rootView, ivAvatar, layoutActionBar,
          layoutSelfRank, layoutUserRankInfo, rvRank, smartRefreshLayout, smartRefreshLayoutHeader,
          tvRankPrompt, tvUserCalorie, tvUserCalorieUnit, tvUserEmptyRecordNotice, tvUserRank);
    }
    // id holds the last ID assigned, which is the child that failed. For example, a layout lacking
    // only tvUserRank passes eleven checks, breaks at the twelfth and reports tvUserRank's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
