/*
 * Binds the views of the popup_medal layout to typed, non-null fields. The inflate overloads
 * create the tree and delegate to bind. bind looks up each required child in turn and builds the
 * instance only after every lookup has succeeded. The first absent child ends the search and is
 * reported by its resource name in a NullPointerException. The ConstraintLayout root is reachable
 * two ways, through getRoot and through the public root field, and both return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.RainView.RainView;
import com.fenlazo.support.widget.AppImageView;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class PopupMedalBinding implements ViewBinding {
  /**
   * Also stored in the public root field, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LorlavexButton btnClose;

  @NonNull
  public final LorlavexButton btnShare;

  @NonNull
  public final AppImageView ivMedal;

  @NonNull
  public final ImageView ivNewRecord;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Taken from the view passed to bind rather than found by id, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final RainView viewRain;

  private PopupMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LorlavexButton btnClose, @NonNull LorlavexButton btnShare,
      @NonNull AppImageView ivMedal, @NonNull ImageView ivNewRecord,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCoin,
      @NonNull LinearLayout layoutTime, @NonNull RelativeLayout layoutTitle,
      @NonNull ConstraintLayout root, @NonNull TextView tvSort, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTitle, @NonNull RainView viewRain) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.ivMedal = ivMedal;
    this.ivNewRecord = ivNewRecord;
    this.layoutBottom = layoutBottom;
    this.layoutCoin = layoutCoin;
    this.layoutTime = layoutTime;
    this.layoutTitle = layoutTitle;
    this.root = root;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewRain = viewRain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false still lets the parent supply layout
    // parameters for root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.popup_medal, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup. A failed lookup breaks out of the block while id
    // still holds the failing id, and the code after the block uses it. Checks follow field order,
    // so with btnShare and viewRain both missing, btnShare is the one reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      LorlavexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LorlavexButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      AppImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivNewRecord;
      ImageView ivNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. It throws ClassCastException if the view given to bind
      // is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.viewRain;
      RainView viewRain = ViewBindings.findChildViewById(rootView, id);
      if (viewRain == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside root, so both the private and public root
      // fields end up holding the same object.
      return new PopupMedalBinding((ConstraintLayout) rootView, btnBack, btnClose, btnShare,
          ivMedal, ivNewRecord, layoutBottom, layoutCoin, layoutTime, layoutTitle, root, tvSort,
          tvTime, tvTitle, tvTopTitle, viewRain);
    }
    // Only a break reaches this point. The int id becomes a readable name such as one ending in
    // id/tvSort when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
