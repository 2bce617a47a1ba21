/*
 * Tracks an ab roller over BLE, turning its notification packets into per-direction rep counts,
 * per-push distance and speed, calories and training time, and reporting them to the train-data
 * listener. The connect listener accepts a device only after checking it against the stored
 * pairing, and schedules handler messages 4 and 5 after a disconnect the user did not start. The
 * data listener accepts a packet only when its device count is exactly one above the previous one;
 * any other packet just resets the baseline. startTraining resets the totals and the count
 * baseline, and every packet and disconnect ends in notifyDataChanged.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.LogUtils

class TrainAbRollerStrategy(
    lifecycleOwner: LifecycleOwner,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    onTrainDataChangedListener: OnTrainDataChangedListener
) : TrainDeviceBaseStrategy(lifecycleOwner, onTrainDevicesConnectListener, onTrainDataChangedListener) {

    /**
     * Session rep counts per direction, summed into totalCount; only changed while not paused.
     */
    private var frontCount = 0
    private var leftCount = 0
    private var rightCount = 0

    /**
     * Values for the most recent accepted push; startTraining does not reset them.
     */
    private var lastPushDistance = 0.0
    private var lastPushSpeed = 0.0
    private var totalCalorie = 0.0
    private var totalCount = 0
    private var totalTime = 0L

    //过滤用
    private var lastReceivedCount = -1
    /**
     * Key passed to the pair-device store when reading or removing this device's pairing.
     */
    private val deviceType = 4
    /**
     * Time of the last accepted count step, used to derive push speed.
     */
    private var lastCountChangedRealtime: Long = 0

    private val wrOnConnectListener =
        object : OnDeviceConnectListener {
            override fun onDeviceStartConnect(mac: String) {
            }

            override fun onDeviceConnected(
                device: BleDevice,
                isHasFtms: Boolean,
                info: BleDeviceInfo
            ) {
                LogUtils.d("健腹轮","onDeviceConnected")
                // The first callback accepts the device only if its MAC matches the stored
                // pairing. The second callback accepts it with no comparison.
                DaoManager.ysUserDataBase.getUserPairDevice(
                    deviceType,
                    lifecycleOwner,
                    {
                        if (TextUtils.equals(device.mac, it.mac)) {
                            isDeviceConnected = true
                            isSupportFtms = isHasFtms
                            connectedDevice = device
                            onTrainDevicesConnectListener.onDeviceConnected(device, isHasFtms, info)
                        } else {
                            //不是已配对的设备，断开
                            appBleManager.disConnect(device)
                        }
                    },
                    {
                        isDeviceConnected = true
                        isSupportFtms = isHasFtms
                        connectedDevice = device
                        onTrainDevicesConnectListener.onDeviceConnected(device, isHasFtms, info)
                    }
                )
            }

            override fun onDeviceDisConnected(
                device: BleDevice,
                isActiveDisConnected: Boolean
            ) {
                // Reports once with the current totals before the connection state is cleared.
                notifyDataChanged()
                onTrainDevicesConnectListener.onDeviceDisConnected(isActiveDisConnected)
                try {
                    // Clears state only if the lost device is the one held as connected, so a
                    // disconnect of some other device leaves it untouched.
                    if (connectedDevice != null && TextUtils.equals(
                            connectedDevice!!.mac,
                            device.mac
                        )
                    ) {
                        isDeviceConnected = false
                        connectedDevice = null
                    }
                } catch (ex: Exception) {
                }
                //非主动断开时重新连接
                if (!isActiveDisConnected) {
                    if (!isHeartRateConnected) {
                        // Message 5 is only queued when no heart-rate device is connected. Message
                        // 4 is queued on every disconnect the user did not start.
                        handler.sendEmptyMessageDelayed(5, 1000)
                    }
                    handler.sendEmptyMessageDelayed(4, 3000)
                }
            }

            override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
                onTrainDevicesConnectListener.onDeviceConnectFail(exception)
                // A failed connect queues message 4 again after 5000 ms.
                handler.sendEmptyMessageDelayed(4, 5000)
            }

            override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
                onTrainDevicesConnectListener.onDeviceConnectFail(exception)
            }

            override fun onDeviceOpenNotifyStarted(mac: String) {
            }

            override fun onDeviceOpenNotifySuccess(mac: String) {
            }
        }
    private val wrOnDataReceiveListener =
        object : OnDeviceDataReceivedListener {
            override fun OnDeviceDataReceived(
                mac: String,
                data: ByteArray,
                isSupportFtms: Boolean
            ) {
                // Shorter packets are ignored, but the listener is still notified below.
                if (data.size > 9) {
                    val direction: Int = data[4].toInt() and 255

                    // Two-byte values are built as low + high * 255; for example, bytes 2 and 1
                    // give 2 + 255 = 257.
                    val totalCount = (data[5].toInt() and 255) + ((data[6].toInt() and 255) * 255)
                    val distance = (data[7].toInt() and 255) + ((data[8].toInt() and 255) * 255)
                    val nowRealtime = SystemClock.elapsedRealtime()
                    // For example, going from 9 to 10 gives 1 and the packet is counted. Going
                    // from 9 to 12, a repeated 9, or the first packet after a reset (baseline -1)
                    // all take the else branch.
                    val complementCount = totalCount - lastReceivedCount
                    if (complementCount == 1
                        && lastReceivedCount >= 0
                        && this@TrainAbRollerStrategy.totalCount != totalCount
                    ) {
                        //单次间隔 = 本次的当前时间-上次记录计数的当前时间
                        val timeInterval = (nowRealtime - lastCountChangedRealtime)
                        lastCountChangedRealtime = nowRealtime
                        if (distance > 0) {
                            //按70%的行程折算，再除以4
                            lastPushDistance = distance.toDouble() * 0.7 / 2 / 2
                            lastPushSpeed =
                                lastPushDistance / (timeInterval / 1000.0)
                        }
                        // The baseline moves forward even while paused, so reps done during a
                        // pause are never added later.
                        lastReceivedCount = totalCount
                        if (!isPause) {
                            // Direction values outside 0, 2 and 3 add nothing, though the baseline
                            // has already moved.
                            when (direction) {
                                0 -> frontCount += complementCount
                                2 -> leftCount += complementCount
                                3 -> rightCount += complementCount
                            }
                            this@TrainAbRollerStrategy.totalCount = frontCount + leftCount + rightCount
                            // Calories are one unit per counted rep.
                            totalCalorie = this@TrainAbRollerStrategy.totalCount * 1.0
                        }
                    } else {
                        // Re-anchors both the count and the time, so the next step measures its
                        // interval from this packet.
                        lastReceivedCount = totalCount
                        lastCountChangedRealtime = nowRealtime
                    }
                }
                notifyDataChanged()
            }
        }

    init {
        // Starts the interval clock and registers both listeners, which removeDeviceListeners
        // undoes.
        lastCountChangedRealtime = SystemClock.elapsedRealtime()
        appBleManager.addOnAbRollerConnectListener(wrOnConnectListener)
        appBleManager.addOnAbRollerDataReceiveListener(wrOnDataReceiveListener)
    }

    override fun startTraining(isWoman: Boolean, userWeight: Double,isPauseTrain: Boolean) {
        totalCount = 0
        frontCount = 0
        leftCount = 0
        rightCount = 0

        // Makes the first packet after start only set the baseline, so the device's running count
        // is not added to the session.
        lastReceivedCount = -1
        totalCalorie = 0.0
        heartRate = 0
        totalTime = 0
        handler.sendEmptyMessage(5)
        super.startTraining(isWoman, userWeight,isPauseTrain)
    }

    override fun removePairDevice() {
        DaoManager.ysUserDataBase.removeUserPairDevice(
            deviceType,
            lifecycleOwner
        )
    }

    override fun disConnectDeviceForRePair() {
        // Clears the baseline and cancels a pending message 4, so a queued reconnect does not
        // follow this disconnect.
        lastReceivedCount = -1
        handler.removeMessages(4)
        appBleManager.disConnectAbRollerReal()
    }

    override fun disConnectDevice() {
        lastReceivedCount = -1
        handler.removeMessages(4)
        appBleManager.disConnectAbRoller()
    }

    override fun removeDeviceListeners() {
        appBleManager.removeOnAbRollerConnectListener(wrOnConnectListener)
        appBleManager.removeOnAbRollerDataReceiveListener(wrOnDataReceiveListener)
    }

    override fun autoConnectDevice() {
        handler.removeMessages(4)
        // Disposes any earlier lookup so that only one pairing query is pending at a time.
        getUserPairDeviceDisposable?.dispose()
        AppBleManager.log("健腹轮 autoConnectDevice")
        getUserPairDeviceDisposable = DaoManager.ysUserDataBase.getUserPairDevice(
            deviceType,
            lifecycleOwner,
            {
                pairDeviceMac = it.mac
                // Without a stored MAC, nothing is connected.
                if (!TextUtils.isEmpty(pairDeviceMac)) {
                    AppBleManager.log("健腹轮 autoConnectDevice connectAbRoller")
                    appBleManager.connectAbRoller(pairDeviceMac)
                }
            }
        )
    }

    override fun notifyDataChanged() {
        val nowRealtime = SystemClock.elapsedRealtime()
        if (!isPause) {
            // Adds the time since the previous report, whether from a packet or a disconnect, only
            // while not paused. lastReportTime is still advanced during a pause, so paused time is
            // skipped.
            totalTime += (nowRealtime - lastReportTime)
        }
        lastReportTime = nowRealtime
        if (totalHeartRateCount > 0) {
            avgHeartRate = (totalHeartRate * 1.0 / totalHeartRateCount).toInt()
        }
        // The right count is passed before the left count.
        onTrainDataChangedListener.onTrainDataChanged(
            frontCount,
            rightCount,

            leftCount,
            lastPushSpeed,
            lastPushDistance,
            totalCalorie,
            totalTime,
            heartRate,
            0,
            avgHeartRate
        )
    }
}
