/*
 * Binds the dialog_video_datepick layout: a RoundLinearLayout root with cancel and submit
 * TextViews and three Wheel3DView children named for day, month and year. inflate builds the tree
 * and passes the root to bind. bind checks all five children in order before constructing the
 * object. Nothing here fills the wheels or links them to each other, so any values or ranges must
 * be set by callers.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.Wheel3DView;
import com.flyco.roundview.RoundLinearLayout;

import lorlavex.yesoulmobile.R;

public final class DialogVideoDatepickBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RoundLinearLayout so callers need no cast to reach that type's
   * methods.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Both buttons are typed as TextView, so the layout can use any TextView subclass under these
   * IDs.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final Wheel3DView wvDay;

  @NonNull
  public final Wheel3DView wvMonth;

  @NonNull
  public final Wheel3DView wvYear;

  private DialogVideoDatepickBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull Wheel3DView wvDay,
      @NonNull Wheel3DView wvMonth, @NonNull Wheel3DView wvYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDatepickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDatepickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the branch below; with attachToParent true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.dialog_video_datepick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDatepickBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The wheels are checked day, month, year; this order only decides which missing ID is
      // reported when several are absent.
      id = R.id.wvDay;
      Wheel3DView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wvMonth;
      Wheel3DView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wvYear;
      Wheel3DView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The layout's root must be a RoundLinearLayout, or this cast throws ClassCastException.
      return new DialogVideoDatepickBinding((RoundLinearLayout) rootView, btnCancel, btnSubmit,
          wvDay, wvMonth, wvYear);
    }
    // Example: a layout lacking both wvMonth and wvYear reports only "id/wvMonth", because the
    // break happens before wvYear is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
