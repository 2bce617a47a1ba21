/*
 * Saves the latest home-screen course list to the cache as home live data and returns the same
 * list unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.manager.CacheManager

/**
 * 首页最新的课程
 * 缓存后用于主界面显示
 */
internal object LatestFourCourseListMapper : (ArrayList<CourseResp>) -> ArrayList<CourseResp> {
    override fun invoke(result: ArrayList<CourseResp>): ArrayList<CourseResp> {
        CacheManager.instance.saveHomeLiveData(result)
        return result
    }
}
