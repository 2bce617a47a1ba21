/*
 * Holds typed references to the views of the dialog_medal_single_share layout, under a
 * RelativeLayout root, plus one nested binding. bind checks ids in field order and builds the
 * binding only if every view is present. For layoutSharePlatform, bind first finds that view and
 * then passes it to DialogSharePlatformMedalBinding.bind, so the nested binding is built before
 * the later views are checked. Nothing here catches an exception from the nested bind, so it
 * propagates out of this bind.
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

import com.fenlazo.support.widget.AppImageView;

import lorlavex.yesoulmobile.R;

/**
 * View binding for dialog_medal_single_share. Once bind returns, every field is non-null.
 */
public final class DialogMedalSingleShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppImageView ivMedal;

  /**
   * A binding object rather than a View, built from the view found under layoutSharePlatform.
   */
  @NonNull
  public final DialogSharePlatformMedalBinding layoutSharePlatform;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AppImageView mIvAvatar;

  @NonNull
  public final LinearLayout mShareLayout;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private DialogMedalSingleShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppImageView ivMedal,
      @NonNull DialogSharePlatformMedalBinding layoutSharePlatform,
      @NonNull RelativeLayout layoutTitle, @NonNull AppImageView mIvAvatar,
      @NonNull LinearLayout mShareLayout, @NonNull TextView tvAvatar, @NonNull TextView tvMedalName,
      @NonNull TextView tvSort, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivMedal = ivMedal;
    this.layoutSharePlatform = layoutSharePlatform;
    this.layoutTitle = layoutTitle;
    this.mIvAvatar = mIvAvatar;
    this.mShareLayout = mShareLayout;
    this.tvAvatar = tvAvatar;
    this.tvMedalName = tvMedalName;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalSingleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalSingleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_medal_single_share, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalSingleShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id lives outside the block, so after a break it still holds the id that was not found.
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

      id = R.id.layoutSharePlatform;
      // Fetched as a plain View, so its class is not checked here; it is handed straight to the
      // nested bind.
      View layoutSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePlatform == null) {
        break missingId;
      }
      // Runs only once the view was found. Any failure inside it propagates uncaught, before
      // layoutTitle and the views after it are looked up.
      DialogSharePlatformMedalBinding binding_layoutSharePlatform = DialogSharePlatformMedalBinding.bind(layoutSharePlatform);

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.mIvAvatar;
      // A view under this id that is not an AppImageView throws ClassCastException at this
      // assignment.
      AppImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mShareLayout;
      LinearLayout mShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShareLayout == null) {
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

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogMedalSingleShareBinding((RelativeLayout) rootView, btnBack, ivMedal,
          binding_layoutSharePlatform, layoutTitle, mIvAvatar, mShareLayout, tvAvatar, tvMedalName,
          tvSort, tvTime);
    }
    // Reached only through a break, so id names a view of this layout. A failure inside the nested
    // bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
