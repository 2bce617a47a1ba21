/*
 * Gson token for ArrayList<CourseResp>; subclassing captures the element type at runtime.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class RecommendCoursesTypeToken : TypeToken<ArrayList<CourseResp>>() {}
