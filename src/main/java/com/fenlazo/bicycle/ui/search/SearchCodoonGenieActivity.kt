/*
 * Filters a finished BLE scan down to Codoon Genie devices, pairs with one of them, and opens a
 * guide screen after a first pairing. The scan outcome follows the same rule as the other search
 * screens: none found shows the failure view, one is connected directly, and several are listed.
 * The connection reuses appBleManager's bike listener and connectBike. When notifications open,
 * the listener is removed and the name and mac are stored twice, once through savePairInfo and
 * once through UserDataManager.savePairBike. checkJumpForPairSuccess then closes two earlier
 * screens by event, opens the guide only for a first pairing, and finishes.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.ui.search.device.CodoonGenieGuideActivity
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.LorlavexBleUtils
import lorlavex.yesoulmobile.R

@Route(path = "/device/codoonGenie/search")
class SearchCodoonGenieActivity : BaseSearchDeviceActivity() {

    companion object {
        fun startActivity(activity: Activity, isLand: Boolean = false, isInTraining: Boolean = false,
                          isFromRegister: Boolean = false, type: Int = 0) {
            ARouter.getInstance().build("/device/codoonGenie/search")
                    .withBoolean("isLand", isLand)
                    .withBoolean("isInTraining", isInTraining)
                    .withBoolean("isFromRegister", isFromRegister)
                    .withInt("type", type)
                    .navigation(activity)
        }
    }

    override fun initViews() {
        super.initViews()
        // A plain text hint here, with no phone number formatted in.
        tvSearchFailMsg.setText(R.string.search_codoon_genie_fail_hint)
        setSearchAnim(R.raw.ic_search_codoon_genie_anim)
        tvSearchHint.setText(R.string.search_codoon_genie_hint)
    }

    override fun onSearchFinished(scanResultList: List<BleDevice>) {
        devices.clear()

        try {
            scanResultList.forEach {
                val name = it.name
                if (LorlavexBleUtils.isCodoonGenie(name)) {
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
        } catch (e : Exception) {

        }


    }

    override fun connect(device: BleDevice) {
        super.connect(device)
        // Registered before connectBike so the listener is in place when the connection starts;
        // onDestroy and onDeviceOpenNotifySuccess both remove it again.
        appBleManager.addOnBikeConnectListener(onDeviceConnectListener)
        appBleManager.connectBike(device.mac)
    }

    override fun onDestroy() {
        appBleManager.removeOnBikeConnectListener(onDeviceConnectListener)
        super.onDestroy()
    }

    override fun onDeviceConnected(device: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        super.onDeviceConnected(device, isHasFtms, info)
    }


    override fun onDeviceOpenNotifySuccess(mac: String) {
        // super runs first, and then the listener is dropped so later connection callbacks from
        // appBleManager no longer reach this screen.
        super.onDeviceOpenNotifySuccess(mac)
        appBleManager.removeOnBikeConnectListener(onDeviceConnectListener)
        savePairInfo(connectName, mac)
        UserDataManager.getManager().savePairBike(connectName, mac)
    }

    override fun checkJumpForPairSuccess(isFristPairDevice: Boolean, name: String, mac: String, device: BindDeviceResp?) {
        // Each event names the screen to close only by this string, which is not checked against
        // any class.
        RxBus.send(ActivtiyToFinishEvent("SelectDeviceModelActivity"))
        RxBus.send(ActivtiyToFinishEvent("SelectDeviceTypeActivity"))
        if (isFristPairDevice) {
            CodoonGenieGuideActivity.startActivity(activity)
        }
        // Called on both branches, so this screen closes whether or not the guide opens.
        finish()
    }

    override fun getDeviceType(): Int {
        return 16
    }

}
