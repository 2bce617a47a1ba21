/*
 * Gives typed access to the seven views of the popup_train_record_detail_encourage_coach layout
 * through final fields. Inflation goes through bind, which finds the children by id and takes
 * layoutPopup from the root itself. It builds the instance only after every lookup succeeds, and
 * the first missing child ends binding with a NullPointerException naming its id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.CircleImageView;

import lorlavex.yesoulmobile.R;

/**
 * The root is held twice, as rootView and as layoutPopup, because bind passes the same
 * LinearLayout for both.
 */
public final class PopupTrainRecordDetailEncourageCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CircleImageView ivCoach;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPopup;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvUserCoin;

  private PopupTrainRecordDetailEncourageCoachBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull CircleImageView ivCoach,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutPopup,
      @NonNull RecyclerView rvPoint, @NonNull TextView tvCoachName, @NonNull TextView tvUserCoin) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCoach = ivCoach;
    this.layoutContent = layoutContent;
    this.layoutPopup = layoutPopup;
    this.rvPoint = rvPoint;
    this.tvCoachName = tvCoachName;
    this.tvUserCoin = tvUserCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTrainRecordDetailEncourageCoachBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTrainRecordDetailEncourageCoachBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; parent, if given,
    // only supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.popup_train_record_detail_encourage_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnSubmit, ivCoach and layoutContent, then rvPoint, tvCoachName and tvUserCoin,
   * stopping at the first miss; a root that is not a LinearLayout throws ClassCastException at the
   * cast for layoutPopup.
   */
  @NonNull
  public static PopupTrainRecordDetailEncourageCoachBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivCoach;
      CircleImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // layoutPopup is the root itself, so it is taken by a cast rather than a child lookup, and
      // id is not updated for it.
      LinearLayout layoutPopup = (LinearLayout) rootView;

      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.tvCoachName;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tvUserCoin;
      TextView tvUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoin == null) {
        break missingId;
      }

      return new PopupTrainRecordDetailEncourageCoachBinding((LinearLayout) rootView, btnSubmit,
          ivCoach, layoutContent, layoutPopup, rvPoint, tvCoachName, tvUserCoin);
    }
    // id names the child that was not found; layoutPopup can never be the one named, because it is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
