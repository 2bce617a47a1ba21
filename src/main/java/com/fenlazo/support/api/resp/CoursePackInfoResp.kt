/*
 * Holds a course pack's id, latest-version timestamp, title, descriptive texts and two picture
 * URLs, defaulting to zero and empty strings.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CoursePackInfoResp : Serializable {
	var id: Long = 0
	// 最新版本的时间戳
	var updateTime: Long = 0
	var title: String = ""
	var introduction: String = ""
	var description: String = ""
	var coverPicUrl: String = ""

	var introPicUrl: String = ""
}
