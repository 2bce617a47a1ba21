/*
 * Turns one page of completed courses into a display list in which each new day opens with a
 * header entry. A header is a bare CourseResp holding only that day's beginTime, with tempFlag 1.
 * Shared references record whether this was the last page and which header was added last. The
 * next page can then continue the same day without repeating its header.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.TimeUtils
import kotlin.jvm.internal.Ref

/**
 * 已完成课程列表
 */
internal class ExpiredCoursesMapper(private val isNoMoreData: Ref.BooleanRef, private val pageSize: Int, private val pageNum: Int, private val lastTitleCourseResp: CourseResp?, private val lastTitleCourseRespTmp: Ref.ObjectRef<CourseResp?>): (ApiResponItemsResp<CourseResp>) -> ArrayList<CourseResp>{

    override fun invoke(result: ApiResponItemsResp<CourseResp>): ArrayList<CourseResp> {
        val listCourseResp = ArrayList<CourseResp>()
        val items = result.items
        // A short page, including an empty one, ends paging; for example, 7 items with pageSize 10
        // sets true.
        isNoMoreData.element = items.size < pageSize
        // Only pages after the first carry over the previous header, so page 1 always starts with
        // a new one.
        var lastTitleCourseRespTmpTemp: CourseResp? = if (pageNum > 1) lastTitleCourseResp else null
        for (itemCourseResp in items){
            val courseResp = lastTitleCourseRespTmpTemp
            // A header is inserted before the first item and whenever the day changes. For
            // example, items on Mon, Mon, Tue give H(Mon), c1, c2, H(Tue), c3.
            if (courseResp == null || !TimeUtils.isSameDay(courseResp.beginTime, itemCourseResp.beginTime) ) {
                lastTitleCourseRespTmpTemp = CourseResp()
                lastTitleCourseRespTmpTemp.beginTime = itemCourseResp.beginTime
                lastTitleCourseRespTmpTemp.tempFlag = 1
                listCourseResp.add(lastTitleCourseRespTmpTemp)
            }
            listCourseResp.add(itemCourseResp)
        }
        // With no items, this keeps the carried-over header, or null on page 1.
        lastTitleCourseRespTmp.element = lastTitleCourseRespTmpTemp
        return listCourseResp
    }
}
