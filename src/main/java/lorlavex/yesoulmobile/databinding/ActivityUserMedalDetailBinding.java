/*
 * Gathers the ten required views of the activity_user_medal_detail layout under a RelativeLayout
 * root, including a RecyclerView, a ProgressBar and LorlavexButton and LorlavexNumTextView
 * widgets. The two inflate overloads share one path: inflate the layout without attaching,
 * optionally add it to the parent, then call bind. bind does the actual lookups and is also the
 * entry point when the view tree already exists. It returns a binding only if all ten IDs resolve
 * under that root.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexButton;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserMedalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGetMedal;

  /**
   * If the view with this ID is not a RelativeLayout, the assignment in bind throws
   * ClassCastException, because findChildViewById's generic result is cast at that point.
   */
  @NonNull
  public final RelativeLayout llRvMedalList;

  @NonNull
  public final LorlavexButton mBtnShareMedal;

  @NonNull
  public final LinearLayout mIvClose;

  @NonNull
  public final RecyclerView mRvMedalList;

  @NonNull
  public final ProgressBar pbMedalDetail;

  @NonNull
  public final TextView tvMedalDetail;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalStatus;

  @NonNull
  public final LorlavexNumTextView tvProgress;

  /**
   * Takes the root plus ten views, in the same order bind finds them; only bind calls it.
   */
  private ActivityUserMedalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGetMedal, @NonNull RelativeLayout llRvMedalList,
      @NonNull LorlavexButton mBtnShareMedal, @NonNull LinearLayout mIvClose,
      @NonNull RecyclerView mRvMedalList, @NonNull ProgressBar pbMedalDetail,
      @NonNull TextView tvMedalDetail, @NonNull TextView tvMedalName,
      @NonNull TextView tvMedalStatus, @NonNull LorlavexNumTextView tvProgress) {
    this.rootView = rootView;
    this.ivGetMedal = ivGetMedal;
    this.llRvMedalList = llRvMedalList;
    this.mBtnShareMedal = mBtnShareMedal;
    this.mIvClose = mIvClose;
    this.mRvMedalList = mRvMedalList;
    this.pbMedalDetail = pbMedalDetail;
    this.tvMedalDetail = tvMedalDetail;
    this.tvMedalName = tvMedalName;
    this.tvMedalStatus = tvMedalStatus;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the layout's own root as the return
    // value while still letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.activity_user_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMedalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // Each block overwrites id before its lookup, so on a break id names the view that failed:
      // if mRvMedalList were missing, the first four lookups succeed and id stays at
      // R.id.mRvMedalList.
      id = R.id.ivGetMedal;
      ImageView ivGetMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivGetMedal == null) {
        break missingId;
      }

      id = R.id.llRvMedalList;
      RelativeLayout llRvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (llRvMedalList == null) {
        break missingId;
      }

      id = R.id.mBtnShareMedal;
      LorlavexButton mBtnShareMedal = ViewBindings.findChildViewById(rootView, id);
      if (mBtnShareMedal == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      LinearLayout mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mRvMedalList;
      RecyclerView mRvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (mRvMedalList == null) {
        break missingId;
      }

      id = R.id.pbMedalDetail;
      ProgressBar pbMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbMedalDetail == null) {
        break missingId;
      }

      id = R.id.tvMedalDetail;
      TextView tvMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDetail == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvMedalStatus;
      TextView tvMedalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalStatus == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      LorlavexNumTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // All ten lookups succeeded; casting the root to RelativeLayout assumes the layout's top
      // element is that class.
      return new ActivityUserMedalDetailBinding((RelativeLayout) rootView, ivGetMedal, llRvMedalList,
          mBtnShareMedal, mIvClose, mRvMedalList, pbMedalDetail, tvMedalDetail, tvMedalName,
          tvMedalStatus, tvProgress);
    }
    // Any layout change that drops one of these IDs therefore shows up as a NullPointerException
    // when bind runs, rather than later when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
