/*
 * Drives a course workout on an elliptical trainer: live samples from the device strategy arrive
 * in onDataChanged, which adds them to this-session counters and keeps a peak value for each
 * 15-second window, while the inherited start-total fields hold figures restored from an earlier
 * session by addLastTrainData. caculateClass and getSportData each add the start and this-session
 * values together. caculateClass builds the finished-course summary. getSportData builds a
 * snapshot whose fields match what addLastTrainData reads back. addLastTrainData therefore has to
 * run before samples arrive so resumed totals and arrays come first. syncDataToSmartKnob and
 * setSmartKnobDisplayUiMode push current values and the display mode to a connected FTMS smart
 * knob.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.TrainRecordPowerMapBean
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.SmartKnobUtils
import io.reactivex.Observable

/**
 * The type Sport course elliptical strategy.
 */
class SportCourseEllipticalStrategy(lifecycleOwner: LifecycleOwner, onTrainDataChangedListener: OnTrainDataChangedListener
                                   , onTrainDevicesConnectListener: OnTrainDevicesConnectListener, isNeedConnectHeartRate: Boolean = true)
    : SportCourseBaseStrategy(lifecycleOwner, onTrainDataChangedListener, onTrainDevicesConnectListener, isNeedConnectHeartRate) {
    /**
     * Holds one value per 15-second window, the highest power seen in that window; entries
     * restored by addLastTrainData come before this session's entries.
     */
    private val powerArray = ArrayList<Int>() // Power array
    private val rpmArray = ArrayList<Int>() // RPM array
    protected var currentPower = 0
    protected var currentRpm = 0
    /**
     * Set to the speed of the sample where rpm reached a new maximum, both here and when restored,
     * so it pairs with maxRpm.
     */
    private var maxSpeed = 0 / 10.0
    private var maxPower = 0
    private var maxRpm = 0
    protected var powerArrayStr = "" // Power array string
    protected var rpmArrayStr = "" // RPM array string
    /**
     * Each metric uses three fields: start values restored from the previous session, thisTime
     * values added up in onDataChanged, and total values that caculateClass and getSportData
     * derive as start plus thisTime.
     */
    private var startTotalResistance: Long = 0 // Resistance
    private var totalResistance: Long = 0 // Resistance
    private var thisTimeTotalResistance: Long = 0 // Resistance
    private var startTotalPower: Long = 0 // Power
    private var totalPower: Long = 0 // Power
    private var thisTimeTotalPower: Long = 0 // Power
    private var startTotalRpm: Long = 0 // RPM
    private var totalRpm: Long = 0 // RPM
    private var thisTimeTotalRpm: Long = 0 // RPM
    private var startTotalSpeed: Double = 0 / 10.0 // Speed
    private var totalSpeed: Double = 0 / 10.0 // Speed
    private var avgSpeed: Double = 0 / 10.0 // Average speed
    private var avgPower = 0 // Average power
    private var avgRpm = 0 // Average RPM
    private var thisTimeTotalSpeed: Double = 0 / 10.0 // Speed
    private var totalHeartRate: Long = 0 // Heart rate
    private var totalHeartRateCount = 0 // Heart rate sample count
    /**
     * The last values written to the smart knob; syncDataToSmartKnob compares against them and
     * writes only on a change, and the initial -1 and empty values normally make the first call
     * write.
     */
    private var lastSyncDataElapsedSecond = -1L
    private var lastSyncDataHeartRate = -1
    private var lastSyncDataCalorie = -1L
    private var lastSyncDataRgbStr = ""//灯带颜色

    /**
     * Passes the connect listener before the data listener, which is the reverse of this method's
     * parameter order.
     */
    override fun getTrainDeviceStrategy(onTrainDataChangedListener: OnTrainDataChangedListener, onTrainDevicesConnectListener: OnTrainDevicesConnectListener): TrainEllipticalStrategy {
        return TrainEllipticalStrategy(lifecycleOwner, onTrainDevicesConnectListener,onTrainDataChangedListener)
    }

    override
    /**
     * Current readings are always stored for the knob sync, statistics only while not paused, and
     * the totals are forwarded to the listener on every sample, so the display keeps updating
     * during a pause.
     */
    fun onDataChanged(resist: Int, rpm: Int, power: Int, speed: Double, distance: Double, calorie: Double, trainTime: Long, heartRate: Int, powerAvg: Int, heartRateAvg: Int) {
        currentRpm = rpm
        currentHeartRate = heartRate
        currentPower = power

        // Statistics are only accumulated while training is not paused
        if (!isPauseTrain) {
            // Calorie and distance are assigned rather than added, so they are treated as this
            // session's running totals; resistance, speed, power and rpm are summed per sample and
            // later divided by the sample count.
            thisTimeTotalCalorie = calorie
            thisTimeTotalDistance = distance
            thisTimeTotalResistance += resist
            thisTimeTotalSpeed += speed
            thisTimeTotalPower += power
            thisTimeTotalRpm += rpm
            // The sample count is the divisor for the power, rpm and speed averages in
            // caculateClass.
            thisTimeTotalReceivedCount++
            if (heartRate > 0) {
                thisTimeTotalHeartRate += heartRate
                thisTimeTotalHeartRateCount++
            }
            // Stage maxima track the peak inside the current 15-second window and are reset once
            // the window is written to the arrays.
            if (power > powerArrayMapStageMax) {
                powerArrayMapStageMax = power
            }
            if (heartRate > heartRateArrayMapStageMax) {
                heartRateArrayMapStageMax = heartRate
            }
            if (rpm > rpmArrayMapStageMax) {
                rpmArrayMapStageMax = rpm
            }
            val now = SystemClock.elapsedRealtime()

            if (power > maxPower) {
                maxPower = power
            }
            if (heartRate > maxHeartRate) {
                maxHeartRate = heartRate
            }
            if (rpm > maxRpm) {
                maxRpm = rpm
                // Speed is captured only when rpm sets a new maximum, so a faster sample at lower
                // rpm leaves maxSpeed unchanged.
                maxSpeed = speed
            }
            // Example: samples during one window peak at 80, 120 and 95 W; once 15000 ms have
            // passed since the last write, 120 is appended to powerArray and the stage maximum
            // goes back to 0.
            if (now - lastRecordArrayElapsedRealtime >= 15000) {
                try {
                    lastRecordArrayElapsedRealtime =now
                    rpmArray.add(rpmArrayMapStageMax)
                    powerArray.add(powerArrayMapStageMax)
                    heartRateArray.add(heartRateArrayMapStageMax)
                } catch (e: Exception) {
                }
                powerArrayMapStageMax = 0
                heartRateArrayMapStageMax = 0
                rpmArrayMapStageMax = 0
            }
            // Zone counts grow by one sample each call, separately from the 15-second arrays, and
            // feed the power and heart maps built in caculateClass.
            addPowerSectionCountData(power)
            addHeartRateSectionCountData(heartRate)
        }
        // This local only feeds the listener; the inherited totalDistance field is recomputed in
        // caculateClass and getSportData instead.
        val totalDistance = startTotalDistance + distance
        totalCalorie = startTotalCalorie + calorie
        // The current exercise time
        thisTimeTotalTrainingDuration = trainTime
        // Total training time = current training time + training time from last exit
        totalTrainingDuration = trainTime + startTotalTrainingDuration
        onTrainDataChangedListener.onTrainDataChanged(resist, rpm, power, speed,
                totalDistance, totalCalorie, totalTrainingDuration, heartRate, powerAvg, heartRateAvg)
    }

    /**
     * Restores counters, maxima and arrays from a saved snapshot. Each array element is also
     * checked against the restored maximum, so a stored maximum lower than an array entry is
     * raised. Power and heart-rate entries are fed into the zone counts; rpm entries are not.
     */
    override fun addLastTrainData(lastSportData: SportDataRespTmp) {
        this.maxHeartRate = lastSportData.maxHeartbeat
        this.maxPower = lastSportData.maxPower
        this.maxRpm = lastSportData.maxRpm
        this.maxSpeed = lastSportData.maxSpeed
        this.startTotalReceivedCount = lastSportData.totalCount
        this.startTotalCalorie = lastSportData.totalCalorie
        this.startTotalSpeed = lastSportData.totalSpeed
        this.startTotalResistance = lastSportData.totalResistance
        this.startTotalHeartRate = lastSportData.totalBpm
        this.startTotalHeartRateCount = lastSportData.totalBpmCount
        // Stored seconds are converted to milliseconds to match trainTime; for example, 300 s
        // becomes 300000 ms.
        this.startTotalTrainingDuration = lastSportData.totalSeconds * 1000
        this.startTotalDistance = lastSportData.totalDistance
        this.startTotalRpm = lastSportData.totalRpm
        this.startTotalPower = lastSportData.totalPower
        // The outer try skips the rest of a list if iterating it fails, and the inner try skips
        // only the element that failed.
        try {
            for (power in lastSportData.powerArray) {
                try {
                    if (power > maxPower) {
                        maxPower = power
                    }
                    powerArray.add(power)
                    addPowerSectionCountData(power)
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
        }
        try {
            for (rpm in lastSportData.rpmArray) {
                try {
                    if (rpm > maxRpm) {
                        maxRpm = rpm
                    }
                    rpmArray.add(rpm)
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
        }
        try {
            for (heartRate in lastSportData.heartbeatArray) {
                try {
                    if (heartRate > maxHeartRate) {
                        maxHeartRate = heartRate
                    }
                    heartRateArray.add(heartRate)
                    addHeartRateSectionCountData(heartRate)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * The work sits inside map, so totals are computed when the Observable is subscribed, not when
     * this method is called; the summary then passes through SmartKnobFinishTrainingMapper before
     * reaching the subscriber.
     */
    override fun caculateClass(isNeedDisconnectDevice: Boolean): Observable<TrainingDataChartResp> {
        val observable: Observable<TrainingDataChartResp> = Observable.just("").map<TrainingDataChartResp> {
            totalPower = startTotalPower + thisTimeTotalPower // 总功率
            totalRpm = startTotalRpm + thisTimeTotalRpm // 总转速
            totalSpeed = startTotalSpeed + thisTimeTotalSpeed // 总速度
            totalResistance = startTotalResistance + thisTimeTotalResistance // 总阻力
            totalDistance = startTotalDistance + thisTimeTotalDistance
            totalCalorie = startTotalCalorie + thisTimeTotalCalorie
            totalReceivedCount = startTotalReceivedCount + thisTimeTotalReceivedCount

            //总平均心率
            totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
            totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount
            //平均速度
            if (totalReceivedCount > 0) {
                // Long division truncates: for example, 36000 W summed over 300 samples gives 120,
                // and 36100 over 300 also gives 120.
                avgPower = (totalPower / totalReceivedCount).toInt()
                avgRpm = (totalRpm / totalReceivedCount).toInt()
                // Speed stays a Double, so its average keeps the fraction.
                avgSpeed = (totalSpeed / totalReceivedCount)
            }

            // The heart-rate average divides only by samples with a reading, and is left at its
            // previous value when there are none.
            if (totalHeartRateCount > 0) {
                avgHeartRate = (totalHeartRate / totalHeartRateCount).toInt()
            }

            //结束运动时间
            if (trainEndElapsedRealtime < trainBeginElapsedRealtime) {
                this.trainEndElapsedRealtime = SystemClock.elapsedRealtime()
            }

            if (trainTotalPauseDuration < 0) {
                trainTotalPauseDuration = 0L
            }
            // Duration here comes from the device-reported trainTime, whereas getSportData derives
            // it from the wall clock minus pauses.
            totalTrainingDuration = (thisTimeTotalTrainingDuration + startTotalTrainingDuration)

            if (totalTrainingDuration < 0) {
                totalTrainingDuration = 0L
            }

            // The arrays are turned into strings through SportDataRespTmp.getArrayStr for the
            // summary fields, which hold strings rather than lists.
            powerArrayStr = SportDataRespTmp.getArrayStr(this.powerArray, true)
            rpmArrayStr = SportDataRespTmp.getArrayStr(this.rpmArray, true)
            heartRateArrayStr = SportDataRespTmp.getArrayStr(this.heartRateArray, true)
            val gson = Gson()
            val powerMap: TrainRecordPowerMapBean = getPowerMap()
            val powerMapStr = gson.toJson(powerMap)
            val heartMapJsonObject = JsonObject()
            // The heart map stores the sample count for each of the five zones plus the user's
            // maximum heart rate as the threshold.
            heartMapJsonObject.addProperty("grey_bd", grayHeartRateSectionCount)
            heartMapJsonObject.addProperty("yellow_ff", yellowHeartRateSectionCount)
            heartMapJsonObject.addProperty("red_ff", redHeartRateSectionCount)
            heartMapJsonObject.addProperty("green_49", greenHeartRateSectionCount)
            heartMapJsonObject.addProperty("blue_ff", blueHeartRateSectionCount)
            heartMapJsonObject.addProperty("heartThreshold", currentUserMaxHearRate)
            this.heartMapStr = gson.toJson(heartMapJsonObject)
            val sportDataRespTmp = TrainingDataChartResp()
            sportDataRespTmp.calorie = this.totalCalorie
            sportDataRespTmp.avgHeartbeat = this.avgHeartRate
            sportDataRespTmp.avgPower = this.avgPower
            sportDataRespTmp.avgRpm = this.avgRpm
            sportDataRespTmp.avgSpeed = this.avgSpeed
            // Milliseconds are turned into whole seconds with truncation; for example, 1800999 ms
            // gives 1800.
            sportDataRespTmp.duration = (totalTrainingDuration/ 1000).toInt()
            sportDataRespTmp.distance = this.totalDistance / 1000
            sportDataRespTmp.maxHeartbeat = this.maxHeartRate
            sportDataRespTmp.maxPower = this.maxPower
            sportDataRespTmp.maxRpm = this.maxRpm
            sportDataRespTmp.maxSpeed = this.maxSpeed
            sportDataRespTmp.heartMap = this.heartMapStr
            sportDataRespTmp.heartbeatArray = this.heartRateArrayStr
            sportDataRespTmp.powerMap = powerMapStr
            sportDataRespTmp.powerArray = this.powerArrayStr
            sportDataRespTmp.rpmArray = this.rpmArrayStr
            sportDataRespTmp.trainingStartTime = this.trainBeginTimeMillis
            sportDataRespTmp.trainingEndTime = this.trainEndTimeMillis
            sportDataRespTmp
        }.flatMap(SmartKnobFinishTrainingMapper(this,deviceStrategy))
        return observable
    }

    /**
     * Builds the snapshot that addLastTrainData reads back, using the same field pairs. Duration
     * is wall-clock time since the start minus pauses plus restored time. Example: begin 100000,
     * now 700000, pauses 60000, restored 1200000 gives 1740000 ms and 1740 seconds.
     */
    override fun getSportData(): SportDataRespTmp {
        val sportDataRespTmp = SportDataRespTmp()
        this.totalPower = startTotalPower + thisTimeTotalPower // 总功率
        this.totalRpm = startTotalRpm + thisTimeTotalRpm // 总转速
        this.totalSpeed = startTotalSpeed + thisTimeTotalSpeed // 总速度
        this.totalResistance = startTotalResistance + thisTimeTotalResistance // 总阻力
        this.totalDistance = startTotalDistance + thisTimeTotalDistance
        this.totalCalorie = startTotalCalorie + thisTimeTotalCalorie
        this.totalReceivedCount = startTotalReceivedCount + thisTimeTotalReceivedCount

        //总平均心率
        this.totalHeartRate = startTotalHeartRate + thisTimeTotalHeartRate
        this.totalHeartRateCount = startTotalHeartRateCount + thisTimeTotalHeartRateCount
        val nowElapsedRealtime = SystemClock.elapsedRealtime()
        totalTrainingDuration = nowElapsedRealtime - this.trainBeginElapsedRealtime - this.trainTotalPauseDuration + this.startTotalTrainingDuration
        LogUtils.d("训练", "训练时长:${totalTrainingDuration}")
        sportDataRespTmp.totalCalorie = this.totalCalorie
        sportDataRespTmp.totalDistance = this.totalDistance
        sportDataRespTmp.totalBpm = this.totalHeartRate
        sportDataRespTmp.totalRpm = this.totalRpm
        sportDataRespTmp.totalPower = this.totalPower
        sportDataRespTmp.totalResistance = this.totalResistance
        sportDataRespTmp.totalSpeed = this.totalSpeed
        sportDataRespTmp.totalBpmCount = this.totalHeartRateCount
        sportDataRespTmp.totalSeconds = (totalTrainingDuration / 1000)
        sportDataRespTmp.totalCount = this.totalReceivedCount
        sportDataRespTmp.maxSpeed = this.maxSpeed
        sportDataRespTmp.maxRpm = this.maxRpm
        sportDataRespTmp.maxPower = this.maxPower
        sportDataRespTmp.maxHeartbeat = this.maxHeartRate
        // The arrays are copied element by element into the snapshot's lists, so later appends
        // here do not change it.
        sportDataRespTmp.powerArray.addAll(this.powerArray)
        sportDataRespTmp.rpmArray.addAll(this.rpmArray)
        sportDataRespTmp.heartbeatArray.addAll(this.heartRateArray)
        return sportDataRespTmp
    }

    /**
     * Only FTMS devices with a connected device are switched. In heart mode the nested callbacks
     * set the order: unlock touch, then send the user's maximum heart rate, then show the
     * heart-rate UI.
     */
    override fun setSmartKnobDisplayUiMode(mode: Int) {
        super.setSmartKnobDisplayUiMode(mode)
        if (deviceStrategy.isSupportFtms) {
            val bleDevice = deviceStrategy.connectedDevice
            bleDevice?.let {
                if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM) {
                    SmartKnobUtils.showRpmUi(bleDevice) {

                    }
                } else if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER) {
                    SmartKnobUtils.showPowerUi(bleDevice) {
                    }
                } else if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART) {
                    SmartKnobUtils.unlockTouchToHeartRateUi(bleDevice) {
                        //设置心率区间上限
                        SmartKnobUtils.setUserHeartRateMax(lifecycleOwner, bleDevice, currentUserMaxHearRate) {
                            SmartKnobUtils.showHeartRateUi(bleDevice) {}
                        }

                    }
                }
            }
        } else {
            SmartKnobUtils.log("不支持FTMS 无法同步")
        }
    }

    /**
     * Sends heart rate, calories, elapsed seconds and a zone colour to the knob, but only when one
     * of them differs from the last write.
     */
    override fun syncDataToSmartKnob() {
        if (deviceStrategy.isSupportFtms) { //只有在FTMS ID的设备中才需要调用
            if (deviceStrategy.isSupportFtms) {
                val connectedDevice = deviceStrategy.connectedDevice
                connectedDevice?.let {
                    //心率数据，255 表示心率未连接
                    val heartRate = if (deviceStrategy.isHeartRateConnected) {
                        currentHeartRate
                    } else {
                        255
                    }
                    //卡路里数据
                    val clo = totalCalorie.toLong()
                    //时长
                    val second = (totalTrainingDuration / 1000)
                    // Stays empty in modes other than power and heart.
                    var rgbStr = ""
                    val courseTrainMode = this.courseMode
                    if (courseTrainMode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER) {
                        // Integer percent of the user's maximum power, truncated. Example: 200 W
                        // against 250 W gives 80, which falls in the third band, at or below 90.
                        val powerPercent = ((currentPower * 100) / currentUserMaxPower)
                        // KEY1 - 光衣显示为灰色 afafaf
                        // KEY2 - 光衣显示为蓝色 009bfe
                        // KEY3 - 光衣显示为绿色 49CE59
                        // KEY4 - 光衣显示为黄色 fdc901
                        // KEY5 - 光衣显示为 fd0001
                        // KEY6 - 光衣显示为红色 a70001
                        // KEY7 - 光衣显示为紫色 6e2f9e
                        rgbStr = if (powerPercent <= 55) {
                            "afafaf"
                        } else if (powerPercent <= 75) {
                            "009bfe"
                        } else if (powerPercent <= 90) {
                            "49CE59"
                        } else if (powerPercent <= 105) {
                            "fdc901"
                        } else if (powerPercent <= 120) {
                            "fd0001"
                        } else if (powerPercent <= 150) {
                            "a70001"
                        } else {
                            "6e2f9e"
                        }
                    } else if (courseTrainMode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART) {
                        rgbStr = if (heartRate == 255) {
                            //心率未连接
                            "ffffff"
                        } else {
                            // Heart rate as a percent of the user's maximum. Example: 150 against
                            // 190 gives 78, which falls in the third band, below 80.
                            val hrp = ((this.currentHeartRate * 100) / currentUserMaxHearRate).toInt()
                            //心率连接中
                            if (hrp < 60) {
                                "afafaf"
                            } else if (hrp < 70) {
                                "009bfe"
                            } else if (hrp < 80) {
                                "49ce59"
                            } else if (hrp < 90) {
                                "fdc901"
                            } else {
                                "fd0001"
                            }

                        }
                    }
                    // Skipping unchanged values keeps repeated calls with the same reading from
                    // writing to the device again.
                    if (heartRate != lastSyncDataHeartRate ||
                            clo != lastSyncDataCalorie ||
                            second != lastSyncDataElapsedSecond ||
                            !TextUtils.equals(lastSyncDataRgbStr, rgbStr)) {
                        this.lastSyncDataElapsedSecond = second
                        this.lastSyncDataHeartRate = heartRate
                        this.lastSyncDataCalorie = clo
                        this.lastSyncDataRgbStr = rgbStr
                        SmartKnobUtils.writeExtensionData(it, heartRate, clo, second, rgbStr)
                    }

                }
            }
        }
    }
}
