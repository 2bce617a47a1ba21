/*
 * Preserves ArrayList<CourseRealTimeRidingTypeResp> past erasure so Gson builds typed elements,
 * not maps.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseRealTimeRidingTypeResp

class RealTimeRidingCourseListTypeToken : TypeToken<ArrayList<CourseRealTimeRidingTypeResp>>()
