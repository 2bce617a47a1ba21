/*
 * Serializable holder for one training record's results: identifiers, summary figures such as
 * duration, calorie, heart rate, power, cadence and speed, chart series kept as raw strings,
 * timestamps and a WatchRecordResp.ExpandMap. It has no logic beyond field defaults and a toString
 * for logging.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class TrainingDataChartResp : Serializable {
    var id: Int = 0
    var watchRecordId: Int = 0 //手表训练记录ID
    var userId: Int = 0//用户ID
    var courseId: Int = 0//课程ID


    var duration: Int = 0//运动时长(秒)
    var calorie: Double = 0.0//消耗能量(卡路里/KCal)
    var distance: Double = 0.0//运动距离(千米/km)

    var avgHeartbeat: Int = 0//平均心率(bpm)
    var maxHeartbeat: Int = 0//最高心率(bpm)
    var avgPower: Int = 0//平均功率
    var maxPower: Int = 0//最高功率
    var avgRpm: Int = 0//平均踏频（功率车用圈数RPM，划船机用 S/MIN）
    var maxRpm: Int = 0//最高踏频

    var avgSpeed: Double = 0.0//平均速度
    var maxSpeed: Double = 0.0//最大速度
    /**
     * These series fields stay unparsed strings and default to empty strings rather than null;
     * nothing in this class decodes them.
     */
    var heartbeatArray: String = ""//心率走势图数据（展示运动过程中的心率数据）
    var heartMap: String = ""//心率图展示数据
    var powerArray: String = ""//功率走势图数据（展示运动过程中的功率数据）
    var powerMap: String = ""// 功率图展示数据
    var rpmArray: String = ""//踏频走势图数据（展示运动过程中的踏频数据）
    var commonArray: String = ""//手表加精灵的公用走势数据

    var createTime: Long = 0//创建日期
    var updateTime: Long = 0//修改日期

    var trainingStartTime: Long = 0//训练开始时间
    var trainingEndTime: Long = 0//训练结束时间

    /**
     * Declared non-null and initialised to a new ExpandMap instance.
     */
    var expandMap: WatchRecordResp.ExpandMap = WatchRecordResp.ExpandMap()

    /**
     * Lists every field except commonArray and expandMap.
     */
    override fun toString(): String {
        return "TrainingDataChartResp(id=$id, watchRecordId=$watchRecordId, userId=$userId, courseId=$courseId, duration=$duration, calorie=$calorie, distance=$distance, avgHeartbeat=$avgHeartbeat, maxHeartbeat=$maxHeartbeat, avgPower=$avgPower, maxPower=$maxPower, avgRpm=$avgRpm, maxRpm=$maxRpm, avgSpeed=$avgSpeed, maxSpeed=$maxSpeed, heartbeatArray='$heartbeatArray', heartMap='$heartMap', powerArray='$powerArray', powerMap='$powerMap', rpmArray='$rpmArray', createTime=$createTime, updateTime=$updateTime, trainingStartTime=$trainingStartTime, trainingEndTime=$trainingEndTime)"
    }

}
