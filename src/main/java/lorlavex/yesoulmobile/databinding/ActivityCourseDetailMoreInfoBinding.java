/*
 * Turns the layout activity_course_detail_more_info into one object that holds its seven required
 * child views, with a LinearLayout as the root. inflate builds the tree and passes its root to
 * bind. bind looks up each id in order and creates the object only if every view is found;
 * otherwise it throws, naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.IntroduceVideoPlayer;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.RatioLayout;

import lorlavex.yesoulmobile.R;

/**
 * Field references never change after construction. Callers reach the video player, cover image
 * and text views directly through these fields.
 */
public final class ActivityCourseDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant whose R.id constant has the same name as the field.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final AppImageView ivThematicCourseCover;

  @NonNull
  public final RelativeLayout layoutCoursePic;

  @NonNull
  public final RatioLayout layoutVideo;

  @NonNull
  public final TextView tvCourseForTheCrowd;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final IntroduceVideoPlayer videoPlayer;

  /**
   * Private, so only bind creates instances, and always after all seven lookups have succeeded.
   */
  private ActivityCourseDetailMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlay, @NonNull AppImageView ivThematicCourseCover,
      @NonNull RelativeLayout layoutCoursePic, @NonNull RatioLayout layoutVideo,
      @NonNull TextView tvCourseForTheCrowd, @NonNull TextView tvCourseIntro,
      @NonNull IntroduceVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivThematicCourseCover = ivThematicCourseCover;
    this.layoutCoursePic = layoutCoursePic;
    this.layoutVideo = layoutVideo;
    this.tvCourseForTheCrowd = tvCourseForTheCrowd;
    this.tvCourseIntro = tvCourseIntro;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, which bind then casts to
    // LinearLayout. A true flag with a null parent cannot reach addView successfully.
    View root = inflater.inflate(R.layout.activity_course_detail_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup. id was set just before that lookup,
    // so the error path names exactly that view.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivThematicCourseCover;
      AppImageView ivThematicCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivThematicCourseCover == null) {
        break missingId;
      }

      id = R.id.layoutCoursePic;
      RelativeLayout layoutCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoursePic == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RatioLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tvCourseForTheCrowd;
      TextView tvCourseForTheCrowd = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseForTheCrowd == null) {
        break missingId;
      }

      id = R.id.tvCourseIntro;
      TextView tvCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntro == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // The result is cast to IntroduceVideoPlayer at this assignment, so a view of another class
      // with this id throws ClassCastException instead of the missing-view error.
      IntroduceVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails here even though
      // every child was found.
      return new ActivityCourseDetailMoreInfoBinding((LinearLayout) rootView, btnPlay,
          ivThematicCourseCover, layoutCoursePic, layoutVideo, tvCourseForTheCrowd, tvCourseIntro,
          videoPlayer);
    }
    // Only the first missing id is reported, as its full resource name, and views after it in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
