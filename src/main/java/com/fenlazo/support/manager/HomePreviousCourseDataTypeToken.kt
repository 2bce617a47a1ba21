/*
 * Supplies ArrayList<CourseResp> to Gson, the same target as HomeHotCourseDataTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class HomePreviousCourseDataTypeToken : TypeToken<ArrayList<CourseResp>>() {}
