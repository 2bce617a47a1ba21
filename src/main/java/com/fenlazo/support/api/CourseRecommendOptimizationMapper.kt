/*
 * Unwraps a paged course response into its item list, and for entrance "2" also caches the
 * response's type list under the given user id.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.manager.CacheManager

/**
 * 推荐课程列表
 */
internal class CourseRecommendOptimizationMapper(private val entrance: String,private val userId :String): (ApiResponItemsResp<CourseResp>) -> ArrayList<CourseResp> {
    override fun invoke(result: ApiResponItemsResp<CourseResp>): ArrayList<CourseResp> {
        if(entrance == "2"){//入口为"2"时才缓存
            CacheManager.instance.saveRecommendCourses(userId,result.typeList)
        }
        // The items are returned for every entrance; only typeList is ever cached, never the
        // items.
        return result.items
    }
}
