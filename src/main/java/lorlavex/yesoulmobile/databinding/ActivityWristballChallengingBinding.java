/*
 * Binds one inflated layout into a typed holder with a ConstraintLayout root and eight child
 * views. inflate creates the view tree and passes its root to bind. bind looks up each child by id
 * in a fixed order and builds the holder only when none is missing; otherwise it throws with the
 * first missing id. The fields are final, so each instance stays tied to the tree it was bound
 * from.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityWristballChallengingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final LinearLayout llLCountDown;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final LorlavexNumTextView tvMaxSpeed;

  @NonNull
  public final LorlavexNumTextView tvNowSpeed;

  @NonNull
  public final LorlavexNumTextView tvSixty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, so every stored view has already passed the null
   * checks there.
   */
  private ActivityWristballChallengingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout layoutActionBar,
      @NonNull LinearLayout llLCountDown, @NonNull TextView tvCountDown,
      @NonNull LorlavexNumTextView tvMaxSpeed, @NonNull LorlavexNumTextView tvNowSpeed,
      @NonNull LorlavexNumTextView tvSixty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutActionBar = layoutActionBar;
    this.llLCountDown = llLCountDown;
    this.tvCountDown = tvCountDown;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvNowSpeed = tvNowSpeed;
    this.tvSixty = tvSixty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristballChallengingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristballChallengingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not parent.
    // Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wristball_challenging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristballChallengingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.llLCountDown;
      LinearLayout llLCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llLCountDown == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      LorlavexNumTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvNowSpeed;
      LorlavexNumTextView tvNowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSpeed == null) {
        break missingId;
      }

      id = R.id.tvSixty;
      // Three fields share LorlavexNumTextView as their type, so only the id tells them apart; the
      // field type alone cannot catch a layout that swaps them.
      LorlavexNumTextView tvSixty = ViewBindings.findChildViewById(rootView, id);
      if (tvSixty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. Neighbouring arguments often share a type, so
      // a swap would compile but bind a view to the wrong field.
      return new ActivityWristballChallengingBinding((ConstraintLayout) rootView, btnBack,
          layoutActionBar, llLCountDown, tvCountDown, tvMaxSpeed, tvNowSpeed, tvSixty, tvTitle);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
