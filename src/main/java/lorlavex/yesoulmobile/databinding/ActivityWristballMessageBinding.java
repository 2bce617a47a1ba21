/*
 * Binds one inflated layout into a typed holder whose root is a LinearLayout, with seven child
 * views that include a ViewPager and two plain views. Either inflate overload inflates the layout
 * without attaching, attaches it if asked, and passes the root to bind. bind finds each id in a
 * fixed order and builds the holder only when every lookup returns a view; otherwise it throws,
 * naming the first missing id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import lorlavex.yesoulmobile.R;

public final class ActivityWristballMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnMyReceiveMsg;

  @NonNull
  public final RelativeLayout btnMySendMsg;

  /**
   * Typed as plain View, so bind accepts any view class under this id; only the presence of the id
   * is checked.
   */
  @NonNull
  public final View indicatorMyReceive;

  @NonNull
  public final View indicatorMySend;

  @NonNull
  public final TextView tvMyReceive;

  @NonNull
  public final TextView tvMySend;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private and reached only from bind, so no field can be null or be set twice.
   */
  private ActivityWristballMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMyReceiveMsg, @NonNull RelativeLayout btnMySendMsg,
      @NonNull View indicatorMyReceive, @NonNull View indicatorMySend,
      @NonNull TextView tvMyReceive, @NonNull TextView tvMySend, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnMyReceiveMsg = btnMyReceiveMsg;
    this.btnMySendMsg = btnMySendMsg;
    this.indicatorMyReceive = indicatorMyReceive;
    this.indicatorMySend = indicatorMySend;
    this.tvMyReceive = tvMyReceive;
    this.tvMySend = tvMySend;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWristballMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristballMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result; when attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wristball_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWristballMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btnMyReceiveMsg;
      RelativeLayout btnMyReceiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMyReceiveMsg == null) {
        break missingId;
      }

      id = R.id.btnMySendMsg;
      RelativeLayout btnMySendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMySendMsg == null) {
        break missingId;
      }

      id = R.id.indicatorMyReceive;
      View indicatorMyReceive = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMyReceive == null) {
        break missingId;
      }

      id = R.id.indicatorMySend;
      View indicatorMySend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMySend == null) {
        break missingId;
      }

      id = R.id.tvMyReceive;
      TextView tvMyReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReceive == null) {
        break missingId;
      }

      id = R.id.tvMySend;
      TextView tvMySend = ViewBindings.findChildViewById(rootView, id);
      if (tvMySend == null) {
        break missingId;
      }

      id = R.id.vpContent;
      // The pager is only found and stored here; no adapter or page listener is set on it.
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all seven views were found, with arguments in the constructor's order.
      return new ActivityWristballMessageBinding((LinearLayout) rootView, btnMyReceiveMsg,
          btnMySendMsg, indicatorMyReceive, indicatorMySend, tvMyReceive, tvMySend, vpContent);
    }
    // Turns the failed id into its package:type/entry name for the message; an id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
