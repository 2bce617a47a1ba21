/*
 * Binds the dialog_heartrate_run_manager layout to a switch and a RulerView under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind finds both views by id and wraps them,
 * or throws naming the first one it cannot find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.RulerView;

import lorlavex.yesoulmobile.R;

public final class DialogHeartrateRunManagerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). bind casts the root to LinearLayout, so a differently typed
   * top view throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat managerSwitch;

  @NonNull
  public final RulerView rulerHeartRate;

  private DialogHeartrateRunManagerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat managerSwitch, @NonNull RulerView rulerHeartRate) {
    this.rootView = rootView;
    this.managerSwitch = managerSwitch;
    this.rulerHeartRate = rulerHeartRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartrateRunManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartrateRunManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_heartrate_run_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartrateRunManagerBinding bind(@NonNull View rootView) {
    int id;
    // managerSwitch is checked before rulerHeartRate. A null result breaks out with id set to the
    // view that failed, so the message names the first missing one.
    missingId: {
      id = R.id.managerSwitch;
      SwitchCompat managerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (managerSwitch == null) {
        break missingId;
      }

      id = R.id.rulerHeartRate;
      RulerView rulerHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeartRate == null) {
        break missingId;
      }

      return new DialogHeartrateRunManagerBinding((LinearLayout) rootView, managerSwitch,
          rulerHeartRate);
    }
    // getResourceName maps the failed id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
