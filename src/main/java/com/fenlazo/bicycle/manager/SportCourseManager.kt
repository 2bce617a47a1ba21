/*
 * Runs a cycling session on top of a TrainBikeStrategy. The strategy reports device readings to an
 * inner listener. That listener adds totals carried over from an earlier session, passes the
 * result to the caller's listener, and feeds the raw values into setData. setData keeps
 * per-session sums, maxima, one peak per 15-second window and power and heart-rate zone counts.
 * Callers seed carried totals with addLastTrainData, then drive the state through startTraining,
 * pauseTraining/resumeTraining, finishTraining and destroy. They read results through
 * getSportData, which produces a snapshot in the shape addLastTrainData accepts, or through
 * caculateClass, which produces a chart summary.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.TrainRecordPowerMapBean
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.LorlavexSystem
import io.reactivex.Observable

/**
 * 蓝牙设备和运动数据管理类
 */
class SportCourseManager {

    /**
     * Passed only to the TrainBikeStrategy built in the constructor.
     */
    private val lifecycleOwner: LifecycleOwner
    /**
     * Receives every forwarded reading, with distance, calorie and duration already offset by the
     * carried-over start totals.
     */
    private val onTrainDataChangedListener: OnTrainDataChangedListener
    /**
     * Averages are filled only inside caculateClass, from combined sums divided by combined
     * counts.
     */
    private var avgHeartRate: Int = 0
    private var avgPower: Int = 0
    private var avgRpm: Int = 0
    private var avgSpeed: Double = 0.0
    /**
     * Peak heart rate seen in the current 15-second window; it is pushed to heartRateArray and
     * reset to 0 when the window closes.
     */
    private var heartRateArrayMapStageMax: Int = 0
    private var isHasFinishedTraining: Boolean = false
    private var isPauseTrain: Boolean = false
    /**
     * Starts at 0, so the first reading closes a window at once, because elapsedRealtime is
     * already far past 15000 ms at that point.
     */
    private var lastRecordArrayTime: Long = 0
    private var maxHeartRate: Int = 0
    private var maxPower: Int = 0
    private var maxRpm: Int = 0
    private var maxSpeed: Double = 0.0
    private var powerArrayMapStageMax: Int = 0
    private var rpmArrayMapStageMax: Int = 0
    /**
     * In milliseconds, converted from the previous session's whole seconds in addLastTrainData.
     */
    private var starTotalTrainingDuration = 0L
    private var startTotalBikeCount: Int = 0
    private var startTotalCalorie: Double = 0.toDouble()
    private var startTotalDistance: Double = 0.toDouble()
    private var startTotalHeartRate: Long = 0
    private var startTotalHeartRateCount: Int = 0
    private var startTotalPower: Long = 0
    private var startTotalResistance: Long = 0
    private var startTotalRpm: Long = 0
    private var startTotalSpeed: Double = 0.toDouble()
    /**
     * Per-session values: calorie, distance and duration are overwritten with the device's running
     * totals, while the other sums grow by one reading per setData call.
     */
    private var thisTimeTotalBikeCount: Int = 0
    private var thisTimeTotalCalorie: Double = 0.toDouble()
    private var thisTimeTotalDistance: Double = 0.toDouble()

    private var thisTimeTotalDuration: Long = 0

    private var thisTimeTotalHeartRate: Long = 0
    private var thisTimeTotalHeartRateCount: Int = 0
    private var thisTimeTotalPower: Long = 0
    private var thisTimeTotalResistance: Long = 0
    private var thisTimeTotalRpm: Long = 0
    private var thisTimeTotalSpeed: Double = 0.toDouble()
    /**
     * Combined values (start plus this session), recomputed by caculateClass and getSportData and
     * partly by the inner listener.
     */
    private var totalBikeCount: Int = 0
    private var totalCalorie: Double = 0.toDouble()
    private var totalDistance: Double = 0.toDouble()
    private var totalHeartRate: Long = 0
    private var totalHeartRateCount: Int = 0
    private var totalPower: Long = 0
    private var totalResistance: Long = 0
    private var totalRpm: Long = 0
    private var totalSpeed: Double = 0.toDouble()

    /**
     * Assigned by three formulas: device time plus carried time in the listener and in
     * caculateClass, and elapsed wall time minus pauses plus carried time in getSportData.
     */
    private var totalTrainingDuration = 0L
    /**
     * Elapsed-realtime stamps measure durations; the TimeMillis pair holds the start and end times
     * written into the chart.
     */
    private var trainBeginElapsedRealtime = 0L
    private var trainBeginTimeMillis = 0L
    private var trainChart: TrainingDataChartResp? = null
    private var trainEndElapsedRealtime = 0L
    private var trainEndTimeMillis = 0L
    /**
     * 0 means no pause interval is open; pauseTraining sets it and caculatePauseDuration closes
     * it.
     */
    private var trainPauseElapsedRealtime = 0L
    /**
     * Sum of closed pause intervals in ms; only getSportData subtracts it.
     */
    private var trainTotalPauseDuration = 0L

    /**
     * One entry per 15-second window, holding that window's peak, plus any entries restored by
     * addLastTrainData.
     */
    private val powerArray = ArrayList<Int>()// 功率
    private val rpmArray = ArrayList<Int>() // 转速
    private val heartRateArray = ArrayList<Int>() //心率

    /**
     * Serialized forms built in caculateClass and copied into the chart.
     */
    protected var powerArrayStr: String = "" // 功率数组
    protected var rpmArrayStr: String = "" // 转速数组
    protected var heartRateArrayStr: String = "" // 心率数组
    protected var powerMapStr: String = ""
    protected var heartMapStr: String = ""

    // 当前用户最大功率、最大心率
    private var currentUserMaxPower: Int = 140
    /**
     * Defaults are replaced by UserDataManager values in the constructor and again by
     * startTraining; they are the 100% reference for zone percentages.
     */
    private var currentUserMaxHearRate: Int = 160

    /**
     * Used only as a field in the power map JSON.
     */
    private var userWeight = 60.0

    @Volatile
    var trainState = STATE_TRAIN_NOT_STARTED

    private val onTrainDataChangedListenerInner: OnTrainDataChangedListener =
            object : OnTrainDataChangedListener {
                override fun onTrainDataChanged(
                        resist: Int, rpm: Int, power: Int, speed: Double, distance: Double,
                        calorie: Double, trainTime: Long, heartRate: Int, powerAvg: Int,
                        heartRateAvg: Int) {
                    // Readings that arrive before start or after finish are dropped; during a
                    // pause they are still forwarded, but setData ignores them.
                    if (trainState == STATE_TRAIN_PLAYING || trainState == STATE_TRAIN_PAUSE) {
                        // Device values restart each session, so the carried totals are added:
                        // e.g. 5000 carried plus 1200 reported gives 6200.
                        totalDistance = distance + startTotalDistance
                        totalCalorie = calorie + startTotalCalorie
                        // trainTime is added to the millisecond offset, so it is treated as
                        // milliseconds.
                        totalTrainingDuration = trainTime + starTotalTrainingDuration
                        onTrainDataChangedListener.onTrainDataChanged(resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainingDuration, heartRate, powerAvg, heartRateAvg)
                        // setData receives the raw per-session values, not the offset ones,
                        // because the start totals are added again later.
                        setData(calorie, trainTime, resist, distance, power, rpm, speed, heartRate)
                    }
                }
            }

    val trainBikeStrategy: TrainBikeStrategy

    val totalDuration: Long
        get() = totalTrainingDuration

    constructor(lifecycleOwner: LifecycleOwner, onTrainDataChangedListener: OnTrainDataChangedListener,
                onTrainDevicesConnectListener: OnTrainDevicesConnectListener) {
        this.lifecycleOwner = lifecycleOwner
        this.onTrainDataChangedListener = onTrainDataChangedListener
        // The inner listener is wired here, so every device reading passes through the state check
        // above.
        trainBikeStrategy = TrainBikeStrategy(lifecycleOwner, onTrainDevicesConnectListener, onTrainDataChangedListenerInner)

        // Later overwritten by the maxima passed to startTraining.
        currentUserMaxPower = UserDataManager.manager.userMaxPower
        currentUserMaxHearRate = UserDataManager.manager.userMaxHeartBeat
    }

    constructor(lifecycleOwner: LifecycleOwner, onTrainDataChangedListener: OnTrainDataChangedListener,
                onTrainDevicesConnectListener: OnTrainDevicesConnectListener, isNeedConnectHeartRate: Boolean) :
            this(lifecycleOwner, onTrainDataChangedListener, onTrainDevicesConnectListener) {
        trainBikeStrategy.setIsNeedConnectHeartRate(isNeedConnectHeartRate)
    }


    /**
     * Seeds the start totals, maxima and sample arrays from a previous snapshot. Maxima are
     * overwritten, not compared, so call this before any reading reaches setData.
     */
    fun addLastTrainData(lastSportData: SportDataRespTmp) {
        maxHeartRate = lastSportData.maxHeartbeat
        maxPower = lastSportData.maxPower
        maxRpm = lastSportData.maxRpm
        maxSpeed = lastSportData.maxSpeed
        startTotalBikeCount = lastSportData.totalCount
        startTotalCalorie = lastSportData.totalCalorie
        startTotalSpeed = lastSportData.totalSpeed
        startTotalResistance = lastSportData.totalResistance
        startTotalHeartRate = lastSportData.totalBpm
        startTotalHeartRateCount = lastSportData.totalBpmCount
        // Seconds to ms, e.g. 90 s → 90000.
        starTotalTrainingDuration = lastSportData.totalSeconds * 1000L

        startTotalDistance = lastSportData.totalDistance
        startTotalRpm = lastSportData.totalRpm
        startTotalPower = lastSportData.totalPower

        // An exception while iterating is swallowed, so a bad array leaves the other fields and
        // arrays as already restored.
        try {
            // Each restored sample also re-enters the zone counts, judged against the user maxima
            // current at call time; this gives one count per restored 15-second sample.
            for (integer in lastSportData.powerArray) {
                try {
                    if (integer > maxPower) {
                        maxPower = integer
                    }
                    powerArray.add(integer)
                    addPowerSectionCountData(integer)
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {
        }

        try {
            // RPM has no zone histogram, so only the array and the maximum are restored.
            for (integer in lastSportData.rpmArray) {
                try {
                    if (integer > maxRpm) {
                        maxRpm = integer
                    }
                    rpmArray.add(integer)
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {
        }


        try {
            for (integer in lastSportData.heartbeatArray) {
                try {
                    if (integer > maxHeartRate) {
                        maxHeartRate = integer
                    }
                    heartRateArray.add(integer)
                    addHeartRateSectionCountData(integer)
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Switches to PLAYING before the strategy starts, so the first readings are accepted. It
     * stores the user maxima used for zone percentages and stamps both clocks.
     */
    fun startTraining(isWoman: Boolean, userWeight: Double, maxPower: Int, maxHearRate: Int, isPauseTrain: Boolean = false) {
        this.trainState = STATE_TRAIN_PLAYING
        this.isPauseTrain = isPauseTrain

        this.currentUserMaxPower = maxPower
        this.currentUserMaxHearRate = maxHearRate
        this.userWeight = userWeight

        trainBikeStrategy.startTraining(isWoman, userWeight)

        trainBeginTimeMillis = LorlavexSystem.currentTimeMillis()
        trainBeginElapsedRealtime = SystemClock.elapsedRealtime()

        // Starting paused opens a pause interval right away, after the strategy has started.
        if (isPauseTrain) {
            pauseTraining()
        }
    }

    /**
     * Closes the open pause interval: paused at 100000 and resumed at 130000 adds 30000. Resetting
     * the stamp to 0 keeps the same interval from being counted twice.
     */
    fun caculatePauseDuration() {
        if (trainPauseElapsedRealtime > 0) {
            val d = SystemClock.elapsedRealtime() - trainPauseElapsedRealtime
            trainPauseElapsedRealtime = 0

            // A non-positive difference is not added.
            if (d > 0) {
                trainTotalPauseDuration += d
            }
        }
    }

    /**
     * Any state other than PLAYING, including not-started or finished, is switched to PLAYING
     * here.
     */
    fun resumeTraining() {
        if (trainState != STATE_TRAIN_PLAYING) {
            this.trainState = STATE_TRAIN_PLAYING
            isPauseTrain = false
            caculatePauseDuration()
            trainBikeStrategy.resumeTraining()
        }
    }

    fun disConnectBike() {
        trainBikeStrategy.disConnectDevice()
    }

    fun disConnectHeartRate() {
        trainBikeStrategy.disConnectHeartRate()
    }

    /**
     * Repeated calls while already paused do nothing, so the pause start stamp is not moved
     * forward.
     */
    fun pauseTraining() {
        if (trainState != STATE_TRAIN_PAUSE) {
            this.trainState = STATE_TRAIN_PAUSE
            isPauseTrain = true
            trainBikeStrategy.pauseTraining()
            trainPauseElapsedRealtime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * An open pause is closed first, so its time counts toward the total pause duration.
     */
    fun finishTraining() {
        if (trainState != STATE_TRAIN_FINISH) {
            this.trainState = STATE_TRAIN_FINISH
            isHasFinishedTraining = true
            if (isPauseTrain) {
                caculatePauseDuration()
            }
            trainEndTimeMillis = LorlavexSystem.currentTimeMillis()
            trainEndElapsedRealtime = SystemClock.elapsedRealtime()
            trainBikeStrategy.stopTraining()
        }
    }

    /**
     * 销毁训练管理类
     */
    fun destroy() {
        // The session is finished first, stamping its end time before the strategy is destroyed.
        if (!isHasFinishedTraining) {
            finishTraining()
        }
        trainBikeStrategy.destroy(false)
    }

    fun isPauseTraining(): Boolean {
        return isPauseTrain
    }

    /**
     * Called by the inner listener with per-session values; updates sums, maxima, window peaks and
     * zone counts.
     */
    fun setData(calorie: Double, trainTime: Long, resist: Int, distance: Double, power: Int, rpm: Int, speed: Double, heartbeat: Int) {
        // Readings while paused leave every statistic unchanged.
        if (isPauseTrain) {
            return
        }

        // Calorie, distance and duration are device running totals and are overwritten;
        // resistance, speed, power and RPM are summed, and the count grows by one, so average =
        // sum / count.
        thisTimeTotalCalorie = calorie
        thisTimeTotalDistance = distance
        thisTimeTotalResistance += resist.toLong()
        thisTimeTotalSpeed += speed
        thisTimeTotalPower += power.toLong()
        thisTimeTotalDuration = trainTime
        thisTimeTotalRpm += rpm.toLong()
        thisTimeTotalBikeCount++

        if (heartbeat > 0) {
            thisTimeTotalHeartRate += heartbeat.toLong()
            thisTimeTotalHeartRateCount++
        }


        // Window peaks are taken before the window check below, so the closing reading can still
        // be its window's peak.
        if (power > powerArrayMapStageMax) {
            powerArrayMapStageMax = power
        }
        if (heartbeat > heartRateArrayMapStageMax) {
            heartRateArrayMapStageMax = heartbeat
        }
        if (rpm > rpmArrayMapStageMax) {
            rpmArrayMapStageMax = rpm
        }
        val curTime = SystemClock.elapsedRealtime()

        if (power > maxPower) {
            maxPower = power
        }
        if (heartbeat > maxHeartRate) {
            maxHeartRate = heartbeat
        }
        if (rpm > maxRpm) {
            maxRpm = rpm
            // maxSpeed takes the speed of the reading that sets a new RPM maximum, not the highest
            // speed seen.
            maxSpeed = speed
        }

        // With readings every second, a window closes on the first reading at least 15000 ms after
        // the last close, pushing one peak per array.
        if (curTime - lastRecordArrayTime >= interval) {
            try {
                lastRecordArrayTime = curTime
                rpmArray.add(rpmArrayMapStageMax)
                powerArray.add(powerArrayMapStageMax)
                heartRateArray.add(heartRateArrayMapStageMax)
            } catch (e: Exception) {

            }
            // Resetting to 0 starts the next window's peak from scratch.
            powerArrayMapStageMax = 0
            heartRateArrayMapStageMax = 0
            rpmArrayMapStageMax = 0
        }

        // Zones are counted per reading, so a 0 heart rate still lands in the gray heart-rate
        // zone.
        addPowerSectionCountData(power)
        addHeartRateSectionCountData(heartbeat)
    }

    /**
     * per is power as a percentage of the user's maximum power; e.g. max 140 and 100 W gives
     * 71.4%. That falls in blue in the seven-zone set (≤75) and in blue5 in the five-zone set
     * (<85). The seven-zone bounds are inclusive and the five-zone bounds exclusive. A maximum of
     * 0 gives an Infinity or NaN percentage, which fails every comparison and lands in purple and
     * red5.
     */
    private fun addPowerSectionCountData(power: Int) {
        val per = power * 100.0 / currentUserMaxPower
        if (per <= 55.0) {
            grayPowerSectionCount++
        } else if (per <= 75.0) {
            bluePowerSectionCount++
        } else if (per <= 90.0) {
            greenPowerSectionCount++
        } else if (per <= 105.0) {
            yellowPowerSectionCount++
        } else if (per <= 120.0) {
            redPowerSectionCount++
        } else if (per <= 150.0) {
            brownPowerSectionCount++
        } else {
            purplePowerSectionCount++
        }

        if (per < 56.0) {
            gray5PowerSectionCount++
        } else if (per < 85.0) {
            blue5PowerSectionCount++
        } else if (per < 105.0) {
            green5PowerSectionCount++
        } else if (per < 125.0) {
            yellow5PowerSectionCount++
        } else {
            red5PowerSectionCount++
        }
    }


    /**
     * Seven-zone counts, written to powerMapStr together with the five-zone counts below.
     */
    private var grayPowerSectionCount = 0//功率灰色段统计
    private var bluePowerSectionCount = 0//功率蓝色段统计
    private var greenPowerSectionCount = 0//功率绿色段统计
    private var yellowPowerSectionCount = 0//功率黄色段统计
    private var redPowerSectionCount = 0//功率红色段统计
    private var brownPowerSectionCount = 0//功率棕色段统计
    private var purplePowerSectionCount = 0//功率紫色段统计

    private var grayHeartRateSectionCount = 0//心率灰色段统计
    private var blueHeartRateSectionCount = 0//心率蓝色段统计
    private var greenHeartRateSectionCount = 0//心率绿色段统计
    private var yellowHeartRateSectionCount = 0//心率黄色段统计
    private var redHeartRateSectionCount = 0//心率红色段统计


    // 功率五段统计
    private var gray5PowerSectionCount = 0
    private var blue5PowerSectionCount = 0
    private var green5PowerSectionCount = 0
    private var yellow5PowerSectionCount = 0
    private var red5PowerSectionCount = 0

    /**
     * With max 160, 120 bpm is 75%, which is green. Bounds are inclusive above 60, so 69.5% fails
     * ≤69 and also counts as green.
     */
    private fun addHeartRateSectionCountData(heartRate: Int) {
        val per = heartRate * 100.0 / currentUserMaxHearRate
        if (per < 60.0) {
            grayHeartRateSectionCount++
        } else if (per <= 69.0) {
            blueHeartRateSectionCount++
        } else if (per <= 79.0) {
            greenHeartRateSectionCount++
        } else if (per <= 89.0) {
            yellowHeartRateSectionCount++
        } else {
            redHeartRateSectionCount++
        }
    }


    companion object {

        const val STATE_TRAIN_NOT_STARTED = 1// 没有开始
        const val STATE_TRAIN_PLAYING = 2// 训练中
        const val STATE_TRAIN_PAUSE = 3// 暂停
        const val STATE_TRAIN_FINISH = 4// 训练结束
        /**
         * Window length in ms for the sample arrays.
         */
        private const val interval = 15000 // 间隔15s保存一次ArrayList数据
    }

    /**
     * The work runs lazily on each subscription, on the subscriber's scheduler. Each run
     * recombines start and session totals, computes averages, serializes arrays and zone maps, and
     * returns a new chart.
     */
    fun caculateClass(): Observable<TrainingDataChartResp> {

        return Observable.just("")
                .map({
                    totalPower = startTotalPower + thisTimeTotalPower
                    val total4Power = totalPower
                    totalRpm = startTotalRpm + thisTimeTotalRpm
                    val total4RPM = totalRpm
                    totalSpeed = startTotalSpeed + thisTimeTotalSpeed
                    val total4Speed = totalSpeed
                    totalResistance = startTotalResistance + thisTimeTotalResistance
                    totalDistance = startTotalDistance + thisTimeTotalDistance
                    totalCalorie = startTotalCalorie + thisTimeTotalCalorie
                    totalBikeCount = startTotalBikeCount + thisTimeTotalBikeCount
                    totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
                    val total4HeartBeat = totalHeartRate
                    totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount

                    if (totalBikeCount > 0) {
                        // Long division truncates: 25000 W summed over 180 readings gives 138.
                        avgPower = (total4Power / totalBikeCount).toInt()
                        avgRpm = (total4RPM / totalBikeCount).toInt()
                        avgSpeed = total4Speed / totalBikeCount
                    }

                    if (totalHeartRateCount > 0) {
                        avgHeartRate = (total4HeartBeat / totalHeartRateCount).toInt()
                    }

                    // If finishTraining was never called, the end stamp is still 0, below the
                    // start, so the current time is used.
                    if (trainEndElapsedRealtime < trainBeginElapsedRealtime) {
                        trainEndElapsedRealtime = SystemClock.elapsedRealtime()
                    }

                    if (trainTotalPauseDuration < 0) {
                        trainTotalPauseDuration = 0
                    }

                    // Duration comes from the device-reported time plus carried time, not from the
                    // elapsed clock used in getSportData.
                    totalTrainingDuration = thisTimeTotalDuration + starTotalTrainingDuration

                    if (totalTrainingDuration < 0) {
                        totalTrainingDuration = 0
                    }

                    powerArrayStr = SportDataRespTmp.getArrayStr(powerArray, true)
                    rpmArrayStr = SportDataRespTmp.getArrayStr(rpmArray, true)
                    heartRateArrayStr = SportDataRespTmp.getArrayStr(heartRateArray, true)

                    val gson = Gson()
                    // Power zone counts from both sets, plus the max power and weight used,
                    // serialized with Gson from the bean.
                    powerMapStr = gson.toJson(
                            TrainRecordPowerMapBean(
                                    grayPowerSectionCount, //功率灰色段统计
                                    bluePowerSectionCount,//功率蓝色段统计
                                    greenPowerSectionCount ,//功率绿色段统计
                                    yellowPowerSectionCount,//功率黄色段统计
                                    redPowerSectionCount,//功率红色段统计
                                    brownPowerSectionCount,//功率棕色段统计
                                    purplePowerSectionCount,//功率紫色段统计
                                    gray5PowerSectionCount,
                                    blue5PowerSectionCount,
                                    green5PowerSectionCount,
                                    yellow5PowerSectionCount,
                                    red5PowerSectionCount,
                                    currentUserMaxPower,
                                    userWeight))
                    // Heart-rate zone counts are written under the keys shown, along with the
                    // maximum heart rate used as the threshold.
                    val jo = JsonObject()
                    with(jo){
                        addProperty("grey_bd", grayHeartRateSectionCount)
                        addProperty("yellow_ff", yellowHeartRateSectionCount)
                        addProperty("red_ff", redHeartRateSectionCount)
                        addProperty("green_49", greenHeartRateSectionCount)
                        addProperty("blue_ff", blueHeartRateSectionCount)
                        addProperty("heartThreshold", currentUserMaxHearRate)
                    }

                    heartMapStr = gson.toJson(jo)

                    val trainChart = TrainingDataChartResp()
                    trainChart.calorie = totalCalorie
                    trainChart.avgHeartbeat = avgHeartRate
                    trainChart.avgPower = avgPower
                    trainChart.avgRpm = avgRpm
                    trainChart.avgSpeed = avgSpeed
                    // Duration in ms is divided by 1000 and truncated, e.g. 95500 → 95; distance
                    // is also divided by 1000.
                    trainChart.duration = (totalTrainingDuration / 1000).toInt()
                    trainChart.distance = totalDistance / 1000
                    trainChart.maxHeartbeat = maxHeartRate
                    trainChart.maxPower = maxPower
                    trainChart.maxRpm = maxRpm
                    trainChart.maxSpeed = maxSpeed
                    trainChart.heartMap = heartMapStr
                    trainChart.heartbeatArray = heartRateArrayStr
                    trainChart.powerMap = powerMapStr
                    trainChart.powerArray = powerArrayStr
                    trainChart.rpmArray = rpmArrayStr

                    trainChart.trainingStartTime = trainBeginTimeMillis
                    trainChart.trainingEndTime = trainEndTimeMillis
                    trainChart
                })
    }

    /**
     * Builds a snapshot whose fields match what addLastTrainData reads, so a later session can
     * continue from it.
     */
    fun getSportData(): SportDataRespTmp {
        val sportData = SportDataRespTmp()
        totalPower = startTotalPower + thisTimeTotalPower
        totalRpm = startTotalRpm + thisTimeTotalRpm
        totalSpeed = startTotalSpeed + thisTimeTotalSpeed
        totalResistance = startTotalResistance + thisTimeTotalResistance
        totalDistance = startTotalDistance + thisTimeTotalDistance
        totalCalorie = startTotalCalorie + thisTimeTotalCalorie
        totalBikeCount = startTotalBikeCount + thisTimeTotalBikeCount
        totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
        totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount
        // Elapsed time minus closed pauses plus carried time: begin 1000000, now 1600000, pauses
        // 60000 and carried 90000 give 630000 ms, stored as 630 s. A pause still open is not
        // subtracted.
        totalTrainingDuration = SystemClock.elapsedRealtime() - trainBeginElapsedRealtime - trainTotalPauseDuration + starTotalTrainingDuration

        sportData.totalCalorie = totalCalorie
        sportData.totalDistance = totalDistance
        sportData.totalBpm = totalHeartRate
        sportData.totalRpm = totalRpm
        sportData.totalPower = totalPower
        sportData.totalResistance = totalResistance
        sportData.totalSpeed = totalSpeed
        sportData.totalBpmCount = totalHeartRateCount
        sportData.totalSeconds = totalTrainingDuration / 1000
        sportData.totalCount = totalBikeCount
        sportData.maxSpeed = maxSpeed
        sportData.maxRpm = maxRpm
        sportData.maxPower = maxPower
        sportData.maxHeartbeat = maxHeartRate
        // The sample arrays are appended whole; the zone counts are not exported, and
        // addLastTrainData rebuilds them from these arrays.
        sportData.powerArray.addAll(powerArray)
        sportData.rpmArray.addAll(rpmArray)
        sportData.heartbeatArray.addAll(heartRateArray)

        return sportData
    }

    /**
     * Defers getSportData until subscription, so the snapshot reflects state at that time and runs
     * on the subscriber's scheduler.
     */
    fun getSportDataMapObservable(): Observable<SportDataRespTmp> {


        return Observable.just("")
                .map({
                    getSportData()
                })
    }


}
