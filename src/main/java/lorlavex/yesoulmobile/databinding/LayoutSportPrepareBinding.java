/*
 * Turns the sport-prepare layout into typed, final references to its root FrameLayout and seven
 * child views. Both inflate overloads inflate the layout resource and hand the result to bind.
 * bind looks up each id beneath the root in a fixed order and builds the binding only when all
 * seven are found. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlazo.bicycle.widget.DownloadProgressView;

import lorlavex.yesoulmobile.R;

public final class LayoutSportPrepareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundTextView btnStart;

  @NonNull
  public final LinearLayout layoutDownloadProgress;

  @NonNull
  public final LinearLayout layoutTrainTip;

  @NonNull
  public final DownloadProgressView progressView;

  @NonNull
  public final SVGAImageView svgReachTargetUp;

  @NonNull
  public final TextView tvDownloadProgress;

  /**
   * Private, so bind is the only way in, and by the time this runs every argument has already been
   * null-checked.
   */
  private LayoutSportPrepareBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull RoundTextView btnStart, @NonNull LinearLayout layoutDownloadProgress,
      @NonNull LinearLayout layoutTrainTip, @NonNull DownloadProgressView progressView,
      @NonNull SVGAImageView svgReachTargetUp, @NonNull TextView tvDownloadProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.layoutDownloadProgress = layoutDownloadProgress;
    this.layoutTrainTip = layoutTrainTip;
    this.progressView = progressView;
    this.svgReachTargetUp = svgReachTargetUp;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout and returns the same object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build layout params, and attaching is left to
    // addView. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_sport_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportPrepareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnStart;
      RoundTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layoutDownloadProgress;
      LinearLayout layoutDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadProgress == null) {
        break missingId;
      }

      id = R.id.layoutTrainTip;
      LinearLayout layoutTrainTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainTip == null) {
        break missingId;
      }

      id = R.id.progressView;
      DownloadProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.svgReachTargetUp;
      SVGAImageView svgReachTargetUp = ViewBindings.findChildViewById(rootView, id);
      if (svgReachTargetUp == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. A root of another type ends in
      // ClassCastException rather than the missing-view message.
      return new LayoutSportPrepareBinding((FrameLayout) rootView, btnBack, btnStart,
          layoutDownloadProgress, layoutTrainTip, progressView, svgReachTargetUp,
          tvDownloadProgress);
    }
    // id still holds the last id assigned before the break. So if btnBack is found but btnStart is
    // not, the message ends with the name of R.id.btnStart in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
