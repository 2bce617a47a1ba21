package com.fenlazo.support.api.resp

import java.util.ArrayList

/**
 * Every parameter has a default, so a missing imGlobalStatus reads as 0, the live room.
 */
data class ImCourseDetailResp(
    val isScope: Int = 1,
    /**
     * IM数据全局状态；0->直播间 1->房间被踢出
     */
    val imGlobalStatus: Int = 0,
    val roomId: String = "",
    val notice: String = "这是一条公告。",
    val preset: ArrayList<ImPreset> = arrayListOf(),
    /**
     * The enterType the signed-in user enters this room with; 0 when the server sends none.
     */
    val currentEnterType: Int = 0
)
