/*
 * Runs the connection and heart-rate side of a training session, leaving the trainer device itself
 * to subclasses through abstract hooks. startTraining scans for 3 s and then calls
 * startConnectDevice, which connects the device and, 3 s later, the paired heart-rate band; a
 * Bluetooth-on broadcast repeats that step. Heart-rate listeners are registered in init, feed
 * readings into the running totals and call notifyDataChanged, and they post delayed reconnect
 * messages to the main-looper handler. stopTraining and destroy set the finish flags, clear the
 * handler and unregister the receiver, and they keep or drop connections depending on
 * isSupportFtms.
 */
package com.fenlazo.bicycle.manager

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.bean.HeartRateBleDevice
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnHeartRateConnectListener
import com.fenlazo.support.ble.listener.OnHeartRateDataReceiveListener
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.SmartKnobUtils

import io.reactivex.disposables.Disposable

/**
 * Subclasses supply device connection, device listener removal, pair removal and data publishing
 * through the abstract members; the two listeners passed in receive connection events and data
 * changes.
 */
abstract class TrainDeviceBaseStrategy(
    val lifecycleOwner: LifecycleOwner,
    val onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    val onTrainDataChangedListener: OnTrainDataChangedListener
) {
    /**
     * 设备是否自动重连；
     */
    protected var isDeviceAutoConnectEnable = true

    /**
     * 手环是否自动重连；
     */
    protected var isHeartRateAutoConnectEnable = true
    /**
     * Uses the runtime class name, so log lines name the concrete subclass rather than this base
     * class.
     */
    private val TAG = javaClass.simpleName

    companion object {
        /**
         * MSG_WHAT_HEART_RATE_RECONNECT is posted after a band drops or fails to connect, and
         * TIME_DELAY_MILLIS_DISCONNECT_RECONNECT is the delay used for those retries.
         */
        const val MSG_WHAT_HEART_RATE_RECONNECT = 0x0002
        const val TIME_DELAY_MILLIS_DISCONNECT_RECONNECT = 3000L
        const val TIME_DELAY_WHEN_DEVICE_AND_HEARTRATE_UNCONNECT = 1000L

        // 重连设备
        const val MSG_WHAT_DEVICE_RECONNECT = 0x0004
        /**
         * Each handling of this message schedules the next one 1000 ms later, so a single send
         * starts a repeating refresh loop.
         */
        const val MSG_WHAT_NOTIFY_DATA_CHANGED = 0x0005
        const val MSG_WHAT_RESET_DATA_AFTER_DEVICE_DISCONNECT = 0x0006
        const val TIME_DELAY_RESET_DATA_AFTER_DEVICE_DISCONNECT: Long = 300L
        const val TIME_DELAY_MILLIS_CONNECT_FAIL = 5000L
    }

    /**
     * Set only by destroy; autoConnectHeartRate and startConnectDevice check it so no connection
     * attempt starts after destroy.
     */
    protected var isDestroy = false

    /**
     * Set by stopTraining and destroy; the handler checks it before dispatching each message.
     */
    protected var isHasFinished = false

    // 心率设备当没有心率数据时 1s内更新一次
    protected val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread, so subclass hooks called from here must not block.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (isHasFinished) {
                removeCallbacksAndMessages(null)
            }
            when (msg.what) {
                MSG_WHAT_HEART_RATE_RECONNECT -> {
                    autoConnectHeartRate()
                }
                MSG_WHAT_NOTIFY_DATA_CHANGED -> {
                    // Exceptions from notifyDataChanged are swallowed so the loop keeps
                    // rescheduling. Removing before sending keeps at most one refresh pending, so
                    // repeated triggers never stack parallel loops.
                    try{
                        notifyDataChanged()
                    }catch (e:Exception){}
                    removeMessages(MSG_WHAT_NOTIFY_DATA_CHANGED)
                    sendEmptyMessageDelayed(MSG_WHAT_NOTIFY_DATA_CHANGED, 1000L)
                }
                MSG_WHAT_DEVICE_RECONNECT -> {
                    AppBleManager.log("MSG_WHAT_DEVICE_RECONNECT")
                    autoConnectDevice()
                }
                MSG_WHAT_RESET_DATA_AFTER_DEVICE_DISCONNECT -> {
                    resetDataAfterDisconnect()
                }
            }
        }
    }

    /**
     * Empty default hook, run when the reset message arrives.
     */
    open fun resetDataAfterDisconnect() {}

    /**
     * Readable by callers, but only this class and subclasses may change it.
     */
    var isDeviceConnected = false
        protected set
    protected var isNeedConnectHeartRate = true
    /**
     * Shared singleton; the heart-rate listeners below are added to it in init and removed from it
     * by destroy and the removal helpers.
     */
    val appBleManager: AppBleManager = AppBleManager.getManager()
    protected val userDataManager: UserDataManager = UserDataManager.getManager()
    protected var pairHeartRateMac = ""
    protected var pairDeviceMac = ""
    /**
     * Decides whether isEnableToControlDevice is true, and whether stopTraining and destroy leave
     * the device connected.
     */
    var isSupportFtms = false//设备支持FTMS 可低延迟互控
    var isDeviceSupportSyncData = false
    var isDeviceSupportMutualControl = false
    var connectedDevice: BleDevice? = null
    protected var getUserPairDeviceDisposable: Disposable? = null

    private var isFinishSmartKnob = false
    fun isIdleStatus() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户信息
    ///////////////////////////////////////////////////////////////////////////
    protected var isWoman = false
    /**
     * Default used when startTraining is given a weight outside the open range 10 to 200.
     */
    protected var userWeight = 60.0
    protected var isPause = false

    ///////////////////////////////////////////////////////////////////////////
    // 心率
    ///////////////////////////////////////////////////////////////////////////
    protected var heartRate = 0 //当前心率值
    protected var heartRateDevice = 0

    ///////////////////////////////////////////////////////////////////////////
    // 平均心率
    ///////////////////////////////////////////////////////////////////////////
    protected var totalHeartRateCount = 0
    protected var avgHeartRate = 0//平均心率值
    protected var totalHeartRate = 0L//总的心率和

    ///////////////////////////////////////////////////////////////////////////
    // 距离
    ///////////////////////////////////////////////////////////////////////////
    protected var lastReportTime: Long = 0
    protected var lastDeviceReportTime: Long = 0
    protected var now: Long = 0

    /**
     * Steps run in order: store user data, optionally mark paused, scan, stamp the report time,
     * register the Bluetooth receiver. The weight bounds are exclusive: 10.0 is ignored and 10.5
     * is stored, while 250 leaves the previous value.
     */
    open fun startTraining(isWoman: Boolean, userWeight: Double, isPauseTrain: Boolean = false) {
        this.isWoman = isWoman
        if (userWeight > 10 && userWeight < 200) {
            this.userWeight = userWeight
        }
        if (isPauseTrain) {
            pauseTraining()
        }
        // Scan results are ignored. The scan only delays the connect, which runs either when the
        // scan fails to start or when the 3000 ms scan finishes.
        appBleManager.scan(3000L, object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                if (!success) {
                    startConnectDevice()
                }
            }

            override fun onScanning(result: BleDevice?) {}
            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                startConnectDevice()
            }
        })
        // elapsedRealtime is monotonic, so wall-clock changes do not affect later interval maths.
        lastReportTime = SystemClock.elapsedRealtime()
        registerBluetoothReceiver()
    }


    private var isHasRegisterBluetoothReceiver = false

    abstract fun notifyDataChanged()

    /**
     * Clears only counters and timestamps; connection flags, pause state and user data stay as
     * they are.
     */
    open fun resetTrainData() {
        heartRate = 0
        heartRateDevice = 0
        avgHeartRate = 0
        lastReportTime = 0
        lastDeviceReportTime = 0
        now = 0
        totalHeartRateCount = 0
        totalHeartRate = 0
    }

    fun resumeTraining() {
        isPause = false
    }

    fun pauseTraining() {
        isPause = true
    }

    abstract fun removeDeviceListeners()
    abstract fun removePairDevice()

    /**
     * Same as removeAllListeners, except that every BLE device is disconnected first.
     */
    fun disconnectAllDeviceAndRemoveListeners() {
        AppBleManager.log(TAG + "  disconnectAllDeviceAndRemoveListeners--->" + javaClass.simpleName)
        appBleManager.disconnectAllDevice()
        appBleManager.removeOnHeartRateConnectListener(onHeartRateConnectListener)
        appBleManager.removeOnHeartRateDataReceiveListener(onHeartRateDataReceiveListener)
        removeDeviceListeners()
    }

    fun removeAllListeners() {
        appBleManager.removeOnHeartRateConnectListener(onHeartRateConnectListener)
        appBleManager.removeOnHeartRateDataReceiveListener(onHeartRateDataReceiveListener)
        removeDeviceListeners()
    }


    /**
     * Pending handler messages are cleared only when disconnecting. The heart-rate band is always
     * dropped, but other devices are disconnected and the manager destroyed only for non-FTMS
     * devices. The receiver is unregistered in every case.
     */
    open fun stopTraining(disconnectDevice: Boolean = true) {
        isHasFinished = true
        if (disconnectDevice) {
            handler.removeCallbacksAndMessages(null)
        }
        if (disconnectDevice) {
            AppBleManager.log(TAG + "  stopTraining disconnectDevice ->" + disconnectDevice)
            appBleManager.disConnectHeartRate()
            if (!isSupportFtms) {
                appBleManager.disconnectAllDevice()
                appBleManager.destroy()
            }
        }
        unRegisterBluetoothReceiver()
    }

    /**
     * Heart-rate listeners and the receiver are always removed. Devices are disconnected and
     * device listeners removed only when forced or when the device is not FTMS. Unlike
     * stopTraining, this does not call appBleManager.destroy.
     */
    open fun destroy(forceDisconnectDevice: Boolean = false) {
        isHasFinished = true
        isDestroy = true
        handler.removeCallbacksAndMessages(null)
        appBleManager.removeOnHeartRateConnectListener(onHeartRateConnectListener)
        appBleManager.removeOnHeartRateDataReceiveListener(onHeartRateDataReceiveListener)
        unRegisterBluetoothReceiver()
        handler.removeCallbacksAndMessages(null)
        if (forceDisconnectDevice||!isSupportFtms) {
            appBleManager.disconnectAllDevice()
            removeDeviceListeners()
        }
        handler.removeCallbacksAndMessages(null)
    }


    open fun disConnectDeviceForRePair() {
        disConnectDevice()
    }

    abstract fun disConnectDevice()
    /**
     * Cancels a queued retry first, so a deliberate disconnect is not undone by a reconnect
     * message that arrives later.
     */
    fun disConnectHeartRate() {
        handler.removeMessages(MSG_WHAT_HEART_RATE_RECONNECT)
        appBleManager.disConnectHeartRate()
    }

    /**
     * Re-reads the paired MAC on each call. It connects only when heart-rate connection is wanted,
     * the MAC is non-empty and the manager reports state 0 for it, so an empty pairing never
     * triggers a connect.
     */
    fun autoConnectHeartRate() {
        if (isDestroy) {
            return
        }
        handler.removeMessages(MSG_WHAT_HEART_RATE_RECONNECT)
        if (isNeedConnectHeartRate) {
            pairHeartRateMac = userDataManager.getPairHeartRateMac()
            if (!TextUtils.isEmpty(pairHeartRateMac) && appBleManager.getConnectState(pairHeartRateMac) == 0
            ) {
                appBleManager.connectHeartRate(pairHeartRateMac)
            }
        }
    }

    /**
     * 开启自动连接
     */
    private fun startConnectDevice() {
        // Reached from the scan callbacks and the Bluetooth-on broadcast; returns at once after
        // destroy.
        if (isDestroy) {
            return
        }
        AppBleManager.log("$TAG startConnectDevice")
        autoConnectDevice()
        if (isNeedConnectHeartRate) {
            // Posted as a runnable rather than a what-message, so
            // removeMessages(MSG_WHAT_HEART_RATE_RECONNECT) does not cancel it; only
            // removeCallbacksAndMessages(null) does.
            handler.postDelayed({
                autoConnectHeartRate()
            }, 3000L)
        }
    }

    abstract fun autoConnectDevice()

    /**
     * Ignores zero readings and readings taken while paused. Band readings always count. A device
     * reading of 118 counts while heartRate is 0, but is dropped while the band holds, say, 120,
     * so the two sources are never summed together.
     */
    protected fun onHeartRateDataReceivedToClacTotal(heartRateReceived: Int, isHeartRate: Boolean) {
        if (heartRateReceived > 0 && !isPause) {
            //心率带的数据直接累计
            if (isHeartRate) {
                totalHeartRateCount++;
                totalHeartRate += heartRateReceived;
            } else {
                //设备上报的心率仅在没有心率带数据时累计
                if (heartRate <= 0) {
                    totalHeartRateCount++;
                    totalHeartRate += heartRateReceived;
                }
            }
        }
    }

    /**
     * Shows the toast only when the device name equals the OTA name, ignoring case. A null device
     * does nothing, and any exception is swallowed.
     */
    fun checkDeviceIsInOtaState(bleDevice: BleDevice?) {
        try {
            if (bleDevice != null && ("WS8100_OTA".equals(bleDevice.name, ignoreCase = true))) {
                ToastUtils.show(
                    AppUtils.appContext,
                    "设备OTA未完成，请从设备详情中重新升级"
                )
            }
        } catch (e: Exception) {
        }

    }

    fun setIsNeedConnectHeartRate(isNeedConnectHeartRate: Boolean) {
        this.isNeedConnectHeartRate = isNeedConnectHeartRate
    }

    /**
     * All four smart-knob methods act only when isEnableToControlDevice is true and a device is
     * connected. Otherwise they only log, and any callback passed in is never invoked.
     */
    fun smartKnobStartOrResumeTraining() {
        val isEnableToControlDevice = isEnableToControlDevice()
        AppBleManager.log("$TAG smartKnobStartOrResumeTraining,isEnableToControlDevice->$isEnableToControlDevice ")
        if (isEnableToControlDevice&&connectedDevice!=null){
            SmartKnobUtils.startOrResumeTraining(lifecycleOwner, connectedDevice!!)
        }
    }

    fun smartKnobStartOrResumeTraining(callback: (Boolean) -> Unit,isInoreCurrentState: Boolean) {
        val isEnableToControlDevice = isEnableToControlDevice()
        AppBleManager.log("$TAG smartKnobStartOrResumeTraining,isEnableToControlDevice->$isEnableToControlDevice  ,isInoreCurrentState->$isInoreCurrentState")
        if (isEnableToControlDevice&&connectedDevice!=null){
            SmartKnobUtils.startOrResumeTraining(lifecycleOwner, connectedDevice!!,callback,isInoreCurrentState = isInoreCurrentState)
        }
    }
    fun smartKnobPauseTraining() {
        val isEnableToControlDevice = isEnableToControlDevice()
        AppBleManager.log("$TAG smartKnobPauseTraining,isEnableToControlDevice->$isEnableToControlDevice ")
        if (isEnableToControlDevice&&connectedDevice!=null) {
            SmartKnobUtils.pauseTraining(lifecycleOwner, connectedDevice!!)
        }
    }

    fun smartKnobPauseTraining(callback: (Boolean) -> Unit,isInoreCurrentState: Boolean) {
        val isEnableToControlDevice = isEnableToControlDevice()
        AppBleManager.log("$TAG smartKnobPauseTraining,isEnableToControlDevice->$isEnableToControlDevice   ,isInoreCurrentState->$isInoreCurrentState")
        if (isEnableToControlDevice&&connectedDevice!=null) {
            SmartKnobUtils.pauseTraining(lifecycleOwner, connectedDevice!!,callback,isInoreCurrentState)
        }
    }

    /**
     * Defaults to FTMS support; subclasses may override the rule.
     */
    open fun isEnableToControlDevice(): Boolean {
        return isSupportFtms
    }

    /**
     * Empty defaults; subclasses that drive a knob override them.
     */
    open fun syncDataToSmartKnob(
        isPauseTrain: Boolean,
        currentHeartRate: Int,
        totalCalorie: Double,
        totalDistance: Double,
        totalElapsedSecond: Long,
        totalStepNum: Int
    ) {
    }

    open fun sendHeartRateModeRgbCmdToSmartKnob(heartRateP: Int) {
    }

    open fun sendPowerModeRgbCmdToSmartKnob(value: Int) {
    }

    /**
     * Becomes true only once notifications open successfully, not on connect. It is cleared when
     * the paired band, or any band while none is paired, disconnects.
     */
    var isHeartRateConnected = false

    protected val onHeartRateConnectListener = object : OnHeartRateConnectListener {
        override fun onHeartRateStartConnect(mac: String) {
        }

        // A band other than the stored pairing is disconnected at once and never reported. With no
        // stored pairing, any band is accepted.
        override fun onHeartRateConnected(device: HeartRateBleDevice, battery: Int) {
            val connectdHrBandMac = device.mac
            val pairHeartRateMacInSp: String = userDataManager.getPairHeartRateMac()
            if (!TextUtils.isEmpty(pairHeartRateMacInSp) && !TextUtils.equals(connectdHrBandMac, pairHeartRateMacInSp)) {
                appBleManager.disConnect(device)
            } else {
                onTrainDevicesConnectListener.onHeartRateConnected(device, battery)
            }
        }

        override fun onHeartRateDisConnected(device: HeartRateBleDevice, isActiveDisConnected: Boolean) {
            val pairHeartRateMacInSp: String = userDataManager.getPairHeartRateMac()
            // The reading is zeroed and the refresh loop restarted only for the paired band, or
            // for any band when nothing is paired. The outer listener is told in every case.
            var isDisconnectHeartRateBand = TextUtils.equals(pairHeartRateMacInSp, device.mac)
            if (isDisconnectHeartRateBand || TextUtils.isEmpty(pairHeartRateMacInSp)) {
                heartRate = 0
                notifyDataChanged()
                isHeartRateConnected = false
                handler.sendEmptyMessageDelayed(MSG_WHAT_NOTIFY_DATA_CHANGED, 1000L)
            }
            onTrainDevicesConnectListener.onHeartRateDisConnected(isActiveDisConnected)
            //异常断开后,如果允许自动连接
            if (!isActiveDisConnected && isHeartRateAutoConnectEnable) {
                handler.sendEmptyMessageDelayed(MSG_WHAT_HEART_RATE_RECONNECT, TIME_DELAY_MILLIS_DISCONNECT_RECONNECT)
            }
        }

        override fun onHeartRateConnectFail(device: HeartRateBleDevice, exception: AppBleException) {
            onTrainDevicesConnectListener.onHeartRateConnectFail(exception)
            // Every failure schedules another attempt while auto-connect is enabled, so a band
            // that keeps failing is retried every 3 s.
            if (isHeartRateAutoConnectEnable) {
                handler.sendEmptyMessageDelayed(MSG_WHAT_HEART_RATE_RECONNECT, TIME_DELAY_MILLIS_DISCONNECT_RECONNECT)
            }
        }

        override fun onHeartRateOpenNotifyStarted(mac: String) {}

        override fun onHeartRateOpenNotifySuccess(mac: String) {
            isHeartRateConnected = true
        }

        // Reported as a connect failure, but no retry is scheduled here.
        override fun onHeartRateOpenNotifyFailure(mac: String, exception: AppBleException) {
            onTrainDevicesConnectListener.onHeartRateConnectFail(exception)
        }
    }


    var calorieReportRatio = 1
    /**
     * MAC and battery are ignored. heartRate is assigned before the totals call, so every reading
     * here goes down the band path.
     */
    protected val onHeartRateDataReceiveListener =
        OnHeartRateDataReceiveListener { mac, rate, battery ->
            heartRate = rate
            onHeartRateDataReceivedToClacTotal(heartRate, true)
            notifyDataChanged()
        }

    /**
     * Registration happens at construction, so readings arrive even before startTraining. The
     * listener properties are declared above this block; moving init above them would register
     * null values.
     */
    init {
        appBleManager.addOnHeartRateConnectListener(onHeartRateConnectListener)
        appBleManager.addOnHeartRateDataReceiveListener(onHeartRateDataReceiveListener)
    }

    /**
     * Reacts only to STATE_ON and reruns startConnectDevice. A missing extra defaults to 0, which
     * does not match STATE_ON. Exceptions are swallowed.
     */
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            try {
                if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    if (state == BluetoothAdapter.STATE_ON) {
                        startConnectDevice()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun registerBluetoothReceiver() {
        // The flag stops a repeated startTraining from registering the same receiver twice.
        if (isHasRegisterBluetoothReceiver) {
            return
        }
        try {
            isHasRegisterBluetoothReceiver = AppUtils.appContext
                .registerReceiver(
                    bluetoothStateReceiver,
                    IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                ) != null
        } catch (e: Exception) {
        }
    }


    /**
     * Both stopTraining and destroy call this; the exception Android throws for an unregistered
     * receiver is swallowed, so a second call is harmless.
     */
    private fun unRegisterBluetoothReceiver() {
        try {
            AppUtils.appContext.unregisterReceiver(bluetoothStateReceiver)
            isHasRegisterBluetoothReceiver = false
        } catch (e: Exception) {
        }
    }

    /**
     * Converts the hex command string to bytes and writes it to the connected device. With no
     * connected device nothing is sent and the callback never fires.
     */
    fun writeCmd2Ble(
        serviceUUID: String,
        writeUUID: String,
        cmd: String,
        bleWriteCallback: BleWriteCallback
    ) {
       connectedDevice?.let {
           AppBleManager.getManager().write(
               it, serviceUUID, writeUUID,
               HexUtil.hexStringToBytes(cmd),
               bleWriteCallback
           );
       }
    }

    /**
     * With no connected device, indicateCallback receives false at once; otherwise the outcome is
     * left to SmartKnobUtils.
     */
    fun openFtmsControlPointIndicate(
        onControlResultCallBack: (requestId: Int, resultCode: Int) -> Unit,
        indicateCallback: (isSuccess: Boolean) -> Unit
    ) {
        connectedDevice?.apply {
            SmartKnobUtils.openFtmsControlPointIndicateWithRetry(
                this,
                onControlResultCallBack,
                indicateCallback,
                0
            )
        } ?: run {
            indicateCallback.invoke(false)
        }
    }
    fun stopFtmsControlPointIndicate(){
        // Does nothing when no device is connected.
        connectedDevice?.apply {
            SmartKnobUtils.stopFtmsControlPointIndicate(
                this
            )
        }
    }


}
