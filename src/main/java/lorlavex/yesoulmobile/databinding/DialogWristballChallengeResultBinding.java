/*
 * Binds the dialog_wristball_challenge_result layout and exposes its RoundLinearLayout root, two
 * RoundLinearLayout children, an ImageView and two TextViews as final fields. The inflate
 * overloads build the tree and pass it to bind, which also accepts a tree inflated elsewhere. bind
 * resolves the five ids in order and returns a binding only when all are present, so callers can
 * use every field without null checks.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class DialogWristballChallengeResultBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnOk;

  @NonNull
  public final RoundLinearLayout btnReChallenge;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final TextView tvChallengeResult;

  @NonNull
  public final TextView tvMaxSpeed;

  private DialogWristballChallengeResultBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout btnOk, @NonNull RoundLinearLayout btnReChallenge,
      @NonNull ImageView ivTrophy, @NonNull TextView tvChallengeResult,
      @NonNull TextView tvMaxSpeed) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReChallenge = btnReChallenge;
    this.ivTrophy = ivTrophy;
    this.tvChallengeResult = tvChallengeResult;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWristballChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this overload never attaches the
    // root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWristballChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; addView attaches the root
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wristball_challenge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWristballChallengeResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnOk, btnReChallenge, ivTrophy, tvChallengeResult and then tvMaxSpeed; the
    // first null leaves this block with id set to that view's id.
    missingId: {
      id = R.id.btnOk;
      RoundLinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReChallenge;
      RoundLinearLayout btnReChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnReChallenge == null) {
        break missingId;
      }

      id = R.id.ivTrophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.tvChallengeResult;
      TextView tvChallengeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeResult == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout only after all five children are found, so a root of
      // another type surfaces as ClassCastException rather than as the missing-view error.
      return new DialogWristballChallengeResultBinding((RoundLinearLayout) rootView, btnOk,
          btnReChallenge, ivTrophy, tvChallengeResult, tvMaxSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
