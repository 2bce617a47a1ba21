/*
 * Specializes a base device-search screen for treadmills, and ARouter can open it by path. After a
 * scan, only devices whose names pass the treadmill check are kept. The screen then shows a
 * failure message, connects at once to a single match, or lists several matches. A connection
 * registers the shared connect listener, which is removed once notifications open or the screen is
 * destroyed.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LorlavexBleUtils
import lorlavex.yesoulmobile.R

@Route(path = "/device/treadmill/search")
class SearchTreadmillActivity  : BaseSearchDeviceActivity() {

    companion object{
        fun startActivity(activity: Activity, isLand: Boolean = false, isInTraining: Boolean = false, isFromRegister: Boolean = false, type: Int = 0){
            ARouter.getInstance().build("/device/treadmill/search")
                    .withBoolean("isLand", isLand)
                    .withBoolean("isInTraining", isInTraining)
                    .withBoolean("isFromRegister", isFromRegister)
                    .withInt("type", type)
                    .navigation(activity)
        }
    }

    override fun initViews() {
        super.initViews()
        tvSearchFailMsg.text = String.format(resources.getString(R.string.search_treadmill_fail_hint), UserDataManager.getManager().contactUsPhone)
        setSearchAnim(R.raw.ic_search_treadmill_anim)
        tvSearchHint.setText(R.string.search_treadmill_hint)
    }

    override fun onSearchFinished(scanResultList: List<BleDevice>) {
        // Cleared first so that a repeated scan keeps no devices from an earlier scan.
        devices.clear()
        for (device in scanResultList) {
            val deviceName = device.name
            if (LorlavexBleUtils.isTreadmillDevice(deviceName)) {
                devices.add(device)
            }
        }
        when {
            devices.isEmpty() -> showSearchFail()
            // With exactly one treadmill found, it connects straight away instead of showing a
            // list.
            devices.size == 1 -> connect(devices.first())
            else -> showSearchResult()
        }
    }

    override fun connect(device: BleDevice) {
        super.connect(device)
        // The listener is registered before the connection starts, so callbacks raised during the
        // connection reach this screen.
        appBleManager.addOnTreadmillConnectListener(onDeviceConnectListener)
        appBleManager.connectTreadmill(device.mac)
    }

    override fun onDestroy() {
        appBleManager.removeOnTreadmillConnectListener(onDeviceConnectListener)
        super.onDestroy()
    }

    override fun onDeviceOpenNotifySuccess(mac: String) {
        // Removed here so that later treadmill connection events no longer reach this screen.
        appBleManager.removeOnTreadmillConnectListener(onDeviceConnectListener)
        // Read once into a local value so that the null check and readSn see the same device.
        val d = connectDevice
        if (d == null){
            pairSuccess(mac, null)
        }else {
            readSn(d, mac)
        }
    }

    // device type code of the treadmill
    override fun getDeviceType(): Int {
        return 2
    }
}
