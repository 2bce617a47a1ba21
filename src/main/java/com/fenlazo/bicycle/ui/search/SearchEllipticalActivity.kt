/*
 * Filters a finished BLE scan down to elliptical devices and connects to one of them through
 * appBleManager's elliptical calls. Any elliptical connection is dropped before every scan. After
 * the scan, none found shows the failure view, one is connected at once, and several are listed.
 * The elliptical connect listener is added before connectElliptical and removed again when
 * notifications open or the screen is destroyed. Pairing then goes on to readSn, or to pairSuccess
 * when connectDevice is null.
 */
package com.fenlazo.bicycle.ui.search

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LorlavexBleUtils
import lorlavex.yesoulmobile.R

@Route(path = "/device/elliptical/search")
class SearchEllipticalActivity : BaseSearchDeviceActivity() {

    companion object {
        fun startActivity(activity: Activity, isLand: Boolean = false, isInTraining: Boolean = false,
                          isFromRegister: Boolean = false, type: Int = 0) {
            ARouter.getInstance().build("/device/elliptical/search")
                    .withBoolean("isLand", isLand)
                    .withBoolean("isInTraining", isInTraining)
                    .withBoolean("isFromRegister", isFromRegister)
                    .withInt("type", type)
                    .navigation(activity)
        }
    }

    override fun initViews() {
        super.initViews()
        tvSearchFailMsg.text = String.format(resources.getString(R.string.search_elliptical_fail_hint), UserDataManager.getManager().contactUsPhone)
        setSearchAnim(R.raw.ic_search_elliptical_anim)
        tvSearchHint.setText(R.string.search_elliptical_hint)
    }

    override fun search() {
        appBleManager.disConnectElliptical()
        super.search()
    }

    override fun onSearchFinished(scanResultList: List<BleDevice>) {
        devices.clear()
        // Unlike the bike and Codoon Genie screens, there is no try/catch around this loop, so an
        // exception here leaves the method.
        scanResultList.forEach {
            val name = it.name
            if (LorlavexBleUtils.isEllipticalDevice(name)) {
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
    }

    override fun connect(device: BleDevice) {
        super.connect(device)
        appBleManager.addOnEllipticalConnectListener(onDeviceConnectListener)
        appBleManager.connectElliptical(device.mac)
    }

    override fun onDestroy() {
        appBleManager.removeOnEllipticalConnectListener(onDeviceConnectListener)
        super.onDestroy()
    }

    override fun onDeviceOpenNotifySuccess(mac: String) {
        appBleManager.removeOnEllipticalConnectListener(onDeviceConnectListener)
        // When connectDevice is null, the serial read is skipped and pairing completes with a null
        // second argument.
        connectDevice?.let {
            readSn(it, mac)
        } ?: run {
            pairSuccess(mac, null)
        }
    }

    override fun getDeviceType(): Int {
        // A fixed type code that differs from the 1 and 16 returned by the other two search
        // screens.
        return 5
    }



}
