/*
 * Accumulates a workout's totals, maxima and sample lists, then turns them into a
 * TrainingDataChartResp for upload. Callers fill the public fields and arrays. caculateClass then
 * returns an Observable whose map step builds '#'-joined sample strings, averages, and power and
 * heart-rate zone counts. Zone counting reads the user's thresholds from UserDataManager into
 * private fields and tallies each sample, so those counters are instance state rebuilt on every
 * call. The companion helpers copy a list while holding a lock on that list before joining it.
 */
package com.fenlazo.support.api.resp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import io.reactivex.Observable
import java.io.Serializable
import java.util.ArrayList

class SportDataRespTmp : Serializable {

    var totalCalorie: Double = 0.0 //千卡
    //最大指标
    var maxRpm = 0//  "踩踏转速--踏速 -单位rpm
    var maxSpeed = 0.0//  "速度 -单位km/h
    var maxHeartbeat = 0//  "心率 -单位bpm
    var maxPower = 0      //功率 -单位w
    var totalSpeed: Double = 0.0

    var totalBpm: Long = 0L
    /**
     * totalCount divides the power, rpm and speed totals, while totalBpmCount divides only
     * totalBpm, so the heart-rate average can rest on a different number of samples.
     */
    var totalCount: Int = 0
    var totalBpmCount: Int = 0
    var totalResistance: Long = 0L
    var totalSeconds: Long = 0L
    var totalDistance = 0.0
    var totalRpm: Long = 0L
    var totalPower: Long = 0L

    var totalScore: Int = 0

    /**
     * Raw per-sample values; the power and heartbeat lists feed both the upload strings and the
     * zone counts.
     */
    var powerArray = ArrayList<Int>()
    var rpmArray = ArrayList<Int>()
    var heartbeatArray = ArrayList<Int>()

    var pushSpeedArray = ArrayList<Double>()
    var pushDistanceArray = ArrayList<Double>()

    var expandMap: WatchRecordResp.ExpandMap
            = WatchRecordResp.ExpandMap()

    override fun toString(): String {
        return "SportDataRespTmp(totalCalorie=$totalCalorie, maxRpm=$maxRpm, maxSpeed=$maxSpeed, maxHeartbeat=$maxHeartbeat, maxPower=$maxPower, totalSpeed=$totalSpeed, totalBpm=$totalBpm, totalCount=$totalCount, totalBpmCount=$totalBpmCount, totalResistance=$totalResistance, totalSeconds=$totalSeconds, totalDistance=$totalDistance, totalRpm=$totalRpm, totalPower=$totalPower, powerArray=$powerArray, rpmArray=$rpmArray, heartbeatArray=$heartbeatArray)"
    }


    private var grayPowerSectionCount = 0
    private var bluePowerSectionCount = 0
    private var greenPowerSectionCount = 0
    private var yellowPowerSectionCount = 0
    private var redPowerSectionCount = 0
    private var brownPowerSectionCount = 0
    private var purplePowerSectionCount = 0
    //心率
    private var grayHeartRateSectionCount = 0
    private var blueHeartRateSectionCount = 0
    private var greenHeartRateSectionCount = 0
    private var yellowHeartRateSectionCount = 0
    private var redHeartRateSectionCount = 0

    /**
     * Defaults that hold until caculateSectionCountData replaces them with the UserDataManager
     * values; the final values are also written into the zone JSON as thresholds.
     */
    private var currentUserMaxPower = 140

    private var currentUserMaxHearRate = 160

    /**
     * 功率分区个数
     * 按功率占阈值的百分比：<=55 <=75 <=90 <=105 <=120 <=150 150之上
     */
    private fun addPowerSectionCountData(power: Int, currentUserMaxPower: Int) {
        // The percent of the threshold is a Double. For example, power 150 with threshold 140
        // gives about 107.1, which is above 105 and at most 120, so red is counted. A threshold of
        // 0 sends zero and positive samples to purple, because the result is NaN or Infinity and
        // fails every earlier comparison.
        val section = (power * 100.0) / currentUserMaxPower
        if (section <= 55)
            grayPowerSectionCount += 1
        else if (section <= 75)
            bluePowerSectionCount += 1
        else if (section <= 90)
            greenPowerSectionCount += 1
        else if (section <= 105)
            yellowPowerSectionCount += 1
        else if (section <= 120)
            redPowerSectionCount += 1
        else if (section <= 150)
            brownPowerSectionCount += 1
        else
            purplePowerSectionCount += 1
    }

    /**
     * 灰色 <60
     * 蓝色 60-69
     * 绿色 70-79
     * 黄色 80-89
     * 红色 >=90
     */
    private fun addHeartRateSectionCountData(heartRate: Int, currentUserMaxHearRate: Int) {
        // Boundaries apply to the unrounded percent: 111 bpm at a threshold of 160 gives 69.375,
        // which is above 69 and so counts as green, not blue.
        val section = (heartRate * 100.0) / currentUserMaxHearRate
        if (section < 60)
            grayHeartRateSectionCount += 1
        else if (section <= 69)
            blueHeartRateSectionCount += 1
        else if (section <= 79)
            greenHeartRateSectionCount += 1
        else if (section <= 89)
            yellowHeartRateSectionCount += 1
        else
            redHeartRateSectionCount += 1
    }

    /**
     * 赋值 功率分区 基本阈值 和分区个数
     */
    private fun caculateSectionCountData() {
        // The counters start again from zero on each call, so each call counts these samples once.
        grayPowerSectionCount = 0; bluePowerSectionCount = 0; greenPowerSectionCount = 0; yellowPowerSectionCount = 0
        redPowerSectionCount = 0; brownPowerSectionCount = 0; purplePowerSectionCount = 0
        grayHeartRateSectionCount = 0; blueHeartRateSectionCount = 0; greenHeartRateSectionCount = 0
        yellowHeartRateSectionCount = 0; redHeartRateSectionCount = 0
        // Thresholds are read again on each call, so a change in UserDataManager takes effect on
        // the next caculateClass.
        currentUserMaxPower = UserDataManager.getManager().userMaxPower
        currentUserMaxHearRate = UserDataManager.getManager().userMaxHeartBeat
        //遍历计算功率
        for (power in powerArray) {
            addPowerSectionCountData(power, currentUserMaxPower)
        }
        //遍历计算心率
        for (heartRate in heartbeatArray) {
            addHeartRateSectionCountData(heartRate, currentUserMaxHearRate)
        }
    }

    //准备上传数据计算
    fun caculateClass(): Observable<TrainingDataChartResp> {
        // The work runs on subscription inside map, and the emitted empty string is ignored; the
        // caller's scheduler decides the thread. Zone counting changes instance fields, so
        // overlapping subscriptions on one object share those counters.
        return Observable.just("").map { t ->
            //String
            var powerStr = getArrayStr(powerArray, true)
            var rpmStr = getArrayStr(rpmArray, true)
            var heartbeatStr = getArrayStr(heartbeatArray, true)
            //avg
            var avgPower = 0
            var avgRpm = 0
            var avgSpeed = 0.0
            var avgHeartbeat = 0
            // Integer division of the Long totals truncates: power 1259 over 10 samples gives 125.
            // With totalCount 0 the averages stay 0 and no division happens. The heart-rate
            // average is guarded the same way by totalBpmCount further down.
            if (totalCount > 0) {
                avgPower = (totalPower / totalCount).toInt()
                avgRpm = (totalRpm / totalCount).toInt()
                avgSpeed = totalSpeed / totalCount
            }
            //section heart power
            //String
            caculateSectionCountData()
            val gson = Gson()
            var powerSection = gson.toJson(JsonObject().apply {
                addProperty("grey_bd", grayPowerSectionCount)
                addProperty("yellow_ff", yellowPowerSectionCount)
                addProperty("red_ff", redPowerSectionCount)
                addProperty("red_bb", brownPowerSectionCount)
                addProperty("green_49", greenPowerSectionCount)
                addProperty("blue_ff", bluePowerSectionCount)
                addProperty("purple_92", purplePowerSectionCount)
                addProperty("powerThreshold", currentUserMaxPower)
            })
            var heartSection = gson.toJson(JsonObject().apply {
                addProperty("grey_bd", grayHeartRateSectionCount)
                addProperty("yellow_ff", yellowHeartRateSectionCount)
                addProperty("red_ff", redHeartRateSectionCount)
                addProperty("green_49", greenHeartRateSectionCount)
                addProperty("blue_ff", blueHeartRateSectionCount)
                addProperty("heartThreshold", currentUserMaxHearRate)
            })
            //avg
            if (totalBpmCount > 0) avgHeartbeat = (totalBpm / totalBpmCount).toInt()
            val trainingDataChartResp = TrainingDataChartResp().apply {
                calorie = totalCalorie
                this.avgHeartbeat = avgHeartbeat
                this.avgPower = avgPower
                this.avgRpm = avgRpm
                this.avgSpeed = avgSpeed
                //基本信息  totalSeconds
                duration = totalSeconds.toInt()
                // The stored distance is divided by 1000 here, so 2500.0 becomes 2.5.
                distance = totalDistance / 1000
                maxHeartbeat = this@SportDataRespTmp.maxHeartbeat
                maxPower = this@SportDataRespTmp.maxPower
                maxRpm = this@SportDataRespTmp.maxRpm
                maxSpeed = this@SportDataRespTmp.maxSpeed
                heartMap = heartSection//heart
                heartbeatArray = heartbeatStr
                powerMap = powerSection//power
                powerArray = powerStr
                rpmArray = rpmStr//rpm
                trainingStartTime = 0
                trainingEndTime = 0

            }
            trainingDataChartResp
        }
    }

    companion object {

        /**
         * 生成以#号分割的字符串 作为数据上传
         */
        @JvmStatic
        fun getArrayStr(arrayFinal: MutableList<Int>, isFinishTrain: Boolean): String {
            // The copy is made while holding the list's monitor, so the joining below works on a
            // separate snapshot that later writes to arrayFinal do not change.
            val list = ArrayList<Int>()
            synchronized(arrayFinal) {
                list.addAll(arrayFinal)
                // 线程锁
            }
            // An empty input returns an empty string even when isFinishTrain is true, so no lone 0
            // is produced. For example, [120, 130] with true gives "120#130#0".
            if (list.isNotEmpty()) {
                if (isFinishTrain)
                //结束训练时末尾补 0
                    list.add(0)
                val tmpStr = StringBuilder()
                for (i in list) {
                    tmpStr.append(i)
                    tmpStr.append("#")
                }
                // The list is non-empty here, so there is always a trailing '#' after the last
                // value to remove.
                tmpStr.deleteCharAt(tmpStr.length - 1)
                return tmpStr.toString()
            }
            return ""
        }

        @JvmStatic
        fun getDoubleArrayStr(arrayFinal: ArrayList<Double>, isFinishTrain: Boolean): String {
            val list = ArrayList<Double>()
            synchronized(arrayFinal) {
                list.addAll(arrayFinal)
                // 线程锁
            }
            if (list.isNotEmpty()) {
                if (isFinishTrain)
                //结束训练时末尾补 0
                    list.add(0.0)
                val tmpStr = StringBuilder()
                for (i in list) {
                    // The joining is the same as in getArrayStr, but each value is written through
                    // twoDecimalFormat, so its text depends on that formatter.
                    tmpStr.append(AppNumValueUtils.twoDecimalFormat.format(i))
                    tmpStr.append("#")
                }
                tmpStr.deleteCharAt(tmpStr.length - 1)
                return tmpStr.toString()
            }
            return ""
        }

    }
}
