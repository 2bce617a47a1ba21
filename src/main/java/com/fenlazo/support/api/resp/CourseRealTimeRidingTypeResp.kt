/*
 * Groups real-time riding courses under a named, pictured category, and subCourses starts empty.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

class CourseRealTimeRidingTypeResp : Serializable {

    var name: String = ""
    var imageUrl: String = ""
    var subCourses: ArrayList<CourseRealTimeRidingResp> = ArrayList()
}
