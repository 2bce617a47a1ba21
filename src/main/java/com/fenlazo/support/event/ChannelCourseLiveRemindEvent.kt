/*
 * Holds a course id, remind flag and category id, defaulting to 0, false and -1.
 */
package com.fenlazo.support.event

data class ChannelCourseLiveRemindEvent(val courseId: Long = 0L, val isRemind: Boolean = false, val categoryId: Long = -1L)
