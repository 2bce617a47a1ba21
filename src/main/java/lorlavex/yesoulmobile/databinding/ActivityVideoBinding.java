/*
 * Gives an activity typed, final references to every required view in the activity_video layout,
 * which has a FrameLayout as root. Callers use one of the two inflate overloads, or call bind
 * directly on a view that is already inflated. Both routes end in bind, which resolves each child
 * by id in a fixed sequence and either builds the binding or throws naming the first id it could
 * not find. The instance holds no other state and never queries the hierarchy again, so later
 * changes to the view tree are not reflected in its fields.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.LorlavexVideoPlayer;

import lorlavex.yesoulmobile.R;

/**
 * Typed handles to the views of activity_video, including a LorlavexVideoPlayer and a ViewStub. All
 * seventeen child fields are required and are never null once constructed.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnInputSn;

  @NonNull
  public final ImageButton btnNoNetworkNoticeBack;

  @NonNull
  public final Button btnNoNetworkNoticeContinue;

  @NonNull
  public final Button btnNoNetworkNoticeWifiSetting;

  @NonNull
  public final ImageButton btnNotWifiNoticeBack;

  @NonNull
  public final Button btnNotWifiNoticeContinue;

  @NonNull
  public final Button btnNotWifiNoticeRefresh;

  @NonNull
  public final ImageButton btnTrialWatchOverBack;

  @NonNull
  public final Button btnTrialWatchOverCancel;

  @NonNull
  public final LinearLayout btnTrialWatchOverConfirm;

  @NonNull
  public final TextView btnWhereSn;

  @NonNull
  public final RelativeLayout layoutNoNetworkNotice;

  @NonNull
  public final RelativeLayout layoutNotWifiNotice;

  @NonNull
  public final LinearLayout layoutSn;

  @NonNull
  public final RelativeLayout layoutTrialWatchOver;

  @NonNull
  public final LorlavexVideoPlayer videoPlayer;

  @NonNull
  public final ViewStub viewStub;

  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView btnInputSn,
      @NonNull ImageButton btnNoNetworkNoticeBack, @NonNull Button btnNoNetworkNoticeContinue,
      @NonNull Button btnNoNetworkNoticeWifiSetting, @NonNull ImageButton btnNotWifiNoticeBack,
      @NonNull Button btnNotWifiNoticeContinue, @NonNull Button btnNotWifiNoticeRefresh,
      @NonNull ImageButton btnTrialWatchOverBack, @NonNull Button btnTrialWatchOverCancel,
      @NonNull LinearLayout btnTrialWatchOverConfirm, @NonNull TextView btnWhereSn,
      @NonNull RelativeLayout layoutNoNetworkNotice, @NonNull RelativeLayout layoutNotWifiNotice,
      @NonNull LinearLayout layoutSn, @NonNull RelativeLayout layoutTrialWatchOver,
      @NonNull LorlavexVideoPlayer videoPlayer, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnInputSn = btnInputSn;
    this.btnNoNetworkNoticeBack = btnNoNetworkNoticeBack;
    this.btnNoNetworkNoticeContinue = btnNoNetworkNoticeContinue;
    this.btnNoNetworkNoticeWifiSetting = btnNoNetworkNoticeWifiSetting;
    this.btnNotWifiNoticeBack = btnNotWifiNoticeBack;
    this.btnNotWifiNoticeContinue = btnNotWifiNoticeContinue;
    this.btnNotWifiNoticeRefresh = btnNotWifiNoticeRefresh;
    this.btnTrialWatchOverBack = btnTrialWatchOverBack;
    this.btnTrialWatchOverCancel = btnTrialWatchOverCancel;
    this.btnTrialWatchOverConfirm = btnTrialWatchOverConfirm;
    this.btnWhereSn = btnWhereSn;
    this.layoutNoNetworkNotice = layoutNoNetworkNotice;
    this.layoutNotWifiNotice = layoutNotWifiNotice;
    this.layoutSn = layoutSn;
    this.layoutTrialWatchOver = layoutTrialWatchOver;
    this.videoPlayer = videoPlayer;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the root detached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout's own
    // root rather than the parent. addView then attaches it, and bind receives the correct view.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block is exited,
    // id names exactly that view. The checks run in this sequence and stop at the first failure.
    missingId: {
      id = R.id.btnInputSn;
      TextView btnInputSn = ViewBindings.findChildViewById(rootView, id);
      if (btnInputSn == null) {
        break missingId;
      }

      id = R.id.btnNoNetworkNoticeBack;
      ImageButton btnNoNetworkNoticeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNoNetworkNoticeBack == null) {
        break missingId;
      }

      id = R.id.btnNoNetworkNoticeContinue;
      Button btnNoNetworkNoticeContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnNoNetworkNoticeContinue == null) {
        break missingId;
      }

      id = R.id.btnNoNetworkNoticeWifiSetting;
      Button btnNoNetworkNoticeWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNoNetworkNoticeWifiSetting == null) {
        break missingId;
      }

      id = R.id.btnNotWifiNoticeBack;
      ImageButton btnNotWifiNoticeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNotWifiNoticeBack == null) {
        break missingId;
      }

      id = R.id.btnNotWifiNoticeContinue;
      Button btnNotWifiNoticeContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnNotWifiNoticeContinue == null) {
        break missingId;
      }

      id = R.id.btnNotWifiNoticeRefresh;
      Button btnNotWifiNoticeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnNotWifiNoticeRefresh == null) {
        break missingId;
      }

      id = R.id.btnTrialWatchOverBack;
      ImageButton btnTrialWatchOverBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialWatchOverBack == null) {
        break missingId;
      }

      id = R.id.btnTrialWatchOverCancel;
      Button btnTrialWatchOverCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialWatchOverCancel == null) {
        break missingId;
      }

      id = R.id.btnTrialWatchOverConfirm;
      LinearLayout btnTrialWatchOverConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialWatchOverConfirm == null) {
        break missingId;
      }

      id = R.id.btnWhereSn;
      TextView btnWhereSn = ViewBindings.findChildViewById(rootView, id);
      if (btnWhereSn == null) {
        break missingId;
      }

      id = R.id.layoutNoNetworkNotice;
      RelativeLayout layoutNoNetworkNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetworkNotice == null) {
        break missingId;
      }

      id = R.id.layoutNotWifiNotice;
      RelativeLayout layoutNotWifiNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotWifiNotice == null) {
        break missingId;
      }

      id = R.id.layoutSn;
      LinearLayout layoutSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSn == null) {
        break missingId;
      }

      id = R.id.layoutTrialWatchOver;
      RelativeLayout layoutTrialWatchOver = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialWatchOver == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      LorlavexVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // Finding the stub by id only works before it has been inflated. Binding a view tree in
      // which the stub was already replaced ends in the missing-view error for viewStub.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's top-level element
      // to be a FrameLayout; otherwise a ClassCastException is thrown here.
      return new ActivityVideoBinding((FrameLayout) rootView, btnInputSn, btnNoNetworkNoticeBack,
          btnNoNetworkNoticeContinue, btnNoNetworkNoticeWifiSetting, btnNotWifiNoticeBack,
          btnNotWifiNoticeContinue, btnNotWifiNoticeRefresh, btnTrialWatchOverBack,
          btnTrialWatchOverCancel, btnTrialWatchOverConfirm, btnWhereSn, layoutNoNetworkNotice,
          layoutNotWifiNotice, layoutSn, layoutTrialWatchOver, videoPlayer, viewStub);
    }
    // For example, if only layoutSn is absent, the first thirteen lookups pass, id equals
    // R.id.layoutSn, and the message ends with the resource name package:id/layoutSn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
