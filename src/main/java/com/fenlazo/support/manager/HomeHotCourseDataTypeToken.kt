/*
 * Another ArrayList<CourseResp> token; Gson needs the subclass to see the element type.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class HomeHotCourseDataTypeToken : TypeToken<ArrayList<CourseResp>>() {}
