/*
 * Holds typed references to the twenty-four named views of the activity_ab_roller_free_train
 * layout, plus its LinearLayout root. Either inflate overload builds the layout and passes the
 * root to bind. bind looks the views up by id in a fixed order and creates the holder only when
 * every lookup succeeds. The first id that finds nothing ends the lookup and is reported in a
 * NullPointerException. All references are final, and callers read them directly or through
 * getRoot.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.fenlazo.bicycle.widget.AbRollerLongPreeToStopView;
import com.fenlazo.support.widget.LorlavexNumTextView;

import lorlavex.yesoulmobile.R;

public final class ActivityAbRollerFreeTrainBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, which returns it typed as
   * LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAbRoller;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnHeartRate;

  /**
   * btnPause and btnResume are typed RoundLinearLayout, so code using them gets the layout's API
   * rather than a Button's.
   */
  @NonNull
  public final RoundLinearLayout btnPause;

  @NonNull
  public final RoundLinearLayout btnResume;

  /**
   * btnStop has the type AbRollerLongPreeToStopView. This holder only stores the reference, and
   * any behaviour comes from that class.
   */
  @NonNull
  public final AbRollerLongPreeToStopView btnStop;

  @NonNull
  public final ImageView btnUnpairNoticeClose;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutHeartRate;

  @NonNull
  public final LinearLayout layoutUnpairNotice;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RoundLinearLayout roundLinearLayout2;

  @NonNull
  public final TextView tvHeartRate;

  /**
   * The seven readout fields typed LorlavexNumTextView must also have that class in the layout. A
   * plain TextView there would fail the typed assignment in bind.
   */
  @NonNull
  public final LorlavexNumTextView tvLeftPush;

  @NonNull
  public final LorlavexNumTextView tvPositivePush;

  @NonNull
  public final LorlavexNumTextView tvPushDistance;

  @NonNull
  public final LorlavexNumTextView tvPushSpeed;

  @NonNull
  public final LorlavexNumTextView tvRightPush;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LorlavexNumTextView tvTotalCount;

  @NonNull
  public final LorlavexNumTextView tvTrainTime;

  @NonNull
  public final TextView tvUnpairNotice;

  private ActivityAbRollerFreeTrainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAbRoller, @NonNull ImageView btnBack,
      @NonNull ImageButton btnHeartRate, @NonNull RoundLinearLayout btnPause,
      @NonNull RoundLinearLayout btnResume, @NonNull AbRollerLongPreeToStopView btnStop,
      @NonNull ImageView btnUnpairNoticeClose, @NonNull RelativeLayout layoutActionBar,
      @NonNull RoundLinearLayout layoutHeartRate, @NonNull LinearLayout layoutUnpairNotice,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout relativeLayout, @NonNull RoundLinearLayout roundLinearLayout2,
      @NonNull TextView tvHeartRate, @NonNull LorlavexNumTextView tvLeftPush,
      @NonNull LorlavexNumTextView tvPositivePush, @NonNull LorlavexNumTextView tvPushDistance,
      @NonNull LorlavexNumTextView tvPushSpeed, @NonNull LorlavexNumTextView tvRightPush,
      @NonNull TextView tvTitle, @NonNull LorlavexNumTextView tvTotalCount,
      @NonNull LorlavexNumTextView tvTrainTime, @NonNull TextView tvUnpairNotice) {
    this.rootView = rootView;
    this.btnAbRoller = btnAbRoller;
    this.btnBack = btnBack;
    this.btnHeartRate = btnHeartRate;
    this.btnPause = btnPause;
    this.btnResume = btnResume;
    this.btnStop = btnStop;
    this.btnUnpairNoticeClose = btnUnpairNoticeClose;
    this.layoutActionBar = layoutActionBar;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutUnpairNotice = layoutUnpairNotice;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.relativeLayout = relativeLayout;
    this.roundLinearLayout2 = roundLinearLayout2;
    this.tvHeartRate = tvHeartRate;
    this.tvLeftPush = tvLeftPush;
    this.tvPositivePush = tvPositivePush;
    this.tvPushDistance = tvPushDistance;
    this.tvPushSpeed = tvPushSpeed;
    this.tvRightPush = tvRightPush;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTrainTime = tvTrainTime;
    this.tvUnpairNotice = tvUnpairNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same root that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityAbRollerFreeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no container layout params and nothing is attached. The
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbRollerFreeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because LayoutInflater would otherwise return the parent and
    // not the layout's own root. When attachToParent is true, the root is added below, and that
    // fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_ab_roller_free_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAbRollerFreeTrainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // and only the error code after the block runs. Example: if tvTitle and tvUnpairNotice are
    // both absent, tvTitle is reported because it is checked first. The later lookups never
    // happen.
    missingId: {
      id = R.id.btnAbRoller;
      ImageButton btnAbRoller = ViewBindings.findChildViewById(rootView, id);
      if (btnAbRoller == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      ImageButton btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnPause;
      RoundLinearLayout btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnResume;
      RoundLinearLayout btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnStop;
      // The generic lookup is assigned to the declared type. A view of another class under this id
      // therefore fails here with ClassCastException, before the null check.
      AbRollerLongPreeToStopView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnUnpairNoticeClose;
      ImageView btnUnpairNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpairNoticeClose == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutHeartRate;
      RoundLinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layoutUnpairNotice;
      LinearLayout layoutUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpairNotice == null) {
        break missingId;
      }

      // The generic containers linearLayout2, linearLayout3, relativeLayout and roundLinearLayout2
      // are required as well. Removing one of them, or changing its id in the layout, makes bind
      // throw.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout2;
      RoundLinearLayout roundLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvLeftPush;
      LorlavexNumTextView tvLeftPush = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPush == null) {
        break missingId;
      }

      id = R.id.tvPositivePush;
      LorlavexNumTextView tvPositivePush = ViewBindings.findChildViewById(rootView, id);
      if (tvPositivePush == null) {
        break missingId;
      }

      id = R.id.tvPushDistance;
      LorlavexNumTextView tvPushDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDistance == null) {
        break missingId;
      }

      id = R.id.tvPushSpeed;
      LorlavexNumTextView tvPushSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSpeed == null) {
        break missingId;
      }

      id = R.id.tvRightPush;
      LorlavexNumTextView tvRightPush = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPush == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      LorlavexNumTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      LorlavexNumTextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all twenty-four views were found.
      id = R.id.tvUnpairNotice;
      TextView tvUnpairNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpairNotice == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The cast means a root that
      // is not a LinearLayout fails with ClassCastException after every lookup has passed.
      return new ActivityAbRollerFreeTrainBinding((LinearLayout) rootView, btnAbRoller, btnBack,
          btnHeartRate, btnPause, btnResume, btnStop, btnUnpairNoticeClose, layoutActionBar,
          layoutHeartRate, layoutUnpairNotice, linearLayout2, linearLayout3, relativeLayout,
          roundLinearLayout2, tvHeartRate, tvLeftPush, tvPositivePush, tvPushDistance, tvPushSpeed,
          tvRightPush, tvTitle, tvTotalCount, tvTrainTime, tvUnpairNotice);
    }
    // This line is reached only through a break. The numeric id is turned into its full
    // package:type/entry resource name, so the message names the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
