/*
 * Sends a UserJoinCoursePackageEvent on RxBus with the join flag given at construction, then
 * returns the course package response unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.event.UserJoinCoursePackageEvent
import com.fenlazo.support.reactivex.RxBus

internal class JoinOrUnjoinCoursePackageMapper(private val isJoin: Boolean) :
    Function1<CoursePackageResp, CoursePackageResp> {

    override fun invoke(t: CoursePackageResp): CoursePackageResp {
        RxBus.send(UserJoinCoursePackageEvent(isJoin))
        return t
    }
}
