/*
 * Holds typed references to the seven named views of the activity_ab_roller_data_test layout, plus
 * its LinearLayout root. Either inflate overload builds the layout and passes the root to bind.
 * bind looks up each required child by id and creates the holder only if every lookup returns a
 * view. Otherwise it throws a NullPointerException that names the first missing id. Callers reach
 * the widgets through the public final fields and the root through getRoot.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityAbRollerDataTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceState;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final LinearLayout layoutTreadmill;

  @NonNull
  public final Switch swData;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvResult;

  private ActivityAbRollerDataTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceState, @NonNull Button btnStart, @NonNull Button btnStop,
      @NonNull LinearLayout layoutTreadmill, @NonNull Switch swData, @NonNull TextView tvData,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDeviceState = btnDeviceState;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.layoutTreadmill = layoutTreadmill;
    this.swData = swData;
    this.tvData = tvData;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbRollerDataTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached. The caller must
    // add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbRollerDataTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the layout's root when it attaches. Passing
    // false therefore gives bind the layout root, and attaching is done separately below. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ab_roller_data_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAbRollerDataTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried.
    // Only the error code after the block then runs.
    missingId: {
      id = R.id.btnDeviceState;
      Button btnDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceState == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.layoutTreadmill;
      LinearLayout layoutTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreadmill == null) {
        break missingId;
      }

      id = R.id.swData;
      Switch swData = ViewBindings.findChildViewById(rootView, id);
      if (swData == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout fails with ClassCastException, even after
      // all seven lookups succeed.
      return new ActivityAbRollerDataTestBinding((LinearLayout) rootView, btnDeviceState, btnStart,
          btnStop, layoutTreadmill, swData, tvData, tvResult);
    }
    // This line is reached only through a break. It turns the numeric id into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
