/*
 * Wraps the shared ICDeviceManager body-fat-scale SDK. It initialises the SDK with the stored user
 * profile, keeps a list of the scales added through it, and passes SDK events on to registered
 * listeners. The SDK gets one internal delegate, which forwards connection changes and weight
 * readings to each listener in a copy-on-write list. Measure-step callbacks are unpacked into
 * those same weight readings. Background listening adds the bound scales by MAC and registers a
 * second listener that, on a reading from a tracked scale, unregisters itself and opens the search
 * screen if the remembered activity is in front.
 */
package com.fenlazo.bicycle.manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import cn.galvilio.icdevicemanager.ICDeviceManager
import cn.galvilio.icdevicemanager.ICDeviceManagerDelegate
import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate
import cn.galvilio.icdevicemanager.model.data.ICCoordData
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData
import cn.galvilio.icdevicemanager.model.data.ICRulerData
import cn.galvilio.icdevicemanager.model.data.ICSkipData
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData
import cn.galvilio.icdevicemanager.model.data.ICWeightData
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData
import cn.galvilio.icdevicemanager.model.device.ICDevice
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo
import cn.galvilio.icdevicemanager.model.device.ICUserInfo
import cn.galvilio.icdevicemanager.model.other.ICConstant
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig
import com.fenlazo.bicycle.ui.search.SearchWolaiFatScaleActivity
import com.fenlazo.bicycle.ui.user.UserBodyMessageActivity
import com.fenlazo.bicycle.widget.UpdateApkDialog
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ext.CollectionExt
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * Only one instance exists, built by the companion's lazy instance, so the device list and init
 * flag below are shared by every caller.
 */
class WolaiFatScaleManager private constructor() {
    private val TAG = "体脂称"

    /**
     * Holds the devices handed to addDevice or addDevices. Entries leave only in the removeDevice
     * callback, matched by ICDevice equality. The background listener checks membership here
     * before reacting to a reading.
     */
    private val connectedDevices = arrayListOf<ICDevice>()

    /**
     * Set from the onInitFinish result. While it is true, initSDK does nothing; while it is false,
     * updateUserInfo is ignored.
     */
    private var isHasInitFinishSuccess = false
    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
    /**
     * Copy-on-write, so a listener can remove itself while forEach walks a snapshot; the
     * background listener does exactly that through stopDeviceBackgroundScan inside its weight
     * callback.
     */
    private val deviceManagerDelegates = CopyOnWriteArrayList<ICDeviceManagerDelegate>()

    /**
     * The only delegate given to the SDK. Just the init, connection, weight and measure-step
     * callbacks here do any work; the others have empty bodies.
     */
    private val deviceManagerDelegate = object : ICDeviceManagerDelegate {
        override fun onInitFinish(p0: Boolean) {
            isHasInitFinishSuccess = p0
        }

        override fun onBleState(p0: ICConstant.ICBleState?) {

        }

        override fun onReceiveConfigWifiResult(p0: ICDevice?, p1: ICConstant.ICConfigWifiState?) {

        }

        override fun onReceiveDebugData(p0: ICDevice?, p1: Int, p2: Any?) {

        }

        override fun onReceiveUpgradePercent(p0: ICDevice?, p1: ICConstant.ICUpgradeStatus?, p2: Int) {

        }

        override fun onDeviceConnectionChanged(p0: ICDevice?, p1: ICConstant.ICDeviceConnectState?) {
            // Each listener has its own try, so an exception from one is dropped without skipping
            // the listeners after it.
            deviceManagerDelegates.forEach {
                try {
                    it.onDeviceConnectionChanged(p0, p1)
                } catch (e: Exception) {

                }
            }
        }

        override fun onReceiveKitchenScaleData(p0: ICDevice?, p1: ICKitchenScaleData?) {

        }

        override fun onReceiveSkipBattery(p0: ICDevice?, p1: Int) {

        }

        override fun onReceiveWeightUnitChanged(p0: ICDevice?, p1: ICConstant.ICWeightUnit?) {

        }

        override fun onReceiveSkipData(p0: ICDevice?, p1: ICSkipData?) {

        }

        override fun onReceiveWeightData(p0: ICDevice?, p1: ICWeightData?) {
            deviceManagerDelegates.forEach {
                try {
                    it.onReceiveWeightData(p0, p1)
                } catch (e: Exception) {
                }
            }
        }

        override fun onReceiveRulerData(p0: ICDevice?, p1: ICRulerData?) {

        }

        override fun onReceiveRulerHistoryData(p0: ICDevice?, p1: ICRulerData?) {

        }

        // A step with a null device, step or payload is dropped. The casts assume the SDK sends
        // ICWeightData, or ICWeightCenterData for the center step; any other payload type throws
        // ClassCastException out of this callback.
        override fun onReceiveMeasureStepData(device: ICDevice?, step: ICConstant.ICMeasureStep?, data: Any?) {

            if (device == null || step == null || data == null) {
                return
            }
            when (step) {
                ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData -> {
                    // Calls this delegate's own onReceiveWeightData, so each intermediate reading
                    // reaches every listener.
                    onReceiveWeightData(device, data as ICWeightData)
                }
                ICConstant.ICMeasureStep.ICMeasureStepMeasureCenterData -> {
                    onReceiveWeightCenterData(device, data as ICWeightCenterData)
                }
                ICConstant.ICMeasureStep.ICMeasureStepAdcStart -> {
                    addLog("${device.macAddr}: start imp... ")
                }
                ICConstant.ICMeasureStep.ICMeasureStepAdcResult -> {
                    addLog("${device.macAddr}: imp over")
                }
                ICConstant.ICMeasureStep.ICMeasureStepHrStart -> {
                    addLog("${device.macAddr}: start hr")
                }
                ICConstant.ICMeasureStep.ICMeasureStepHrResult -> {
                    addLog("${device.macAddr}: over hr: ${(data as ICWeightData).hr}")
                }
                // The final reading reaches listeners through the same onReceiveWeightData call as
                // the intermediate ones at 122. A listener that acts on the first call, such as
                // the background one, reacts to the first reading and not the final one.
                ICConstant.ICMeasureStep.ICMeasureStepMeasureOver -> {
                    val data = data as ICWeightData
                    addLog("${device.macAddr}: over measure")
                    onReceiveWeightData(device, data)
                }
                else -> {
                }
            }
        }

        override fun onReceiveWeightHistoryData(p0: ICDevice?, p1: ICWeightHistoryData?) {

        }

        override fun onReceiveWeightCenterData(p0: ICDevice?, p1: ICWeightCenterData?) {

        }

        override fun onReceiveRulerUnitChanged(p0: ICDevice?, p1: ICConstant.ICRulerUnit?) {

        }

        override fun onReceiveRulerMeasureModeChanged(p0: ICDevice?, p1: ICConstant.ICRulerMeasureMode?) {

        }

        override fun onReceiveDeviceInfo(p0: ICDevice?, p1: ICDeviceInfo?) {

        }

        override fun onReceiveCoordData(p0: ICDevice?, p1: ICCoordData?) {

        }

        override fun onReceiveHistorySkipData(p0: ICDevice?, p1: ICSkipData?) {

        }

        override fun onReceiveKitchenScaleUnitChanged(p0: ICDevice?, p1: ICConstant.ICKitchenScaleUnit?) {

        }

    }

    private val deviceManager: ICDeviceManager = ICDeviceManager.shared()


    /**
     * 初始化 SDK
     */
    fun initSDK() {

        if (!isHasInitFinishSuccess) {
            isHasInitFinishSuccess = false
            addLog("初始化SDK")
            // The delegate is set before initMgrWithConfig so that the onInitFinish result lands
            // in isHasInitFinishSuccess.
            deviceManager.setDelegate(deviceManagerDelegate)
            val config = ICDeviceManagerConfig().apply {
                context = AppUtils.appContext
            }
            // The flag stays false until onInitFinish reports true. A second initSDK call before
            // that point repeats the whole setup.
            deviceManager.initMgrWithConfig(config)
            // The profile comes from UserDataManager, with units fixed to kg and cm and userIndex
            // fixed to 1, the same values updateUserInfo uses.
            val info = ICUserInfo()
            info.height = UserDataManager.manager.userHeight
            info.weight = UserDataManager.manager.userWeight
            info.age = UserDataManager.manager.age
            info.sex = if (UserDataManager.manager.userIsMan) ICConstant.ICSexType.ICSexTypeMale else ICConstant.ICSexType.ICSexTypeFemal
            info.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg
            info.peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal
            info.rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitCM
            info.userIndex = 1
            deviceManager.updateUserInfo(info)
        }
    }

    /**
     * 添加接收消息通知
     */
    fun addDeviceManagerDelegates(deviceManagerDelegate: ICDeviceManagerDelegate) {
        deviceManagerDelegates.add(deviceManagerDelegate)
    }

    /**
     * 移除通知
     */
    fun removeDeviceManagerDelegates(deviceManagerDelegate: ICDeviceManagerDelegate) {
        deviceManagerDelegates.remove(deviceManagerDelegate)
    }

    /**
     * Sends a server-side profile to the SDK. It does nothing until init has succeeded, and any
     * exception while building or sending it is swallowed.
     */
    fun updateUserInfo(user: UserResp) {
        try {
            if (isHasInitFinishSuccess) {
                val info = ICUserInfo()
                info.height = user.height
                info.weight = user.wt
                info.age = user.age
                info.sex = if (user.isMale) ICConstant.ICSexType.ICSexTypeMale else ICConstant.ICSexType.ICSexTypeFemal
                info.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg
                info.peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal
                info.rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitCM
                info.userIndex = 1
                deviceManager.updateUserInfo(info)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Scan results go only to the given delegate, not to the registered listeners.
     */
    fun scanDevice(delegate: ICScanDeviceDelegate) {
        deviceManager.scanDevice(delegate)
    }

    fun stopScan() {
        addLog("停止扫描")
        deviceManager.stopScan()
    }

    fun addLog(log: String) {
        LogUtils.d(TAG, log)
    }


    /**
     * 删除之前添加过的设备，删除回调中将其移出已连接列表
     */
    fun removeDevice(devices: ArrayList<ICDevice>, callback: () -> Unit) {
        // For an empty list, the callback runs at once on the calling thread. Otherwise it runs
        // when the SDK has reported once per device. For example, with three devices it runs on
        // the third onCallBack; if fewer reports arrive, it never runs.
        if (CollectionExt.isNotNullAndEmpty(devices)) {
            var callbackSize = 0
            deviceManager.removeDevices(devices, object : ICConstant.ICRemoveDeviceCallBack {
                override fun onCallBack(device: ICDevice?, code: ICConstant.ICRemoveDeviceCallBackCode?) {
                    if (device != null) {
                        // The device leaves the tracked list on any result code, not only on
                        // success.
                        connectedDevices.remove(device)
                    }
                    addLog("删除体脂称${device?.macAddr}")
                    callbackSize++
                    if (callbackSize == devices.size) {
                        callback()
                    }
                }

            })
        } else {
            callback()
        }
    }

    /**
     * Works on a copy, so removals done in the callbacks do not change the list being removed. For
     * example, if A, B and C are tracked and B is the filter, A and C are removed and the callback
     * runs after two reports. If only the filter device is tracked, the copy is empty and the
     * callback runs at once.
     */
    fun removeAllDevice(filterDevice: ICDevice? = null, callback: () -> Unit) {
        if (connectedDevices.size > 0) {
            val scaleLists = arrayListOf<ICDevice>()
            scaleLists.addAll(connectedDevices)
            if (filterDevice != null) {
                scaleLists.remove(filterDevice)
            }
            removeDevice(scaleLists, callback)
        } else {
            callback()
        }
    }

    /**
     * 添加一个设备
     */
    fun addDevice(device: ICDevice, callback: ICConstant.ICAddDeviceCallBack) {
        // The device is tracked before the SDK call and whatever its result. Because the list is a
        // plain ArrayList, adding the same device twice stores it twice.
        connectedDevices.add(device)
        deviceManager.addDevice(device, callback)

    }

    fun addDevices(devices: List<ICDevice>, callback: ICConstant.ICAddDeviceCallBack) {
        connectedDevices.addAll(devices)
        deviceManager.addDevices(devices, callback)
    }

    /**
     * A weak reference, so the singleton does not keep the activity alive once it is destroyed.
     */
    private var wrMainActivity: WeakReference<SupportBaseActivity>? = null
    /**
     * The listener registered by startDeviceBackgroundScan. Only its weight callback acts.
     */
    private val backgroundScanDeviceManagerDelegate = object : ICDeviceManagerDelegate {
        override fun onInitFinish(p0: Boolean) {

        }

        override fun onBleState(p0: ICConstant.ICBleState?) {

        }

        override fun onReceiveConfigWifiResult(p0: ICDevice?, p1: ICConstant.ICConfigWifiState?) {

        }

        override fun onReceiveDebugData(p0: ICDevice?, p1: Int, p2: Any?) {

        }

        override fun onReceiveUpgradePercent(p0: ICDevice?, p1: ICConstant.ICUpgradeStatus?, p2: Int) {

        }

        override fun onDeviceConnectionChanged(p0: ICDevice?, p1: ICConstant.ICDeviceConnectState?) {

        }

        override fun onReceiveKitchenScaleData(p0: ICDevice?, p1: ICKitchenScaleData?) {

        }

        override fun onReceiveSkipBattery(p0: ICDevice?, p1: Int) {

        }

        override fun onReceiveWeightUnitChanged(p0: ICDevice?, p1: ICConstant.ICWeightUnit?) {

        }

        override fun onReceiveSkipData(p0: ICDevice?, p1: ICSkipData?) {

        }

        override fun onReceiveWeightData(device: ICDevice?, p1: ICWeightData?) {
            device?.let {
                addLog("接收到体脂称数据 ->${it.macAddr}")
                // Reacts only to scales this manager added and only while no update dialog is
                // shown. The match uses ICDevice equality against the MAC-only devices built in
                // startDeviceBackgroundScan.
                if ( connectedDevices.contains(it) && !UpdateApkDialog.isDialogShowing) {
                    addLog("接收到体脂称数据")
                    val mac = it.macAddr
                    // Unregisters before jumping, so later readings in the same measurement do not
                    // open the search screen again.
                    stopDeviceBackgroundScan(it)
                    jumpToWolaiFatScaleForBackgroundScan(mac)
                }
            }
        }

        override fun onReceiveRulerData(p0: ICDevice?, p1: ICRulerData?) {

        }

        override fun onReceiveRulerHistoryData(p0: ICDevice?, p1: ICRulerData?) {

        }

        override fun onReceiveMeasureStepData(p0: ICDevice?, p1: ICConstant.ICMeasureStep?, p2: Any?) {

        }

        override fun onReceiveWeightHistoryData(p0: ICDevice?, p1: ICWeightHistoryData?) {

        }

        override fun onReceiveWeightCenterData(p0: ICDevice?, p1: ICWeightCenterData?) {

        }

        override fun onReceiveRulerUnitChanged(p0: ICDevice?, p1: ICConstant.ICRulerUnit?) {

        }

        override fun onReceiveRulerMeasureModeChanged(p0: ICDevice?, p1: ICConstant.ICRulerMeasureMode?) {

        }

        override fun onReceiveDeviceInfo(p0: ICDevice?, p1: ICDeviceInfo?) {

        }

        override fun onReceiveCoordData(p0: ICDevice?, p1: ICCoordData?) {

        }

        override fun onReceiveHistorySkipData(p0: ICDevice?, p1: ICSkipData?) {

        }

        override fun onReceiveKitchenScaleUnitChanged(p0: ICDevice?, p1: ICConstant.ICKitchenScaleUnit?) {

        }

    }

    /**
     * 根据 活动状态跳转
     */
    private fun jumpToWolaiFatScaleForBackgroundScan(mac: String){
        // Three outcomes: no remembered activity, only a log line; activity collected or not in
        // front, only a log line; otherwise the search screen opens for this MAC, and
        // UserBodyMessageActivity is also finished.
        if (wrMainActivity == null) {
            addLog("wrActivity ==null  或者不在前台")
        }else{
            val activity = wrMainActivity?.get()
            if (activity != null && activity.isInFront()) {
                addLog("跳到搜索界面")
                SearchWolaiFatScaleActivity.startActivity(activity,mac)
                if (activity is UserBodyMessageActivity){
                    activity.finish()
                }
            }else{
                addLog("Activity ==null ")
            }
        }
    }

    /**
     * 后台 监听指定设备 获取数据
     */
    fun startDeviceBackgroundScan(activity: SupportBaseActivity, devices: ArrayList<BindDeviceResp>) {
        // The activity is remembered even when the Bluetooth permission is missing, but in that
        // case nothing else happens.
        wrMainActivity = WeakReference(activity)
        if (checkBlePermission(activity)) {
            if (!isHasInitFinishSuccess)
                initSDK()


            // Each bound record becomes a bare ICDevice carrying only its MAC.
            val scaleLists = arrayListOf<ICDevice>()
            devices.forEach {
                val device = ICDevice().apply {
                    this.macAddr = it.mac
                }
                scaleLists.add(device)
            }

            // With no bound devices it returns before registering the listener, so no background
            // jump can happen.
            if (scaleLists.isEmpty()) {
                return
            }

            addLog("后台监听 添加设备 ->${scaleLists.size}")
            //去除 未绑定 的设备
            val remoceLists = arrayListOf<ICDevice>()
            // Tracked devices that are no longer bound are removed. The removal is not awaited,
            // since the callback is empty, and it runs alongside the adds below.
            connectedDevices.forEach {
                if (!scaleLists.contains(it)){
                    remoceLists.add(it)
                }
            }
            if (!remoceLists.isEmpty()){
                removeDevice(remoceLists){}
            }

            // addIfAbsent keeps repeated calls from registering the listener twice.
            deviceManagerDelegates.addIfAbsent(backgroundScanDeviceManagerDelegate)
            addDevices(scaleLists,object : ICConstant.ICAddDeviceCallBack {
                // Counts callbacks for the log line only; the result code is not checked.
                var position = 0
                override fun onCallBack(device: ICDevice?, code: ICConstant.ICAddDeviceCallBackCode?) {
                    addLog("后台监听 添加设备成功 ->$position ， mac：${device?.macAddr}")
                    position++
                }
            })

        }
    }

    /**
     * 停止后台监听 获取数据
     */
    fun stopDeviceBackgroundScan(filterDevice: ICDevice? = null) {

        // Only unregisters the listener; the devices stay added with the SDK and in the tracked
        // list.
        if (deviceManagerDelegates.contains(backgroundScanDeviceManagerDelegate)) {
            deviceManagerDelegates.remove(backgroundScanDeviceManagerDelegate)
        }
    }


    companion object {
        private const val MSG_WHAT_CANCEL_SCAN = 1
        const val SCAN_TIME_OUT = 2500L

        /**
         * Synchronized lazy init creates exactly one manager, on first access from any thread.
         */
        @JvmStatic
        val instance: WolaiFatScaleManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WolaiFatScaleManager() }

        /**
         * Both helpers pass straight through to the SDK's static permission methods;
         * startDeviceBackgroundScan checks the permission with the first one before doing any
         * work.
         */
        @JvmStatic
        fun checkBlePermission(context: Context) = ICDeviceManager.checkBlePermission(context)

        @JvmStatic
        fun requestBlePermission(activity: Activity) {
            ICDeviceManager.requestBlePermission(activity)
        }
    }
}
