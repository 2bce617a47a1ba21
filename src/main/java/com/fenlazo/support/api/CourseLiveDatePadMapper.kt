/*
 * Sorts each entry's courseList in place with the injected CourseLiveDateComparator, so courses
 * that have not yet ended come first, then caches the whole result and returns it.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseLiveConditionPadResp
import com.fenlazo.support.manager.CacheManager

import java.util.Collections

class CourseLiveDatePadMapper(private val liveCourseComparator: CourseLiveDateComparator):
    MapperIt<ArrayList<CourseLiveConditionPadResp>> {
    override fun invoke(result: ArrayList<CourseLiveConditionPadResp>): ArrayList<CourseLiveConditionPadResp> {
        result.forEach {
            val courseList = it.courseList
            // An empty list is skipped because there is nothing to order.
            if (courseList.isNotEmpty()) {
                Collections.sort(courseList, liveCourseComparator)
            }
        }

        // This save comes after the loop, so the cached lists are already sorted.
        CacheManager.getInstance().saveCourseLiveDatePad(result)
        return result
    }
}
