/*
 * Binds the fifteen child views of the activity_wristball_startpk layout to final fields: two
 * CircleImageView avatars, four LorlavexNumTextView number fields, and plain text, image and
 * container views. Either inflate overload builds the layout and passes the root to bind. bind
 * looks up each id in a fixed order and throws naming the first one that is absent. Only a
 * complete set reaches the private constructor, after which getRoot returns the root as a
 * ConstraintLayout.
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

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityWristballStartpkBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * cIvLeftAvatar and cIvRightAvatar are held as CircleImageView, so bind's lookup casts to that
   * class and fails with ClassCastException if the layout uses another.
   */
  @NonNull
  public final CircleImageView cIvLeftAvatar;

  @NonNull
  public final CircleImageView cIvRightAvatar;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout layoutActionBar;

  @NonNull
  public final LinearLayout llLCountDown;

  @NonNull
  public final TextView tvCountDown;

  /**
   * This field, tvNowSpeed, tvRightSpeed and tvSixtyCountDown use LorlavexNumTextView, while the
   * other text fields are plain TextView. Changing one layout element's class without changing its
   * field type breaks bind with a ClassCastException.
   */
  @NonNull
  public final LorlavexNumTextView tvLeftMaxSpeed;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final LorlavexNumTextView tvNowSpeed;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final LorlavexNumTextView tvRightSpeed;

  @NonNull
  public final LorlavexNumTextView tvSixtyCountDown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Required like every other field; bind looks it up last, so it is reported missing only when
   * every earlier view was found.
   */
  @NonNull
  public final TextView vs;

  /**
   * Private; instances come only from bind, which passes the views already checked non-null.
   */
  private ActivityWristballStartpkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull CircleImageView cIvLeftAvatar,
      @NonNull CircleImageView cIvRightAvatar, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout layoutActionBar, @NonNull LinearLayout llLCountDown,
      @NonNull TextView tvCountDown, @NonNull LorlavexNumTextView tvLeftMaxSpeed,
      @NonNull TextView tvLeftName, @NonNull LorlavexNumTextView tvNowSpeed,
      @NonNull TextView tvRightName, @NonNull LorlavexNumTextView tvRightSpeed,
      @NonNull LorlavexNumTextView tvSixtyCountDown, @NonNull TextView tvTitle, @NonNull TextView vs) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cIvLeftAvatar = cIvLeftAvatar;
    this.cIvRightAvatar = cIvRightAvatar;
    this.clMain = clMain;
    this.layoutActionBar = layoutActionBar;
    this.llLCountDown = llLCountDown;
    this.tvCountDown = tvCountDown;
    this.tvLeftMaxSpeed = tvLeftMaxSpeed;
    this.tvLeftName = tvLeftName;
    this.tvNowSpeed = tvNowSpeed;
    this.tvRightName = tvRightName;
    this.tvRightSpeed = tvRightSpeed;
    this.tvSixtyCountDown = tvSixtyCountDown;
    this.tvTitle = tvTitle;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristballStartpkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristballStartpkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the returned top view; parent, if any, only provides its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_wristball_startpk, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristballStartpkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cIvLeftAvatar;
      CircleImageView cIvLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvLeftAvatar == null) {
        break missingId;
      }

      id = R.id.cIvRightAvatar;
      CircleImageView cIvRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvRightAvatar == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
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

      id = R.id.tvLeftMaxSpeed;
      LorlavexNumTextView tvLeftMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvNowSpeed;
      LorlavexNumTextView tvNowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSpeed == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvRightSpeed;
      LorlavexNumTextView tvRightSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSpeed == null) {
        break missingId;
      }

      id = R.id.tvSixtyCountDown;
      LorlavexNumTextView tvSixtyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvSixtyCountDown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another class.
      return new ActivityWristballStartpkBinding((ConstraintLayout) rootView, btnBack,
          cIvLeftAvatar, cIvRightAvatar, clMain, layoutActionBar, llLCountDown, tvCountDown,
          tvLeftMaxSpeed, tvLeftName, tvNowSpeed, tvRightName, tvRightSpeed, tvSixtyCountDown,
          tvTitle, vs);
    }
    // Example: if btnBack, both avatars and clMain are found but layoutActionBar is not, id is
    // R.id.layoutActionBar and the message ends with id/layoutActionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
