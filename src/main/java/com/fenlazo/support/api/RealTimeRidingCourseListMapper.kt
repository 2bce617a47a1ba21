/*
 * Returns the real-time riding course list as received, after saving the whole list into the
 * CacheManager singleton.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseRealTimeRidingTypeResp
import com.fenlazo.support.manager.CacheManager

object RealTimeRidingCourseListMapper :
    (ArrayList<CourseRealTimeRidingTypeResp>) -> ArrayList<CourseRealTimeRidingTypeResp> {

    override fun invoke(courseRealTimeRidingTypeResps: ArrayList<CourseRealTimeRidingTypeResp>): ArrayList<CourseRealTimeRidingTypeResp> {
        // The save runs on every call, whatever the list size, so an empty list is stored too.
        CacheManager.getInstance().saveRealTimeRidingCourseList(courseRealTimeRidingTypeResps)
        return courseRealTimeRidingTypeResps
    }
}
