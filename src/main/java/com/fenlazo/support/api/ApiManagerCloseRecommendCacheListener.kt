/*
 * Updates one user's cached recommended-course list after a recommendation is closed, writing the
 * incrementId of the closed item into the cache.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.RecommendCloseResp
import com.fenlazo.support.manager.CacheManager


internal class ApiManagerCloseRecommendCacheListener(private val userId: String, private val commemdType: String, private val resp: RecommendCloseResp) : Function1<ArrayList<CourseResp>, Unit> {

    override fun invoke(cache: ArrayList<CourseResp>) {
        // When the cache is not empty, each entry whose commemdType equals the constructor's type
        // gets the new incrementId, and the whole list is saved back. Example: entries of types A
        // and B, type A, incrementId 42, and only the A entry becomes 42.
        if (cache.size > 0) {
            cache.map {
                if (it.commemdType == commemdType) {
                    it.incrementId = resp.courseDetailItem.incrementId
                }
            }
            CacheManager.getInstance().saveRecommendCourses(userId, cache)
        } else {
            CacheManager.getInstance().saveRecommendCourses(userId, arrayListOf(CourseResp().apply {
                incrementId = resp.courseDetailItem.incrementId
                commemdType = resp.courseDetailItem.commemdType
            }))
        }
    }
}
