/*
 * Binds the activity_user_perfect_nick_backup layout, a LinearLayout root with btnSave,
 * btnUserAvatar, etNickName, ivAvatar and layoutAvatarNotice. The inflate overloads create the
 * tree and pass it to bind, which resolves the five ids in that order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id not found. It shares its
 * first four ids and types with ActivityUserPerfectNickBinding and adds layoutAvatarNotice.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.bicycle.widget.EditTextWithClear;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserPerfectNickBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout btnUserAvatar;

  @NonNull
  public final EditTextWithClear etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundLinearLayout layoutAvatarNotice;

  /**
   * Private; instances come only from bind, which passes the views in the same order as the
   * parameters.
   */
  private ActivityUserPerfectNickBackupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull RelativeLayout btnUserAvatar,
      @NonNull EditTextWithClear etNickName, @NonNull CircleImageView ivAvatar,
      @NonNull RoundLinearLayout layoutAvatarNotice) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnUserAvatar = btnUserAvatar;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.layoutAvatarNotice = layoutAvatarNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPerfectNickBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPerfectNickBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView only when asked gives both cases a
    // single path into bind; a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_perfect_nick_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPerfectNickBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUserAvatar;
      RelativeLayout btnUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAvatar == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditTextWithClear etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAvatarNotice;
      // The one id checked here beyond the four in ActivityUserPerfectNickBinding; a layout
      // without it makes bind throw at this step.
      RoundLinearLayout layoutAvatarNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarNotice == null) {
        break missingId;
      }

      return new ActivityUserPerfectNickBackupBinding((LinearLayout) rootView, btnSave,
          btnUserAvatar, etNickName, ivAvatar, layoutAvatarNotice);
    }
    // For example, with every view but ivAvatar present, the fourth check breaks out and id stays
    // R.id.ivAvatar, so the message names that id and layoutAvatarNotice is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
