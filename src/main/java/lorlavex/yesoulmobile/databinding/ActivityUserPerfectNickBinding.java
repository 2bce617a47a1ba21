/*
 * Binds the activity_user_perfect_nick layout, a LinearLayout root with four required views:
 * btnSave, btnUserAvatar, etNickName and ivAvatar. Both inflate overloads lead into bind, which
 * resolves the ids in that order and throws a NullPointerException naming the first one it cannot
 * find, so no binding with a null field is ever returned.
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

import com.fenlazo.bicycle.widget.EditTextWithClear;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityUserPerfectNickBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller, and it checks every argument for null before calling.
   */
  private ActivityUserPerfectNickBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RelativeLayout btnUserAvatar, @NonNull EditTextWithClear etNickName,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnUserAvatar = btnUserAvatar;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPerfectNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPerfectNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_perfect_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPerfectNickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the constructor call and falls through to the
    // error path, with id naming the lookup that failed.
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

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUserPerfectNickBinding((LinearLayout) rootView, btnSave, btnUserAvatar,
          etNickName, ivAvatar);
    }
    // If btnSave is missing, the first check breaks out with id equal to R.id.btnSave, and none of
    // the other three ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
