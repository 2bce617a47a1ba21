/*
 * Captures ArrayList<CoursePackageResp> as a runtime type so Gson can rebuild such lists.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CoursePackageResp

class AbRollerCoursePackageDataTypeToken : TypeToken<ArrayList<CoursePackageResp>>()
