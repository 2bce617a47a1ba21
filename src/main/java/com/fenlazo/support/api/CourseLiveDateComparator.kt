/*
 * Orders courses so that those whose endTime is still after the current time come before ended
 * ones, and sorts each group by ascending beginTime.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.LorlavexSystem

class CourseLiveDateComparator : Comparator<CourseResp> {
    override fun compare(o1: CourseResp?, o2: CourseResp?): Int {
        // A null on either side is treated as equal instead of throwing.
        if (null == o1 || null == o2) return 0
        val now = LorlavexSystem.currentTimeMillis()
        // A course whose endTime equals now counts as ended.
        val first = o1.endTime <= now
        val second = o2.endTime <= now
        if ((first && second) || !first && !second) {
            return if (o1.beginTime < o2.beginTime) {
                -1
            } else if (o1.beginTime > o2.beginTime) {
                1
            } else {
                0
            }
        }
        if (first && !second) return 1
        if (!first && second) return -1
        return 0
    }
}
