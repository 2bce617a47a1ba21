/*
 * Gson token for ArrayList<CourseResp>, the same target as CourseHistoryTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class CourseHotTypeToken : TypeToken<ArrayList<CourseResp>>() {}
