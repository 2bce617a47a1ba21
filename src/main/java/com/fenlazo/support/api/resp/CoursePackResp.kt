/*
 * Bundles a pack's info with its courses, so a new instance starts with a blank pack and an empty
 * list.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

class CoursePackResp : Serializable {
	var pack: CoursePackInfoResp = CoursePackInfoResp()

	// 反序列化可能写入 null，读取时回退为空列表
	var courses: ArrayList<CourseResp> = arrayListOf()
		get() = field ?: arrayListOf()
}
