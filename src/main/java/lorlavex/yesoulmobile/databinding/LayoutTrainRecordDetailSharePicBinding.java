/*
 * Binds the training-record detail share-picture layout, a NestedScrollView root with eleven child
 * views: avatar, picture, an author row with its text, content and nick-name texts, four
 * LorlavexNumTextView fields and a time text. Inflation always passes through bind, which looks up
 * the eleven ids in declared order. It returns a binding only when every one is found. The first
 * missing id ends the search and is reported by resource name in a NullPointerException, so no
 * field of a returned binding is null.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class LayoutTrainRecordDetailSharePicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppImageView ivPic;

  /**
   * llAuthor and tvAuthor are separate fields but both are required, so bind fails if either id is
   * absent.
   */
  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final LorlavexNumTextView tvTrainCalorie;

  @NonNull
  public final LorlavexNumTextView tvTrainDistance;

  @NonNull
  public final LorlavexNumTextView tvTrainDuration;

  @NonNull
  public final LorlavexNumTextView tvTrainSocre;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Private, so only bind can construct a binding, and only after its null checks.
   */
  private LayoutTrainRecordDetailSharePicBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppImageView ivPic,
      @NonNull LinearLayout llAuthor, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvNickName, @NonNull LorlavexNumTextView tvTrainCalorie,
      @NonNull LorlavexNumTextView tvTrainDistance, @NonNull LorlavexNumTextView tvTrainDuration,
      @NonNull LorlavexNumTextView tvTrainSocre, @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.llAuthor = llAuthor;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTrainCalorie = tvTrainCalorie;
    this.tvTrainDistance = tvTrainDistance;
    this.tvTrainDuration = tvTrainDuration;
    this.tvTrainSocre = tvTrainSocre;
    this.tvTrainTime = tvTrainTime;
  }

  /**
   * Returns the same NestedScrollView that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainRecordDetailSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainRecordDetailSharePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater. Passing true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.layout_train_record_detail_share_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind receives the same inflated root.
    return bind(root);
  }

  @NonNull
  public static LayoutTrainRecordDetailSharePicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each of the eleven lookups assigns id before searching, so a break leaves the failing id
    // behind.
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

      id = R.id.llAuthor;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Checked after duration and before time. If this view and tvTrainTime are both missing,
      // only tvTrainSocre is reported.
      id = R.id.tvTrainSocre;
      LorlavexNumTextView tvTrainSocre = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainSocre == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Any other type throws ClassCastException here, after
      // all eleven lookups have passed.
      return new LayoutTrainRecordDetailSharePicBinding((NestedScrollView) rootView, ivAvatar,
          ivPic, llAuthor, tvAuthor, tvContent, tvNickName, tvTrainCalorie, tvTrainDistance,
          tvTrainDuration, tvTrainSocre, tvTrainTime);
    }
    // With only tvContent absent, for example, id is R.id.tvContent at the break and its
    // package:id/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
