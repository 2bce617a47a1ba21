/*
 * Drives one paired treadmill over BLE for a training session. It reconnects to the stored pair
 * device, turns incoming packets into speed, distance, calorie, step and heart-rate totals, and
 * pushes a snapshot to onTrainDataChangedListener after every packet. Each packet is parsed either
 * as FTMS fields or as a vendor 0xFD frame, depending on the flag the manager passes. Both parsers
 * feed clacDistanceAndCalorie and clacStepFrequency, which add only small positive deltas against
 * the lastReceived baselines. P50 models outside the first serial batch also get two-way control:
 * status relay, speed writes with retry, and totals synced back through syncDataToSmartKnob.
 */
package com.fenlazo.bicycle.manager

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener
import com.fenlazo.support.ble.listener.OnDeviceTrainStatueChangedListener
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.FtmsSupport
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.LorlavexBleUtils
import kotlin.math.abs

/**
 * deviceStatusChangedListener may be null, which turns off status notifications.
 * isAutoStartSyncDataToSmartKnobLoop is checked each time a notify result arrives.
 * sportCourseTreadmillStrategy supplies the sync loop that is started at that point.
 */
class TrainTreadmillStrategy(
    lifecycleOwner: LifecycleOwner,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    onTrainDataChangedListener: OnTrainDataChangedListener,
    private val deviceStatusChangedListener: OnDeviceTrainStatueChangedListener?,
    var isAutoStartSyncDataToSmartKnobLoop: Boolean,
    private val sportCourseTreadmillStrategy: SportCourseTreadmillStrategy
) :
    TrainDeviceBaseStrategy(lifecycleOwner, onTrainDevicesConnectListener, onTrainDataChangedListener) {

    /**
     * Control is allowed exactly when onDeviceConnected marked the connected model for mutual
     * control.
     */
    override fun isEnableToControlDevice() = isDeviceSupportMutualControl

    private var lastReceivedTimeMillis: Long = SystemClock.elapsedRealtime()

    /**
     * Milliseconds of unpaused training. notifyDataChanged advances it, and startTraining and
     * resetTrainData clear it.
     */
    private var totalTime = 0L

    internal val TAG = "跑步机"
    /**
     * Key for the stored pair-device record, used by removePairDevice and by both
     * getUserPairDevice lookups.
     */
    private val deviceType = 2

    /**
     * Set in onDeviceConnected and cleared only when that same mac disconnects.
     */
    private var connectedDeviceInfo: BleDeviceInfo? = null

    /**
     * Built from small positive deltas in clacDistanceAndCalorie rather than copied from the
     * device, so counter jumps and resets do not inflate it.
     */
    private var totalDistance = 0.0

    private var totalCalorie = 0.0

    /**
     * Latest instantaneous speed. FTMS packets give it in hundredths and vendor frames in tenths;
     * idle, fault and disconnect paths force it to 0.
     */
    private var speed: Double = 0.0

    /**
     * Previous FTMS speed, which checkFtmsDeviceTrainStatus compares against to spot the move from
     * standstill to running. It is reset to 0 on connect, so the first moving packet counts as a
     * start.
     */
    private var lastSpeedFtms = 0

    /**
     * The three wrappers map resume, pause and stop to codes 33, 49 and 65, and pass isByUser
     * through unchanged.
     */
    internal fun notifyDeviceStateChanedToResume(isByUser:Boolean) {
        notifyDeviceStateChaned(33, isByUser)
    }

    internal fun notifyDeviceStateChanedToPause(isByUser:Boolean) {
        notifyDeviceStateChaned(49, isByUser)
    }

    internal fun notifyDeviceStateChanedToStop(isByUser:Boolean) {
        notifyDeviceStateChaned(65, isByUser)
    }

    /**
     * Does nothing when no status listener was supplied.
     */
    protected fun notifyDeviceStateChaned(newState: Int, isByUser:Boolean) {
        deviceStatusChangedListener?.onTrainStatueChanged(newState, isByUser)
    }

    /**
     * Per-session totals are cleared before message 5 is queued and the base class runs, so any
     * report sent afterwards starts from zero.
     */
    override fun startTraining(isWoman: Boolean, userWeight: Double, isPauseTrain: Boolean) {
        speed = 0.0
        heartRate = 0
        totalTime = 0

        totalCalorie = 0.0
        totalDistance = 0.0

        heartRate = 0

        handler.sendEmptyMessage(5)

        super.startTraining(isWoman, userWeight, isPauseTrain)
    }


    /**
     * Unlike startTraining, this also clears the step count and frequency. It removes any pending
     * message 5 before queueing a new one, so exactly one stays outstanding.
     */
    override fun resetTrainData() {
        super.resetTrainData()
        speed = 0.0
        heartRate = 0

        totalTime = 0

        totalCalorie = 0.0
        totalDistance = 0.0
        heartRate = 0

        stepNum = 0
        stepFrequency = 0

        handler.removeMessages(5)
        handler.sendEmptyMessage(5)
    }

    override fun removePairDevice() {
        DaoManager.ysUserDataBase.removeUserPairDevice(deviceType, lifecycleOwner)
    }

    /**
     * Cancels any pending message 4 before dropping the link; that is the message that
     * autoConnectDevice and the failure callbacks schedule.
     */
    override fun disConnectDevice() {
        handler.removeMessages(4)
        appBleManager.disConnectTreadmill()
    }

    /**
     * Unregisters the same two listener instances that init added.
     */
    override fun removeDeviceListeners() {
        appBleManager.removeOnTreadmillConnectListener(onConnectListener)
        appBleManager.removeOnTreadmillDataReceiveListener(onDataReceiveListener)

    }


    /**
     * Acts on the stored pair device's connection state. State 0 starts a connection, state 2 is
     * left alone, and any other state schedules message 4 in 5 s; a failed lookup schedules it in
     * 3 s. The earlier lookup is disposed and message 4 cleared first, so repeated calls do not
     * stack.
     */
    override fun autoConnectDevice() {
        handler.removeMessages(4)
        getUserPairDeviceDisposable?.dispose()

        getUserPairDeviceDisposable = DaoManager.ysUserDataBase.getUserPairDevice(deviceType,
            lifecycleOwner, { device ->
                pairDeviceMac = device.mac
                // An empty stored mac means nothing is paired, so neither a connection nor a retry
                // is scheduled.
                if(!TextUtils.isEmpty(pairDeviceMac)) {
                    val connectState = appBleManager.getConnectState(pairDeviceMac)
                    if (connectState == 0) {
                        appBleManager.connectTreadmill(pairDeviceMac)
                    } else if (connectState != 2) {
                        handler.sendEmptyMessageDelayed(4, 5000)
                    }
                }
            }, {
                handler.sendEmptyMessageDelayed(4, 3000)
            }
        )
    }

    private val onConnectListener = object : OnDeviceConnectListener{
        // Capability flags start false and are set only for models LorlavexBleUtils recognises as
        // P50; a P50 from the first serial batch is cleared again. isSupportFtms still follows the
        // model check alone, so a first-batch P50 gets FTMS but neither sync nor control.
        override fun onDeviceConnected(device: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
            SmartKnobUtils.onDeviceDisConnected()
            connectedDevice = device
            connectedDeviceInfo = info
            isDeviceConnected = true
            isDeviceSupportMutualControl = false
            isDeviceSupportSyncData = false
            val isTreadmillP50 = LorlavexBleUtils.isTreadmillP50(device.name, info.modelNumber)

            if(isTreadmillP50) {
                isDeviceSupportSyncData = true
                isDeviceSupportMutualControl = true

                if(LorlavexBleUtils.isTreadmillP50FirstBatch(info.serialNumber)) {
                    isDeviceSupportSyncData = false
                    isDeviceSupportMutualControl = false
                }
            }

            isSupportFtms = isTreadmillP50

            // Baselines are cleared so the first packet from this device only seeds the
            // lastReceived values instead of adding a delta against an earlier device's counters.
            resetIncrementalDataTemp()
            // Ratio that divides FTMS calorie readings and multiplies calories synced back to the
            // device.
            calorieReportRatio = info.calorieReportRatio
            // Upper layers are told only when the connected mac matches the stored pair device, or
            // when the lookup fails. A mismatched device stays connected here without being
            // announced.
            DaoManager.ysUserDataBase.getUserPairDevice(deviceType, lifecycleOwner, sucess = { pairDevice ->
                if (TextUtils.equals(device.mac, pairDevice.mac)) {
                    connectedDevice = device
                    isDeviceConnected = true
                    resetIncrementalDataTemp()
                    onTrainDevicesConnectListener.onDeviceConnected(device, isHasFtms, info)
                }
            }, fail = {
                isDeviceConnected = true
                onTrainDevicesConnectListener.onDeviceConnected(device, isHasFtms, info)
            })
        }

        // The upper layer is told first, and local state is cleared only if the disconnected mac
        // is the current device. A passive drop schedules message 4 in 3 s, plus message 5 in 1 s
        // when no heart-rate sensor is connected. Message 6 follows in 300 ms in every case.
        override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
            onTrainDevicesConnectListener.onDeviceDisConnected(isActiveDisConnected)
            isDeviceConnected = false
            if (connectedDevice != null && TextUtils.equals(connectedDevice!!.mac, device.mac)) {
                connectedDevice = null
                connectedDeviceInfo = null
            }
            if(!isActiveDisConnected) {
                if(!isHeartRateConnected) {
                    handler.sendEmptyMessageDelayed(5, 1000)
                }
                handler.sendEmptyMessageDelayed(4, 3000)
            }
            handler.sendEmptyMessageDelayed(6, 300)
        }

        override fun onDeviceStartConnect(mac: String) {
        }

        // Reports the failure and schedules message 4 in 5 s, the same delay autoConnectDevice
        // uses.
        override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
            handler.sendEmptyMessageDelayed(4, 5000)
        }

        override fun onDeviceOpenNotifyStarted(mac: String) {

        }

        // Status notifications open only for a mutual-control device that has a status listener.
        // Device resume, pause and stop map to codes 33, 49 and 65, and the notify result to 81 on
        // failure or 82 on success. On either result the sync loop starts when syncing is
        // supported and auto-start is on.
        override fun onDeviceOpenNotifySuccess(mac: String) {
            if(connectedDevice != null && deviceStatusChangedListener != null) {
                if(isDeviceSupportMutualControl) {
                    LogUtils.d(TAG, "is P50 OPEN openMachineStatusNotify")
                    SmartKnobUtils.openMachineStatusNotify(
                        connectedDevice!!,
                        startedOrResumedCallback = {
                            LogUtils.d(TAG, "startedOrResumedCallback")
                            notifyDeviceStateChanedToResume(false)
                        },
                        pausedOrStoppedCallback = { isStopped, isByUser  ->
                            LogUtils.d(TAG, "pausedOrStoppedCallback isStopped:$isStopped,isByUser$isByUser")
                            if (isStopped) {
                                notifyDeviceStateChanedToStop(isByUser)
                            } else {
                                notifyDeviceStateChanedToPause(isByUser)
                            }
                        }, notifyCallback = { isSuccess ->
                            LogUtils.d(TAG, "notifyCallback isSuccess->$isSuccess")
                            if (!isSuccess) {
                                notifyDeviceStateChaned(81, false)
                            } else {
                                notifyDeviceStateChaned(82, false)
                            }
                            if(isDeviceSupportSyncData && isAutoStartSyncDataToSmartKnobLoop) {
                                sportCourseTreadmillStrategy.startSyncDataToSmartKnobLoop()
                            }
                        }, onTargetSpeedChanged = { newSpeed ->
                            deviceStatusChangedListener?.onTargetSpeedChanged(newSpeed)
                        }
                    )
                } else {
                    LogUtils.d(TAG, "NOT Support Mutual Control ")
                }
            } else {
                LogUtils.d(
                    TAG,
                    "device==null ${connectedDevice == null}&& deviceStatusChangedListener==null ->${deviceStatusChangedListener == null}"
                )
            }
        }

        // A notify failure goes through the connect-fail callback and schedules no retry.
        override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
        }
    }

    /**
     * Sends each packet to the FTMS or vendor parser according to appBleManager's flag. Totals are
     * then reported even when parsing bailed out early.
     */
    private val onDataReceiveListener = object : OnDeviceDataReceivedListener{
        override fun OnDeviceDataReceived(mac: String, data: ByteArray, isSupportFtms: Boolean) {
            if(isSupportFtms) {
                onFtmsDataReceived(data)
            } else {
                onDataReceived(data)
            }
            notifyDataChanged()
        }
    }

    /**
     * Runs after the listener properties above are initialised, since Kotlin initialises members
     * in declaration order; placed earlier, it would register null.
     */
    init {
        appBleManager.addOnTreadmillConnectListener(onConnectListener)
        appBleManager.addOnTreadmillDataReceiveListener(onDataReceiveListener)
    }

    /**
     * Fires only on the change from 0 to a positive speed: speeds 0, 0, 250, 300 give one resume,
     * at 250. The listener is called directly on the main thread and otherwise posted through
     * handler.
     */
    private fun checkFtmsDeviceTrainStatus(instantaneousSpeed: Int) {
        val shouldNotifyPlay = lastSpeedFtms == 0 && instantaneousSpeed > 0
        lastSpeedFtms = instantaneousSpeed
        if(shouldNotifyPlay) {
            SmartKnobUtils.changeStateToResume()
            if(Looper.getMainLooper() == Looper.myLooper()) {
                notifyDeviceStateChanedToResume(false)
            } else {
                handler.post {
                    notifyDeviceStateChanedToResume( false)
                }
            }
        }
    }

    /**
     * The speed field is present when flag 0 is clear, and every later field only when its flag is
     * set. get takes a field type and no offset, so fields are read in flag order even when the
     * value is not kept; dropping a read would shift every later one. An exception ends parsing at
     * the failing block.
     */
    private fun onFtmsDataReceived(data: ByteArray) {
        val ftmsSupport = try {
            FtmsSupport(data)
        } catch (e: java.lang.Exception) {
            return
        }

        try {
            if(!ftmsSupport.flag(0)) {
                val ftmsSpeed = ftmsSupport.get(FtmsSupport.UINT16)
                // Raw speed is in hundredths, so 850 becomes 8.5.
                speed = ftmsSpeed * 0.01

                checkFtmsDeviceTrainStatus(ftmsSpeed)
            }
        } catch (e: java.lang.Exception) {
            return
        }

        try {
            if(ftmsSupport.flag(1)) {
                val realAvgSpeed = ftmsSupport.get(FtmsSupport.UINT16)
            }

            if(ftmsSupport.flag(2)) {
                val ftmsDistance = ftmsSupport.get(FtmsSupport.UINT24)
                // Raw distance is divided by 1000, so 1500 becomes 1.5. It is only stored here;
                // the delta is taken with the calorie field under flag 7, so the distance total
                // advances only in packets that carry calories.
                lastReceivedFtmsDistance = ftmsDistance * 1.0 / 1000
                // While paused, the reading becomes the new baseline, so distance covered during
                // the pause is never added.
                if(isPause) {
                    lastReceivedDistance = lastReceivedFtmsDistance
                }
            }
        } catch (e: java.lang.Exception) {
            return
        }

        try {
            if(ftmsSupport.flag(3)) {
                val incline = ftmsSupport.get(FtmsSupport.SINT16)
                val openingResistance = ftmsSupport.get(FtmsSupport.SINT16)
            }

            if(ftmsSupport.flag(4)) {
                val expendedEnergyBmrcal = ftmsSupport.get(FtmsSupport.UINT16)
                val totalEnergy2 = ftmsSupport.get(FtmsSupport.UINT16)
            }

            if(ftmsSupport.flag(5)) {
                ftmsSupport.get(FtmsSupport.UINT8)
            }

            if(ftmsSupport.flag(6)) {
                val metabolicEquivalent2 = ftmsSupport.get(FtmsSupport.UINT8)
            }

            if(ftmsSupport.flag(7)) {
                //total Energy作为总卡路里
                val totalCalorie = ftmsSupport.get(FtmsSupport.UINT16)
                // Raw calories are divided by calorieReportRatio: with a ratio of 10, a raw 125
                // becomes 12.5.
                val ftmsTotalCalorie = totalCalorie * 1.0 / calorieReportRatio

                val energyPerHour = ftmsSupport.get(FtmsSupport.UINT16)
                val energyPerMinute = ftmsSupport.get(FtmsSupport.UINT8)

                // Paused packets only move the calorie baseline, while running packets pass both
                // readings to clacDistanceAndCalorie.
                if(isPause) {
                    lastReceivedCalorie = ftmsTotalCalorie
                } else {
                    clacDistanceAndCalorie(lastReceivedFtmsDistance, ftmsTotalCalorie)
                }
            }

            if(ftmsSupport.flag(8)) {
                val heartRate = ftmsSupport.get(FtmsSupport.UINT8)
                // Stored as the device's own heart rate, which notifyDataChanged shows when the
                // sensor value is not positive.
                heartRateDevice = heartRate
                onHeartRateDataReceivedToClacTotal(heartRate, false)
            }

            if(ftmsSupport.flag(9)) {
                val metabolicEquivalent2 = ftmsSupport.get(FtmsSupport.UINT8)
            }

            if(ftmsSupport.flag(10)) {
                val elapsedTimeSeconds = ftmsSupport.get(FtmsSupport.UINT16)
            }

            if(ftmsSupport.flag(11)) {
                val remainingTimeSeconds = ftmsSupport.get(FtmsSupport.UINT16)
            }

            if(ftmsSupport.flag(12)) {
                val currentPositiveElevatedDistance = ftmsSupport.get(FtmsSupport.SINT16)
                val currentNegativeElevatedDistance = ftmsSupport.get(FtmsSupport.SINT16)
            }

            // A value of -1 means no new strides: flag 13 is absent, this is the first reading
            // after a reset, or the count did not rise.
            var strideCount = -1
            if(ftmsSupport.flag(13)) {
                val inLaps = ftmsSupport.get(FtmsSupport.UINT16)
                // Kept so syncDataToSmartKnob can compare the device's own count with the
                // accumulated step total.
                currentDeviceStrideCount = inLaps
                if(lastReceivedStepNum != -1) {
                    if(inLaps > lastReceivedStepNum) {
                        val stepNumIncreate = inLaps - lastReceivedStepNum
                        strideCount = stepNumIncreate
                    }
                }
                lastReceivedStepNum = inLaps
            }

            // Runs for every packet that gets this far, so a packet without new strides can still
            // zero the frequency once 50 s have passed.
            clacStepFrequency(strideCount)
        } catch (e: java.lang.Exception) {

        }

    }



    /**
     * A value of -1 marks a baseline as unset. resetIncrementalDataTemp restores these on connect
     * and disconnect, so the next reading seeds a baseline instead of adding a delta.
     */
    private var lastReceivedStepNum = -1
    private var lastReceivedDistance = -1.0
    private var lastReceivedCalorie = -1.0
    private var lastReceivedFtmsDistance = -1.0
    private var currentDeviceStrideCount = -1
    /**
     * Last vendor state byte, used only to log state changes.
     */
    private var lastTreadmillCmdType = -1

    private var stepFrequency: Int = 0
    private var stepNum:Int = 0

    /**
     * Time of the last frequency update, measured with getNow.
     */
    private var lastReceivedStepNumTime = 0L

    /** The clock the step-frequency timing reads (ms since boot), as the other timers here. */
    @JvmName("elapsedNow")
    private fun getNow(): Long = SystemClock.elapsedRealtime()

    /**
     * Adds new steps to stepNum only while running and once a baseline exists. The frequency
     * averages its old value with the instant rate: old 100 and 3 steps in 2000 ms give 3 / 2 × 60
     * = 90, so (100 + 90) / 2 = 95. With no new steps it holds until 50000 ms pass, then drops to
     * 0.
     */
    private fun clacStepFrequency(stepNumDiff: Int) {
        if(!isPause && lastReceivedStepNum >= 0 && stepNumDiff > 0) {
            stepNum += stepNumDiff
        }

        val timeInterval = getNow() - lastReceivedStepNumTime
        if(stepNumDiff >= 1) {
            //average of the previous value and the instant steps per minute
            stepFrequency = ((stepFrequency + ((stepNumDiff) / (timeInterval / 1000.0) * 60)) / 2).toInt()
            lastReceivedStepNumTime = getNow()
        } else if(timeInterval >= 50000) {
            stepFrequency = 0
            lastReceivedStepNumTime = getNow()
        }
    }

    /**
     * Handles only frames longer than 4 bytes that start with 0xFD, and byte 2 selects the
     * command. Command 0xA1 carries the machine state in byte 3, command 0xD0 carries a step
     * count, and any other command is only logged as hex.
     */
    private fun onDataReceived(data: ByteArray) {
        val dataLen = data.size
        if (dataLen > 4) {
            val now = SystemClock.elapsedRealtime()
            val startFlag = data[0].toInt() and 0xFF
            val commandIndex = data[2].toInt() and 0xFF
            if (startFlag == 0xFD) {
                if (commandIndex == 0xA1) {
                    val a = data[3].toInt() and 0xFF
                    // Logs a transition only when the state differs from the previous frame.
                    if(lastTreadmillCmdType != a) {
                        val lastStateStr = getTreadmillStateTypeStr(lastTreadmillCmdType)
                        lastTreadmillCmdType = a
                        val currStateStr = getTreadmillStateTypeStr(a)
                        LogUtils.d(TAG, "跑步机状态发生改变，当前-》$currStateStr，前一次-》$lastStateStr")
                    }
                    LogUtils.d(TAG, "当前状态---》" + getTreadmillStateTypeStr(a))
                    // States 2, 4 and 5 with at least 16 bytes, and state 3 with more than 12,
                    // carry totals. The remaining listed states only zero speed and frequency.
                    when (a) {
                        0x0 -> { //待机状态
                            speed = 0.0
                            stepFrequency = 0
                        }
                        0x01 -> { //准备启动状态(按开始键后)
                            speed = 0.0
                            stepFrequency = 0
                        }
                        0x02 -> { //运行状态
                            if (dataLen >= 16) {
                                getRuningStateData(data, now)
                            }
                        }
                        0x03 -> { //暂停 状态(按暂停键后）
                            if (dataLen > 12) {
                                speed = 0.0
                                val totalTime1 = data[4].toInt() and 0xFF
                                val totalTime2 = data[5].toInt() and 0xFF
                                val totalTime3 = data[6].toInt() and 0xFF

                                val totalDistanceHighByte = data[7].toInt() and 0xFF
                                val totalDistanceLowByte = data[8].toInt() and 0xFF
                                // The two bytes combine as high × 255 + low, divided by 100: bytes
                                // 1 and 20 give (255 + 20) / 100 = 2.75.
                                val totalDistance = (totalDistanceHighByte * 255 + totalDistanceLowByte) * 1.0 / 100

                                val totalCalorieHighByte = data[9].toInt() and 0xFF
                                val totalCalorieLowByte = data[10].toInt() and 0xFF
                                // Same combination divided by 10: bytes 0 and 125 give 12.5.
                                val totalCalorie = (totalCalorieHighByte * 255 + totalCalorieLowByte) * 1.0 / 10
                                // The app's own isPause decides here, not the machine state: only
                                // the baselines move while the app is paused.
                                if (isPause) {
                                    lastReceivedDistance = totalDistance
                                    lastReceivedCalorie = totalCalorie
                                } else {
                                    clacDistanceAndCalorie(totalDistance, totalCalorie)
                                }

                                heartRateDevice = data[11].toInt() and 0xFF
                                onHeartRateDataReceivedToClacTotal(heartRateDevice, false)
                            }
                        }
                        0x04 -> { //减速停机中状态（速度递减过程中)
                            if (dataLen >= 16) {
                                getRuningStateData(data, now)
                            }
                        }
                        0x05 -> { //已停机状态(当速度减到 0 时，返回到待机状态）
                            if (dataLen >= 16) {
                                getRuningStateData(data, now)
                            }
                        }
                        0x06 -> { //安全锁脱落状态
                            speed = 0.0
                            stepFrequency = 0
                        }
                        0x07 -> { //设备故障状态
                            speed = 0.0
                            stepFrequency = 0
                        }
                        0x08 -> {
                            speed = 0.0
                            stepFrequency = 0
                        }
                    }
                } else if (commandIndex == 0xD0) {
                    if(data.size > 6) {
                        val stepNumLowByte = data[4].toInt() and 0xFF
                        val stepNumHighByte = data[5].toInt() and 0xFF
                        // The count is 255 × byte 5 + byte 4, so bytes 10 and 1 give 265. The
                        // difference from the previous count is passed on before the baseline is
                        // updated.
                        val stepNum = 255 * stepNumHighByte + stepNumLowByte
                        clacStepFrequency(stepNum - lastReceivedStepNum)
                        lastReceivedStepNum = stepNum
                    }
                } else {
                    LogUtils.d(TAG, "跑步机数据===》" + HexUtil.formatHexString(data, true))
                }
            }
        }
    }

    /**
     * Reads the running-frame layout: speed from byte 5 in tenths (65 gives 6.5), distance from
     * bytes 11–12, calories from 13–14 and heart rate from 15. An exception is swallowed, and
     * fields already assigned keep their new values.
     */
    fun getRuningStateData(data:ByteArray, now:Long) {
        try {
            speed = (data[5].toInt() and 0xFF) * 1.0 / 10

            val totalDistanceHighByte = data[11].toInt() and 0xFF
            val totalDistanceLowByte = data[12].toInt() and 0xFF
            val totalDistance = (totalDistanceHighByte * 255 + totalDistanceLowByte) * 1.0 / 100

            val totalCalorieHighByte = data[13].toInt() and 0xFF
            val totalCalorieLowByte = data[14].toInt() and 0xFF
            val totalCalorie = (totalCalorieHighByte * 255 + totalCalorieLowByte) * 1.0 / 10
            if(isPause) {
                lastReceivedDistance = totalDistance
                lastReceivedCalorie = totalCalorie
            } else {
                clacDistanceAndCalorie(totalDistance, totalCalorie)
            }

            heartRateDevice = data[15].toInt() and 0xFF
            onHeartRateDataReceivedToClacTotal(heartRateDevice, false)

        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Adds a rise from the previous reading only if it is at most 0.2 for distance or 2 for
     * calories, and every reading becomes the new baseline. Baseline 1.00 followed by readings
     * 1.15, 3.00 and 2.00 adds 0.15, skips the 1.85 jump, then re-baselines on the drop. A
     * baseline of -1 just takes the first reading.
     */
    fun clacDistanceAndCalorie(distance: Double, calorie: Double) {
        if (lastReceivedDistance >= 0 && distance > lastReceivedDistance) {
            val diffDistance = distance - lastReceivedDistance
            if (diffDistance <= 0.2) {
                this.totalDistance += diffDistance
            }
            lastReceivedDistance = distance
        } else {
            lastReceivedDistance = distance
        }
        if (lastReceivedCalorie >= 0 && calorie > lastReceivedCalorie) {
            val increaseCalorie = calorie - lastReceivedCalorie
            if (increaseCalorie <= 2) {
                this.totalCalorie += increaseCalorie
            }
            lastReceivedCalorie = calorie
        } else {
            lastReceivedCalorie = calorie
        }
    }

    /**
     * Time advances by the gap since the last report only while unpaused, but lastReportTime
     * always moves, so paused spans drop out: reports at 1000 ms and 1500 ms add 500. Distance is
     * reported multiplied by 1000.
     */
    override fun notifyDataChanged() {
        val now = SystemClock.elapsedRealtime()
        if (!isPause) {
            val period = now - lastReportTime
            totalTime += period
        }
        lastReportTime = now

        if(totalHeartRateCount > 0) {
            avgHeartRate = (totalHeartRate * 1.0 / totalHeartRateCount).toInt()
        }

        val currentHeartRate = if(heartRateDevice > 0 && this.heartRate <= 0) heartRateDevice else this.heartRate
        onTrainDataChangedListener.onTrainDataChanged(stepNum, stepFrequency, 0, speed, totalDistance * 1000, totalCalorie, totalTime, currentHeartRate, 0, avgHeartRate)
    }

    /**
     * Resets every lastReceived baseline and lastSpeedFtms, so the next packet seeds values
     * instead of adding across a reconnect.
     */
    private fun resetIncrementalDataTemp() {
        lastReceivedFtmsDistance = -1.0
        lastReceivedCalorie = -1.0

        lastReceivedStepNum = -1
        lastReceivedDistance = -1.0
        lastSpeedFtms = 0
    }

    /**
     * The sync caches go back to -1, so the next syncDataToSmartKnob treats every field as
     * changed. A zeroed report is pushed at once.
     */
    override fun resetDataAfterDisconnect() {
        super.resetDataAfterDisconnect()
        stepFrequency = 0
        speed = 0.0
        lastSyncDataStepCount = -1
        lastSyncDataCalorie = -1
        lastSyncDataDistance = -1
        lastSyncDataHeartRate = -1
        lastSyncDataElapsedSecond = -1
        resetIncrementalDataTemp()
        notifyDataChanged()
    }

    /**
     * Each control call returns without invoking callback when nothing is connected or the model
     * lacks mutual control.
     */
    fun deviceControlPause(callback:(Boolean)->Unit = {}) {
        val device = connectedDevice ?: return
        if(isDeviceSupportMutualControl) {
            SmartKnobUtils.pauseTraining(lifecycleOwner, device, callback, isNeedPermission = true)
        }
    }

    fun deviceControlResume(callback:(Boolean)->Unit = {}) {
        val device = connectedDevice
        SmartKnobUtils.log("deviceControlResume,isFtmsControl->${isDeviceSupportMutualControl},device null?->${device==null}")
        device ?: return
        if(isDeviceSupportMutualControl) {
            SmartKnobUtils.startOrResumeTraining(lifecycleOwner, device, callback, isNeedPermission = true)
        }
    }

    /**
     * isNeedDisconnectDevice is passed through to SmartKnobUtils.finishTraining.
     */
    fun deviceControlStop(callback:(Boolean)->Unit = {}, isNeedDisconnectDevice: Boolean = true) {
        val device = connectedDevice ?: return
        if(isDeviceSupportMutualControl) {
            SmartKnobUtils.finishTraining(lifecycleOwner, device, callback, isNeedDisconnectDevice = isNeedDisconnectDevice)
        }
    }

    /**
     * Write callback for the vendor speed command. It only logs, so callers of that path never
     * receive a result.
     */
    private class TreadmillSpeedWriteCallback : BleWriteCallback() {
        override fun onWriteSuccess(
            current: Int,
            total: Int,
            justWrite: ByteArray
        ) {
            AppBleManager.log("跑步机命令写入成功")
        }

        override fun onWriteFailure(exception: BleException?) {
            if(exception != null) {
                AppBleManager.log("跑步机命令写入失败-->${exception?.description}")
            } else {
                AppBleManager.log("跑步机命令写入失败")
            }
        }
    }

    /**
     * Mutual-control models get the speed in hundredths as two byte-swapped bytes after 02, so 8.5
     * gives 850 = 0x0352, sent as 025203. A failed write retries after 100 ms until retryCount 3,
     * four attempts in all, after which callback gets false. Other models get the vendor frame in
     * tenths with a check byte, and callback is never invoked.
     */
    internal fun setTreadmillSpeedWithRetry(speed:Double, callback:((Double, Boolean)->Unit)? = null, retryCount:Int) {
        connectedDevice ?: return
        if(isDeviceSupportMutualControl) {
            val realSpeed = Math.round(speed * 100)
            var tempStr = String.format("%04X", realSpeed)
            var touchProtocolStr = StringBuilder()
            var position = tempStr.length
            // reverse the byte order of the hex string
            while (position > 1) {
                val tempSubStr = tempStr.substring(position - 2, position)
                touchProtocolStr.append(tempSubStr)
                position -= 2
            }
            val touchProtocolFinalStr = touchProtocolStr.toString()
            val writeSpeedCompletedCallback = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    // 发送数据到设备成功
                    callback?.invoke(speed, true)
                    AppBleManager.log("跑步机设置速度命令写入成功,速度-》$speed")
                }

                override fun onWriteFailure(exception: BleException?) {
                    if(exception != null) {
                        AppBleManager.log("跑步机命令写入失败,速度-》$speed,原因-->${exception?.description},and retryCount ->$retryCount")
                    } else {
                        AppBleManager.log("跑步机命令写入失败,and retryCount ->$retryCount")
                    }
                    if(retryCount < 3) {
                        // Retries go through writeSpeedHandler so that setTreadmillSpeed can
                        // cancel them when a newer speed arrives.
                        writeSpeedHandler.postDelayed({
                            setTreadmillSpeedWithRetry(speed, callback, retryCount + 1)
                        }, 100)
                    } else {
                        callback?.invoke(speed, false)
                    }
                }
            }

            writeCmd2Ble("00001826-0000-1000-8000-00805f9b34fb", "00002ad9-0000-1000-8000-00805f9b34fb",
                "02" + touchProtocolFinalStr, writeSpeedCompletedCallback)
        } else {
            val realSpeed = Math.round(speed * 10)
            val touchSpeedStr = String.format("%02X", realSpeed)
            // The check byte is (tenths + 171) & 0xFF, taken from the last two hex digits: 8.5
            // gives 85, and (85 + 171) & 0xFF = 0, written as 00.
            val touchVerifyStr = String.format("%04X", (realSpeed + 171) and 0xFFL)
            val touchVerifyRightHalfStr = touchVerifyStr.substring(2)
            //设置速度
            writeCmd2Ble(
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                "FB07A10201${touchSpeedStr}00${touchVerifyRightHalfStr}FC",
                TreadmillSpeedWriteCallback())
        }
    }

    /**
     * Kept separate from handler so pending speed retries can be cleared without touching
     * handler's other messages.
     */
    protected val writeSpeedHandler = object : Handler(Looper.getMainLooper()) { }

    /**
     * Clears any retry still queued for an earlier speed before starting at retry 0, so an old
     * value cannot land after the new one.
     */
    fun setTreadmillSpeed(speed:Double, callback:((Double, Boolean)->Unit)? = null) {
        writeSpeedHandler.removeCallbacksAndMessages(null)
        setTreadmillSpeedWithRetry(speed, callback, 0)
    }

    /**
     * Last values sent while running. A value of -1 means nothing has been sent since the last
     * disconnect.
     */
    private var lastSyncDataElapsedSecond:Long = -1
    private var lastSyncDataCalorie:Long = -1
    private var lastSyncDataHeartRate:Int? = -1
    private var lastSyncDataStepCount:Int = -1
    private var lastSyncDataDistance:Int = -1
    /**
     * Runs only when isDeviceSupportSyncData was set on connect. While paused, every field is
     * written. While running, calories, time, steps and distance are sent only when they differ
     * from the last sent value; steps are also resent when the device's own positive count is 2 or
     * more away from the total. Heart rate goes whenever a sensor is connected, which alone forces
     * a write.
     */
    override fun syncDataToSmartKnob(isPauseTrain:Boolean, currentHeartRate: Int, totalCalorie:Double, totalDistance:Double, elapsedSecond:Long, totalStepNum:Int) {
        if(isDeviceSupportSyncData) {
            val connectedDevice = connectedDevice
            if(connectedDevice == null) {
                SmartKnobUtils.log("connectedDevice == null 不进行同步")
                return
            }


            val uploadHeartRate = if(isHeartRateConnected) currentHeartRate else null

            //乘以设备上报卡路里的比例
            val uploadCalorie = (totalCalorie * calorieReportRatio).toLong()
            val uploadElapsedSecond = elapsedSecond
            val uploadSteps =  totalStepNum
            // Distance is truncated, so 2.9 sends 2, and small moves may not count as a change.
            val uploadDistance = totalDistance.toInt()
            if(isPauseTrain) {
                SmartKnobUtils.log("暂停状态，无脑同步当前数据")
                SmartKnobUtils.writeExtensionData(
                    connectedDevice,
                    uploadHeartRate,
                    uploadCalorie,
                    uploadElapsedSecond,
                    null,
                    uploadSteps,
                    uploadDistance,
                    isNeedPermission = true,
                )
            } else {
                lastSyncDataHeartRate = uploadHeartRate
                val hasCaloriedChanged = if(uploadCalorie != lastSyncDataCalorie) {
                    lastSyncDataCalorie = uploadCalorie
                    uploadCalorie
                } else {
                    null
                }
                val hasElapsedSecondChanged = if(uploadElapsedSecond != lastSyncDataElapsedSecond) {
                    lastSyncDataElapsedSecond = uploadElapsedSecond
                    uploadElapsedSecond
                } else {
                    null
                }
                //有时跑步机回来两次相同的步频/步数，这里做下过滤
                val hasStepChanged = if(uploadSteps != lastSyncDataStepCount) {
                    lastSyncDataStepCount = uploadSteps
                    uploadSteps
                } else if(currentDeviceStrideCount > 0 && abs(totalStepNum - currentDeviceStrideCount) >= 2 ) {
                    uploadSteps
                } else {
                    null
                }
                val hasDistanceChanged = if(uploadDistance != lastSyncDataDistance) {
                    lastSyncDataDistance = uploadDistance
                    uploadDistance
                } else {
                    null
                }
                if(uploadHeartRate == null && hasCaloriedChanged == null && hasElapsedSecondChanged == null && hasStepChanged == null && hasDistanceChanged == null) {
                    SmartKnobUtils.log("数据未发生改变，不进行同步")
                } else {
                    SmartKnobUtils.writeExtensionData(
                        connectedDevice,
                        uploadHeartRate,
                        hasCaloriedChanged,
                        hasElapsedSecondChanged,
                        null,
                        hasStepChanged,
                        hasDistanceChanged,
                        isNeedPermission = true,
                    )
                }
            }

        } else {
            SmartKnobUtils.log("不支持同步数据，不进行同步")
        }
    }

    /**
     * Log labels for the vendor state byte. A value of -1 is the unset lastTreadmillCmdType, and
     * unknown values give an empty string.
     */
    private fun getTreadmillStateTypeStr(type:Int) = when(type) {
       -1 ->  "默认值 "
         0 ->  "待机状态"
         1 ->  "准备启动状态(按开始键后) "
         2 ->  "运行状态"
         3 ->  "暂停状态(按暂停键后）"
         4 ->  "减速停机中状态（速度递减过程中) "
         5 ->  "已停机状态(当速度减到 0 时，返回到待机状态） "
         6 ->  "安全锁脱落状态 "
         7 ->  "设备故障状态 "
         8 ->  "设备故障状态 "
        else -> ""
    }


}
