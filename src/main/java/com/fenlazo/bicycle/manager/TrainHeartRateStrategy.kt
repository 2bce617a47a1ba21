/*
 * Reports a heart-rate-only training session. Each notifyDataChanged call adds the time since the
 * previous report to a running total unless paused. It then recomputes the average heart rate from
 * the base class's running sums and passes time and heart rates to the data listener, with zeros
 * in every other slot. The device connection hooks are left empty.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock

import androidx.lifecycle.LifecycleOwner

import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener

class TrainHeartRateStrategy(
    lifecycleOwner: LifecycleOwner,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    onTrainDataChangedListener: OnTrainDataChangedListener
) : TrainDeviceBaseStrategy(
    lifecycleOwner,
    onTrainDevicesConnectListener,
    onTrainDataChangedListener
) {
    private var totalTime: Long = 0

    private var lastReceivedTimeMillis: Long = SystemClock.elapsedRealtime()

    /**
     * 回调一次训练数据，包括总运动时间和平均心率
     */
    override fun notifyDataChanged() {
        val now: Long = SystemClock.elapsedRealtime()
        if (!isPause) {
            totalTime += now - lastReportTime
        }
        // The report time moves forward even while paused, so a paused span is never counted at a
        // later report.
        lastReportTime = now

        if (totalHeartRateCount > 0) {
            // The average is truncated to an integer: 1450 over 10 samples gives 145. With no
            // samples the previous average is kept.
            avgHeartRate = (totalHeartRate * 1.0 / totalHeartRateCount).toInt()
        }

        onTrainDataChangedListener.onTrainDataChanged(
            0,
            0,
            0,
            0.0,
            0.0,
            0.0,
            totalTime,
            heartRate,
            0,
            avgHeartRate
        )
    }

    override fun autoConnectDevice() {

    }

    override fun removePairDevice() {

    }

    override fun removeDeviceListeners() {

    }

    override fun disConnectDevice() {

    }
}
