/*
 * Finds and connects a rowing machine by filling in hooks of the shared search screen. search
 * first drops any current rowing-machine link. onSearchFinished keeps only devices with a
 * non-empty name that LorlavexBleUtils accepts, then shows the failure panel, connects to a single
 * match, or lists several. connect registers the base listener with the manager; once
 * notifications open, that listener is removed and the flow moves on to reading the serial or to
 * pairing.
 */
package com.fenlazo.bicycle.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LorlavexBleUtils
import lorlavex.yesoulmobile.R

@Route(path = "/device/rowingMachine/search")
class SearchRowingMachineActivity : BaseSearchDeviceActivity() {

    override fun getDeviceType(): Int {
        return 3
    }

    override fun initViews() {
        super.initViews()
        // The failure hint is formatted with the contact phone number taken from UserDataManager.
        tvSearchFailMsg.text = String.format(
            resources.getString(R.string.search_rowing_machine_fail_hint),
            UserDataManager.getManager().contactUsPhone
        )

        setSearchAnim(R.raw.ic_search_rowing_machine_anim)

        tvSearchHint.setText(R.string.search_rowing_machine_hint)
    }

    override fun onSearchFinished(scanResultList: List<BleDevice>) {
        devices.clear()
        val size = scanResultList.size
        for (i in 0 until size) {
            val device = scanResultList[i]
            val deviceName = device.name
            val deviceAddress = device.mac
            // TextUtils.isEmpty rejects both null and empty names before the rowing-machine check
            // sees them.
            if (!TextUtils.isEmpty(deviceName)&&LorlavexBleUtils.isRowingMachine(deviceName,deviceAddress)) {
                devices.add(device)
            }
        }
        if (devices.isEmpty()) {//未搜索到设备
            showSearchFail()
        } else if (devices.size == 1) {//搜索到一个设备，直接连接
            connect(devices.first())
        } else {//搜索到多个设备，显示设备列表
            showSearchResult()
        }
    }

    override fun search() {
        AppBleManager.getManager().disConnectRowingMachine()
        super.search()
    }

    override fun connect(device: BleDevice) {
        // The listener is added before the connect call so that the attempt's callbacks have a
        // receiver.
        super.connect(device)
        appBleManager.addOnRowingMachineConnectListener(onDeviceConnectListener)
        appBleManager.connectRowingMachine(device.mac)
    }

    override fun onDestroy() {
        appBleManager.removeOnRowingMachineConnectListener(onDeviceConnectListener)
        super.onDestroy()
    }

    override fun onDeviceOpenNotifySuccess(mac: String) {
        appBleManager.removeOnRowingMachineConnectListener(onDeviceConnectListener)
        val connectDevice = this.connectDevice
        // Copying the property into a local lets Kotlin smart-cast it. With no stored device,
        // pairing completes with the address alone; otherwise the device and address go to readSn.
        if (connectDevice == null) {
            pairSuccess(mac, null)
        } else {
            readSn(connectDevice, mac)
        }
    }

    companion object {
        fun startActivity(
            activity: Activity,
            isLand: Boolean = false,//是否横屏
            isInTraining: Boolean = false,//是否在骑行中
            isFromRegister: Boolean = false,
            type: Int = 0//搜索设备的业务类型
        ) {
            // The path must match the @Route path above, and the extras use the same keys the
            // screen reads.
            ARouter.getInstance().build("/device/rowingMachine/search")
                .withBoolean("isLand", isLand)
                .withBoolean("isInTraining", isInTraining)
                .withBoolean("isFromRegister", isFromRegister)
                .withInt("type", type)
                .navigation(activity)
        }
    }
}
