/*
 * Holds typed references to the views of the activity_defatting_plan_setting layout: the root
 * LinearLayout, a second LinearLayout, a Switch, a TextView and a plain View. Both inflate
 * overloads end in bind. bind looks up each child by id, casts the root and builds the immutable
 * holder, or stops at the first missing child and throws naming its id.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorlavex.yesoulmobile.R;

public final class ActivityDefattingPlanSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPlanReminderTime;

  @NonNull
  public final Switch swDefault;

  @NonNull
  public final TextView tvPlanReminderTime;

  @NonNull
  public final View vLine;

  private ActivityDefattingPlanSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPlanReminderTime, @NonNull Switch swDefault,
      @NonNull TextView tvPlanReminderTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPlanReminderTime = btnPlanReminderTime;
    this.swDefault = swDefault;
    this.tvPlanReminderTime = tvPlanReminderTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefattingPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, with no layout params taken from a
    // container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefattingPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so a non-null parent only supplies layout params; adding to
    // it is done by hand below.
    View root = inflater.inflate(R.layout.activity_defatting_plan_setting, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefattingPlanSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPlanReminderTime;
      LinearLayout btnPlanReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanReminderTime == null) {
        break missingId;
      }

      id = R.id.swDefault;
      Switch swDefault = ViewBindings.findChildViewById(rootView, id);
      if (swDefault == null) {
        break missingId;
      }

      id = R.id.tvPlanReminderTime;
      TextView tvPlanReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanReminderTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityDefattingPlanSettingBinding((LinearLayout) rootView,
          btnPlanReminderTime, swDefault, tvPlanReminderTime, vLine);
    }
    // If swDefault is missing, id still holds R.id.swDefault here, so the message carries its
    // package:type/entry name and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
