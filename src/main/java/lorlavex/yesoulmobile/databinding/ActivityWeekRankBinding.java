/*
 * Binds the week-rank screen's layout to typed references. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up the avatar, the rank list, the refresh
 * container and three text views, and fails with a named error if any of them is absent. The
 * resulting object holds the root and those six views as final fields, so callers reach them
 * without repeated lookups, and each reference is non-null once construction succeeds.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityWeekRankBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the inflated root to this type, so a
   * layout whose top element is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserCalorie;

  @NonNull
  public final TextView tvUserRank;

  /**
   * Private so that bind is the only way in, which guarantees every argument has passed its null
   * check first.
   */
  private ActivityWeekRankBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull RecyclerView rvRank, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvNickName, @NonNull TextView tvUserCalorie,
      @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvRank = rvRank;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNickName = tvNickName;
    this.tvUserCalorie = tvUserCalorie;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here, so the inflater only uses parent for layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_week_rank, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvUserCalorie;
      TextView tvUserCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCalorie == null) {
        break missingId;
      }

      id = R.id.tvUserRank;
      TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRank == null) {
        break missingId;
      }

      return new ActivityWeekRankBinding((LinearLayout) rootView, ivAvatar, rvRank,
          smartRefreshLayout, tvNickName, tvUserCalorie, tvUserRank);
    }
    // Lookups run in field order, so if both tvNickName and tvUserRank are absent, id is
    // R.id.tvNickName and only that name appears in the message. The name is the
    // package:type/entry string that getResourceName produces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
