/*
 * Gives newly loaded recommended courses to the fragment to refresh its list. When the returned
 * list is empty, it also shows a toast.
 */
package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.api.resp.CourseResp

private class RecommendCourseLoadedCallback internal constructor(
    private val fragment: HomeNewFragment
) : (ArrayList<CourseResp>) -> Unit {
    override fun invoke(courses: ArrayList<CourseResp>) {
        fragment.recommendCourseRefresh(courses)
        if (courses.isEmpty()) {
            fragment.toast("暂无更多推荐课程啦")
        }
    }
}
