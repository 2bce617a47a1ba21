/*
 * Maps a close-recommendation response to its course item. Before returning, it hands the response
 * to CacheManager's recommended-course lookup for this user, so that
 * ApiManagerCloseRecommendCacheListener can update the cache.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.RecommendCloseResp
import com.fenlazo.support.manager.CacheManager


internal class ApiManagerCloseRecommendMapper(private val userId: String, private val commemdType: String) : Function1<RecommendCloseResp,CourseResp> {

    override fun invoke(resp: RecommendCloseResp): CourseResp {
        CacheManager.getInstance().getRecommendCourses(userId, ApiManagerCloseRecommendCacheListener(userId, commemdType, resp))
        return resp.courseDetailItem
    }
}
