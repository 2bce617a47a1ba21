/*
 * Supplies ArrayList<CourseResp> as a Type, the same target as the other course-list tokens.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class SportCourseDataTypeToken : TypeToken<ArrayList<CourseResp>>() {}
