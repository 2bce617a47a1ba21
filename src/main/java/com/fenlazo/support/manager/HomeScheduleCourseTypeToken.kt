/*
 * Gson token for ArrayList<CourseResp>, kept as its own class apart from the other CourseResp list
 * tokens.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class HomeScheduleCourseTypeToken : TypeToken<ArrayList<CourseResp>>() {}
