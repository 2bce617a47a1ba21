/*
 * Holds one channel's data and turns its update state and subscriber count into display text.
 * updateInfo refreshes the changing fields from a newer copy, and the two read-only properties
 * call the matching get functions.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class Channel(
    val actualSubscribeNum: Int, //实际订阅总数
    val basicsSubscribeNum: Int, //基数订阅总数
    val channelId: Int, //频道id
    var coverBigUrl: String, //封面大图
    var coverSmallUrl: String, //封面小图
    val headImgUrl: String, //头像地址
    var name: String, //频道名称
    var newCourse: Boolean, //有新课 true-有新课，false-无新课
    val publishCourseTimeStamp: Long, //课程发布时间
    val lastPublishTimeStamp: Long, //最后一次课程发布时间
    var subscribe: Boolean, //是否订阅过 true-订阅过
    val authorName: String, //作者
    val authorAvatar: String, //作者头像
    var subscribeNum: Int, //订阅人数
    val topState: Int, //是否置顶
    var updateType: String, //更新周期
    var updateState: Int, //更新状态（1-已完结）
    val introduction: String, //频道简介
    var channelTypeId: Int, //频道类型Id
    var userAvatars: ArrayList<String>,
    val courseCount: Int,
    val trainsCourseCount: Int,
) : Serializable {
    fun getUpdateCycle(): String {
        // State 1 means finished and overrides updateType.
        if (updateState == 1) {
            return "已完结"
        }
        return updateType
    }

    // 超过9999人时以k为单位显示，去掉末尾的".0"
    fun getSubscribeCount(): String {
        if (subscribeNum > 9999) {
            // E.g. 12345 gives "12.3k人订阅"; 20000 gives "20.0", whose trailing ".0" is cut to
            // "20k人订阅".
            val newFormat = String.format("%.1f", subscribeNum/1000F)
            // The check reads the formatted text, so rounding counts: 19960 formats as "20.0" and
            // shows "20k".
            if (newFormat.last().toString() == "0"){
                return newFormat.substring(0,newFormat.length-2) + "k人订阅"
            }
            return "${newFormat}k人订阅"
        }
        return "${subscribeNum}人订阅"
    }
    /**
     * channelTypeId, userAvatars and all val fields keep their current values.
     */
    fun updateInfo(newInfo: Channel) {
        newCourse = newInfo.newCourse
        subscribe = newInfo.subscribe
        name = newInfo.name
        coverSmallUrl = newInfo.coverSmallUrl
        coverBigUrl = newInfo.coverBigUrl
        updateType = newInfo.updateType
        updateState = newInfo.updateState
        subscribeNum = newInfo.subscribeNum
    }

    //region the values above as properties, for the callers that read them by name

    val updateCycle: String
        /**
         * JvmName avoids a JVM signature clash with the explicit getUpdateCycle; subscribeCount
         * below does the same.
         */
        @JvmName("updateCycleProperty") get() = getUpdateCycle()

    val subscribeCount: String
        @JvmName("subscribeCountProperty") get() = getSubscribeCount()
    //endregion
}
