/*
 * Gives typed, non-null access to the RelativeLayout root of the item_user_msg layout and seven
 * views inside it. The inflate overloads create the layout detached and hand its root to bind.
 * bind looks up the seven ids in order and returns a binding only when every one is present;
 * otherwise it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ItemUserMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so only View methods are available here and the layout may use any
   * View class for this id; the same holds for ivMsgUnreadDot.
   */
  @NonNull
  public final View ivHasEndedMask;

  @NonNull
  public final View ivMsgUnreadDot;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ItemUserMsgBinding(@NonNull RelativeLayout rootView, @NonNull View ivHasEndedMask,
      @NonNull View ivMsgUnreadDot, @NonNull CircleImageView ivPic,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHasEndedMask = ivHasEndedMask;
    this.ivMsgUnreadDot = ivMsgUnreadDot;
    this.ivPic = ivPic;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no layout params from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_msg, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the inflated root, not the parent, as bind's argument;
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMsgBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so a break exits with id naming the first absent
    // view. If only tvDate were missing, the message would name tvDate after the five earlier ids
    // had been found.
    int id;
    missingId: {
      id = R.id.ivHasEndedMask;
      View ivHasEndedMask = ViewBindings.findChildViewById(rootView, id);
      if (ivHasEndedMask == null) {
        break missingId;
      }

      id = R.id.ivMsgUnreadDot;
      View ivMsgUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUnreadDot == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new ItemUserMsgBinding((RelativeLayout) rootView, ivHasEndedMask, ivMsgUnreadDot,
          ivPic, layoutContent, tvContent, tvDate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
