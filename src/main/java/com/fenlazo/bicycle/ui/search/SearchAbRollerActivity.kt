/*
 * Ab-roller search screen built on BaseSearchDeviceActivity and opened through the ARouter path
 * with boolean extras. It sets its own failure text, animation and hint, and before each scan it
 * disconnects any ab roller. Scan results are filtered by isAbRollerDevice using name and MAC, and
 * a single match is connected straight away. The connect listener is registered for the connection
 * and removed once notifications open or the screen is destroyed. After that, the screen either
 * reads the serial number or reports pairing success. Launches from a QR scan go to
 * AbRollerIndexActivity after pairing.
 */
package com.fenlazo.bicycle.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.ui.course.AbRollerIndexActivity
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LorlavexBleUtils
import lorlavex.yesoulmobile.R

@Route(path = "/device/abroller/search")
class SearchAbRollerActivity : BaseSearchDeviceActivity() {

    var isFromQrcodeScan = false

    companion object {

        /**
         * Both flags default to false when they are not given.
         */
        fun startActivity(activity: Activity, isLand: Boolean = false, isInTraining: Boolean = false) {
            ARouter.getInstance().build("/device/abroller/search")
                    .withBoolean("isLand", isLand)
                    .withBoolean("isInTraining", isInTraining)
                    .navigation(activity)
        }

        /**
         * Marks the launch as coming from a QR scan, which changes where pairing success leads.
         */
        fun startActivityForQrcodeScan(activity: Activity) {
            ARouter.getInstance().build("/device/abroller/search")
                    .withBoolean("isLand", false)
                    .withBoolean("isInTraining", true)
                    .withBoolean("isFromQrcodeScan", true)
                    .navigation(activity)
        }

    }

    override fun initViews() {
        super.initViews()
        // Defaults to false when the extra is absent.
        isFromQrcodeScan = intent.getBooleanExtra("isFromQrcodeScan", false)
        // The contact phone number from UserDataManager is inserted into the failure hint
        // resource.
        val hint = String.format(resources.getString(R.string.search_abroller_fail_hint), UserDataManager.getManager().contactUsPhone)
        tvSearchFailMsg.text = hint
        setSearchAnim(R.raw.ic_search_ab_roller_anim)
        tvSearchHint.setText(R.string.search_abroller_hint)
    }

    override fun search() {
        AppBleManager.getManager().disConnectAbRollerReal()
        super.search()
    }

    override fun onSearchFinished(scanResultList: List<BleDevice>) {
        devices.clear()
        for (d in scanResultList) {
            val name = d.name
            val mac = d.mac
            // Name and MAC are both passed, and unlike DeviceSearchActivity there is no empty-name
            // check here.
            if (LorlavexBleUtils.isAbRollerDevice(name, mac))//健腹轮
                devices.add(d)
        }
        when {
            devices.isEmpty() -> showSearchFail()
            devices.size == 1 -> connect(
                    devices.first()
            )
            else -> showSearchResult()
        }
    }

    override fun connect(device: BleDevice) {
        // The listener is added before connectAbRoller so that it receives the connection events.
        super.connect(device)
        appBleManager.addOnAbRollerConnectListener(onDeviceConnectListener)
        appBleManager.connectAbRoller(device.mac)
    }

    override fun onDestroy() {
        appBleManager.removeOnAbRollerConnectListener(onDeviceConnectListener)
        super.onDestroy()
    }

    override fun checkJumpForPairSuccess(isFristPairDevice: Boolean, name: String, mac: String, device: BindDeviceResp?) {
        // For a QR-scan launch the bind response is handed to AbRollerIndexActivity and this
        // screen closes; otherwise the base handling runs.
        if (isFromQrcodeScan) {
            AbRollerIndexActivity.startActivity(getActivity(), device)
            finish()
        } else {
            super.checkJumpForPairSuccess(isFristPairDevice, name, mac, device)
        }
    }

    override fun onDeviceOpenNotifySuccess(mac: String) {
        // The listener is removed once notifications open, so later connection events do not
        // repeat this step.
        appBleManager.removeOnAbRollerConnectListener(onDeviceConnectListener)
        // The field is copied into a local value so the null check applies to it; with no stored
        // device, pairing succeeds without reading the serial number.
        val connectDevice = this.connectDevice
        if (connectDevice == null) {
            pairSuccess(mac, null)
        } else {
            readSn(connectDevice, mac)
        }
    }

    /**
     * Returns type 4 to the base class.
     */
    override fun getDeviceType(): Int {
        return 4
    }

}
