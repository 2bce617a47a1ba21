/*
 * Shows the details of one smart device, passed as a serializable extra, and starts that device's
 * search screen when the search button is tapped. Before routing, checkBluetoothIsEnable requires
 * the three permissions and then an enabled adapter. It requests the missing permissions or shows
 * a lazily built dialog, and in either case the tap stops there. jumpToSearch picks the target
 * screen from smartDeviceId, and for id 13 also from the device name.
 */
package com.fenlazo.bicycle.ui.user.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.search.SearchAbRollerActivity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchEllipticalActivity
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.bicycle.ui.search.SearchTreadmillActivity
import com.fenlazo.bicycle.ui.search.SearchWolaiFatScaleActivity
import com.fenlazo.bicycle.ui.user.WeighingScaleActivity
import com.fenlazo.support.api.resp.SmartDeviceModelResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.AppUtils

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityDeviceIntroductionBinding

/**
 * 设备介绍页面
 *
 */
class DeviceIntroductionActivtiy : BaseActivity() {

    companion object {
        /**
         * Passes the device through putExtra as a Serializable, which is what the
         * getSerializableExtra cast in initViews relies on.
         */
        fun startActivity(activity: Activity, device: SmartDeviceModelResp) {
            val intent = Intent(activity, DeviceIntroductionActivtiy::class.java).apply {
                putExtra("device", device)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Stays null until initViews has read the extra successfully.
     */
    private var device: SmartDeviceModelResp? = null

    private val binding by lazy { ActivityDeviceIntroductionBinding.inflate(LayoutInflater.from(this)) }

    /**
     * hasPermissions is true only when every entry in this array has been granted.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Built once, on the first tap that finds Bluetooth off, and reused afterwards. Only the
     * positive button does anything, calling AppUtils.openBlueTooth with request code 1.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener(object : CommonDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface, isPositive: Boolean) {
                        if (isPositive) {
                            AppUtils.openBlueTooth(activity, 1)
                        }
                    }
                }).create()
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        // A missing extra or one of another type makes the cast throw, and the activity then
        // finishes and returns before any binding setup happens.
        val device: SmartDeviceModelResp = try {
            intent.getSerializableExtra("device") as SmartDeviceModelResp
        } catch (e: Exception) {
            finish()
            return
        }
        this.device = device
        binding.ivDevice.loadImageWithoutPlaceholder(device.imageUrl)
        binding.tvDeviceName.text = device.showName
        binding.tvDeviceSlogan.text = device.slogan
        binding.tvDeviceDocuments.text = device.documents
        binding.btnSearch.setOnClickListener(onClickListener)
    }

    private fun onSearchLongClick(view: View): Boolean {
        SelectDeviceType4RegisterActivity.startActivity(activity, true)
        return true
    }

    private fun checkBluetoothIsEnable(): Boolean {
        // Permissions are checked before the adapter. The method returns true only when all are
        // granted and the adapter is enabled, and every other path returns false, so the user has
        // to tap again after granting permissions or switching Bluetooth on.
        if (EasyPermissions.hasPermissions(activity, *bluetoothPermissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A null adapter means the phone has no Bluetooth, and it is handled the same way as
            // Bluetooth being off: the dialog is shown.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                bluetoothNoOpenDialog.show()
                return false
            }
        } else {
            // Asks for the whole array under request code 1, with a rationale string, and makes
            // the current tap fail.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *bluetoothPermissions
            )
            return false
        }
        return true
    }

    private fun jumpToSearch() {
        if (checkBluetoothIsEnable() && device != null) {
            device?.let { device ->
                when (device.smartDeviceId.toInt()) {
                    1 -> {
                        SearchBikeNewActivity.startActivity(activity)
                    }
                    2 -> {
                        SearchTreadmillActivity.startActivity(activity)
                    }
                    3 -> {
                        SearchRowingMachineActivity.startActivity(activity)
                    }
                    4 -> {
                        SearchAbRollerActivity.startActivity(activity)
                    }
                    5 -> {
                        SearchEllipticalActivity.startActivity(activity)
                    }
                    13->{
                        // The comparison ignores case, so "bs11" also matches. A null name
                        // compares false and falls through to WeighingScaleActivity.
                        if ("BS11".equals(device.name, true)) {
                            SearchWolaiFatScaleActivity.startActivity(activity)
                        } else {
                            try {
                                WeighingScaleActivity.startActivity(activity)
                            } catch (e: Exception) {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            // Only the search button is handled here, and it leads to the Bluetooth check and then
            // the routing.
            binding.btnSearch -> jumpToSearch()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_introduction
}
