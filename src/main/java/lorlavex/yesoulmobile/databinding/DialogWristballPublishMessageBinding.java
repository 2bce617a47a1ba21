/*
 * Wraps the dialog_wristball_publish_message layout so callers reach its eight named child views
 * through typed final fields instead of repeated id lookups. A caller either inflates the layout
 * through an inflate overload, which then calls bind, or passes an already inflated root straight
 * to bind. bind resolves every child before it builds an instance, so a returned binding never
 * holds a null view. A layout lacking any expected id fails with an exception naming that id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.bicycle.widget.LimitEditText;

import lorlavex.yesoulmobile.R;

public final class DialogWristballPublishMessageBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, private and reachable only through getRoot; its declared
   * type must match the layout's top element or the cast in bind fails.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final LinearLayout btnOnlyShowMe;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LimitEditText etWristBallMessage;

  @NonNull
  public final ImageView ivRbMessage;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvEmsDiy;

  @NonNull
  public final TextView tvSendNum;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private DialogWristballPublishMessageBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull LinearLayout btnOnlyShowMe,
      @NonNull TextView btnPositive, @NonNull LimitEditText etWristBallMessage,
      @NonNull ImageView ivRbMessage, @NonNull TextView tvCheck, @NonNull TextView tvEmsDiy,
      @NonNull TextView tvSendNum) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnOnlyShowMe = btnOnlyShowMe;
    this.btnPositive = btnPositive;
    this.etWristBallMessage = etWristBallMessage;
    this.ivRbMessage = ivRbMessage;
    this.tvCheck = tvCheck;
    this.tvEmsDiy = tvEmsDiy;
    this.tvSendNum = tvSendNum;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWristballPublishMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the root gets layout params built
   * for that parent without being added; addView then attaches it only when asked, and that needs
   * a non-null parent.
   */
  @NonNull
  public static DialogWristballPublishMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wristball_publish_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order and returns only when all eight are found; the order
   * decides which id is reported, e.g. with both btnPositive and tvSendNum absent the message
   * names btnPositive.
   */
  @NonNull
  public static DialogWristballPublishMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnOnlyShowMe;
      LinearLayout btnOnlyShowMe = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlyShowMe == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etWristBallMessage;
      LimitEditText etWristBallMessage = ViewBindings.findChildViewById(rootView, id);
      if (etWristBallMessage == null) {
        break missingId;
      }

      id = R.id.ivRbMessage;
      ImageView ivRbMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivRbMessage == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvEmsDiy;
      TextView tvEmsDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmsDiy == null) {
        break missingId;
      }

      id = R.id.tvSendNum;
      TextView tvSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNum == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RoundLinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogWristballPublishMessageBinding((RoundLinearLayout) rootView, btnNegative,
          btnOnlyShowMe, btnPositive, etWristBallMessage, ivRbMessage, tvCheck, tvEmsDiy,
          tvSendNum);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
