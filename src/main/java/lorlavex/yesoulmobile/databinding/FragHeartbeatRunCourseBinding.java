/*
 * Holds typed references to the root RelativeLayout of the frag_heartbeat_run_course layout and to
 * 35 views inside it. The two inflate overloads build the tree and hand the root to bind; bind can
 * also be called directly on an existing tree. bind resolves every id in a fixed order and
 * constructs the binding only if all of them are found. Otherwise it throws, naming the first id
 * it could not find. Because construction is all-or-nothing, each public field of a returned
 * instance is non-null and never reassigned.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.fenlazo.bicycle.widget.WrapContentFillView;

import lorlavex.yesoulmobile.R;

public final class FragHeartbeatRunCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. It is the only field the constructor receives from
   * bind by a cast rather than by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgHeartbeatRun;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCheckBody;

  /**
   * btnConnectHeartBand, btnConnectTreadmill and btnStartSport are declared as RoundTextView.
   * Because findChildViewById is generic, the cast happens at bind's assignment. If the layout tag
   * changes class without these declarations changing too, bind throws ClassCastException there.
   */
  @NonNull
  public final RoundTextView btnConnectHeartBand;

  @NonNull
  public final RoundTextView btnConnectTreadmill;

  @NonNull
  public final RoundTextView btnStartSport;

  /**
   * Field names match the layout ids exactly, including numbered ones such as imageView8,
   * textView17 and textView19. Each is resolved by the R.id constant of the same name, so renaming
   * an id means updating bind's lookup as well as the field.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivCloseWindow;

  /**
   * Despite the iv prefix, this field and the other three ConnectLoading fields are ProgressBar,
   * not ImageView. ImageView methods such as setImageResource are therefore not available on them.
   */
  @NonNull
  public final ProgressBar ivHeartConnectLoading;

  @NonNull
  public final ImageView ivHeartConnectStatus;

  @NonNull
  public final ImageView ivHeartRate;

  @NonNull
  public final ProgressBar ivHeartRateConnectLoading;

  /**
   * ivPopTreadmillConnectLoading and ivTreadmillConnectLoading have separate ids and separate
   * fields. Code that updates one does not affect the other view.
   */
  @NonNull
  public final ProgressBar ivPopTreadmillConnectLoading;

  @NonNull
  public final ImageView ivTreadmill;

  @NonNull
  public final ProgressBar ivTreadmillConnectLoading;

  @NonNull
  public final ImageView ivTreadmillConnectStatus;

  @NonNull
  public final FrameLayout layoutConnectWindow;

  @NonNull
  public final LinearLayout layoutStartSport;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  /**
   * The four duration views are independent fields with separate ids. Code that handles them as a
   * group has to collect them itself.
   */
  @NonNull
  public final TextView tvDuration15;

  @NonNull
  public final TextView tvDuration30;

  @NonNull
  public final TextView tvDuration45;

  @NonNull
  public final TextView tvDuration60;

  @NonNull
  public final TextView tvHeartConnectStatus;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateConnected;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTreadmill;

  @NonNull
  public final TextView tvTreadmillConnectStatus;

  @NonNull
  public final TextView tvTreadmillConnected;

  /**
   * The only field typed WrapContentFillView. Its lookup in bind is typed to that class, so the
   * element with this id must be that class or a subclass.
   */
  @NonNull
  public final WrapContentFillView vFill1;

  /**
   * vMargin and vMargin1 are typed as plain View, so any element carrying those ids satisfies
   * bind, whatever its class.
   */
  @NonNull
  public final View vMargin;

  @NonNull
  public final View vMargin1;

  /**
   * Takes 36 arguments in the same order that bind passes them. Many share a type: 13 are
   * TextView, 9 are ImageView and 4 are ProgressBar. A swapped pair within one type would still
   * compile but would store each view in the other's field.
   */
  private FragHeartbeatRunCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgHeartbeatRun, @NonNull ImageView btnBack, @NonNull ImageView btnCheckBody,
      @NonNull RoundTextView btnConnectHeartBand, @NonNull RoundTextView btnConnectTreadmill,
      @NonNull RoundTextView btnStartSport, @NonNull ImageView imageView8,
      @NonNull ImageView ivCloseWindow, @NonNull ProgressBar ivHeartConnectLoading,
      @NonNull ImageView ivHeartConnectStatus, @NonNull ImageView ivHeartRate,
      @NonNull ProgressBar ivHeartRateConnectLoading,
      @NonNull ProgressBar ivPopTreadmillConnectLoading, @NonNull ImageView ivTreadmill,
      @NonNull ProgressBar ivTreadmillConnectLoading, @NonNull ImageView ivTreadmillConnectStatus,
      @NonNull FrameLayout layoutConnectWindow, @NonNull LinearLayout layoutStartSport,
      @NonNull RelativeLayout layoutTop, @NonNull TextView textView17,
      @NonNull TextView textView19, @NonNull TextView tvDuration15, @NonNull TextView tvDuration30,
      @NonNull TextView tvDuration45, @NonNull TextView tvDuration60,
      @NonNull TextView tvHeartConnectStatus, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateConnected, @NonNull TextView tvNotice,
      @NonNull TextView tvTreadmill, @NonNull TextView tvTreadmillConnectStatus,
      @NonNull TextView tvTreadmillConnected, @NonNull WrapContentFillView vFill1,
      @NonNull View vMargin, @NonNull View vMargin1) {
    this.rootView = rootView;
    this.bgHeartbeatRun = bgHeartbeatRun;
    this.btnBack = btnBack;
    this.btnCheckBody = btnCheckBody;
    this.btnConnectHeartBand = btnConnectHeartBand;
    this.btnConnectTreadmill = btnConnectTreadmill;
    this.btnStartSport = btnStartSport;
    this.imageView8 = imageView8;
    this.ivCloseWindow = ivCloseWindow;
    this.ivHeartConnectLoading = ivHeartConnectLoading;
    this.ivHeartConnectStatus = ivHeartConnectStatus;
    this.ivHeartRate = ivHeartRate;
    this.ivHeartRateConnectLoading = ivHeartRateConnectLoading;
    this.ivPopTreadmillConnectLoading = ivPopTreadmillConnectLoading;
    this.ivTreadmill = ivTreadmill;
    this.ivTreadmillConnectLoading = ivTreadmillConnectLoading;
    this.ivTreadmillConnectStatus = ivTreadmillConnectStatus;
    this.layoutConnectWindow = layoutConnectWindow;
    this.layoutStartSport = layoutStartSport;
    this.layoutTop = layoutTop;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.tvDuration15 = tvDuration15;
    this.tvDuration30 = tvDuration30;
    this.tvDuration45 = tvDuration45;
    this.tvDuration60 = tvDuration60;
    this.tvHeartConnectStatus = tvHeartConnectStatus;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateConnected = tvHeartRateConnected;
    this.tvNotice = tvNotice;
    this.tvTreadmill = tvTreadmill;
    this.tvTreadmillConnectStatus = tvTreadmillConnectStatus;
    this.tvTreadmillConnected = tvTreadmillConnected;
    this.vFill1 = vFill1;
    this.vMargin = vMargin;
    this.vMargin1 = vMargin1;
  }

  /**
   * Returns the view bind received, narrowed to RelativeLayout. After inflate with attachToParent
   * false, this is the view the caller still has to place in a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are generated for the root and nothing is
   * attached.
   */
  @NonNull
  public static FragHeartbeatRunCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHeartbeatRunCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Attachment
    // happens below through addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_heartbeat_run_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHeartbeatRunCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in field order. If bgHeartbeatRun is found but btnBack and tvNotice are both
      // absent, the block exits at btnBack, and tvNotice is never looked up.
      id = R.id.bgHeartbeatRun;
      // findChildViewById looks among rootView's descendants at any depth but never matches
      // rootView itself. If rootView is not a ViewGroup, this first lookup already returns null.
      ImageView bgHeartbeatRun = ViewBindings.findChildViewById(rootView, id);
      if (bgHeartbeatRun == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckBody;
      ImageView btnCheckBody = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBody == null) {
        break missingId;
      }

      id = R.id.btnConnectHeartBand;
      RoundTextView btnConnectHeartBand = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectHeartBand == null) {
        break missingId;
      }

      id = R.id.btnConnectTreadmill;
      RoundTextView btnConnectTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectTreadmill == null) {
        break missingId;
      }

      id = R.id.btnStartSport;
      RoundTextView btnStartSport = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSport == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.ivHeartConnectLoading;
      ProgressBar ivHeartConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartConnectLoading == null) {
        break missingId;
      }

      id = R.id.ivHeartConnectStatus;
      ImageView ivHeartConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartConnectStatus == null) {
        break missingId;
      }

      id = R.id.ivHeartRate;
      ImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.ivHeartRateConnectLoading;
      ProgressBar ivHeartRateConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateConnectLoading == null) {
        break missingId;
      }

      // Swapping the R.id constants of the two treadmill loading lookups would still pass every
      // null check while wiring each field to the other's view. Nothing in bind detects a mix-up
      // between views of the same type.
      id = R.id.ivPopTreadmillConnectLoading;
      ProgressBar ivPopTreadmillConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPopTreadmillConnectLoading == null) {
        break missingId;
      }

      id = R.id.ivTreadmill;
      ImageView ivTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (ivTreadmill == null) {
        break missingId;
      }

      id = R.id.ivTreadmillConnectLoading;
      ProgressBar ivTreadmillConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTreadmillConnectLoading == null) {
        break missingId;
      }

      id = R.id.ivTreadmillConnectStatus;
      ImageView ivTreadmillConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTreadmillConnectStatus == null) {
        break missingId;
      }

      id = R.id.layoutConnectWindow;
      FrameLayout layoutConnectWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectWindow == null) {
        break missingId;
      }

      id = R.id.layoutStartSport;
      LinearLayout layoutStartSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartSport == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tvDuration15;
      TextView tvDuration15 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration15 == null) {
        break missingId;
      }

      id = R.id.tvDuration30;
      TextView tvDuration30 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration30 == null) {
        break missingId;
      }

      id = R.id.tvDuration45;
      TextView tvDuration45 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration45 == null) {
        break missingId;
      }

      id = R.id.tvDuration60;
      TextView tvDuration60 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration60 == null) {
        break missingId;
      }

      id = R.id.tvHeartConnectStatus;
      TextView tvHeartConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateConnected;
      TextView tvHeartRateConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateConnected == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTreadmill;
      TextView tvTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadmill == null) {
        break missingId;
      }

      id = R.id.tvTreadmillConnectStatus;
      TextView tvTreadmillConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadmillConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvTreadmillConnected;
      TextView tvTreadmillConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadmillConnected == null) {
        break missingId;
      }

      id = R.id.vFill1;
      WrapContentFillView vFill1 = ViewBindings.findChildViewById(rootView, id);
      if (vFill1 == null) {
        break missingId;
      }

      // Typed as View, so this check fails only when the id is absent, never because of the
      // element's class.
      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.vMargin1;
      View vMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin1 == null) {
        break missingId;
      }

      // Reached only after all 35 lookups returned non-null. The RelativeLayout cast runs last, so
      // a root of the wrong type with every child present fails with ClassCastException rather
      // than a missing-view message.
      return new FragHeartbeatRunCourseBinding((RelativeLayout) rootView, bgHeartbeatRun, btnBack,
          btnCheckBody, btnConnectHeartBand, btnConnectTreadmill, btnStartSport, imageView8,
          ivCloseWindow, ivHeartConnectLoading, ivHeartConnectStatus, ivHeartRate,
          ivHeartRateConnectLoading, ivPopTreadmillConnectLoading, ivTreadmill,
          ivTreadmillConnectLoading, ivTreadmillConnectStatus, layoutConnectWindow, layoutStartSport,
          layoutTop, textView17, textView19, tvDuration15, tvDuration30, tvDuration45, tvDuration60,
          tvHeartConnectStatus, tvHeartRate, tvHeartRateConnected, tvNotice, tvTreadmill,
          tvTreadmillConnectStatus, tvTreadmillConnected, vFill1, vMargin, vMargin1);
    }
    // id still holds the constant that failed. getResourceName turns it into package:type/entry
    // form, so a missing tvDuration45 is reported with a name ending in ":id/tvDuration45".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only that type cannot tell a
    // missing layout view from an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
