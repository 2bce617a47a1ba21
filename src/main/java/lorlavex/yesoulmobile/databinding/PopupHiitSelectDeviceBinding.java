/*
 * Gives typed access to the required child views of the popup_hiit_select_device layout, whose
 * root is a RoundConstraintLayout from a widget library. inflate builds the tree from that layout
 * and passes its root to bind. bind resolves each id in field order and constructs the binding
 * only when every view is found; otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the root with its concrete type, so callers need no cast.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fenlazo.support.widget.RoundConstraintLayout;

import lorlavex.yesoulmobile.R;

public final class PopupHiitSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btnBike;

  @NonNull
  public final RoundLinearLayout btnElliptical;

  @NonNull
  public final RoundLinearLayout btnRowing;

  @NonNull
  public final RoundLinearLayout btnRun;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElliptical;

  @NonNull
  public final ImageView ivRowing;

  @NonNull
  public final ImageView ivRun;

  @NonNull
  public final TextView tvBike;

  @NonNull
  public final TextView tvElliptical;

  /**
   * Typed RoundTextView, unlike its TextView neighbours, so bind's lookup for tvNowSelect fails
   * with ClassCastException if the layout uses a plain TextView there.
   */
  @NonNull
  public final RoundTextView tvNowSelect;

  @NonNull
  public final TextView tvRowing;

  @NonNull
  public final TextView tvRun;

  /**
   * Private; only bind constructs it, after every null check has passed.
   */
  private PopupHiitSelectDeviceBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundLinearLayout btnBike, @NonNull RoundLinearLayout btnElliptical,
      @NonNull RoundLinearLayout btnRowing, @NonNull RoundLinearLayout btnRun,
      @NonNull ImageView ivBike, @NonNull ImageView ivClose, @NonNull ImageView ivElliptical,
      @NonNull ImageView ivRowing, @NonNull ImageView ivRun, @NonNull TextView tvBike,
      @NonNull TextView tvElliptical, @NonNull RoundTextView tvNowSelect, @NonNull TextView tvRowing,
      @NonNull TextView tvRun) {
    this.rootView = rootView;
    this.btnBike = btnBike;
    this.btnElliptical = btnElliptical;
    this.btnRowing = btnRowing;
    this.btnRun = btnRun;
    this.ivBike = ivBike;
    this.ivClose = ivClose;
    this.ivElliptical = ivElliptical;
    this.ivRowing = ivRowing;
    this.ivRun = ivRun;
    this.tvBike = tvBike;
    this.tvElliptical = tvElliptical;
    this.tvNowSelect = tvNowSelect;
    this.tvRowing = tvRowing;
    this.tvRun = tvRun;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHiitSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHiitSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return parent, so bind would get the wrong root and the
    // RoundConstraintLayout cast would fail. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.popup_hiit_select_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException. The root is added
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHiitSelectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in field order, and the first absent id stops the sequence, so later views are
      // never searched.
      id = R.id.btnBike;
      RoundLinearLayout btnBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBike == null) {
        break missingId;
      }

      id = R.id.btnElliptical;
      RoundLinearLayout btnElliptical = ViewBindings.findChildViewById(rootView, id);
      if (btnElliptical == null) {
        break missingId;
      }

      id = R.id.btnRowing;
      RoundLinearLayout btnRowing = ViewBindings.findChildViewById(rootView, id);
      if (btnRowing == null) {
        break missingId;
      }

      id = R.id.btnRun;
      RoundLinearLayout btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = R.id.ivBike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivElliptical;
      ImageView ivElliptical = ViewBindings.findChildViewById(rootView, id);
      if (ivElliptical == null) {
        break missingId;
      }

      id = R.id.ivRowing;
      ImageView ivRowing = ViewBindings.findChildViewById(rootView, id);
      if (ivRowing == null) {
        break missingId;
      }

      id = R.id.ivRun;
      ImageView ivRun = ViewBindings.findChildViewById(rootView, id);
      if (ivRun == null) {
        break missingId;
      }

      id = R.id.tvBike;
      TextView tvBike = ViewBindings.findChildViewById(rootView, id);
      if (tvBike == null) {
        break missingId;
      }

      id = R.id.tvElliptical;
      TextView tvElliptical = ViewBindings.findChildViewById(rootView, id);
      if (tvElliptical == null) {
        break missingId;
      }

      id = R.id.tvNowSelect;
      // The variable type drives the cast inside findChildViewById's generic return, so the view
      // with this id must be a RoundTextView.
      RoundTextView tvNowSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSelect == null) {
        break missingId;
      }

      id = R.id.tvRowing;
      TextView tvRowing = ViewBindings.findChildViewById(rootView, id);
      if (tvRowing == null) {
        break missingId;
      }

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The four RoundLinearLayouts and
      // the five ImageViews share types, so a swap would compile unnoticed. rootView must be a
      // RoundConstraintLayout, or this cast throws ClassCastException.
      return new PopupHiitSelectDeviceBinding((RoundConstraintLayout) rootView, btnBike, btnElliptical, btnRowing, btnRun, ivBike, ivClose, ivElliptical, ivRowing, ivRun, tvBike, tvElliptical, tvNowSelect, tvRowing, tvRun);
    }
    // id holds the lookup that failed; for example, if btnRowing is found and btnRun is absent,
    // the message names btnRun in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
