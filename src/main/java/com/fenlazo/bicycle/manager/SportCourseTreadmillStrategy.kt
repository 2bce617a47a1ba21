/*
 * Runs a treadmill training session on top of the base course strategy and supplies a
 * TrainTreadmillStrategy as its device strategy. Each device update passes through onDataChanged,
 * which adds this session's speed, steps and heart rate to counters. It adds the values carried
 * over by addLastTrainData and sends the combined totals to the listener. The chart-result and
 * sport-data observables from the base class are mapped to add maximum speed, speed sum and step
 * total. Control calls are forwarded to the treadmill device strategy.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock

import androidx.lifecycle.LifecycleOwner

import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.listener.OnDeviceTrainStatueChangedListener
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener

import io.reactivex.Observable

import java.util.ArrayList

class SportCourseTreadmillStrategy @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner,
    onTrainDataChangedListener: OnTrainDataChangedListener,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    isNeedConnectHeartRate: Boolean = true,
    deviceStatusChangedListener: OnDeviceTrainStatueChangedListener? = null,
    val isAutoStartSyncDataToSmartKnobLoop: Boolean = false

) : SportCourseBaseStrategy(
    lifecycleOwner,
    onTrainDataChangedListener,
    onTrainDevicesConnectListener,
    isNeedConnectHeartRate,
    deviceStatusChangedListener
) {
    override fun getTrainDeviceStrategy(
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener
    ): TrainTreadmillStrategy {
        // The device strategy receives the smart-knob auto-sync flag and this object as its last
        // argument.
        return TrainTreadmillStrategy(
            lifecycleOwner,
            onTrainDevicesConnectListener,
            onTrainDataChangedListener,
            deviceStatusChangedListener,
            isAutoStartSyncDataToSmartKnobLoop,
            this
        )
    }


    /**
     * Sum of every reported speed sample (not a distance), including any carried-over sum;
     * caculateClass divides it by totalReceivedCount, so samples 6.0, 6.5 and 7.0 give 19.5 and an
     * average of 6.5.
     */
    private var totalSpeed = 0.0
    private var totalStepNum = 0
    private var maxSpeed = 0.0
    private var currentSpeed = 0.0

    private var stepFrequencyArray = ArrayList<Int>()
    private var totalRpm = 0L
    /**
     * Holds the awayTimeStepNum value from the sample that last raised maxSpeed.
     */
    private var maxStepFrequency = 0
    private var thisTimeTotalStepFrequency: Long = 0
    private var thisTimeTotalSpeed: Double = 0.0
    private var thisTimeTotalStepNum: Int = 0

    /**
     * Values carried over from an earlier session by addLastTrainData; every update adds them to
     * this session's counters.
     */
    private var startTotalStepNum = 0
    private var startTotalSpeed = 0.0


    /**
     * The start values are zeroed too, so carried-over totals apply only if addLastTrainData sets
     * them again afterwards.
     */
    override fun resetTrainData() {
        super.resetTrainData()
        stepFrequencyArray.clear()
        totalRpm = 0
        maxSpeed = 0.0
        maxStepFrequency = 0
        thisTimeTotalStepFrequency = 0
        thisTimeTotalSpeed = 0.0
        thisTimeTotalStepNum = 0
        startTotalStepNum = 0
        startTotalSpeed = 0.0
        totalStepNum = 0
        totalSpeed = 0.0
        currentSpeed = 0.0
    }

    override fun onDataChanged(
        stepNum: Int,
        awayTimeStepNum: Int,
        rpm: Int,
        speed: Double,
        distance: Double,
        calorie: Double,
        trainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    ) {
        // Copied so a paused update can report 0 in its place without changing the parameter.
        var awayTimeStepNumTmp = awayTimeStepNum
        this.currentSpeed = speed
        this.currentHeartRate = heartRate
        // While paused, only current speed and heart rate change; no counter grows, but totals are
        // still recomputed and reported below.
        if (!isPauseTrain) {
            this.thisTimeTotalCalorie = calorie
            this.thisTimeTotalDistance = distance
            // Speed is summed per sample, while calorie, distance and step count are assigned,
            // since the device reports those as running values.
            this.thisTimeTotalSpeed += speed
            this.thisTimeTotalStepNum = stepNum
            this.thisTimeTotalReceivedCount++
            if (heartRate > 0) {
                thisTimeTotalHeartRate += heartRate
                thisTimeTotalHeartRateCount++
            }
            //单个阶段心率取值的最大值
            if (heartRate > heartRateArrayMapStageMax) {
                heartRateArrayMapStageMax = heartRate
            }
            val currentElapsedRealtime = SystemClock.elapsedRealtime()
            if (heartRate > maxHeartRate) {
                maxHeartRate = heartRate
            }
            // Strict comparison: a sample that only equals the maximum keeps the step frequency
            // recorded earlier.
            if (speed > this.maxSpeed) {
                this.maxSpeed = speed
                this.maxStepFrequency = awayTimeStepNumTmp
            }
            //每15s存储一次数据
            if (currentElapsedRealtime - lastRecordArrayElapsedRealtime >= 15 * 1000) {
                try {
                    // Once at least 15 s have passed, the highest heart rate seen in that window
                    // is stored and the window maximum restarts at 0.
                    lastRecordArrayElapsedRealtime = currentElapsedRealtime
                    heartRateArray.add(heartRateArrayMapStageMax)
                    heartRateArrayMapStageMax = 0


                } catch (e: Exception) {

                }
            }
            addHeartRateSectionCountData(heartRate)
        } else {
            awayTimeStepNumTmp = 0
        }
        // For example, 2000 carried-over steps plus 350 reported this session give totalStepNum
        // 2350.
        this.totalSpeed = this.thisTimeTotalSpeed + this.startTotalSpeed
        this.totalStepNum = this.thisTimeTotalStepNum + this.startTotalStepNum
        this.totalDistance = this.thisTimeTotalDistance + this.startTotalDistance
        this.totalCalorie = this.thisTimeTotalCalorie + this.startTotalCalorie
        this.thisTimeTotalTrainingDuration = trainTime
        this.totalTrainingDuration = trainTime + startTotalTrainingDuration
        // Rpm and power are always sent as 0 for the treadmill; the average heart rate comes from
        // the base class.
        onTrainDataChangedListener.onTrainDataChanged(
            this.totalStepNum,
            awayTimeStepNumTmp,
            0,
            speed,
            this.totalDistance,
            this.totalCalorie,
            totalTrainingDuration,
            heartRate,
            0,
            avgHeartRate
        )
    }


    override fun addLastTrainData(lastSportData: SportDataRespTmp) {
        super.addLastTrainData(lastSportData)
        // A resumed session keeps the earlier maximum, so maxSpeed rises only when a new sample
        // exceeds it.
        maxSpeed = lastSportData.maxSpeed
        // When resuming, the maximum speed, speed sum and step total are carried over so later
        // totals and maximums continue from the earlier session.
        startTotalStepNum = (lastSportData.expandMap.total_step)
        startTotalSpeed = lastSportData.totalSpeed
    }

    override fun startSyncDataToSmartKnobLoop() {
        // The sync interval is set to 1000 ms before the base loop starts, so the loop runs with
        // that value.
        DELAY_MILLIS_WHAT_SYNC_DATA_TO_SMART_KNOB = 1000L
        super.startSyncDataToSmartKnobLoop()
    }


    override fun caculateClass(isNeedDisconnectDevice: Boolean): Observable<TrainingDataChartResp> {
        AppBleManager.log("跑步机 - caculateClass -isNeedDisconnectDevice ->" + isNeedDisconnectDevice+" ")
        return super.caculateClass(isNeedDisconnectDevice)
            .map {
                AppBleManager.log("跑步机 - caculateClass 2 ")
                // The average uses the base totalReceivedCount; with a sum of 19.5 over 3 samples
                // it is 6.5, and with no samples it stays 0.0.
                this.totalSpeed = this.startTotalSpeed + this.thisTimeTotalSpeed
                var avgSpeed = 0.0
                if (totalReceivedCount > 0) {
                    avgSpeed = this.totalSpeed / totalReceivedCount
                }
                // A fresh ExpandMap replaces the result's map, with only total_step filled in.
                val expandMap = WatchRecordResp.ExpandMap()
                expandMap.total_step = this.totalStepNum
                it.maxSpeed = this.maxSpeed
                it.avgSpeed = avgSpeed
                it.expandMap = expandMap
                it
            }

    }

    override fun getSportDataMapObservable(): Observable<SportDataRespTmp> {
        return super.getSportDataMapObservable()
            .map {
                this.totalSpeed = this.startTotalSpeed + this.thisTimeTotalSpeed
                val expandMap = WatchRecordResp.ExpandMap()
                expandMap.total_step = this.totalStepNum
                it.maxSpeed = this.maxSpeed
                it.expandMap = expandMap
                // The speed sum is saved so that addLastTrainData can restore it as
                // startTotalSpeed when the session is resumed.
                it.totalSpeed = this.totalSpeed
                it
            }
    }


    /**
     * The call is forwarded only when the device strategy is a TrainTreadmillStrategy; otherwise
     * nothing happens, and the same holds for the control methods below.
     */
    fun deviceControlResume() {
        if (deviceStrategy is TrainTreadmillStrategy) {
            (deviceStrategy as TrainTreadmillStrategy).deviceControlResume()
        }

    }

    fun deviceControlPause() {
        if (deviceStrategy is TrainTreadmillStrategy) {
            (deviceStrategy as TrainTreadmillStrategy).deviceControlPause()
        }
    }

    fun deviceControlStop(isNeedDisconnectDevice: Boolean) {
        if (deviceStrategy is TrainTreadmillStrategy) {
            (deviceStrategy as TrainTreadmillStrategy).deviceControlStop(isNeedDisconnectDevice = isNeedDisconnectDevice)
        }
    }

    /**
     * With no argument, stopping also disconnects the device.
     */
    fun deviceControlStop() {
        deviceControlStop(true)
    }

    fun setSpeedToDevice(speed: Double, callback: ((Double, Boolean)->Unit)? = null) {
        if (deviceStrategy is TrainTreadmillStrategy) {
            (deviceStrategy as TrainTreadmillStrategy).setTreadmillSpeed(speed, callback)
        }
    }

    /**
     * The remaining seconds are sent when mSyncTrainLeftSecond is set; otherwise elapsed
     * milliseconds are turned into seconds, so 125000 becomes 125.
     */
    override fun syncDataToSmartKnob() {
        deviceStrategy.syncDataToSmartKnob(
            isPauseTrain,
            currentHeartRate,
            this.totalCalorie,
            this.totalDistance,
            mSyncTrainLeftSecond ?: totalTrainingDuration/1000,
            totalStepNum
        )


    }

    /**
     * 设备是否处于跑步状态 若处于 则返回true
     */
    fun isDeviceInRuningState(): Boolean {
        // Based on the last reported speed, which updates even while the session is paused.
        return currentSpeed > 0.0
    }

    /**
     * 设备已连接状况下使用
     */
    fun startOrResumeTrainingToDevice(callback: (Boolean) -> Unit) {
        AppBleManager.log("SportCourseTreadmillStrategy startOrResumeTrainingToDevice")
        (trainDeviceStrategy as TrainTreadmillStrategy).smartKnobStartOrResumeTraining(callback, true)
    }


    /**
     * 设备已连接状况下使用
     */
    fun pauseTrainingToDevice(callback: (Boolean) -> Unit) {
        AppBleManager.log("SportCourseTreadmillStrategy pauseTrainingToDevice")
        (trainDeviceStrategy as TrainTreadmillStrategy).smartKnobPauseTraining(callback, true)

    }
}
