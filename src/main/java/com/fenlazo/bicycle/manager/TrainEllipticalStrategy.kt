/*
 * Adapts a Bluetooth elliptical trainer to the training screen. At construction it registers
 * connect and data listeners with appBleManager. A connection is kept only when it matches the
 * user's stored pairing, and each notification is parsed as FTMS data or as one of two private
 * formats chosen by hex prefix and packet length. The parsers write the shared resist, rpm, power
 * and speed fields and call calcData, which turns the time between reports into accumulated
 * calories, distance and power samples. notifyDataChanged adds elapsed time and averages and
 * pushes the snapshot to onTrainDataChangedListener, while follow-up work is posted as numbered
 * handler messages.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.FtmsSupport
import com.fenlazo.support.utils.SmartKnobUtils

class TrainEllipticalStrategy constructor(lifecycleOwner: LifecycleOwner,
                                          onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
                                          onTrainDataChangedListener: OnTrainDataChangedListener)
    : TrainDeviceBaseStrategy(lifecycleOwner, onTrainDevicesConnectListener, onTrainDataChangedListener) {

    /**
     * Device type key passed to the pair-device store when loading or removing this trainer's
     * pairing.
     */
    private val deviceType = 5
    private var resist = 0
    private var rpm = 0
    private var power = 0
    private var speedPerHourKM = 0.0
    private var totalCalorie = 0.0
    private var totalDistance = 0.0
    /**
     * Training time in milliseconds, grown by notifyDataChanged from elapsedRealtime differences
     * while not paused.
     */
    private var totalTime: Long = 0
    /**
     * Running sum of power readings and the count of readings added by calcData; notifyDataChanged
     * divides them into avgPower.
     */
    private var totalPower: Long = 0
    private var totalBikeCount = 0
    private var avgPower = 0

    private val onConnectListener = object : OnDeviceConnectListener {
        override fun onDeviceStartConnect(mac: String) {}
        // The connected device is checked against the stored pairing for this device type: a
        // matching MAC is adopted as connectedDevice, and a different MAC is disconnected at once.
        override fun onDeviceConnected(device: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
            DaoManager.ysUserDataBase.getUserPairDevice(deviceType, lifecycleOwner, {
                if (TextUtils.equals(device.mac, it.mac)) {//已绑定的设备
                    isDeviceConnected = true
                    isSupportFtms = isHasFtms
                    connectedDevice = device
                    // Zero makes the next calcData call only record a start time, so the gap since
                    // an earlier connection is never counted.
                    lastDeviceReportTime = 0L
                    onTrainDevicesConnectListener.onDeviceConnected(device, isHasFtms, info)
                } else {
                    //disconnect device
                    appBleManager.disConnect(device)
                }
            }, {
                // On the lookup's second callback path the device is adopted without any MAC
                // comparison.
                isDeviceConnected = true
                isSupportFtms = isHasFtms
                connectedDevice = device
                lastDeviceReportTime = 0L
                onTrainDevicesConnectListener.onDeviceConnected(device, isHasFtms, info)
            })
        }

        override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
            onTrainDevicesConnectListener.onDeviceDisConnected(isActiveDisConnected)
            try {
                // State is cleared only when the disconnected device is the one held; a disconnect
                // of another MAC still reaches the listener above.
                if (connectedDevice != null && TextUtils.equals(connectedDevice!!.mac, device.mac)) {
                    connectedDevice = null
                    isDeviceConnected = false
                    SmartKnobUtils.onDeviceDisConnected()
                }
            } catch (ignored: Exception) {
            }
            // A disconnect the app did not ask for posts message 5 after 1 s (only without
            // heart-rate connection) and message 4 after 3 s; message 6 is posted after 300 ms in
            // every case.
            if (!isActiveDisConnected) {
                if (!isHeartRateConnected) {
                    handler.sendEmptyMessageDelayed(5, 1000)
                }
                handler.sendEmptyMessageDelayed(4, 3000)
            }
            handler.sendEmptyMessageDelayed(6, 300)
        }

        override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
            handler.sendEmptyMessageDelayed(4, 5000)
        }

        override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
        }

        override fun onDeviceOpenNotifyStarted(mac: String) {}
        override fun onDeviceOpenNotifySuccess(mac: String) {}
    }

    private val onDataReceiveListener = object : OnDeviceDataReceivedListener {
        override fun OnDeviceDataReceived(mac: String, data: ByteArray, isSupportFtms: Boolean) {
            // Exceptions from FTMS parsing are swallowed so a malformed packet is dropped; the
            // private-protocol path is not wrapped.
            if (isSupportFtms) {
                try {
                    ftmpProtocolDataHandle(data)
                } catch (e: Exception) {
                }
            } else {
                privateProtocolDataHandle(data)
            }
        }
    }

    /**
     * Registration happens at construction; removeDeviceListeners detaches both listeners again.
     */
    init {
        appBleManager.addOnEllipticalConnectListener(onConnectListener)
        appBleManager.addOnEllipticalDataReceiveListener(onDataReceiveListener)
    }

    /**
     * 解析FTMS协议(椭圆机)
     */
    private fun ftmpProtocolDataHandle(bytes_data: ByteArray) {
        // i walks the flag bits in order; each optional field is read only when its bit says it is
        // present, so reads must follow the bit order exactly or later fields shift.
        var i = 0
        var speed = 0.0
        val support = FtmsSupport(bytes_data)
        support.get(FtmsSupport.UINT8) //先获取flag
        // Bit 0 is tested inverted: speed is present when it is clear. A raw 1250 gives 12.5 km/h.
        if (!support.flag(i++)) {
            speed = support.get(FtmsSupport.UINT16) * 0.01
        }
        if (support.flag(i++)) {
            support.get(FtmsSupport.UINT16) //平均速度
        }
        if (support.flag(i++)) {
            // Distance is consumed as 16 plus 8 bits only to advance past it.
            support.get(FtmsSupport.UINT16) //总距离
            support.get(FtmsSupport.UINT8)
        }
        if (support.flag(i++)) {
            // A raw 120 gives rpm 60; raw values of 1000 or more keep the previous rpm. The next
            // UINT16 is read only to move the cursor.
            val rpmValue = support.get(FtmsSupport.UINT16) //当前每分钟 转数
            val stepPerOfMinute = support.get(FtmsSupport.UINT16) / 2
            if (rpmValue < 1000) { // 如果当前转数已经大于1000，可能是错误数据
                rpm = rpmValue / 2
            }
        }
        if (support.flag(i++)) {
            support.get(FtmsSupport.UINT16) //总步数
        }
        if (support.flag(i++)) {
            support.get(FtmsSupport.SINT16) //每分钟步数
        }
        if (support.flag(i++)) {
            support.get(FtmsSupport.SINT16) //总能力
            support.get(FtmsSupport.UINT16) //每小时能力
            support.get(FtmsSupport.UINT16) //每分钟能力
        }
        if (support.flag(i++)) {
            resist = support.get(FtmsSupport.SINT16) //抗阻
        }
        if (support.flag(i++)) {
            // calcData, and with it the listener notification, runs only when the power field is
            // present; other packets update the fields silently.
            power = support.get(FtmsSupport.SINT16) //当前功率
            calcData()
        }

        // Fallback speed from cadence: rpm 60 gives 60*60*1.2/1000 = 4.32 km/h.
        if (speed <= 0) speed = rpm * 60 * 1.2 / 1000
        speedPerHourKM = speed
    }

    /**
     * Fixed-offset layout for 20-byte packets. Resistance byte 3 maps to (3-1)*4+8 = 16, and byte
     * 0 to 0. rpm and power combine two bytes as high*255+low, so 0x01 0x02 gives 257.
     */
    private fun ewepProtocolDataHandle(data: ByteArray) {
        resist = if (data[15].toInt() and 0xFF > 0) {
            ((data[15].toInt() and 0xFF) - 1) * 4 + 8
        } else 0
        rpm = (data[16].toInt() and 0xFF) * 255 + (data[17].toInt() and 0xFF)
        power = (data[9].toInt() and 0xFF) * 255 + (data[10].toInt() and 0xFF)
        
        val speed = rpm * 60 * 1.2 / 1000
        speedPerHourKM = speed

        calcData() 
    }

    /**
     * Fields are read by character position in the hex string, four characters per 16-bit value
     * and two per byte; fewer than 22 characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private fun lorlavexProtocolDataHandle(hexString: String) {
        val time = hexString.substring(4, 8).toInt(16)
        val resistValue = hexString.substring(8, 10).toInt(16)
        val rpmValue = hexString.substring(10, 14).toInt(16)
        val powerValue = hexString.substring(14, 18).toInt(16)
        hexString.substring(18, 22).toInt(16)
        // The trailing byte is optional and is parsed only when the string is long enough to hold
        // it.
        if (hexString.length > 22) {
            hexString.substring(22, 24).toInt(16)
        }
        resist = time
        resist = resistValue
        rpm = rpmValue
        power = powerValue
        val speed = rpm * 60 * 1.2 / 1000
        speedPerHourKM = speed

        calcData()
    }

    private fun privateProtocolDataHandle(data: ByteArray) {
        val hexString = HexUtil.formatHexString(data)
        val ewepPrefix = "f2d3"
        // Only a packet of exactly 20 bytes whose hex form starts with the prefix goes to ewep;
        // everything else, including a shorter packet with that prefix, is parsed as lorlavex.
        if (hexString.startsWith(ewepPrefix) && data.size == 20) {
            ewepProtocolDataHandle(data)
        } else {
            lorlavexProtocolDataHandle(hexString)
        }
    }


    /**
     * 计算能量距离等数据
     */
    private fun calcData() {
        now = SystemClock.elapsedRealtime()
        // The first report after a reset only stores its time stamp; nothing is accumulated or
        // notified.
        if (lastDeviceReportTime == 0L) {
            lastDeviceReportTime = now
            return
        }
        val interval = now - lastDeviceReportTime
        lastDeviceReportTime = now
        // An interval outside 0 to 120000 ms skips accumulation and notification, but the time
        // stamp was already advanced, so the next report measures from this one.
        if (interval in 0..(1000 * 120)) {//如果两次上报间隔超过了2分钟，则认为时间过大了，不计算
            if (!isPause) {
                var calories = 0.0
                var distanceKm = 0.0

                //功率大于0且不超过1000时进行计算，超过1000则认为取错了值
                if (power > 0 && power <= 1000) {
                    //女性公式:热量=（0.001X负荷+0.024）X体重X持续时间X0.001
                    if (isWoman) {
                        // Example: power 100, weight 60, interval 1000 ms, woman:
                        // (0.1+0.024)*60*1000/60/1000 = 0.124.
                        calories = (0.001f * power + 0.024f) * userWeight * interval / 60 / 1000;
                    } else {
                        //男性公式:热量=（0.001X负荷+0.028）X体重X持续时间X0.001
                        calories = (0.001f * power + 0.028f) * userWeight * interval / 60 / 1000;
                    }
                    // Reuses the cadence factor rpm*60*1.2 from the speed estimate, scaled by the
                    // interval in milliseconds.
                    distanceKm = rpm * 60 * 1.2 * interval / 3600.0 / 1000.0;
                }
                if (calories > 0) {
                    totalCalorie += calories
                }
                if (distanceKm > 0) {
                    totalDistance += distanceKm
                }
                // Every in-range, unpaused report adds a power sample, including power values
                // outside 1 to 1000 that added no calories.
                totalPower += power
                totalBikeCount++
            }
            // Runs even while paused so live values keep reaching the listener.
            notifyDataChanged()
        }
    }

    /**
     * Totals, heart rate, resistance and rpm are cleared before super.startTraining; power and
     * speed keep their last values until the next packet. Message 5 is sent with no delay.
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
        SmartKnobUtils.log("TrainEllipticalStrategy startTraining")
        handler.sendEmptyMessage(5)
        super.startTraining(isWoman, userWeight, isPauseTrain)
    }

    /**
     * 设备断开连接后重置数据
     */
    override fun resetDataAfterDisconnect() {
        // Base-class reset runs first, then the live values are zeroed and pushed so the display
        // drops to zero.
        super.resetDataAfterDisconnect()
        resist = 0
        rpm = 0
        power = 0
        notifyDataChanged()
    }

    override fun removePairDevice() {
        DaoManager.ysUserDataBase.removeUserPairDevice(deviceType, lifecycleOwner)
    }

    override fun disConnectDevice() {
        // Pending message 4 is removed first so a delayed one posted by an earlier disconnect or
        // failure is not handled after this explicit disconnect.
        handler.removeMessages(4)
        appBleManager.disConnectElliptical()
        resetDataAfterDisconnect()
    }

    override fun removeDeviceListeners() {
        // Disposing the pending pair lookup keeps its callbacks from running after the listeners
        // are removed.
        getUserPairDeviceDisposable?.dispose()
        appBleManager.removeOnEllipticalConnectListener(onConnectListener)
        appBleManager.removeOnEllipticalDataReceiveListener(onDataReceiveListener)
    }

    override fun autoConnectDevice() {
        handler.removeMessages(4)
        // An earlier lookup is disposed so only one is in flight.
        getUserPairDeviceDisposable?.dispose()
        getUserPairDeviceDisposable = DaoManager.ysUserDataBase.getUserPairDevice(deviceType, lifecycleOwner, {
            pairDeviceMac = it.mac
            // An empty stored MAC ends here with nothing scheduled.
            if (!TextUtils.isEmpty(pairDeviceMac)) {
                // During OTA no connect is made; message 4 is posted again after 5 s.
                if (CacheManager.getInstance().isInOTA) {
                    AppBleManager.log("OTA流程中，不进行自动连接")
                    handler.sendEmptyMessageDelayed(4, 5000)
                } else {
                    // State 0 starts a connect, 2 does nothing, and any other state posts message
                    // 4 after 5 s.
                    when (appBleManager.getConnectState(pairDeviceMac)) {
                        2 -> {
                        }
                        0 -> {
                            appBleManager.connectElliptical(pairDeviceMac)
                        }
                        else -> {
                            handler.sendEmptyMessageDelayed(4, 5000)
                        }
                    }
                }
            }
        }, {
            // The lookup's second callback path posts message 4 after 3 s.
            handler.sendEmptyMessageDelayed(4, 3000)
        })
    }

    override fun notifyDataChanged() {
        val now = SystemClock.elapsedRealtime()
        if (!isPause) {
            // Time is added only while unpaused, but lastReportTime moves on regardless, so a
            // paused span is never added later.
            totalTime += now - lastReportTime
        }
        lastReportTime = now

        if (totalBikeCount > 0) {
            // Example: totalPower 450 over 3 samples gives 150; with no samples avgPower keeps its
            // previous value.
            avgPower = (1.0 * totalPower / totalBikeCount).toInt()
        }
        if (totalHeartRateCount > 0) {
            avgHeartRate = (1.0 * totalHeartRate / totalHeartRateCount).toInt()
        }
        onTrainDataChangedListener.onTrainDataChanged(resist, rpm, power, speedPerHourKM,
                totalDistance, totalCalorie, totalTime, heartRate, avgPower, avgHeartRate)
    }
}
