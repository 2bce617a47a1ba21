/*
 * Binds the dialog_update_apk layout to typed fields for its buttons, close icon, three
 * LinearLayout sections, progress bar and text views. inflate creates the tree from the resource
 * and forwards the root to bind. bind looks up fifteen children by ID in a fixed order and
 * constructs the object only when all of them exist. Every field is public and final, so callers
 * can change what the views show but cannot replace the views themselves.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.SingleLineTextView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class DialogUpdateApkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LorlavexButton btnDownloadCancel;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnRedown;

  @NonNull
  public final Button btnVersionUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutDownloadFileDamage;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownloadFileReason;

  @NonNull
  public final SingleLineTextView tvProgress;

  @NonNull
  public final SingleLineTextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LorlavexButton tvUpdateGiveCoin;

  /**
   * Private, so the only way to get an instance is through bind, after all fifteen lookups have
   * succeeded.
   */
  private DialogUpdateApkBinding(@NonNull RelativeLayout rootView,
      @NonNull LorlavexButton btnDownloadCancel, @NonNull Button btnInstall,
      @NonNull Button btnRedown, @NonNull Button btnVersionUpdate, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutDownload, @NonNull LinearLayout layoutDownloadFileDamage,
      @NonNull LinearLayout layoutInfo, @NonNull ProgressBar pbDownload, @NonNull TextView tvDesc,
      @NonNull TextView tvDownloadFileReason, @NonNull SingleLineTextView tvProgress,
      @NonNull SingleLineTextView tvSpeed, @NonNull TextView tvTitle,
      @NonNull LorlavexButton tvUpdateGiveCoin) {
    this.rootView = rootView;
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnInstall = btnInstall;
    this.btnRedown = btnRedown;
    this.btnVersionUpdate = btnVersionUpdate;
    this.ivClose = ivClose;
    this.layoutDownload = layoutDownload;
    this.layoutDownloadFileDamage = layoutDownloadFileDamage;
    this.layoutInfo = layoutInfo;
    this.pbDownload = pbDownload;
    this.tvDesc = tvDesc;
    this.tvDownloadFileReason = tvDownloadFileReason;
    this.tvProgress = tvProgress;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvUpdateGiveCoin = tvUpdateGiveCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is never done by the
    // inflater and happens in the branch below.
    View root = inflater.inflate(R.layout.dialog_update_apk, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateApkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btnDownloadCancel;
      // The generic lookup casts at this assignment, so a child of the wrong type under this ID
      // fails with ClassCastException rather than taking the missing-view path.
      LorlavexButton btnDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCancel == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnRedown;
      Button btnRedown = ViewBindings.findChildViewById(rootView, id);
      if (btnRedown == null) {
        break missingId;
      }

      id = R.id.btnVersionUpdate;
      Button btnVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnVersionUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutDownloadFileDamage;
      LinearLayout layoutDownloadFileDamage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadFileDamage == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDownloadFileReason;
      TextView tvDownloadFileReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFileReason == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      SingleLineTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      SingleLineTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Declared and looked up as a LorlavexButton although its name starts with tv; the declared
      // type, not the prefix, decides what the layout must contain under this ID.
      id = R.id.tvUpdateGiveCoin;
      LorlavexButton tvUpdateGiveCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGiveCoin == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException after
      // every child has already been found.
      return new DialogUpdateApkBinding((RelativeLayout) rootView, btnDownloadCancel, btnInstall,
          btnRedown, btnVersionUpdate, ivClose, layoutDownload, layoutDownloadFileDamage,
          layoutInfo, pbDownload, tvDesc, tvDownloadFileReason, tvProgress, tvSpeed, tvTitle,
          tvUpdateGiveCoin);
    }
    // Example: if only pbDownload is missing, the eight lookups before it succeed, id stays
    // R.id.pbDownload and the message ends with "id/pbDownload"; the six lookups after it are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller that wants to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
