/*
 * Tracks one bike training session that can resume from a saved earlier one. It keeps "start"
 * totals restored from a saved SportDataRespTmp and "this time" totals built from live device
 * samples, and always reports their sum. onDataChanged folds each unpaused sample into sums,
 * maxima and 15-second peak arrays, then forwards the combined values to the listener.
 * getSportDataMapObservable builds a snapshot that can later be fed back through addLastTrainData.
 * caculateClass builds the final TrainingDataChartResp with averages, duration and JSON maps.
 * addLastTrainData assigns maxima instead of comparing them, so calling it after samples have
 * arrived drops the maxima gathered so far.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.LogUtils
import io.reactivex.Observable

/**
 * Passes every constructor argument straight to SportCourseBaseStrategy; heart-rate connection is
 * requested unless the caller sets isNeedConnectHeartRate to false.
 */
class SportCourseBikeStrategy(
    mLifecycleOwner: LifecycleOwner,
    onTrainDataChangedListener: OnTrainDataChangedListener,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    isNeedConnectHeartRate: Boolean = true
) : SportCourseBaseStrategy(
    mLifecycleOwner,
    onTrainDataChangedListener,
    onTrainDevicesConnectListener,
    isNeedConnectHeartRate
) {

    /**
     * Filled only in caculateClass from the 15-second peak lists.
     */
    protected var powerArrayStr: String = ""
    protected var rpmArrayStr: String = ""

    /**
     * Restored by addLastTrainData from a saved session; zero for a fresh session.
     */
    private var startTotalRpm: Long = 0
    private var startTotalPower: Long = 0

    /**
     * Sums of per-sample values from onDataChanged in the current run, excluding samples received
     * while paused.
     */
    private var thisTimeTotalSpeed = 0.0
    private var startTotalSpeed = 0.0
    private var startTotalResistance: Long = 0
    private var thisTimeTotalResistance: Long = 0


    /**
     * Recomputed as start plus this-time values each time either observable runs.
     */
    private var totalSpeed = 0.0
    private var totalResistance: Long = 0
    private var totalRpm: Long = 0
    private var totalPower: Long = 0

    /**
     * Set only in caculateClass when at least one sample exists, so it stays 0.0 for an empty
     * session.
     */
    private var avgSpeed = 0.0
    /**
     * Not the highest speed seen: it is the speed of the sample that last raised maxRpm.
     */
    private var maxSpeed = 0.0

    private var avgRpm = 0
    private var avgPower = 0
    private var maxRpm = 0
    private var maxPower = 0

    private var thisTimeTotalRpm: Long = 0
    private var thisTimeTotalPower: Long = 0

    /**
     * One entry per recording window, holding the highest power in that window; restored entries
     * come first.
     */
    private val powerArray: ArrayList<Int> = ArrayList()
    private val rpmArray: ArrayList<Int> = ArrayList()


    /**
     * Counts only samples with heart rate above zero, so missing readings don't lower the average.
     */
    private var totalHeartRate: Long = 0
    private var totalHeartRateCount = 0

    /**
     * JSON of getPowerMap(), built in caculateClass.
     */
    protected var powerMapStr: String = ""

    /**
     * The map runs again on each subscription, so each subscriber gets a fresh snapshot; the
     * emitted empty string is ignored.
     */
    override fun getSportDataMapObservable(): Observable<SportDataRespTmp> {
        return Observable.just("")
            .map {
                val sportDataRespTmp = SportDataRespTmp()
                totalPower = startTotalPower + thisTimeTotalPower
                totalRpm = startTotalRpm + thisTimeTotalRpm
                totalSpeed = startTotalSpeed + thisTimeTotalSpeed
                totalResistance = startTotalResistance + thisTimeTotalResistance

                totalDistance = startTotalDistance + thisTimeTotalDistance
                totalCalorie = startTotalCalorie + thisTimeTotalCalorie
                totalReceivedCount = startTotalReceivedCount + thisTimeTotalReceivedCount

                totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
                totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount
                // Live duration in ms from the clock. Example: begin 100000, now 400000, paused
                // 60000, restored 120000 gives 360000 ms.
                totalTrainingDuration =
                    (SystemClock.elapsedRealtime() - trainBeginElapsedRealtime - trainTotalPauseDuration) + startTotalTrainingDuration
                LogUtils.d("训练", "训练时长:$totalTrainingDuration")
                sportDataRespTmp.totalCalorie = totalCalorie
                sportDataRespTmp.totalDistance = totalDistance

                sportDataRespTmp.totalBpm = totalHeartRate
                sportDataRespTmp.totalRpm = totalRpm
                sportDataRespTmp.totalPower = totalPower
                sportDataRespTmp.totalResistance = totalResistance
                sportDataRespTmp.totalSpeed = totalSpeed

                sportDataRespTmp.totalBpmCount = totalHeartRateCount
                // Whole seconds, truncated: 359999 ms becomes 359, and addLastTrainData turns it
                // back into 359000 ms.
                sportDataRespTmp.totalSeconds = totalTrainingDuration / 1000

                sportDataRespTmp.totalCount = totalReceivedCount

                sportDataRespTmp.maxSpeed = maxSpeed
                sportDataRespTmp.maxRpm = maxRpm
                sportDataRespTmp.maxPower = maxPower
                sportDataRespTmp.maxHeartbeat = maxHeartRate

                // Copies the current list contents into the response's lists.
                sportDataRespTmp.powerArray.addAll(powerArray)
                sportDataRespTmp.rpmArray.addAll(rpmArray)
                sportDataRespTmp.heartbeatArray.addAll(heartRateArray)
                return@map sportDataRespTmp
            }
    }

    override fun caculateClass(isNeedDisconnectDevice: Boolean): Observable<TrainingDataChartResp> {
        return Observable.just("").map {
            totalPower = startTotalPower + thisTimeTotalPower
            totalRpm = startTotalRpm + thisTimeTotalRpm
            totalSpeed = startTotalSpeed + thisTimeTotalSpeed
            totalResistance = startTotalResistance + thisTimeTotalResistance

            totalDistance = startTotalDistance + thisTimeTotalDistance
            totalCalorie = startTotalCalorie + thisTimeTotalCalorie
            totalReceivedCount = startTotalReceivedCount + thisTimeTotalReceivedCount

            totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
            totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount
            // The guard avoids dividing by zero. Long division truncates, so a power total of 1005
            // over 10 samples averages 100.
            if (totalReceivedCount > 0) {
                avgPower = (totalPower / totalReceivedCount).toInt()
                avgRpm = (totalRpm / totalReceivedCount).toInt()
                avgSpeed = totalSpeed / totalReceivedCount
            }
            if (totalHeartRateCount > 0) {
                avgHeartRate = (totalHeartRate / totalHeartRateCount).toInt()
            }

            // An end time earlier than the begin time means no end was recorded, so the current
            // clock time is used instead.
            if (trainEndElapsedRealtime < trainBeginElapsedRealtime) {
                trainEndElapsedRealtime = SystemClock.elapsedRealtime()
            }
            if (trainTotalPauseDuration < 0) {
                trainTotalPauseDuration = 0
            }
            // Example: begin 50000, end 650000, pause 100000, restored 0 gives 500000 ms, stored
            // below as 500 s.
            totalTrainingDuration =
                (trainEndElapsedRealtime - trainBeginElapsedRealtime - trainTotalPauseDuration) + startTotalTrainingDuration
            if (totalTrainingDuration < 0) {
                totalTrainingDuration = 0
            }
            powerArrayStr = SportDataRespTmp.getArrayStr(powerArray, true)
            rpmArrayStr = SportDataRespTmp.getArrayStr(rpmArray, true)
            heartRateArrayStr = SportDataRespTmp.getArrayStr(heartRateArray, true)
            // The same Gson instance serialises both the power map and the heart-rate zone object.
            val gson = Gson()
            powerMapStr = gson.toJson(getPowerMap())


            val heartMapJsonObject = JsonObject()
            // Zone counts come from the addHeartRateSectionCountData tallies, including ones
            // replayed by addLastTrainData.
            heartMapJsonObject.addProperty("grey_bd", grayHeartRateSectionCount)
            heartMapJsonObject.addProperty("yellow_ff", yellowHeartRateSectionCount)
            heartMapJsonObject.addProperty("red_ff", redHeartRateSectionCount)
            heartMapJsonObject.addProperty("green_49", greenHeartRateSectionCount)
            heartMapJsonObject.addProperty("blue_ff", blueHeartRateSectionCount)
            heartMapJsonObject.addProperty("heartThreshold", currentUserMaxHearRate)
            heartMapStr = gson.toJson(heartMapJsonObject)

            val trainingDataChartResp = TrainingDataChartResp()
            trainingDataChartResp.calorie = totalCalorie
            trainingDataChartResp.avgHeartbeat = avgHeartRate
            trainingDataChartResp.avgPower = avgPower
            trainingDataChartResp.avgRpm = avgRpm
            trainingDataChartResp.avgSpeed = avgSpeed
            // Seconds are truncated, as in the snapshot.
            trainingDataChartResp.duration = (totalTrainingDuration / 1000).toInt()
            trainingDataChartResp.distance = totalDistance / 1000
            trainingDataChartResp.maxHeartbeat = maxHeartRate
            trainingDataChartResp.maxPower = maxPower
            trainingDataChartResp.maxRpm = maxRpm
            trainingDataChartResp.maxSpeed = maxSpeed
            trainingDataChartResp.heartMap = heartMapStr
            trainingDataChartResp.heartbeatArray = heartRateArrayStr
            trainingDataChartResp.powerMap = powerMapStr
            trainingDataChartResp.powerArray = powerArrayStr
            trainingDataChartResp.rpmArray = rpmArrayStr

            trainingDataChartResp.trainingStartTime = trainBeginTimeMillis
            trainingDataChartResp.trainingEndTime = trainEndTimeMillis
            return@map trainingDataChartResp
        }
    }

    /**
     * Calorie and distance are assigned, not added, so they are treated as the device's running
     * totals for this run. Resistance, speed, power and rpm are summed per sample for later
     * averaging.
     */
    override fun onDataChanged(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        distance: Double,
        calorie: Double,
        trainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    ) {
        if (!isPauseTrain) {
            thisTimeTotalCalorie = calorie
            thisTimeTotalDistance = distance

            thisTimeTotalResistance += resist
            thisTimeTotalSpeed += speed
            thisTimeTotalPower += power

            thisTimeTotalRpm += rpm
            thisTimeTotalReceivedCount++

            if (heartRate > 0) {
                thisTimeTotalHeartRate += heartRate
                thisTimeTotalHeartRateCount++
            }

            // Stage maxima hold the peak of the current 15-second window until it is recorded and
            // reset.
            if (power > powerArrayMapStageMax) {
                powerArrayMapStageMax = power
            }

            if (heartRate > heartRateArrayMapStageMax) {
                heartRateArrayMapStageMax = heartRate
            }

            if (rpm > rpmArrayMapStageMax) {
                rpmArrayMapStageMax = rpm
            }


            // A monotonic clock is used, so wall-clock changes don't affect the window timing.
            val lastTrainEpoch = SystemClock.elapsedRealtime()

            if (power > maxPower) {
                maxPower = power
            }

            if (heartRate > maxHeartRate) {
                maxHeartRate = heartRate
            }
            // Speed is captured only together with a new rpm peak.
            if (rpm > maxRpm) {
                maxRpm = rpm
                maxSpeed = speed
            }


            // Store the stage maximums once every 15 seconds
            if (lastTrainEpoch - lastRecordArrayElapsedRealtime >= 15000) {
                // The window is measured from the last recording, so sparse samples stretch it.
                // Example: last recording at 0 s and samples at 14.9 s and 16 s give a recording
                // at 16 s holding both samples' peaks.
                try {
                    lastRecordArrayElapsedRealtime = lastTrainEpoch
                    rpmArray.add(rpmArrayMapStageMax)
                    powerArray.add(powerArrayMapStageMax)
                    heartRateArray.add(heartRateArrayMapStageMax)
                } catch (e: Exception) {
                }
                // The reset runs even if adding failed, so each window starts from zero.
                powerArrayMapStageMax = 0
                heartRateArrayMapStageMax = 0
                rpmArrayMapStageMax = 0

            }

            // Section tallies are updated per sample, not per window.
            addPowerSectionCountData(power)

            addHeartRateSectionCountData(heartRate)

        }

        // These use the raw parameters, not the this-time fields, so the listener still gets
        // device values while paused.
        val currentTotalDistance = startTotalDistance + distance
        val currentTotalCalorie = calorie + startTotalCalorie

        // The device-reported time replaces the field on every call, paused or not; the snapshot
        // recomputes duration from the clock.
        thisTimeTotalTrainingDuration = trainTime
        totalTrainingDuration = trainTime + startTotalTrainingDuration


        onTrainDataChangedListener.onTrainDataChanged(
            resist, rpm,
            power,
            speed,
            currentTotalDistance,
            currentTotalCalorie,
            totalTrainingDuration,
            heartRate,
            powerAvg,
            heartRateAvg
        )
    }

    /**
     * Restores a saved session: start totals come from its sums, and its arrays are replayed into
     * the lists.
     */
    override fun addLastTrainData(lastSportData: SportDataRespTmp) {
        maxHeartRate = lastSportData.maxHeartbeat
        maxPower = lastSportData.maxPower
        maxRpm = lastSportData.maxRpm
        maxSpeed = lastSportData.maxSpeed

        startTotalReceivedCount = lastSportData.totalCount
        startTotalCalorie = lastSportData.totalCalorie
        startTotalSpeed = lastSportData.totalSpeed
        startTotalResistance = lastSportData.totalResistance

        startTotalHeartRate = lastSportData.totalBpm
        startTotalHeartRateCount = lastSportData.totalBpmCount
        // Saved seconds are converted back to ms to match the clock-based durations.
        startTotalTrainingDuration = lastSportData.totalSeconds * 1000
        startTotalDistance = lastSportData.totalDistance
        startTotalRpm = lastSportData.totalRpm
        startTotalPower = lastSportData.totalPower


        try {
            // Each stored power peak can raise maxPower and is re-tallied into the power sections,
            // so the power map covers both runs.
            lastSportData.powerArray.forEach {
                try {
                    if (it > maxPower) {
                        maxPower = it
                    }
                    powerArray.add(it)
                    addPowerSectionCountData(it)
                } catch (ex: Exception) {
                }
            }
        } catch (ex: Exception) {
        }


        try {
            // Rpm peaks only raise maxRpm and are appended; rpm has no section tally.
            lastSportData.rpmArray.forEach {
                try {
                    if (it > maxRpm) {
                        maxRpm = it
                    }
                    rpmArray.add(it)
                } catch (ex: Exception) {
                }
            }
        } catch (ex: Exception) {
        }

        try {
            // Heart-rate peaks are re-tallied so the zone counts include the earlier session.
            lastSportData.heartbeatArray.forEach {
                try {
                    if (it > maxHeartRate) {
                        maxHeartRate = it
                    }
                    heartRateArray.add(it)
                    addHeartRateSectionCountData(it)

                } catch (ex: Exception) {
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun getTrainDeviceStrategy(
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener
    ): TrainBikeStrategy {
        // The constructor takes the connect listener before the data listener, the reverse of this
        // method's parameter order.
        return TrainBikeStrategy(
            lifecycleOwner,
            onTrainDevicesConnectListener,
            onTrainDataChangedListener
        )
    }

}
