package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * One expected effect of a course (for example fat burning), scored by value.
 */
class CourseEffectResp : Serializable {
    var name: String = ""
    var remark: String = ""
    var value: Int = 0
}
