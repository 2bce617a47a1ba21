/*
 * Captures ArrayList<CourseResp> as a reflectable Type for Gson list deserialization.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CourseResp

class HomeLiveDataTypeToken : TypeToken<ArrayList<CourseResp>>() {}
