/*
 * One real-time riding course with its id, name, picture and duration.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CourseRealTimeRidingResp : Serializable {

    var id: Long = 0
    var courseName: String = ""
    var introPic: String = ""
    var courseDuration: Int = 0
}
