/*
 * Binds the dialog_hight_light_share layout to typed fields for twelve views under a
 * ConstraintLayout root. One of them, layoutSharePlatform, is held as a nested
 * DialogSharePlatformMedalBinding rather than as a plain view. inflate builds the tree and passes
 * its root to bind. bind looks up each view by id in a fixed order, binds the nested layout as
 * soon as its container is found, and then builds the holder. A missing id makes bind throw,
 * naming the first view not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class DialogHightLightShareBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the root to ConstraintLayout, so the layout's top element
   * must be one. This field is separate from layoutShareImage, which is a ConstraintLayout found
   * below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppImageView ivMedal;

  @NonNull
  public final ConstraintLayout layoutShareImage;

  /**
   * Holds a binding object, not a view. It is made by passing the found layoutSharePlatform view
   * to DialogSharePlatformMedalBinding.bind, and its own fields give access to the views inside
   * that part of the layout.
   */
  @NonNull
  public final DialogSharePlatformMedalBinding layoutSharePlatform;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final CircleImageView mIvAvatar;

  @NonNull
  public final LinearLayout mShareLayout;

  @NonNull
  public final RelativeLayout ratioLayout;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogHightLightShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppImageView ivMedal,
      @NonNull ConstraintLayout layoutShareImage,
      @NonNull DialogSharePlatformMedalBinding layoutSharePlatform,
      @NonNull RelativeLayout layoutTitle, @NonNull CircleImageView mIvAvatar,
      @NonNull LinearLayout mShareLayout, @NonNull RelativeLayout ratioLayout,
      @NonNull TextView tvAvatar, @NonNull TextView tvMedalName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivMedal = ivMedal;
    this.layoutShareImage = layoutShareImage;
    this.layoutSharePlatform = layoutSharePlatform;
    this.layoutTitle = layoutTitle;
    this.mIvAvatar = mIvAvatar;
    this.mShareLayout = mShareLayout;
    this.ratioLayout = ratioLayout;
    this.tvAvatar = tvAvatar;
    this.tvMedalName = tvMedalName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHightLightShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHightLightShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hight_light_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHightLightShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out of this labelled block, skipping the
    // constructor, so the code after it reports that id. Views later in the order are not searched
    // once one is missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      AppImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.layoutShareImage;
      ConstraintLayout layoutShareImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareImage == null) {
        break missingId;
      }

      id = R.id.layoutSharePlatform;
      // Found as a plain View, since only its id is checked here. Its type is left to the nested
      // bind on the next step.
      View layoutSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePlatform == null) {
        break missingId;
      }
      // Runs right after the container is found and before the remaining lookups. Whatever the
      // nested bind does with that subtree happens before layoutTitle and the later views are
      // checked.
      DialogSharePlatformMedalBinding binding_layoutSharePlatform = DialogSharePlatformMedalBinding.bind(layoutSharePlatform);

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.mIvAvatar;
      CircleImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mShareLayout;
      LinearLayout mShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShareLayout == null) {
        break missingId;
      }

      id = R.id.ratioLayout;
      RelativeLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. It passes the nested binding in place of the
      // raw layoutSharePlatform view.
      return new DialogHightLightShareBinding((ConstraintLayout) rootView, btnBack, ivMedal,
          layoutShareImage, binding_layoutSharePlatform, layoutTitle, mIvAvatar, mShareLayout,
          ratioLayout, tvAvatar, tvMedalName, tvTime, tvTitle);
    }
    // getResourceName turns the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
