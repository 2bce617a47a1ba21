/*
 * Gives callers typed references to the four views of R.layout.activity_video_guide: an
 * IntroduceVideoPlayer, a RoundLinearLayout and two TextViews. inflate builds the layout and
 * passes its root to bind. bind looks up player, rlSkip, tvNumSkip and tvSkip in that order and
 * either returns a binding with all four set or throws, naming the first id that is absent.
 */
package lorlavex.yesoulmobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.bicycle.widget.IntroduceVideoPlayer;

import lorlavex.yesoulmobile.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityVideoGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IntroduceVideoPlayer player;

  @NonNull
  public final RoundLinearLayout rlSkip;

  @NonNull
  public final TextView tvNumSkip;

  @NonNull
  public final TextView tvSkip;

  private ActivityVideoGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull IntroduceVideoPlayer player, @NonNull RoundLinearLayout rlSkip,
      @NonNull TextView tvNumSkip, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.player = player;
    this.rlSkip = rlSkip;
    this.tvNumSkip = tvNumSkip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only contributes layout params; attaching is
    // done by addView below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGuideBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.player;
      // A view found under R.id.player that is not an IntroduceVideoPlayer fails this assignment
      // with ClassCastException instead of producing the missing-id error.
      IntroduceVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rlSkip;
      RoundLinearLayout rlSkip = ViewBindings.findChildViewById(rootView, id);
      if (rlSkip == null) {
        break missingId;
      }

      id = R.id.tvNumSkip;
      TextView tvNumSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumSkip == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and because the constructor is private, this line is
      // the only place instances are made.
      return new ActivityVideoGuideBinding((RelativeLayout) rootView, player, rlSkip, tvNumSkip,
          tvSkip);
    }
    // Reports the full resource name of the first missing id, e.g.
    // "lorlavex.yesoulmobile:id/rlSkip".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the failing lookup's id, for example
    // R.id.tvNumSkip when player and rlSkip were found but tvNumSkip was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
