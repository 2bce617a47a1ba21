/*
 * Turns live rowing-machine samples into per-session and cumulative training statistics, and
 * mirrors some of them to a smart knob display. Each sample reaching onDataChanged adds to this
 * session's stroke-rate and resistance sums while training is not paused, and every 15 seconds it
 * records the peak stroke rate and heart rate into arrays. addLastTrainData loads the totals and
 * peaks of an earlier session, which getSportData and caculateClass then combine with this
 * session's sums. For an FTMS device with a connected BLE device, setSmartKnobDisplayUiMode picks
 * the knob screen and syncDataToSmartKnob writes heart rate, calorie, elapsed seconds and a zone
 * colour.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.SmartKnobUtils

import io.reactivex.Observable

class SportCourseRowingMachineStrategy(
    lifecycleOwner: LifecycleOwner,
    onTrainDataChangedListener: OnTrainDataChangedListener,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    isNeedConnectHeartRate: Boolean = true
) : SportCourseBaseStrategy(
    lifecycleOwner, onTrainDataChangedListener, onTrainDevicesConnectListener,
    isNeedConnectHeartRate
) {

    /**
     * The rowing device strategy's constructor takes the connect listener before the data
     * listener, so the arguments are passed in the reverse of this method's parameter order.
     */
    override fun getTrainDeviceStrategy(
        onTrainDataChangedListener: OnTrainDataChangedListener,
        onTrainDevicesConnectListener: OnTrainDevicesConnectListener
    ): TrainRowingMachineStrategy {
        return TrainRowingMachineStrategy(
            lifecycleOwner, onTrainDevicesConnectListener,
            onTrainDataChangedListener
        )
    }

    /**
     * Sums the rpm of every unpaused sample in this session; adding startTotalRpm gives the
     * totalRpm that the average divides by the sample count.
     */
    private var thisTimeTotalRpm: Long = 0//单次训练总Rpm
    private var thisTimeTotalResistance: Long = 0//单次训练总Resistance
    private var totalRpm: Long = 0//总Rpm
    private var startTotalRpm: Long = 0//开始训练总Rpm
    private var totalResistance: Long = 0//总Resistance
    /**
     * Holds the latest raw rpm, updated even while paused.
     */
    protected var spm: Int = 0//瞬时踏频
    private var avgRpm = 0//平均踏频
    private var maxRpm = 0//最大踏频
    private var startTotalResistance: Long = 0//开始训练总Resistance

    /**
     * Holds one peak rpm per 15-second window, after any peaks restored from a saved session.
     */
    private val rpmArray = java.util.ArrayList<Int>()//每15秒钟的最大踏频


    /**
     * A non-negative elapsed second never equals -1, so the first knob sync always writes.
     */
    private var lastSyncDataElapsedSecond: Long = -1//最后一次同步时长数据
    private var lastSyncDataCalorie: Long = -1//最后一次同步热量数据
    private var lastSyncDataHeartRate: Int = -1//最后一次同步心跳数据
    private var lastSyncDataRgbStr: String = ""//最后一次同步颜色数据

    override fun onDataChanged(
        resist: Int,
        rpm: Int,
        targetRpm: Int,
        targetPower: Double,
        distance: Double,
        calorie: Double,
        trainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    ) {

        // Live heart rate and stroke rate are taken before the pause check, so they still update
        // while paused.
        currentHeartRate = heartRate
        spm = rpm
        if (!isPauseTrain) {
            thisTimeTotalRpm += rpm
            // The device reports calorie and distance as running values for this session, so they
            // are assigned rather than summed.
            thisTimeTotalCalorie = calorie
            thisTimeTotalDistance = distance
            thisTimeTotalReceivedCount++
            if (rpm > rpmArrayMapStageMax) {
                rpmArrayMapStageMax = rpm
            }
            if (rpm > maxRpm) {
                maxRpm = rpm
            }
            // Negative resistance readings are left out of the sum, but the sample is still
            // counted.
            if (resist >= 0) {
                thisTimeTotalResistance += resist
            }
            // Only positive heart rates count toward the heart-rate average.
            if (heartRate > 0) {
                thisTimeTotalHeartRate += heartRate
                thisTimeTotalHeartRateCount++
            }
            if (heartRate > heartRateArrayMapStageMax) {
                heartRateArrayMapStageMax = heartRate
            }
            if (heartRate > maxHeartRate) {
                maxHeartRate = heartRate
            }
            //记录数据
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // When 15000 ms have passed since the last record, the window peaks are stored and
            // reset. For example, if samples peaking at 28 rpm arrive over 15 s, 28 is appended
            // and the next window starts again from 0.
            if (elapsedRealtime - lastRecordArrayElapsedRealtime >= 15 * 1000) {
                try {
                    lastRecordArrayElapsedRealtime = elapsedRealtime
                    rpmArray.add(rpmArrayMapStageMax)
                    heartRateArray.add(heartRateArrayMapStageMax)
                } catch (e: Exception) {
                }
                heartRateArrayMapStageMax = 0
                rpmArrayMapStageMax = 0
            }

            addHeartRateSectionCountData(heartRate)
        }
        // These lines run even while paused. Session values are added to the starting values of a
        // resumed session, for example a start calorie of 120 plus 35 this session reports 155.
        totalDistance = startTotalDistance + distance
        totalCalorie = startTotalCalorie + calorie
        thisTimeTotalTrainingDuration = trainTime
        totalTrainingDuration = startTotalTrainingDuration + trainTime
        // The listener always gets 0 target rpm and 0.0 target power, along with cumulative
        // distance, calorie and duration.
        onTrainDataChangedListener.onTrainDataChanged(
            resist,
            rpm,
            0,
            0.0,
            totalDistance,
            totalCalorie,
            totalTrainingDuration,
            heartRate,
            powerAvg,
            heartRateAvg
        )
    }


    /**
     * The saved maxRpm is raised by any larger peak in the saved array. If this runs before new
     * samples arrive, the restored peaks come before the new ones in rpmArray.
     */
    override fun addLastTrainData(lastSportData: SportDataRespTmp) {
        super.addLastTrainData(lastSportData)
        maxRpm = lastSportData.maxRpm
        startTotalRpm = lastSportData.totalRpm
        startTotalResistance = lastSportData.totalResistance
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
    }

    /**
     * Adds stroke-rate data to the base response. For example, a totalRpm of 5400 over 200
     * received samples averages to 27.
     */
    override fun caculateClass(isNeedDisconnectDevice: Boolean): Observable<TrainingDataChartResp> {
        return super.caculateClass(isNeedDisconnectDevice)
            .map { response ->
                totalRpm = startTotalRpm + thisTimeTotalRpm
                totalResistance = startTotalResistance + thisTimeTotalResistance
                var avgRpm = 0//平均步频

                if (totalReceivedCount > 0) {
                    avgRpm = Math.round(totalRpm * 1.0 / totalReceivedCount).toInt()
                }
                val rpmArrayStr = SportDataRespTmp.getArrayStr(rpmArray, true)
                response.rpmArray = rpmArrayStr
                response.avgRpm = avgRpm
                response.maxRpm = maxRpm
                response
            }
    }

    /**
     * Reads the max and average rpm and the max power tracked by the rowing device strategy. Any
     * other device strategy falls back to the base result.
     */
    override fun getCaculateClassExtraInfo(): HashMap<String, Any>? {
        return if (deviceStrategy is TrainRowingMachineStrategy) {
            hashMapOf<String, Any>().also {
                it["rpmMax"] = (deviceStrategy as TrainRowingMachineStrategy).maxReceivedRpm
                it["rpmAvg"] = (deviceStrategy as TrainRowingMachineStrategy).avgReceivedRpm
                it["powerMax"] = (deviceStrategy as TrainRowingMachineStrategy).maxReceivedPower
            }
        } else super.getCaculateClassExtraInfo()
    }

    /**
     * Snapshot totals join the saved starting sums with this session's sums. The peaks are
     * appended to whatever rpmArray the base snapshot already holds.
     */
    override fun getSportData(): SportDataRespTmp {
        val sportData: SportDataRespTmp = super.getSportData()
        totalRpm = startTotalRpm + thisTimeTotalRpm
        totalResistance = startTotalResistance + thisTimeTotalResistance
        sportData.totalRpm = totalRpm
        sportData.maxRpm = maxRpm
        sportData.totalResistance = totalResistance
        sportData.rpmArray.addAll(rpmArray)
        return sportData
    }


    /**
     * Only FTMS devices with a connected BLE device change the knob screen. In heart mode the
     * unlock, max-heart-rate and show steps each run in the previous step's callback, so they
     * reach the device in that order.
     */
    override fun setSmartKnobDisplayUiMode(mode: Int) {
        super.setSmartKnobDisplayUiMode(mode)
        if (deviceStrategy.isSupportFtms) {
            val bleDevice = deviceStrategy.connectedDevice
            if (bleDevice != null) {
                if (mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM) {
                    SmartKnobUtils.showRpmUi(bleDevice) {}
                } else if (mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART) {
                    SmartKnobUtils.unlockTouchToHeartRateUi(bleDevice) {
                        SmartKnobUtils.setUserHeartRateMax(
                            lifecycleOwner,
                            bleDevice,
                            currentUserMaxHearRate
                        ) {
                            SmartKnobUtils.showHeartRateUi(bleDevice) {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun syncDataToSmartKnob() {
        if (deviceStrategy.isSupportFtms) {
            val bleDevice = deviceStrategy.connectedDevice
            if (bleDevice != null) {
                val tempHeartRate =
                    if (deviceStrategy.isHeartRateConnected) currentHeartRate else 255
                val tempCalorie = totalCalorie.toLong()
                // Milliseconds are cut to whole seconds, for example 61500 ms gives 61.
                val tempElapsedTime = totalTrainingDuration / 1000
                var tempRgbStr = ""
                // A colour is chosen only in heart mode; in other modes the string stays empty.
                if (courseMode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART) {
                    if (tempHeartRate == 255) {
                        tempRgbStr = "ffffff"
                    } else {
                        // Integer percent of the user's maximum heart rate. For example, 140 * 100
                        // / 180 = 77 falls in the 70–79 band, the third colour.
                        val heartRatePercent = currentHeartRate * 100 / currentUserMaxHearRate
                        tempRgbStr = if (heartRatePercent < 60) {
                            "afafaf"
                        } else if (heartRatePercent < 70) {
                            "009bfe"
                        } else if (heartRatePercent < 80) {
                            "49ce59"
                        } else if (heartRatePercent < 90) {
                            "fdc901"
                        } else {
                            "fd0001"
                        }
                    }
                }
                // The knob is written only when one of the four values differs from the last
                // write, so repeated calls with unchanged values send nothing.
                if (tempHeartRate != lastSyncDataHeartRate
                    || tempCalorie != lastSyncDataCalorie
                    || tempElapsedTime != lastSyncDataElapsedSecond
                    || !TextUtils.equals(
                        lastSyncDataRgbStr,
                        tempRgbStr
                    )
                ) {
                    // The cached values are updated before the write is issued, whatever the
                    // write's outcome.
                    lastSyncDataElapsedSecond = tempElapsedTime
                    lastSyncDataHeartRate = tempHeartRate
                    lastSyncDataRgbStr = tempRgbStr
                    lastSyncDataCalorie = tempCalorie
                    SmartKnobUtils.writeExtensionData(
                        bleDevice,
                        tempHeartRate,
                        tempCalorie,
                        tempElapsedTime,
                        tempRgbStr
                    )
                }
            }
        }
    }
}
