/*
 * Captures ArrayList<CourseResp>; several tokens in this package share this exact list type.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class CourseHistoryTypeToken : TypeToken<ArrayList<CourseResp>>() {}
