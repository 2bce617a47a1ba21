/*
 * Singleton mapper that stores the hot course kind list through CacheManager.saveCourseHotKind and
 * returns the same list object.
 */
package com.fenlazo.support.api

import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

object CourseHotKindMapper : MapperIt<ArrayList<CourseConditionV4Resp.Kind>> {
    override fun invoke(result : ArrayList<CourseConditionV4Resp.Kind>) : ArrayList<CourseConditionV4Resp.Kind> {
        CacheManager.getInstance().saveCourseHotKind(result)
        return result
    }
}
