/*
 * Holds configurable evaluation tags for watch records, split into positive and negative lists for
 * coach and video, each defaulting to an empty list.
 */
package com.fenlazo.support.api.resp

/**
 * 观看记录 评价标签 可选可配置
 */
data class WatchRecordEvaluateManage(
    val coachPositiveList: ArrayList<EvaluateManage> = arrayListOf(),
    val coachObverseList: ArrayList<EvaluateManage> = arrayListOf(),
    val videoPositiveList: ArrayList<EvaluateManage> = arrayListOf(),
    val videoObverseList: ArrayList<EvaluateManage> = arrayListOf()

) {
    /**
     * isSelect is a constructor var, so toggling it changes the tag's equals and hashCode.
     */
    data class EvaluateManage(val id: Long = 0,
                              val type: Int = 0,
                              //1 正面 2负面
                              val emotionTendency: Int = 1,
                              val description: String = "音乐喜欢",
                              var isSelect: Boolean = false)
}
