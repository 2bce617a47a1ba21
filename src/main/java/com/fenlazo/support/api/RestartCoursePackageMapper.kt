/*
 * Sends a UserJoinCoursePackageEvent with true whatever the response holds, then returns the
 * course package response unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.event.UserJoinCoursePackageEvent
import com.fenlazo.support.reactivex.RxBus

internal object RestartCoursePackageMapper : Function1<CoursePackageResp, CoursePackageResp> {

    override fun invoke(t: CoursePackageResp): CoursePackageResp {
        RxBus.send(UserJoinCoursePackageEvent(true))
        return t
    }
}
