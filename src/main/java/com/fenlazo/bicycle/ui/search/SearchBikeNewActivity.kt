/*
 * Picks bike devices out of a finished BLE scan and drives pairing with one of them.
 * onSearchFinished keeps only names that LorlavexBleUtils.isBikeDevice accepts. If none match it
 * shows the failure view, if exactly one matches it connects at once, and if two or more match it
 * lists them. connect stores the chosen mac in appBleManager.searchBikeMac and registers
 * onDeviceConnectListener before calling connectBike. When notifications open, the listener is
 * removed and the flow goes on to readSn, or to pairSuccess when connectDevice is null.
 * searchBikeMac is reset to null in both finish and onDestroy.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LorlavexBleUtils
import lorlavex.yesoulmobile.R

@Route(path = "/device/bike/search")
class SearchBikeNewActivity : BaseSearchDeviceActivity() {

    companion object {
        fun startActivity(activity: Activity, isLand: Boolean = false, isInTraining: Boolean = false,
                          isFromRegister: Boolean = false, type: Int = 0, isSkipTrain: Boolean = false) {
            ARouter.getInstance().build("/device/bike/search")
                    .withBoolean("isLand", isLand)
                    .withBoolean("isInTraining", isInTraining)
                    .withBoolean("isFromRegister", isFromRegister)
                    .withBoolean("isSkipTrain", isSkipTrain)
                    .withInt("type", type)
                    .navigation(activity)
        }
    }

    override fun initViews() {
        super.initViews()
        // The fail hint is a format string, and the support phone number from UserDataManager
        // fills its placeholder.
        tvSearchFailMsg.text = String.format(resources.getString(R.string.search_bike_fail_hint_new), UserDataManager.getManager().contactUsPhone)
        setSearchAnim(R.raw.ic_search_bike_anim)
        tvSearchHint.setText(R.string.search_bike_hint)
    }

    override fun onSearchFinished(scanResultList: List<BleDevice>) {
        // Cleared first so a repeated scan never keeps devices from an earlier one.
        devices.clear()

        try {
            scanResultList.forEach {
                val name = it.name
                if (LorlavexBleUtils.isBikeDevice(name)) {
                    devices.add(it)
                }
            }

            if (devices.isEmpty()) {
                showSearchFail()
            } else if (devices.size == 1) {
                connect(devices.first())
            } else {
                showSearchResult()
            }
        } catch (e: Exception) {
        }
    }

    override fun connect(device: BleDevice) {
        super.connect(device)
        appBleManager.searchBikeMac = device.mac
        // The listener is added before connectBike so it is already in place when that call starts
        // the connection.
        appBleManager.addOnBikeConnectListener(onDeviceConnectListener)
        appBleManager.connectBike(device.mac)
    }

    override fun finish() {
        appBleManager.searchBikeMac = null
        super.finish()
    }

    override fun onDestroy() {
        appBleManager.searchBikeMac = null
        appBleManager.removeOnBikeConnectListener(onDeviceConnectListener)
        super.onDestroy()
    }

    override fun onDeviceConnected(device: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        super.onDeviceConnected(device, isHasFtms, info)
    }


    override fun onDeviceOpenNotifySuccess(mac: String) {
        appBleManager.removeOnBikeConnectListener(onDeviceConnectListener)
        connectDevice?.let {
            readSn(it, mac)
        } ?: run {
            pairSuccess(mac, null)
        }
    }

    override fun getDeviceType(): Int {
        return 1
    }
}
