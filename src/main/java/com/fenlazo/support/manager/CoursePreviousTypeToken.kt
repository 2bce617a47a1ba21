/*
 * Preserves ArrayList<CourseResp> at runtime so Gson yields CourseResp elements, not maps.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class CoursePreviousTypeToken : TypeToken<ArrayList<CourseResp>>() {}
