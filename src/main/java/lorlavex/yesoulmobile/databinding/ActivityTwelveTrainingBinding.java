/*
 * Binds the activity_twelve_training layout, a RelativeLayout root with twenty-nine required child
 * views, to typed final fields. A caller either inflates the layout, optionally adding it to a
 * parent, and then binds it, or binds an existing tree directly. bind looks up each child by id in
 * alphabetical field order and stops at the first one absent, reporting it by resource name. Only
 * when all lookups succeed does the private constructor copy the views into fields, so a binding
 * never holds a missing view.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.support.widget.ArcProgress;
import com.fenlazo.support.widget.BatteryView;
import com.fenlazo.support.widget.TwelveTrainingView;

import lorlavex.yesoulmobile.R;

public final class ActivityTwelveTrainingBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout, reachable only through getRoot; it is the root itself and not one of
   * the twenty-nine child lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView btnTopBack;

  /**
   * One of four RelativeLayout children found by id. They share the root's type, but getRoot, not
   * any of these, returns the top-level view.
   */
  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final RelativeLayout layoutStart;

  @NonNull
  public final RelativeLayout layoutStartCountDown;

  @NonNull
  public final RelativeLayout layoutVolume;

  /**
   * pbDownload and pbTime are ArcProgress while pbMusic and pbVolume are platform ProgressBar, so
   * the four progress fields do not share one declared type.
   */
  @NonNull
  public final ArcProgress pbDownload;

  @NonNull
  public final ProgressBar pbMusic;

  @NonNull
  public final ArcProgress pbTime;

  @NonNull
  public final ProgressBar pbVolume;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCaloriePoint;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownloadPercent;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvPassNumber;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvResist;

  @NonNull
  public final TextView tvStartCountDown;

  @NonNull
  public final TextView tvSysTime;

  @NonNull
  public final TextView tvTargetCalorie;

  @NonNull
  public final TextView tvTargetCaloriePoint;

  @NonNull
  public final TextView tvTargetLeftTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TwelveTrainingView twelveTrainingView;

  /**
   * Private, so bind is the only source of instances. Parameters are positional: fifteen are
   * TextView, four ImageView and five RelativeLayout, so swapping two of the same type compiles
   * but wires views to the wrong fields.
   */
  private ActivityTwelveTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull BatteryView batteryView, @NonNull ImageView btnClose, @NonNull ImageView btnSound,
      @NonNull ImageView btnStart, @NonNull ImageView btnTopBack,
      @NonNull RelativeLayout layoutDownload, @NonNull RelativeLayout layoutStart,
      @NonNull RelativeLayout layoutStartCountDown, @NonNull RelativeLayout layoutVolume,
      @NonNull ArcProgress pbDownload, @NonNull ProgressBar pbMusic, @NonNull ArcProgress pbTime,
      @NonNull ProgressBar pbVolume, @NonNull TextView tvCalorie, @NonNull TextView tvCaloriePoint,
      @NonNull TextView tvCourse, @NonNull TextView tvDescription,
      @NonNull TextView tvDownloadPercent, @NonNull TextView tvMusicTime,
      @NonNull TextView tvPassNumber, @NonNull TextView tvPower, @NonNull TextView tvResist,
      @NonNull TextView tvStartCountDown, @NonNull TextView tvSysTime,
      @NonNull TextView tvTargetCalorie, @NonNull TextView tvTargetCaloriePoint,
      @NonNull TextView tvTargetLeftTime, @NonNull TextView tvTitle,
      @NonNull TwelveTrainingView twelveTrainingView) {
    // Each assignment copies the parameter of the same name, and every field is final, so a
    // binding cannot be repointed after construction.
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.btnClose = btnClose;
    this.btnSound = btnSound;
    this.btnStart = btnStart;
    this.btnTopBack = btnTopBack;
    this.layoutDownload = layoutDownload;
    this.layoutStart = layoutStart;
    this.layoutStartCountDown = layoutStartCountDown;
    this.layoutVolume = layoutVolume;
    this.pbDownload = pbDownload;
    this.pbMusic = pbMusic;
    this.pbTime = pbTime;
    this.pbVolume = pbVolume;
    this.tvCalorie = tvCalorie;
    this.tvCaloriePoint = tvCaloriePoint;
    this.tvCourse = tvCourse;
    this.tvDescription = tvDescription;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvMusicTime = tvMusicTime;
    this.tvPassNumber = tvPassNumber;
    this.tvPower = tvPower;
    this.tvResist = tvResist;
    this.tvStartCountDown = tvStartCountDown;
    this.tvSysTime = tvSysTime;
    this.tvTargetCalorie = tvTargetCalorie;
    this.tvTargetCaloriePoint = tvTargetCaloriePoint;
    this.tvTargetLeftTime = tvTargetLeftTime;
    this.tvTitle = tvTitle;
    this.twelveTrainingView = twelveTrainingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast, so the declared return type is narrower than
    // the View that ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static ActivityTwelveTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout params and leaves the view detached; the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwelveTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attaching, when asked, happens separately below.
    View root = inflater.inflate(R.layout.activity_twelve_training, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout without one of the twenty-nine ids throws here, so no partial binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityTwelveTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups search below rootView, not rootView itself. Each result is stored in a typed local,
    // so a view with the right id but another class throws ClassCastException instead of null.
    missingId: {
      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSound;
      ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnTopBack;
      ImageView btnTopBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBack == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      RelativeLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      RelativeLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layoutStartCountDown;
      RelativeLayout layoutStartCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartCountDown == null) {
        break missingId;
      }

      id = R.id.layoutVolume;
      RelativeLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ArcProgress pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.pbMusic;
      ProgressBar pbMusic = ViewBindings.findChildViewById(rootView, id);
      if (pbMusic == null) {
        break missingId;
      }

      // Finding pbTime does not depend on pbDownload or pbMusic; every lookup is independent, and
      // order matters only for which missing id gets reported.
      id = R.id.pbTime;
      ArcProgress pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.pbVolume;
      ProgressBar pbVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbVolume == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCaloriePoint;
      TextView tvCaloriePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriePoint == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDownloadPercent;
      TextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tvMusicTime;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tvPassNumber;
      TextView tvPassNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNumber == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvResist;
      TextView tvResist = ViewBindings.findChildViewById(rootView, id);
      if (tvResist == null) {
        break missingId;
      }

      id = R.id.tvStartCountDown;
      TextView tvStartCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCountDown == null) {
        break missingId;
      }

      // For example, if tvSysTime and tvTitle are both absent, the message names tvSysTime,
      // because its lookup comes first.
      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      id = R.id.tvTargetCalorie;
      TextView tvTargetCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCalorie == null) {
        break missingId;
      }

      id = R.id.tvTargetCaloriePoint;
      TextView tvTargetCaloriePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCaloriePoint == null) {
        break missingId;
      }

      id = R.id.tvTargetLeftTime;
      TextView tvTargetLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLeftTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup, and the binding is built only after it succeeds. Adding a view to
      // the layout therefore needs a matching lookup, field and constructor argument.
      id = R.id.twelveTrainingView;
      TwelveTrainingView twelveTrainingView = ViewBindings.findChildViewById(rootView, id);
      if (twelveTrainingView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException, even when every child was found.
      return new ActivityTwelveTrainingBinding((RelativeLayout) rootView, batteryView, btnClose,
          btnSound, btnStart, btnTopBack, layoutDownload, layoutStart, layoutStartCountDown,
          layoutVolume, pbDownload, pbMusic, pbTime, pbVolume, tvCalorie, tvCaloriePoint, tvCourse,
          tvDescription, tvDownloadPercent, tvMusicTime, tvPassNumber, tvPower, tvResist,
          tvStartCountDown, tvSysTime, tvTargetCalorie, tvTargetCaloriePoint, tvTargetLeftTime,
          tvTitle, twelveTrainingView);
    }
    // The name has the form package:id/entry, e.g. lorlavex.yesoulmobile:id/pbTime.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used although nothing was dereferenced, so code that handles a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
