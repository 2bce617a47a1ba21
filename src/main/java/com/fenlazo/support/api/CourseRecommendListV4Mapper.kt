/*
 * Stores the recommended course list in the cache as hot courses, then returns the same list
 * unchanged to the caller.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.manager.CacheManager

/**
 * 推荐课程列表
 */
internal object CourseRecommendListV4Mapper : (ArrayList<CourseResp>) -> ArrayList<CourseResp> {
    override fun invoke(result: ArrayList<CourseResp>): ArrayList<CourseResp> {
        CacheManager.instance.saveCourseHot(result)
        return result
    }
}
