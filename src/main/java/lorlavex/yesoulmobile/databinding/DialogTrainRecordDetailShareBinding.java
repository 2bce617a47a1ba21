/*
 * Gives typed access to the views of the dialog_train_record_detail_share layout, so callers can
 * reach each child without looking it up by ID again. Instances come only from inflate or bind.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and hands
 * the root to bind. bind resolves every child by ID and passes them all to the private
 * constructor. One child is an included layout, so bind wraps it in the share-platform binding and
 * exposes that binding rather than the raw view.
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

public final class DialogTrainRecordDetailShareBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a RelativeLayout rather than the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final RatioLayout layoutShareImage;

  /**
   * Holds a binding, not a view, so the included layout's own children are reached through this
   * field's members.
   */
  @NonNull
  public final DialogSharePlatformSelectBinding layoutSharePlatform;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final LorlavexNumTextView tvTrainCalorie;

  @NonNull
  public final LorlavexNumTextView tvTrainDistance;

  @NonNull
  public final LorlavexNumTextView tvTrainDuration;

  @NonNull
  public final LorlavexNumTextView tvTrainHeartAvg;

  @NonNull
  public final TextView tvTrainHeartAvgUnit;

  @NonNull
  public final LorlavexNumTextView tvTrainPowerAvg;

  @NonNull
  public final LorlavexNumTextView tvTrainRpmAvg;

  @NonNull
  public final TextView tvTrainTime;

  @NonNull
  public final TextView tvUserRank;

  private DialogTrainRecordDetailShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivCoach, @NonNull RatioLayout layoutShareImage,
      @NonNull DialogSharePlatformSelectBinding layoutSharePlatform,
      @NonNull TextView tvCoachName, @NonNull LorlavexNumTextView tvTrainCalorie,
      @NonNull LorlavexNumTextView tvTrainDistance, @NonNull LorlavexNumTextView tvTrainDuration,
      @NonNull LorlavexNumTextView tvTrainHeartAvg, @NonNull TextView tvTrainHeartAvgUnit,
      @NonNull LorlavexNumTextView tvTrainPowerAvg, @NonNull LorlavexNumTextView tvTrainRpmAvg,
      @NonNull TextView tvTrainTime, @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.ivCoach = ivCoach;
    this.layoutShareImage = layoutShareImage;
    this.layoutSharePlatform = layoutSharePlatform;
    this.tvCoachName = tvCoachName;
    this.tvTrainCalorie = tvTrainCalorie;
    this.tvTrainDistance = tvTrainDistance;
    this.tvTrainDuration = tvTrainDuration;
    this.tvTrainHeartAvg = tvTrainHeartAvg;
    this.tvTrainHeartAvgUnit = tvTrainHeartAvgUnit;
    this.tvTrainPowerAvg = tvTrainPowerAvg;
    this.tvTrainRpmAvg = tvTrainRpmAvg;
    this.tvTrainTime = tvTrainTime;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainRecordDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainRecordDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from it, but
    // attaching is always left false here and handled separately below.
    View root = inflater.inflate(R.layout.dialog_train_record_detail_share, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainRecordDetailShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivCoach;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment; a
      // view of another type under this ID throws ClassCastException here instead of breaking out.
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.layoutShareImage;
      RatioLayout layoutShareImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareImage == null) {
        break missingId;
      }

      id = R.id.layoutSharePlatform;
      // Looked up as a plain View because the nested binding, not this class, knows the inner
      // structure of the included layout.
      View layoutSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePlatform == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      DialogSharePlatformSelectBinding binding_layoutSharePlatform = DialogSharePlatformSelectBinding.bind(layoutSharePlatform);

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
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

      id = R.id.tvTrainHeartAvg;
      LorlavexNumTextView tvTrainHeartAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainHeartAvgUnit;
      TextView tvTrainHeartAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHeartAvgUnit == null) {
        break missingId;
      }

      id = R.id.tvTrainPowerAvg;
      LorlavexNumTextView tvTrainPowerAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPowerAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainRpmAvg;
      LorlavexNumTextView tvTrainRpmAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainRpmAvg == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      id = R.id.tvUserRank;
      TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRank == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogTrainRecordDetailShareBinding((RelativeLayout) rootView, ivCoach,
          layoutShareImage, binding_layoutSharePlatform, tvCoachName, tvTrainCalorie,
          tvTrainDistance, tvTrainDuration, tvTrainHeartAvg, tvTrainHeartAvgUnit, tvTrainPowerAvg,
          tvTrainRpmAvg, tvTrainTime, tvUserRank);
    }
    // Example: if ivCoach through tvTrainCalorie resolve but tvTrainDistance does not, id still
    // holds R.id.tvTrainDistance, and getResourceName turns it into a "package:id/tvTrainDistance"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
