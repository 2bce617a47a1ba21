/*
 * Binds the views of the activity_wristball_relaunch_challenge layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up nineteen child ids in a fixed order, stops at the first one that
 * is absent and throws with that id's resource name. Only when every id is found does it call the
 * private constructor, and getRoot then returns the ConstraintLayout that bind was given.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityWristballRelaunchChallengeBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is private and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and was checked non-null in bind before the constructor
   * ran, so callers can use it without null checks.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundLinearLayout btnChallenge;

  @NonNull
  public final RoundLinearLayout btnReChallenge;

  @NonNull
  public final ConstraintLayout clChallengeOther;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final LinearLayout llOtherAlert;

  @NonNull
  public final ProgressBar pbMessage;

  @NonNull
  public final RoundRelativeLayout rlMessageTop;

  @NonNull
  public final RoundRelativeLayout rrlMySend;

  @NonNull
  public final TextView tvChallenge;

  @NonNull
  public final TextView tvChallengeOther;

  /**
   * Typed as LorlavexNumTextView rather than TextView, so bind's lookup casts to that class; a
   * layout element of another class under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LorlavexNumTextView tvLastSpped;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageAlert1;

  @NonNull
  public final TextView tvMessageAlert2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate; it just
   * stores the arguments in the order bind passes them.
   */
  private ActivityWristballRelaunchChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RoundLinearLayout btnChallenge,
      @NonNull RoundLinearLayout btnReChallenge, @NonNull ConstraintLayout clChallengeOther,
      @NonNull ConstraintLayout clMessage, @NonNull ImageView ivMessage,
      @NonNull ImageView ivSearch, @NonNull FrameLayout layoutActionBar,
      @NonNull LinearLayout llOtherAlert, @NonNull ProgressBar pbMessage,
      @NonNull RoundRelativeLayout rlMessageTop, @NonNull RoundRelativeLayout rrlMySend,
      @NonNull TextView tvChallenge, @NonNull TextView tvChallengeOther,
      @NonNull LorlavexNumTextView tvLastSpped, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageAlert1, @NonNull TextView tvMessageAlert2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChallenge = btnChallenge;
    this.btnReChallenge = btnReChallenge;
    this.clChallengeOther = clChallengeOther;
    this.clMessage = clMessage;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.layoutActionBar = layoutActionBar;
    this.llOtherAlert = llOtherAlert;
    this.pbMessage = pbMessage;
    this.rlMessageTop = rlMessageTop;
    this.rrlMySend = rrlMySend;
    this.tvChallenge = tvChallenge;
    this.tvChallengeOther = tvChallengeOther;
    this.tvLastSpped = tvLastSpped;
    this.tvMessage = tvMessage;
    this.tvMessageAlert1 = tvMessageAlert1;
    this.tvMessageAlert2 = tvMessageAlert2;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from a
   * container and is left unattached.
   */
  @NonNull
  public static ActivityWristballRelaunchChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristballRelaunchChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose, so parent only supplies LayoutParams for the root. Attaching is
    // done by hand just below, which keeps root as the layout's own top view rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_wristball_relaunch_challenge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristballRelaunchChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // id is set before every lookup, so on a break it still holds the id that failed; falling out
    // of this block is the only path to the throw below.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // the result is cast to the declared type on assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChallenge;
      RoundLinearLayout btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.btnReChallenge;
      RoundLinearLayout btnReChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnReChallenge == null) {
        break missingId;
      }

      id = R.id.clChallengeOther;
      ConstraintLayout clChallengeOther = ViewBindings.findChildViewById(rootView, id);
      if (clChallengeOther == null) {
        break missingId;
      }

      id = R.id.clMessage;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.llOtherAlert;
      LinearLayout llOtherAlert = ViewBindings.findChildViewById(rootView, id);
      if (llOtherAlert == null) {
        break missingId;
      }

      id = R.id.pbMessage;
      ProgressBar pbMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbMessage == null) {
        break missingId;
      }

      id = R.id.rlMessageTop;
      RoundRelativeLayout rlMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageTop == null) {
        break missingId;
      }

      id = R.id.rrlMySend;
      RoundRelativeLayout rrlMySend = ViewBindings.findChildViewById(rootView, id);
      if (rrlMySend == null) {
        break missingId;
      }

      id = R.id.tvChallenge;
      TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      id = R.id.tvChallengeOther;
      TextView tvChallengeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeOther == null) {
        break missingId;
      }

      id = R.id.tvLastSpped;
      LorlavexNumTextView tvLastSpped = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSpped == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageAlert1;
      TextView tvMessageAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert1 == null) {
        break missingId;
      }

      id = R.id.tvMessageAlert2;
      TextView tvMessageAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAlert2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another class
      // throws ClassCastException here, even after every lookup succeeded.
      return new ActivityWristballRelaunchChallengeBinding((ConstraintLayout) rootView, btnBack,
          btnChallenge, btnReChallenge, clChallengeOther, clMessage, ivMessage, ivSearch,
          layoutActionBar, llOtherAlert, pbMessage, rlMessageTop, rrlMySend, tvChallenge,
          tvChallengeOther, tvLastSpped, tvMessage, tvMessageAlert1, tvMessageAlert2, tvTitle);
    }
    // Reached only by a break, with id holding the first id in lookup order that was missing.
    // Example: if btnBack exists but btnChallenge does not, id is R.id.btnChallenge and the
    // message ends with id/btnChallenge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind either returns a fully populated binding or
    // fails; no view after the missing one is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
