/*
 * Holds a category id defaulting to 0 and a Long course id defaulting to -1.
 */
package com.fenlazo.support.api.resp

data class firstCourses(
    val categoryId:Int = 0,
    val courseId: Long = -1L
)
