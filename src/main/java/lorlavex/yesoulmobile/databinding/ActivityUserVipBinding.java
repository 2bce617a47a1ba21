/*
 * Gives the VIP screen typed access to eight views of its layout, among them a RecyclerView, a
 * CircleImageView, a Button and several TextViews, under a LinearLayout root. inflate turns the
 * layout resource into a view tree and defers to bind, which resolves each id in the order the
 * fields are declared and returns a binding only if all eight exist. A missing view stops the
 * search at that id and throws. The fields are final, so one binding always points at the views of
 * a single tree; inflating again needs a new binding.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, not a Button, like the two other btn fields apart from btnOpenVip; any
   * View accepts a click listener, so the prefix says nothing about the class.
   */
  @NonNull
  public final TextView btnAutoRenewAgreement;

  @NonNull
  public final Button btnOpenVip;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final TextView btnVipPayRecord;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * bind only locates this list; nothing here attaches an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipExpireTime;

  private ActivityUserVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAutoRenewAgreement, @NonNull Button btnOpenVip,
      @NonNull TextView btnUserAgreement, @NonNull TextView btnVipPayRecord,
      @NonNull CircleImageView ivAvatar, @NonNull RecyclerView rvPrice,
      @NonNull TextView tvNickName, @NonNull TextView tvVipExpireTime) {
    this.rootView = rootView;
    this.btnAutoRenewAgreement = btnAutoRenewAgreement;
    this.btnOpenVip = btnOpenVip;
    this.btnUserAgreement = btnUserAgreement;
    this.btnVipPayRecord = btnVipPayRecord;
    this.ivAvatar = ivAvatar;
    this.rvPrice = rvPrice;
    this.tvNickName = tvNickName;
    this.tvVipExpireTime = tvVipExpireTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return; if both btnOpenVip and rvPrice are missing,
    // id holds btnOpenVip's id when the break happens, so only that view is reported.
    missingId: {
      id = R.id.btnAutoRenewAgreement;
      // The generic lookup takes its type from this variable, so an id that resolves to an
      // unrelated view class throws ClassCastException here instead of yielding null.
      TextView btnAutoRenewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRenewAgreement == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      Button btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.btnVipPayRecord;
      TextView btnVipPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPayRecord == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime;
      TextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views, which is what lets every field
      // be @NonNull; the cast needs a LinearLayout root.
      return new ActivityUserVipBinding((LinearLayout) rootView, btnAutoRenewAgreement, btnOpenVip,
          btnUserAgreement, btnVipPayRecord, ivAvatar, rvPrice, tvNickName, tvVipExpireTime);
    }
    // getResourceName gives the full form, e.g. "lorlavex.yesoulmobile:id/tvNickName", which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
