/*
 * Holds typed references to the nine required views of the dialog_medal_muti_share layout, whose
 * root must be a RelativeLayout. bind checks the views in field order and stops at the first one
 * that is absent, so a binding is created only when all nine exist. Both inflate overloads end in
 * bind. getRoot hands back the root view that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

/**
 * View binding for dialog_medal_muti_share. Once bind returns, every field is non-null.
 */
public final class DialogMedalMutiShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields let callers reach the views directly. Their declared classes are the
   * classes bind casts each lookup to.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnShareWechat;

  @NonNull
  public final LinearLayout btnShareWechatCircle;

  @NonNull
  public final AppImageView ivAvatar;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The binding finds this RecyclerView but sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mRvMedalShareList;

  @NonNull
  public final RatioLayout ratioLayout;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DialogMedalMutiShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnShareWechat, @NonNull LinearLayout btnShareWechatCircle,
      @NonNull AppImageView ivAvatar, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView mRvMedalShareList, @NonNull RatioLayout ratioLayout,
      @NonNull TextView tvBeat, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShareWechat = btnShareWechat;
    this.btnShareWechatCircle = btnShareWechatCircle;
    this.ivAvatar = ivAvatar;
    this.linearLayout = linearLayout;
    this.mRvMedalShareList = mRvMedalShareList;
    this.ratioLayout = ratioLayout;
    this.tvBeat = tvBeat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalMutiShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalMutiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_medal_muti_share, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMedalMutiShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id lives outside the block, so after a break its last value tells which view was not found.
    missingId: {
      id = R.id.btnBack;
      // Assigning to ImageView casts the generic result, so a view of another class under this id
      // throws ClassCastException, not the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShareWechat;
      LinearLayout btnShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.btnShareWechatCircle;
      LinearLayout btnShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mRvMedalShareList;
      RecyclerView mRvMedalShareList = ViewBindings.findChildViewById(rootView, id);
      if (mRvMedalShareList == null) {
        break missingId;
      }

      id = R.id.ratioLayout;
      // RatioLayout is checked by class the same way, through the cast on assignment.
      RatioLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = R.id.tvBeat;
      TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogMedalMutiShareBinding((RelativeLayout) rootView, btnBack, btnShareWechat,
          btnShareWechatCircle, ivAvatar, linearLayout, mRvMedalShareList, ratioLayout, tvBeat,
          tvName);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
