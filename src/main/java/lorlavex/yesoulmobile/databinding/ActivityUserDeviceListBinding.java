/*
 * Ties the activity_user_device_list layout to thirty typed child views plus its LinearLayout
 * root: btn-named LinearLayouts, ten Del and Repair Buttons, matching repair rows and name labels,
 * an empty-notice row, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and, if
 * asked, attaches it to a parent, then calls bind. bind finds every child by id in alphabetical
 * field order and passes all of them to the private constructor. The first id not found stops the
 * chain and is reported in a NullPointerException, and the root must be a LinearLayout.
 */
package lorlavex.yesoulmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlazo.support.widget.LorlavexButton;

import lorlavex.yesoulmobile.R;

public final class ActivityUserDeviceListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAddDevice is typed as LorlavexButton, so the view with this id must be that class or a
   * subclass; a plain Button there fails bind with ClassCastException.
   */
  @NonNull
  public final LorlavexButton btnAddDevice;

  /**
   * Declared as LinearLayout, not Button, so the view under this id must be a LinearLayout or
   * subclass. The same holds for the other five btn-named LinearLayout fields: btnElliptical,
   * btnHeartRate, btnRowingMachine, btnTreadmill and btnWeighingScale.
   */
  @NonNull
  public final LinearLayout btnBicycle;

  @NonNull
  public final LinearLayout btnElliptical;

  @NonNull
  public final LinearLayout btnHeartRate;

  /**
   * The ten Button fields come in Del and Repair pairs for five kinds: Bike, Elliptical,
   * HeartRate, RowingMachine and Treadmill. Each kind also has a layoutPair…Repair field and a
   * tvPair…Name field, so a change to one kind usually touches four fields.
   */
  @NonNull
  public final Button btnPairBikeDel;

  @NonNull
  public final Button btnPairBikeRepair;

  @NonNull
  public final Button btnPairEllipticalDel;

  @NonNull
  public final Button btnPairEllipticalRepair;

  @NonNull
  public final Button btnPairHeartRateDel;

  @NonNull
  public final Button btnPairHeartRateRepair;

  @NonNull
  public final Button btnPairRowingMachineDel;

  @NonNull
  public final Button btnPairRowingMachineRepair;

  @NonNull
  public final Button btnPairTreadmillDel;

  @NonNull
  public final Button btnPairTreadmillRepair;

  @NonNull
  public final LinearLayout btnRowingMachine;

  @NonNull
  public final LinearLayout btnTreadmill;

  /**
   * Unlike the five paired kinds, btnWeighingScale has no Del, Repair, repair-row or name field in
   * this class.
   */
  @NonNull
  public final LinearLayout btnWeighingScale;

  @NonNull
  public final LinearLayout layoutDeviceEmptyNotice;

  /**
   * The layoutPair…Repair fields are LinearLayouts, separate from the btnPair…Repair Buttons with
   * the same suffix, so check the prefix before changing either one.
   */
  @NonNull
  public final LinearLayout layoutPairBikeRepair;

  @NonNull
  public final LinearLayout layoutPairEllipticalRepair;

  @NonNull
  public final LinearLayout layoutPairHeartRateRepair;

  @NonNull
  public final LinearLayout layoutPairRowingMachineRepair;

  @NonNull
  public final LinearLayout layoutPairTreadmillRepair;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Looked up independently of rvContent; bind does not check that the list sits inside this
   * refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvPairBikeName;

  @NonNull
  public final TextView tvPairEllipticalName;

  @NonNull
  public final TextView tvPairHeartRateName;

  @NonNull
  public final TextView tvPairRowingMachineName;

  @NonNull
  public final TextView tvPairTreadmillName;

  /**
   * Of these thirty-one parameters, ten are Button, twelve besides the root are LinearLayout and
   * five are TextView. Arguments swapped within a type still compile, so only their position ties
   * a view to its field.
   */
  private ActivityUserDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull LorlavexButton btnAddDevice, @NonNull LinearLayout btnBicycle,
      @NonNull LinearLayout btnElliptical, @NonNull LinearLayout btnHeartRate,
      @NonNull Button btnPairBikeDel, @NonNull Button btnPairBikeRepair,
      @NonNull Button btnPairEllipticalDel, @NonNull Button btnPairEllipticalRepair,
      @NonNull Button btnPairHeartRateDel, @NonNull Button btnPairHeartRateRepair,
      @NonNull Button btnPairRowingMachineDel, @NonNull Button btnPairRowingMachineRepair,
      @NonNull Button btnPairTreadmillDel, @NonNull Button btnPairTreadmillRepair,
      @NonNull LinearLayout btnRowingMachine, @NonNull LinearLayout btnTreadmill,
      @NonNull LinearLayout btnWeighingScale, @NonNull LinearLayout layoutDeviceEmptyNotice,
      @NonNull LinearLayout layoutPairBikeRepair,
      @NonNull LinearLayout layoutPairEllipticalRepair,
      @NonNull LinearLayout layoutPairHeartRateRepair,
      @NonNull LinearLayout layoutPairRowingMachineRepair,
      @NonNull LinearLayout layoutPairTreadmillRepair, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvPairBikeName,
      @NonNull TextView tvPairEllipticalName, @NonNull TextView tvPairHeartRateName,
      @NonNull TextView tvPairRowingMachineName, @NonNull TextView tvPairTreadmillName) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnBicycle = btnBicycle;
    this.btnElliptical = btnElliptical;
    this.btnHeartRate = btnHeartRate;
    this.btnPairBikeDel = btnPairBikeDel;
    this.btnPairBikeRepair = btnPairBikeRepair;
    this.btnPairEllipticalDel = btnPairEllipticalDel;
    this.btnPairEllipticalRepair = btnPairEllipticalRepair;
    this.btnPairHeartRateDel = btnPairHeartRateDel;
    this.btnPairHeartRateRepair = btnPairHeartRateRepair;
    this.btnPairRowingMachineDel = btnPairRowingMachineDel;
    this.btnPairRowingMachineRepair = btnPairRowingMachineRepair;
    this.btnPairTreadmillDel = btnPairTreadmillDel;
    this.btnPairTreadmillRepair = btnPairTreadmillRepair;
    this.btnRowingMachine = btnRowingMachine;
    this.btnTreadmill = btnTreadmill;
    this.btnWeighingScale = btnWeighingScale;
    this.layoutDeviceEmptyNotice = layoutDeviceEmptyNotice;
    this.layoutPairBikeRepair = layoutPairBikeRepair;
    this.layoutPairEllipticalRepair = layoutPairEllipticalRepair;
    this.layoutPairHeartRateRepair = layoutPairHeartRateRepair;
    this.layoutPairRowingMachineRepair = layoutPairRowingMachineRepair;
    this.layoutPairTreadmillRepair = layoutPairTreadmillRepair;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvPairBikeName = tvPairBikeName;
    this.tvPairEllipticalName = tvPairEllipticalName;
    this.tvPairHeartRateName = tvPairHeartRateName;
    this.tvPairRowingMachineName = tvPairRowingMachineName;
    this.tvPairTreadmillName = tvPairTreadmillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind receives the layout root rather than the
    // parent. attachToParent true then adds it through addView, which throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_user_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All thirty lookups sit in this labelled block, and a null result jumps past the constructor
    // call to the error path. For a layout that lacks only tvPairTreadmillName, the twenty-nine
    // earlier lookups succeed and id is left at R.id.tvPairTreadmillName when the break happens.
    missingId: {
      id = R.id.btnAddDevice;
      // Being the first lookup, a layout without this id fails before any other view is examined.
      LorlavexButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnBicycle;
      LinearLayout btnBicycle = ViewBindings.findChildViewById(rootView, id);
      if (btnBicycle == null) {
        break missingId;
      }

      id = R.id.btnElliptical;
      LinearLayout btnElliptical = ViewBindings.findChildViewById(rootView, id);
      if (btnElliptical == null) {
        break missingId;
      }

      id = R.id.btnHeartRate;
      LinearLayout btnHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartRate == null) {
        break missingId;
      }

      id = R.id.btnPairBikeDel;
      // The lookup result is cast to Button at this assignment, so any Button subclass under this
      // id binds, while any other view class throws ClassCastException here.
      Button btnPairBikeDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPairBikeDel == null) {
        break missingId;
      }

      id = R.id.btnPairBikeRepair;
      Button btnPairBikeRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnPairBikeRepair == null) {
        break missingId;
      }

      id = R.id.btnPairEllipticalDel;
      Button btnPairEllipticalDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPairEllipticalDel == null) {
        break missingId;
      }

      id = R.id.btnPairEllipticalRepair;
      Button btnPairEllipticalRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnPairEllipticalRepair == null) {
        break missingId;
      }

      id = R.id.btnPairHeartRateDel;
      Button btnPairHeartRateDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPairHeartRateDel == null) {
        break missingId;
      }

      id = R.id.btnPairHeartRateRepair;
      Button btnPairHeartRateRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnPairHeartRateRepair == null) {
        break missingId;
      }

      id = R.id.btnPairRowingMachineDel;
      Button btnPairRowingMachineDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPairRowingMachineDel == null) {
        break missingId;
      }

      id = R.id.btnPairRowingMachineRepair;
      Button btnPairRowingMachineRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnPairRowingMachineRepair == null) {
        break missingId;
      }

      id = R.id.btnPairTreadmillDel;
      Button btnPairTreadmillDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPairTreadmillDel == null) {
        break missingId;
      }

      id = R.id.btnPairTreadmillRepair;
      Button btnPairTreadmillRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnPairTreadmillRepair == null) {
        break missingId;
      }

      id = R.id.btnRowingMachine;
      LinearLayout btnRowingMachine = ViewBindings.findChildViewById(rootView, id);
      if (btnRowingMachine == null) {
        break missingId;
      }

      id = R.id.btnTreadmill;
      LinearLayout btnTreadmill = ViewBindings.findChildViewById(rootView, id);
      if (btnTreadmill == null) {
        break missingId;
      }

      id = R.id.btnWeighingScale;
      LinearLayout btnWeighingScale = ViewBindings.findChildViewById(rootView, id);
      if (btnWeighingScale == null) {
        break missingId;
      }

      id = R.id.layoutDeviceEmptyNotice;
      // Required like every other child: a layout without this id fails bind even though it would
      // normally only be shown when the list is empty.
      LinearLayout layoutDeviceEmptyNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceEmptyNotice == null) {
        break missingId;
      }

      id = R.id.layoutPairBikeRepair;
      LinearLayout layoutPairBikeRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairBikeRepair == null) {
        break missingId;
      }

      id = R.id.layoutPairEllipticalRepair;
      LinearLayout layoutPairEllipticalRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairEllipticalRepair == null) {
        break missingId;
      }

      id = R.id.layoutPairHeartRateRepair;
      LinearLayout layoutPairHeartRateRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairHeartRateRepair == null) {
        break missingId;
      }

      id = R.id.layoutPairRowingMachineRepair;
      LinearLayout layoutPairRowingMachineRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairRowingMachineRepair == null) {
        break missingId;
      }

      id = R.id.layoutPairTreadmillRepair;
      LinearLayout layoutPairTreadmillRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairTreadmillRepair == null) {
        break missingId;
      }

      id = R.id.rvContent;
      // The id is searched below rootView, so if the same id appears twice in the tree, only one
      // of the two matches is returned.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvPairBikeName;
      TextView tvPairBikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairBikeName == null) {
        break missingId;
      }

      id = R.id.tvPairEllipticalName;
      TextView tvPairEllipticalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairEllipticalName == null) {
        break missingId;
      }

      id = R.id.tvPairHeartRateName;
      TextView tvPairHeartRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairHeartRateName == null) {
        break missingId;
      }

      id = R.id.tvPairRowingMachineName;
      TextView tvPairRowingMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairRowingMachineName == null) {
        break missingId;
      }

      id = R.id.tvPairTreadmillName;
      // Last of the thirty lookups; getting past this check means every id was found, and the
      // block returns instead of falling through to the throw.
      TextView tvPairTreadmillName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairTreadmillName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since same-typed
      // views can be swapped without a compile error. The cast throws ClassCastException if the
      // layout root is another ViewGroup.
      return new ActivityUserDeviceListBinding((LinearLayout) rootView, btnAddDevice, btnBicycle,
          btnElliptical, btnHeartRate, btnPairBikeDel, btnPairBikeRepair, btnPairEllipticalDel,
          btnPairEllipticalRepair, btnPairHeartRateDel, btnPairHeartRateRepair,
          btnPairRowingMachineDel, btnPairRowingMachineRepair, btnPairTreadmillDel,
          btnPairTreadmillRepair, btnRowingMachine, btnTreadmill, btnWeighingScale,
          layoutDeviceEmptyNotice, layoutPairBikeRepair, layoutPairEllipticalRepair,
          layoutPairHeartRateRepair, layoutPairRowingMachineRepair, layoutPairTreadmillRepair,
          rvContent, smartRefreshLayout, tvPairBikeName, tvPairEllipticalName, tvPairHeartRateName,
          tvPairRowingMachineName, tvPairTreadmillName);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // name, so a layout missing only btnBicycle fails after one successful lookup with a message
    // naming btnBicycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
