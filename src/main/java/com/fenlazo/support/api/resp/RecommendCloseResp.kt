/*
 * Wraps one course item, defaulting to a new CourseResp built with its no-argument constructor.
 */
package com.fenlazo.support.api.resp

data class RecommendCloseResp(
        val courseDetailItem: CourseResp = CourseResp()
)
