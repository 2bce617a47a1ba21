/*
 * Returns the appointment course list exactly as received, with no caching or conversion.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp

/**
 * 预约内容列表
 */
internal object CourseRemindListMapper : (ArrayList<CourseResp>) -> ArrayList<CourseResp> {
    override fun invoke(it: ArrayList<CourseResp>): ArrayList<CourseResp> {
        return it
    }
}
