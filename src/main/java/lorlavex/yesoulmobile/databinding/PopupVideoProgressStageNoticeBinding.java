/*
 * Binds the popup_video_progress_stage_notice layout, a LinearLayout root with a single
 * SVGAImageView, so that child is resolved once and held in a final field. inflate builds the view
 * tree detached, optionally adds it to a parent, and passes it to bind. bind throws if the child
 * cannot be found.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import lorlavex.yesoulmobile.R;

public final class PopupVideoProgressStageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView ivPic;

  private PopupVideoProgressStageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoProgressStageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoProgressStageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the LinearLayout root rather than the parent. Attaching
    // happens through addView only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_video_progress_stage_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoProgressStageNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one child the labeled block has a single exit, so id is always R.id.ivPic when the
      // exception below runs.
      id = R.id.ivPic;
      SVGAImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PopupVideoProgressStageNoticeBinding((LinearLayout) rootView, ivPic);
    }
    // The resource name turns the numeric id into readable text for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
