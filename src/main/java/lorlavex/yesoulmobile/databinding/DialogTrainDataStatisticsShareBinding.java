/*
 * Binds the dialog_train_data_statistics_share layout: a RelativeLayout root, a CircleImageView, a
 * RatioLayout, several text views, and one child region that is itself bound with
 * DialogSharePlatformSelectBinding. inflate builds the views and hands the root to bind, which
 * resolves each child by ID in field order. The view at R.id.layoutSharePlatform is found as a
 * plain View and passed to DialogSharePlatformSelectBinding.bind, so its five inner views are
 * checked before the remaining text views here. Any missing view ends in a NullPointerException
 * naming its ID.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;
import com.fenlazo.support.widget.RatioLayout;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class DialogTrainDataStatisticsShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RatioLayout layoutShareImage;

  /**
   * A nested binding rather than a view. Its getRoot is the view found at
   * R.id.layoutSharePlatform, and its own fields give the inner views.
   */
  @NonNull
  public final DialogSharePlatformSelectBinding layoutSharePlatform;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LorlavexNumTextView tvTrainCalorie;

  @NonNull
  public final LorlavexNumTextView tvTrainCount;

  @NonNull
  public final LorlavexNumTextView tvTrainDistance;

  @NonNull
  public final LorlavexNumTextView tvTrainDuration;

  /**
   * Private, so instances come only from bind, after every lookup, including the nested bind, has
   * succeeded.
   */
  private DialogTrainDataStatisticsShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RatioLayout layoutShareImage,
      @NonNull DialogSharePlatformSelectBinding layoutSharePlatform, @NonNull TextView tvNickName,
      @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvTrainCalorie,
      @NonNull LorlavexNumTextView tvTrainCount, @NonNull LorlavexNumTextView tvTrainDistance,
      @NonNull LorlavexNumTextView tvTrainDuration) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutShareImage = layoutShareImage;
    this.layoutSharePlatform = layoutSharePlatform;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.tvTrainCalorie = tvTrainCalorie;
    this.tvTrainCount = tvTrainCount;
    this.tvTrainDistance = tvTrainDistance;
    this.tvTrainDuration = tvTrainDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainDataStatisticsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainDataStatisticsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout itself. When attachToParent is
    // true, the root is added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.dialog_train_data_statistics_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainDataStatisticsShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutShareImage;
      RatioLayout layoutShareImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareImage == null) {
        break missingId;
      }

      id = R.id.layoutSharePlatform;
      // Looked up as a plain View; DialogSharePlatformSelectBinding.bind casts it to LinearLayout
      // itself.
      View layoutSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePlatform == null) {
        break missingId;
      }
      // If one of the inner views is missing, this throws directly without going through the break
      // below, and the message names the inner ID, such as R.id.btnShareWord, not
      // R.id.layoutSharePlatform. A ClassCastException results if this view is not a LinearLayout.
      DialogSharePlatformSelectBinding binding_layoutSharePlatform = DialogSharePlatformSelectBinding.bind(layoutSharePlatform);

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogTrainDataStatisticsShareBinding((RelativeLayout) rootView, ivAvatar,
          layoutShareImage, binding_layoutSharePlatform, tvNickName, tvTitle, tvTrainCalorie,
          tvTrainCount, tvTrainDistance, tvTrainDuration);
    }
    // For example, if tvTrainCount is the first view not found, id was last set to
    // R.id.tvTrainCount, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
