/*
 * Binds the dialog_go_add_coach_wechat layout to typed fields for nine of its views. The root is
 * exposed through getRoot(). Both inflate overloads inflate the layout and then call bind. bind
 * looks up every view by id in a fixed order, and only when all nine are found does it call the
 * private constructor. If any is missing, it throws a NullPointerException naming that view's
 * resource, so a caller never gets a holder with null fields.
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
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class DialogGoAddCoachWechatBinding implements ViewBinding {
  /**
   * Returned by getRoot() and not exposed as a field. bind casts the root to LinearLayout, so the
   * layout's top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnAddWeChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final RoundConstraintLayout layoutSingleCoach;

  @NonNull
  public final RoundLinearLayout roundLinearLayout;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvCoachIntro;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvNotAlert;

  /**
   * Private, so bind is the only path that builds an instance, and it calls this only after all
   * nine lookups succeed.
   */
  private DialogGoAddCoachWechatBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnAddWeChat, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivCoach, @NonNull RoundConstraintLayout layoutSingleCoach,
      @NonNull RoundLinearLayout roundLinearLayout, @NonNull TextView textView12,
      @NonNull TextView tvCoachIntro, @NonNull TextView tvCoachName, @NonNull TextView tvNotAlert) {
    this.rootView = rootView;
    this.btnAddWeChat = btnAddWeChat;
    this.ivClose = ivClose;
    this.ivCoach = ivCoach;
    this.layoutSingleCoach = layoutSingleCoach;
    this.roundLinearLayout = roundLinearLayout;
    this.textView12 = textView12;
    this.tvCoachIntro = tvCoachIntro;
    this.tvCoachName = tvCoachName;
    this.tvNotAlert = tvNotAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoAddCoachWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoAddCoachWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied by addView below, so the same root
    // reaches bind in both cases. The parent still supplies layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_go_add_coach_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoAddCoachWechatBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labelled block. That skips the constructor
    // call and leaves id holding the id of the view that failed. With nine sequential checks, only
    // the first missing view is reported, even when several are absent.
    missingId: {
      // findChildViewById searches the views under the root and returns null when none has the id,
      // which the check below turns into a jump out of the block.
      id = R.id.btnAddWeChat;
      RoundTextView btnAddWeChat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWeChat == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.layoutSingleCoach;
      RoundConstraintLayout layoutSingleCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleCoach == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout;
      RoundLinearLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tvCoachIntro;
      TextView tvCoachIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachIntro == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvNotAlert;
      TextView tvNotAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAlert == null) {
        break missingId;
      }

      return new DialogGoAddCoachWechatBinding((LinearLayout) rootView, btnAddWeChat, ivClose,
          ivCoach, layoutSingleCoach, roundLinearLayout, textView12, tvCoachIntro, tvCoachName,
          tvNotAlert);
    }
    // Reached only by a break. getResourceName gives the readable resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
