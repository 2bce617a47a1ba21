/*
 * Holds typed references to the LinearLayout root of the item_hiit_challenge layout and to its
 * ProgressBar and two text views. The inflate overloads create the view tree and pass its root to
 * bind, which finds the three children by id. bind then either builds the binding with all of them
 * or throws, naming the first id it could not find. Because the constructor is private, every
 * instance has all fields set.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ItemHiitChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar phaseBar;

  @NonNull
  public final LorlavexNumTextView tvPhase;

  @NonNull
  public final TextView tvPhaseTag;

  /**
   * Private, so instances come only from bind after each of the three lookups has returned
   * non-null.
   */
  private ItemHiitChallengeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar phaseBar,
      @NonNull LorlavexNumTextView tvPhase, @NonNull TextView tvPhaseTag) {
    this.rootView = rootView;
    this.phaseBar = phaseBar;
    this.tvPhase = tvPhase;
    this.tvPhaseTag = tvPhaseTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiitChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attaching is done
   * separately. A true attachToParent with a null parent fails at the addView call.
   */
  @NonNull
  public static ItemHiitChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hiit_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run phaseBar, tvPhase, tvPhaseTag. For example, if tvPhase is absent, the block breaks
   * with id equal to R.id.tvPhase, and tvPhaseTag is never searched for. rootView must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ItemHiitChallengeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.phaseBar;
      ProgressBar phaseBar = ViewBindings.findChildViewById(rootView, id);
      if (phaseBar == null) {
        break missingId;
      }

      id = R.id.tvPhase;
      LorlavexNumTextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tvPhaseTag;
      TextView tvPhaseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTag == null) {
        break missingId;
      }

      return new ItemHiitChallengeBinding((LinearLayout) rootView, phaseBar, tvPhase, tvPhaseTag);
    }
    // id holds the value set just before the null lookup, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
