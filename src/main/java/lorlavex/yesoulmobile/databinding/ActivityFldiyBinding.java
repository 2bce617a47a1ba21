/*
 * Binds the activity_fldiy layout to a holder that exposes its LinearLayout root and seven
 * required child views as typed fields, including a LimitEditText, a ProgressBar and a
 * RecyclerView. inflate creates the view tree and hands it to bind. bind resolves each child by id
 * in a fixed order and either returns a fully populated holder or throws, naming the first id it
 * could not find.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.bicycle.widget.LimitEditText;

import lorlavex.yesoulmobile.R;

public final class ActivityFldiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LimitEditText etFlDIy;

  @NonNull
  public final ProgressBar pbFlBattery;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final RecyclerView rvFldiyRecommend;

  @NonNull
  public final TextView tvEmsDiy;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private and called only from bind, so no holder can exist with a field left unset.
   */
  private ActivityFldiyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSave,
      @NonNull LimitEditText etFlDIy, @NonNull ProgressBar pbFlBattery,
      @NonNull RelativeLayout rlBattery, @NonNull RecyclerView rvFldiyRecommend,
      @NonNull TextView tvEmsDiy, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etFlDIy = etFlDIy;
    this.pbFlBattery = pbFlBattery;
    this.rlBattery = rlBattery;
    this.rvFldiyRecommend = rvFldiyRecommend;
    this.tvEmsDiy = tvEmsDiy;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFldiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFldiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fldiy, parent, false);
    // Attaching after inflation, rather than through the inflater, adds the root even though the
    // inflater was told false; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFldiyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so if several views are missing, only the earliest in this
    // order, starting with btnSave, appears in the message.
    missingId: {
      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFlDIy;
      // The lookup is generic, so a view with this id that is not a LimitEditText causes a
      // ClassCastException at this assignment instead of reaching the missing-view path.
      LimitEditText etFlDIy = ViewBindings.findChildViewById(rootView, id);
      if (etFlDIy == null) {
        break missingId;
      }

      // The layout id here is pb_fl_battery while the field is pbFlBattery; the field name does
      // not mirror the id, so search for the id form when editing the layout.
      id = R.id.pb_fl_battery;
      ProgressBar pbFlBattery = ViewBindings.findChildViewById(rootView, id);
      if (pbFlBattery == null) {
        break missingId;
      }

      id = R.id.rlBattery;
      RelativeLayout rlBattery = ViewBindings.findChildViewById(rootView, id);
      if (rlBattery == null) {
        break missingId;
      }

      id = R.id.rvFldiyRecommend;
      RecyclerView rvFldiyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvFldiyRecommend == null) {
        break missingId;
      }

      id = R.id.tvEmsDiy;
      TextView tvEmsDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmsDiy == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ActivityFldiyBinding((LinearLayout) rootView, btnSave, etFlDIy, pbFlBattery,
          rlBattery, rvFldiyRecommend, tvEmsDiy, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
