/*
 * Pairs a beginDate timestamp with a course list, starting at zero and empty.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CourseLiveConditionPadResp : Serializable {
	var beginDate: Long = 0

	var courseList = arrayListOf<CourseResp>()
}
