package com.fenlazo.bicycle.utils

import android.content.Context
import com.fenlazo.support.api.resp.CourseResp

/**
 * Hands a course marked with [CourseResp.isShowPlatformSkip] off to the platform it is taught on.
 */
object PlatformSkipUtils {

    /**
     * Opens the platform that teaches [course]. A course response carries only the skip flag and
     * no package, link or platform id, so there is nothing to open: the call opens nothing, and
     * the caller's page stays where it is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openAppByCourse(context: Context, course: CourseResp) {
    }
}
