/*
 * Binds the three required child views of activity_train_tip_before_course, whose root is a
 * FrameLayout, to typed fields. inflate builds the tree without attaching it, adds it to the
 * parent only when asked, and hands it to bind. bind finds each view in a fixed order and throws
 * on the first one that is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

public final class ActivityTrainTipBeforeCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivCoachAvatar;

  @NonNull
  public final TextView tvCoachTip;

  @NonNull
  public final RoundTextView tvNextStep;

  /**
   * Private, so instances come only from bind, with every field set to a view it found; the final
   * fields cannot be repointed later.
   */
  private ActivityTrainTipBeforeCourseBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivCoachAvatar, @NonNull TextView tvCoachTip,
      @NonNull RoundTextView tvNextStep) {
    this.rootView = rootView;
    this.ivCoachAvatar = ivCoachAvatar;
    this.tvCoachTip = tvCoachTip;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainTipBeforeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainTipBeforeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_tip_before_course, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainTipBeforeCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCoachAvatar;
      CircleImageView ivCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachAvatar == null) {
        break missingId;
      }

      id = R.id.tvCoachTip;
      TextView tvCoachTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachTip == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      RoundTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityTrainTipBeforeCourseBinding((FrameLayout) rootView, ivCoachAvatar,
          tvCoachTip, tvNextStep);
    }
    // With several views absent, the message follows lookup order: ivCoachAvatar, then tvCoachTip,
    // then tvNextStep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
