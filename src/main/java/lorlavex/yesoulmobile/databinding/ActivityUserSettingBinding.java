/*
 * Binds the views of R.layout.activity_user_setting to typed fields so callers reach them without
 * repeated ID lookups. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up each required child by ID in a fixed order and throws on the first one that is absent.
 * When all are found, it passes every view to the private constructor. After construction the
 * binding holds only these fixed references, and getRoot returns the same root that bind received.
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

/**
 * Instances come only from bind, so every public field has passed a null check and was found under
 * rootView.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAbout;

  @NonNull
  public final RelativeLayout btnAppDetail;

  @NonNull
  public final RelativeLayout btnBikeTest;

  @NonNull
  public final RelativeLayout btnClearCache;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnGradeSoftware;

  @NonNull
  public final RelativeLayout btnJFlTest;

  /**
   * Unlike most entries here, btnLogout and btnUnsubscribe are typed as TextView rather than
   * RelativeLayout, so the layout must declare them as TextView or a subclass.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final RelativeLayout btnRowingMachineTest;

  @NonNull
  public final RelativeLayout btnSN;

  @NonNull
  public final RelativeLayout btnSystemSetting;

  @NonNull
  public final RelativeLayout btnTreadmillTest;

  @NonNull
  public final TextView btnUnsubscribe;

  @NonNull
  public final RelativeLayout btnUserAvatar;

  @NonNull
  public final RelativeLayout btnWeixin;

  @NonNull
  public final RelativeLayout btnLorlavexBle;

  /**
   * Declared as CircleImageView, so the view with ID ivAvatar must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvWeixinBindState;

  /**
   * Stores the lookups from bind unchanged. Many parameters share the type RelativeLayout, so the
   * argument order in bind must match this parameter order: a swap would still compile but would
   * put views in the wrong fields.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAbout, @NonNull RelativeLayout btnAppDetail,
      @NonNull RelativeLayout btnBikeTest, @NonNull RelativeLayout btnClearCache,
      @NonNull RelativeLayout btnFeedback, @NonNull RelativeLayout btnGradeSoftware,
      @NonNull RelativeLayout btnJFlTest, @NonNull TextView btnLogout,
      @NonNull RelativeLayout btnRowingMachineTest, @NonNull RelativeLayout btnSN,
      @NonNull RelativeLayout btnSystemSetting, @NonNull RelativeLayout btnTreadmillTest,
      @NonNull TextView btnUnsubscribe, @NonNull RelativeLayout btnUserAvatar,
      @NonNull RelativeLayout btnWeixin, @NonNull RelativeLayout btnLorlavexBle,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCacheSize,
      @NonNull TextView tvNickName, @NonNull TextView tvSn, @NonNull TextView tvWeixinBindState) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAppDetail = btnAppDetail;
    this.btnBikeTest = btnBikeTest;
    this.btnClearCache = btnClearCache;
    this.btnFeedback = btnFeedback;
    this.btnGradeSoftware = btnGradeSoftware;
    this.btnJFlTest = btnJFlTest;
    this.btnLogout = btnLogout;
    this.btnRowingMachineTest = btnRowingMachineTest;
    this.btnSN = btnSN;
    this.btnSystemSetting = btnSystemSetting;
    this.btnTreadmillTest = btnTreadmillTest;
    this.btnUnsubscribe = btnUnsubscribe;
    this.btnUserAvatar = btnUserAvatar;
    this.btnWeixin = btnWeixin;
    this.btnLorlavexBle = btnLorlavexBle;
    this.ivAvatar = ivAvatar;
    this.tvCacheSize = tvCacheSize;
    this.tvNickName = tvNickName;
    this.tvSn = tvSn;
    this.tvWeixinBindState = tvWeixinBindState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // while returning the layout root itself rather than parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // bind receives the layout root either way, so the lookups run the same whether or not the
    // view was attached.
    return bind(root);
  }

  /**
   * Returns a fully filled binding, or throws NullPointerException naming the first missing ID, or
   * ClassCastException if the root or a found view has a class other than its field's type.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before the lookup, so a break leaves id on the absent view
    // and the code after the block can name it. The order of steps decides which missing view is
    // reported when several are absent.
    missingId: {
      id = R.id.btnAbout;
      // findChildViewById searches below rootView and returns null when no view carries the ID.
      RelativeLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnAppDetail;
      RelativeLayout btnAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnAppDetail == null) {
        break missingId;
      }

      id = R.id.btnBikeTest;
      RelativeLayout btnBikeTest = ViewBindings.findChildViewById(rootView, id);
      if (btnBikeTest == null) {
        break missingId;
      }

      id = R.id.btnClearCache;
      RelativeLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      RelativeLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnGradeSoftware;
      RelativeLayout btnGradeSoftware = ViewBindings.findChildViewById(rootView, id);
      if (btnGradeSoftware == null) {
        break missingId;
      }

      id = R.id.btnJFlTest;
      RelativeLayout btnJFlTest = ViewBindings.findChildViewById(rootView, id);
      if (btnJFlTest == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRowingMachineTest;
      RelativeLayout btnRowingMachineTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRowingMachineTest == null) {
        break missingId;
      }

      id = R.id.btnSN;
      RelativeLayout btnSN = ViewBindings.findChildViewById(rootView, id);
      if (btnSN == null) {
        break missingId;
      }

      id = R.id.btnSystemSetting;
      RelativeLayout btnSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemSetting == null) {
        break missingId;
      }

      id = R.id.btnTreadmillTest;
      RelativeLayout btnTreadmillTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTreadmillTest == null) {
        break missingId;
      }

      id = R.id.btnUnsubscribe;
      TextView btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribe == null) {
        break missingId;
      }

      id = R.id.btnUserAvatar;
      RelativeLayout btnUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAvatar == null) {
        break missingId;
      }

      id = R.id.btnWeixin;
      RelativeLayout btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.btnLorlavexBle;
      RelativeLayout btnLorlavexBle = ViewBindings.findChildViewById(rootView, id);
      if (btnLorlavexBle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tvWeixinBindState;
      TextView tvWeixinBindState = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinBindState == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the cast further requires the root
      // to be a LinearLayout.
      return new ActivityUserSettingBinding((LinearLayout) rootView, btnAbout, btnAppDetail,
          btnBikeTest, btnClearCache, btnFeedback, btnGradeSoftware, btnJFlTest, btnLogout,
          btnRowingMachineTest, btnSN, btnSystemSetting, btnTreadmillTest, btnUnsubscribe,
          btnUserAvatar, btnWeixin, btnLorlavexBle, ivAvatar, tvCacheSize, tvNickName, tvSn,
          tvWeixinBindState);
    }
    // Turns the numeric ID into its package:type/entry resource name; for example, if btnLogout is
    // absent, the message ends in ":id/btnLogout" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
