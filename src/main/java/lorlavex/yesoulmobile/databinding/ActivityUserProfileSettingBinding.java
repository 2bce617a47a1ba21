/*
 * Binds the twenty child views of the R.layout.activity_user_profile_setting layout, plus its
 * LinearLayout root, to typed final fields so callers reach each view without repeated lookups.
 * Both inflate overloads inflate the layout and then hand the root to bind, and callers holding an
 * already inflated root can call bind directly. bind looks up every child id in a fixed order and
 * builds the instance only when all are found. If any is absent it throws, so a returned binding
 * never holds a null view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.SingleLineEditText;

import lorlavex.yesoulmobile.R;

/**
 * The constructor is private, so bind is the only way to get an instance; the fields are final and
 * stay fixed once set.
 */
public final class ActivityUserProfileSettingBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout because bind casts the inflated root to that type, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnModifyPassword;

  @NonNull
  public final RelativeLayout btnUserAvatar;

  @NonNull
  public final LinearLayout btnUserBirthday;

  @NonNull
  public final LinearLayout btnUserHeight;

  @NonNull
  public final LinearLayout btnUserMaxHeart;

  @NonNull
  public final ImageView btnUserMaxHeartNotice;

  @NonNull
  public final LinearLayout btnUserMaxPower;

  @NonNull
  public final ImageView btnUserMaxPowerNotice;

  @NonNull
  public final LinearLayout btnUserMobile;

  @NonNull
  public final LinearLayout btnUserSex;

  @NonNull
  public final LinearLayout btnUserWeight;

  @NonNull
  public final SingleLineEditText etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserMaxHeart;

  @NonNull
  public final TextView tvUserMaxPower;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  public final TextView tvUserWeight;

  /**
   * Receives the views in the same order bind finds them; since only bind calls this, every
   * argument has already passed its null check.
   */
  private ActivityUserProfileSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnModifyPassword, @NonNull RelativeLayout btnUserAvatar,
      @NonNull LinearLayout btnUserBirthday, @NonNull LinearLayout btnUserHeight,
      @NonNull LinearLayout btnUserMaxHeart, @NonNull ImageView btnUserMaxHeartNotice,
      @NonNull LinearLayout btnUserMaxPower, @NonNull ImageView btnUserMaxPowerNotice,
      @NonNull LinearLayout btnUserMobile, @NonNull LinearLayout btnUserSex,
      @NonNull LinearLayout btnUserWeight, @NonNull SingleLineEditText etNickName,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvUserBirthday,
      @NonNull TextView tvUserHeight, @NonNull TextView tvUserMaxHeart,
      @NonNull TextView tvUserMaxPower, @NonNull TextView tvUserMobile, @NonNull TextView tvUserSex,
      @NonNull TextView tvUserWeight) {
    this.rootView = rootView;
    this.btnModifyPassword = btnModifyPassword;
    this.btnUserAvatar = btnUserAvatar;
    this.btnUserBirthday = btnUserBirthday;
    this.btnUserHeight = btnUserHeight;
    this.btnUserMaxHeart = btnUserMaxHeart;
    this.btnUserMaxHeartNotice = btnUserMaxHeartNotice;
    this.btnUserMaxPower = btnUserMaxPower;
    this.btnUserMaxPowerNotice = btnUserMaxPowerNotice;
    this.btnUserMobile = btnUserMobile;
    this.btnUserSex = btnUserSex;
    this.btnUserWeight = btnUserWeight;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserHeight = tvUserHeight;
    this.tvUserMaxHeart = tvUserMaxHeart;
    this.tvUserMaxPower = tvUserMaxPower;
    this.tvUserMobile = tvUserMobile;
    this.tvUserSex = tvUserSex;
    this.tvUserWeight = tvUserWeight;
  }

  /**
   * Returns the same LinearLayout on every call, the view a caller places on screen or adds to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, because an inflate that attaches returns
    // the parent rather than the root; parent still supplies the root's layout params, and the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_profile_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap: if both btnModifyPassword and
      // tvUserWeight were absent, only btnModifyPassword would be named in the error.
      id = R.id.btnModifyPassword;
      TextView btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPassword == null) {
        break missingId;
      }

      id = R.id.btnUserAvatar;
      RelativeLayout btnUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAvatar == null) {
        break missingId;
      }

      id = R.id.btnUserBirthday;
      LinearLayout btnUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnUserBirthday == null) {
        break missingId;
      }

      id = R.id.btnUserHeight;
      LinearLayout btnUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserHeight == null) {
        break missingId;
      }

      id = R.id.btnUserMaxHeart;
      LinearLayout btnUserMaxHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxHeart == null) {
        break missingId;
      }

      id = R.id.btnUserMaxHeartNotice;
      ImageView btnUserMaxHeartNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxHeartNotice == null) {
        break missingId;
      }

      id = R.id.btnUserMaxPower;
      LinearLayout btnUserMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxPower == null) {
        break missingId;
      }

      id = R.id.btnUserMaxPowerNotice;
      ImageView btnUserMaxPowerNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMaxPowerNotice == null) {
        break missingId;
      }

      id = R.id.btnUserMobile;
      LinearLayout btnUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMobile == null) {
        break missingId;
      }

      id = R.id.btnUserSex;
      LinearLayout btnUserSex = ViewBindings.findChildViewById(rootView, id);
      if (btnUserSex == null) {
        break missingId;
      }

      id = R.id.btnUserWeight;
      LinearLayout btnUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnUserWeight == null) {
        break missingId;
      }

      id = R.id.etNickName;
      SingleLineEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserBirthday;
      TextView tvUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tvUserHeight;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tvUserMaxHeart;
      TextView tvUserMaxHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMaxHeart == null) {
        break missingId;
      }

      id = R.id.tvUserMaxPower;
      TextView tvUserMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMaxPower == null) {
        break missingId;
      }

      id = R.id.tvUserMobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tvUserSex;
      TextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      id = R.id.tvUserWeight;
      TextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all twenty lookups have succeeded.
      return new ActivityUserProfileSettingBinding((LinearLayout) rootView, btnModifyPassword,
          btnUserAvatar, btnUserBirthday, btnUserHeight, btnUserMaxHeart, btnUserMaxHeartNotice,
          btnUserMaxPower, btnUserMaxPowerNotice, btnUserMobile, btnUserSex, btnUserWeight,
          etNickName, ivAvatar, tvUserBirthday, tvUserHeight, tvUserMaxHeart, tvUserMaxPower,
          tvUserMobile, tvUserSex, tvUserWeight);
    }
    // id still holds the last value assigned before the break, so the message names the view that
    // was missing; for example an absent ivAvatar gives a resource name ending in id/ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with a null field, is what keeps the @NonNull
    // promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
