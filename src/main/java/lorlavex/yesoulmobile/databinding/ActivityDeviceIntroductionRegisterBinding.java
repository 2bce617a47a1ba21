/*
 * Binds the activity_device_introduction_register layout to seven typed views under a LinearLayout
 * root: the ImageView btnBack, the LinearLayout btnNextStep, a RatioLayout, the
 * tvIntroductionTitle and tvNextStep texts, a NoControlVideoPlayer and a ViewFlipper. inflate
 * creates the view tree, and bind resolves each id in turn, building the holder only when none is
 * missing. After that, the views are reached through the final fields, and getRoot gives the view
 * to show.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.NoControlVideoPlayer;
import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

public final class ActivityDeviceIntroductionRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnNextStep is declared as a LinearLayout, so a layout that puts a Button or any other
   * non-LinearLayout under that id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout btnNextStep;

  @NonNull
  public final RatioLayout layoutVideo;

  @NonNull
  public final TextView tvIntroductionTitle;

  @NonNull
  public final TextView tvNextStep;

  /**
   * The video player and the ViewFlipper are ordinary fields here; the holder only stores them and
   * neither starts nor configures anything.
   */
  @NonNull
  public final NoControlVideoPlayer videoPlayer;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityDeviceIntroductionRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnNextStep,
      @NonNull RatioLayout layoutVideo, @NonNull TextView tvIntroductionTitle,
      @NonNull TextView tvNextStep, @NonNull NoControlVideoPlayer videoPlayer,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.layoutVideo = layoutVideo;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvNextStep = tvNextStep;
    this.videoPlayer = videoPlayer;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIntroductionRegisterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, the form suited to passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntroductionRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here. When attachToParent is true the root is added
    // right after, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_introduction_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntroductionRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order, each setting id first. The first null jumps past the
    // return to the throw with id still naming that view; a missing videoPlayer, for example,
    // leaves id as R.id.videoPlayer and skips the viewFlipper lookup.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      LinearLayout btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RatioLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tvIntroductionTitle;
      TextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      NoControlVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Argument order must follow the constructor because several parameters share a type.
      // Swapping tvIntroductionTitle and tvNextStep would still compile but would bind each field
      // to the other view.
      return new ActivityDeviceIntroductionRegisterBinding((LinearLayout) rootView, btnBack,
          btnNextStep, layoutVideo, tvIntroductionTitle, tvNextStep, videoPlayer, viewFlipper);
    }
    // The NullPointerException carries the resource name, such as package:id/videoPlayer, so the
    // failure points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
