/*
 * Runs a bike training session over BLE: it takes connection events and data packets from
 * appBleManager, adds up calorie, distance and power between packets, and sends each new snapshot
 * to onTrainDataChangedListener. The init block registers both listeners, and
 * removeDeviceListeners removes them again. Disconnects and failures post delayed handler messages
 * 4, 5 and 6. autoConnectDevice clears and re-posts message 4 while it cannot connect. The connect
 * callback resets lastDeviceReportTime to 0, which both packet handlers read to measure the time
 * between packets.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnBikeDataReceiveListener
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import kotlin.math.roundToInt

class TrainBikeStrategy(lifecycleOwner: LifecycleOwner,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener, onTrainDataChangedListener: OnTrainDataChangedListener) :
    TrainDeviceBaseStrategy(lifecycleOwner, onTrainDevicesConnectListener, onTrainDataChangedListener) {

    private var pairMac = ""

    /**
     * Derived from rpm on every packet: rpm 60 gives 60 * 262.8 * 2π * 0.23 / 1000 ≈ 22.8.
     */
    private var speedPerHourKM = 0.0
    /**
     * Kilometres, since each packet adds speed in km/h times the milliseconds between packets
     * divided by 3,600,000.
     */
    private var totalDistance = 0.0

    private var power = 0
    private var avgPower = 0
    /**
     * Sum of power over every packet counted while not paused, zero-power packets included;
     * notifyDataChanged divides it by totalBikeCount to get avgPower.
     */
    private var totalPower: Long = 0
    private var totalBikeCount = 0
    private var rpm = 0
    /**
     * Milliseconds, accumulated only in notifyDataChanged and only while not paused.
     */
    private var totalTime: Long = 0
    private var resist = 0
    private var totalCalorie = 0.0

    private val onBikeConnectListener = object : OnDeviceConnectListener {
        override fun onDeviceStartConnect(mac: String) {}
        override fun onDeviceConnected(
            device: BleDevice,
            isHasFtms: Boolean,
            info: BleDeviceInfo
        ) {
            val mac = device.mac
            val pairBikeMac = UserDataManager.manager.pairBikeMac
            checkDeviceIsInOtaState(device)
            // With a paired MAC set, any other bike is dropped at once. With no pairing, any bike
            // is accepted.
            if (!TextUtils.isEmpty(pairBikeMac)
                && !TextUtils.equals(mac, pairBikeMac)
            ) {
                appBleManager.disConnect(device)
                return
            }
            isDeviceConnected = true
            connectedDevice = device
            // Zero makes the first packet after connecting only start the clock, so the connection
            // gap is never counted as riding time.
            lastDeviceReportTime = 0
            onTrainDevicesConnectListener.onDeviceConnected(device, false, info)
        }

        override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
            onTrainDevicesConnectListener?.onDeviceDisConnected(isActiveDisConnected)
            isDeviceConnected = false
            // Only a disconnect that was not requested schedules message 4 after 3 s, and message
            // 5 after 1 s if no heart-rate device is connected; message 6 is posted after 3 s
            // either way.
            if (!isActiveDisConnected) { //非主动断开重连
                if (!isHeartRateConnected) {
                    handler.sendEmptyMessageDelayed(5, 1000)
                }
                handler.sendEmptyMessageDelayed(4, 3000)
            }
            // Cleared only when it is the current device, so dropping a rejected bike leaves the
            // tracked one in place.
            if (connectedDevice == device) {
                connectedDevice = null
            }
            handler.sendEmptyMessageDelayed(6, 3000)
        }

        override fun onDeviceOpenNotifyStarted(mac: String) {}
        override fun onDeviceOpenNotifySuccess(mac: String) {
            val pairBikeMac = UserDataManager.manager.pairBikeMac
            // Once notify is open, the bike is kept only if its MAC matches the searched bike or
            // the paired bike.
            if (!TextUtils.equals(appBleManager.searchBikeMac, mac)
                && !TextUtils.equals(mac, pairBikeMac)) {
                appBleManager.disConnect(mac)
            }
        }

        override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
        }

        override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
            // Retries through the same message 4 that autoConnectDevice clears and re-posts.
            handler.sendEmptyMessageDelayed(4, 5000)
        }
    }
    private val onBikeDataReceiveListener = object : OnBikeDataReceiveListener {
        override fun onBikeDataReceived(
            mac: String,
            timeInMills: Int,
            resistAd: Int,
            resistReceived: Int,
            rpmReceived: Int,
            powerReceived: Int,
            battery: Int
        ) {
            resist = resistReceived
            // A non-positive time forces rpm and power to zero, while resist is still taken from
            // the packet.
            if (timeInMills <= 0) {
                rpm = 0
                power = 0
            } else {
                rpm = rpmReceived
                power = powerReceived
            }
            now = SystemClock.elapsedRealtime()
            if (lastDeviceReportTime == 0L) {
                lastDeviceReportTime = now
                return
            }
            val duration = (now - lastDeviceReportTime)
            lastDeviceReportTime = now
            //两次包时间大于120秒，认为数据无效
            if (duration < 0 || duration > 120 * 1000) {
                // lastDeviceReportTime was already moved to now, so after a gap over 120 s the
                // next packet measures from this one.
                return
            }
            // Speed is updated even while paused; only the totals below depend on isPause.
            speedPerHourKM = rpm * 262.8 * 2 * Math.PI * 0.23 / 1000
            if (!isPause) { //开始计算卡路里、里程、功率
                var calorie = 0.0
                var distance = 0.0
                // Power outside 1..1000 adds no calorie or distance, yet it still goes into
                // totalPower and totalBikeCount, which pulls the average down.
                if (power > 0 && power <= 1000) {
                    if (isWoman) {
                        // Rate per minute times minutes elapsed: a man at 100 W and 70 kg over
                        // 1000 ms adds 0.128 * 70 * 1000 / 60000 ≈ 0.149.
                        calorie = (0.024f + 0.001f * power) * userWeight * duration / 60f / 1000f
                    } else {
                        calorie = (0.028f + 0.001f * power) * userWeight * duration / 60f / 1000f
                    }
                    // Speed in km/h times duration: at 60 rpm over 1000 ms this adds about 22.8 /
                    // 3600 ≈ 0.0063 km.
                    distance = 262.8f * rpm * 2 * Math.PI.toFloat() * 0.23f * duration / 3600f / 1000.0
                }
                if (calorie > 0) {
                    totalCalorie += calorie
                }
                if (distance > 0) {
                    totalDistance += distance
                }
                totalPower += power

                totalBikeCount++
            }
            // Called even when paused, so live rpm, power and speed still reach the listener.
            notifyDataChanged()
        }

        // These packets carry only cadence, so power is estimated as rpm * 0.8, rounded and capped
        // at 97: rpm 60 gives 48, rpm 130 gives 104 capped to 97.
        override fun onGudongDataReceived(rpmReceived: Int, circleNum: Int) {
            now = SystemClock.elapsedRealtime()
            if (lastDeviceReportTime == 0L) {
                lastDeviceReportTime = now
                return
            }
            val duration = (now - lastDeviceReportTime)
            lastDeviceReportTime = now
            //两次包时间大于120秒，认为数据无效
            if (duration < 0 || duration > 120 * 1000) {
                return
            }
            // Speed here uses the rpm kept from the previous packet, because rpm is only replaced
            // on the next line.
            speedPerHourKM = rpm * 262.8 * 2 * Math.PI * 0.23 / 1000
            rpm = rpmReceived

            if (!isPause) { //开始计算卡路里、里程、功率
                val newPower = (rpm * 0.8).roundToInt()
                power = if (newPower > 97) 97 else newPower
                var calorie = 0.0
                var distance = 0.0
                if (power > 0 && power <= 1000) {
                    if (isWoman) {
                        calorie = (0.024f + 0.001f * power) * userWeight * duration / 60f / 1000f
                    } else {
                        calorie = (0.028f + 0.001f * power) * userWeight * duration / 60f / 1000f
                    }
                    distance = 262.8f * rpm * 2 * Math.PI.toFloat() * 0.23f * duration / 3600f / 1000.0
                }
                if (calorie > 0) {
                    totalCalorie += calorie
                }
                if (distance > 0) {
                    totalDistance += distance
                }
                totalPower += power

                totalBikeCount++
            }
            notifyDataChanged()
        }
    }

    /**
     * Listeners stay registered on appBleManager until removeDeviceListeners is called.
     */
    init {
        appBleManager.addOnBikeConnectListener(onBikeConnectListener)
        appBleManager.addOnBikeDataReceiveListener(onBikeDataReceiveListener)
    }

    /**
     * Clears the totals before the base class starts the session. Power and speed are not reset
     * here; they come from the next packet.
     */
    override fun startTraining(isWoman: Boolean, userWeight: Double, isPauseTrain: Boolean) {
        totalTime = 0
        totalCalorie = 0.0
        totalDistance = 0.0
        totalPower = 0
        totalBikeCount = 0
        avgPower = 0
        heartRate = 0
        resist = 0
        rpm = 0
        handler.sendEmptyMessage(5)
        super.startTraining(isWoman, userWeight, isPauseTrain)
    }

    override fun removePairDevice() {
        UserDataManager.manager.removePairBike()
    }

    /**
     * Zeroes the live values after the base reset and pushes them, so the display does not keep
     * the last reading.
     */
    override fun resetDataAfterDisconnect() {
        super.resetDataAfterDisconnect()
        resist = 0
        rpm = 0
        power = 0
        notifyDataChanged()
    }

    override fun stopTraining(disconnectDevice: Boolean) {
        // The bike is disconnected before the base class stops the session.
        appBleManager.disConnectBike()
        super.stopTraining(disconnectDevice)
    }

    override fun disConnectDevice() {
        // Dropping any pending message 4 first keeps a scheduled retry from coming after this
        // disconnect.
        handler.removeMessages(4)
        appBleManager.disConnectBike()
    }

    override fun removeDeviceListeners() {
        appBleManager.removeOnBikeConnectListener(onBikeConnectListener)
        appBleManager.removeOnBikeDataReceiveListener(onBikeDataReceiveListener)
    }

    /**
     * Does nothing without a paired MAC. State 0 starts a connection, state 2 leaves things as
     * they are, and any other state retries after 5 s.
     */
    override fun autoConnectDevice() {
        handler.removeMessages(4)
        pairDeviceMac = userDataManager.pairBikeMac
        if (!TextUtils.isEmpty(pairDeviceMac)) {
            //OTA流程中，不进行自动连接
            if(CacheManager.getInstance().isInOTA){
                AppBleManager.log("OTA流程中，不进行自动连接")
                handler.sendEmptyMessageDelayed(4, 5000)
            }else{
                AppBleManager.log("autoConnectDevice")
                val connectState = appBleManager.getConnectState(pairDeviceMac)
                when (connectState) {
                    0 -> {
                        appBleManager.connectBike(pairDeviceMac)
                    }
                    2 -> {
                    }
                    else -> {
                        handler.sendEmptyMessageDelayed(4, 5000)
                        AppBleManager.log("单车当前连接状态---》 " + connectState)
                    }
                }
            }
        }
    }

    override fun notifyDataChanged() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // lastReportTime moves on even while paused, so a pause gap is never added to totalTime
        // later.
        if (!isPause) {
            totalTime += (elapsedRealtime - lastReportTime)
        }
        lastReportTime = elapsedRealtime
        if (totalBikeCount > 0) {
            // Truncated to an integer: totalPower 250 over 3 packets gives 83.
            avgPower = (totalPower * 1.0 / totalBikeCount).toInt()
        }
        if (totalHeartRateCount > 0) {
            avgHeartRate = (totalHeartRate * 1.0 / totalHeartRateCount).toInt()
        }
        onTrainDataChangedListener.onTrainDataChanged(resist, rpm, power, speedPerHourKM, totalDistance,
            totalCalorie, totalTime, heartRate, avgPower, avgHeartRate)
    }

    /**
     * Adds directly to the total without checking isPause; the value shows up on the next
     * notifyDataChanged.
     */
    fun addTotalCalorie(calorie: Double) {
        totalCalorie += calorie
    }
}
