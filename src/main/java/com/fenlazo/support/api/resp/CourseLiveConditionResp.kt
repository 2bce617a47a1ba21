/*
 * Gives a live course's timestamp; hasCourse is true only when isHaveCourse is exactly 1.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CourseLiveConditionResp : Serializable {
	var isHaveCourse: Int = 0

	// 课程的直播时间戳
	var courseDate: Long = 0
	fun hasCourse(): Boolean {
		return isHaveCourse == 1
	}
}
