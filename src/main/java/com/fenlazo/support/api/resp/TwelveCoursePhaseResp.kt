package com.fenlazo.support.api.resp

import java.io.Serializable

class TwelveCoursePhaseResp : Serializable {
    var id: Long = 0
    var courseId: Long = 0L
    var sequence: Int = 0
    /**
     * 阶段时长,s
     */
    var duration: Int = 0
    /**
     * 阶段休息时长，休息阶段时有值
     */
    var restDuration: Int = 0
    /**
     * 力量百分比，加载阶段时有值
     */
    var powerRate: Int = 0
    var createTime: Long = 0L
    /**
     * 阶段目标卡路里
     */
    var targetCalorie: Double = 0.0
    /**
     * 当前消耗卡路里
     */
    private var calorie: Double = 0.0

    /**
     * The private calorie field is reachable only through this property; Java serialization still
     * writes it with the rest.
     */
    var currentCalorie: Double
        get() = calorie
        set(currentCalorie) {
            calorie = currentCalorie
        }
}
