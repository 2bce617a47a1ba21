/*
 * Captures ArrayList<CoursePackResp>, a different element type from the CoursePackageResp tokens.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CoursePackResp

class NewCoursePackageTopTypeToken : TypeToken<ArrayList<CoursePackResp>>() {

}
