/*
 * Binds the training-statistics share layout, rooted in a NestedScrollView, to an avatar, a
 * picture, two plain text views and four LorlavexNumTextView fields. Both inflate overloads end in
 * bind, which resolves the eight ids beneath the root in declared order. All eight must exist, or
 * a NullPointerException names the first that does not. Only bind builds instances, so every field
 * of a returned binding refers to a view found in that one hierarchy.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class LayoutTrainDataStatisticsShareBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppImageView ivPic;

  @NonNull
  public final TextView tvNickName;

  /**
   * The four numeric text fields share the LorlavexNumTextView type, and only their ids tell them
   * apart in bind.
   */
  @NonNull
  public final LorlavexNumTextView tvTrainCalorie;

  @NonNull
  public final LorlavexNumTextView tvTrainCount;

  @NonNull
  public final LorlavexNumTextView tvTrainDistance;

  @NonNull
  public final LorlavexNumTextView tvTrainDuration;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Assigns the views exactly as bind passes them, with no further checks.
   */
  private LayoutTrainDataStatisticsShareBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppImageView ivPic, @NonNull TextView tvNickName,
      @NonNull LorlavexNumTextView tvTrainCalorie, @NonNull LorlavexNumTextView tvTrainCount,
      @NonNull LorlavexNumTextView tvTrainDistance, @NonNull LorlavexNumTextView tvTrainDuration,
      @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.tvNickName = tvNickName;
    this.tvTrainCalorie = tvTrainCalorie;
    this.tvTrainCount = tvTrainCount;
    this.tvTrainDistance = tvTrainDistance;
    this.tvTrainDuration = tvTrainDuration;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainDataStatisticsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainDataStatisticsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching happens after inflation,
    // so bind receives the same root either way.
    View root = inflater.inflate(R.layout.layout_train_data_statistics_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainDataStatisticsShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run avatar, picture and nick name, then calorie, count, distance, duration and time.
    // The first null ends the block.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPic;
      AppImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTrainCalorie;
      LorlavexNumTextView tvTrainCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCalorie == null) {
        break missingId;
      }

      id = R.id.tvTrainCount;
      LorlavexNumTextView tvTrainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCount == null) {
        break missingId;
      }

      id = R.id.tvTrainDistance;
      LorlavexNumTextView tvTrainDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDistance == null) {
        break missingId;
      }

      id = R.id.tvTrainDuration;
      LorlavexNumTextView tvTrainDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDuration == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. Any other type throws ClassCastException after
      // all eight lookups have passed.
      return new LayoutTrainDataStatisticsShareBinding((NestedScrollView) rootView, ivAvatar, ivPic,
          tvNickName, tvTrainCalorie, tvTrainCount, tvTrainDistance, tvTrainDuration, tvTrainTime);
    }
    // If, say, only tvTrainTime is absent, seven lookups succeed and the message carries the
    // resource name of R.id.tvTrainTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
