/*
 * Supplies a new, empty list of course phase responses each time it is invoked.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal object CoursePhaseListFactory : () -> java.util.ArrayList<com.fenlazo.support.api.resp.TwelveCoursePhaseResp> {
    override fun invoke(): java.util.ArrayList<com.fenlazo.support.api.resp.TwelveCoursePhaseResp> = java.util.ArrayList()
}
