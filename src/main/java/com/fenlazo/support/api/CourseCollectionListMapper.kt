/*
 * Returns the collected-course list unchanged but caches it through CacheManager only when pageNum
 * is 1, and any other pageNum skips the save.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseCollectResp
import com.fenlazo.support.manager.CacheManager

class CourseCollectionListMapper(private val pageNum : Int) : MapperIt<ArrayList<CourseCollectResp>> {

    override fun invoke(result : ArrayList<CourseCollectResp>) : ArrayList<CourseCollectResp> {
        if (pageNum == 1) {
            CacheManager.getInstance().saveCourseCollectionList(result)
        }
        return result
    }
}
