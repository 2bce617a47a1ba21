package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * 滚轮健身个人统计数据的接口返回
 *
 */
class AbRollerMineDataResp : Serializable {
    var totalCalorie = 0.0 // 总消耗千卡
    var maxDistance = 0.0 // 最长有效里程
    var maxDuration = 0L // 最长运动时间
    var minSpeed = 0.0 // 最低均速
    var totalFrontPush = 0.0 // 总正推次数
    var totalLightPush = 0.0 // 总左推次数
    var totalRightPush = 0.0 // 总右推次数
    var avgSpeed = 14.75593959455266 // 平均速度(单位：公里/小时)
    var totalDistance = 0.3 // 总有效里程(单位：公里)
    var totalDuration = 0L // 总时长(单位：秒)
    var totalPush = 0 // 总推数(单位：次)
    var totalCount = 0 // 总个数（单位：个）
    var totalDay = 0 // 总坚持（单位：天）
    /**
     * Milliseconds, unlike totalDuration which counts seconds, so mixing them is off by a factor
     * of 1000.
     */
    var firstTime = 0L; //最近一次使用时间（时间戳）毫秒数

}
