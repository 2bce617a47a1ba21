/*
 * Saves the recent live course list as home live data through CacheManager, then returns the same
 * list.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.manager.CacheManager

object CourseLiveRecentlyV4Mapper : MapperIt<ArrayList<CourseResp>> {
    override fun invoke(result : ArrayList<CourseResp>) : ArrayList<CourseResp> {
        CacheManager.getInstance().saveHomeLiveData(result)
        return result
    }
}
