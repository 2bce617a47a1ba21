/*
 * Captures ArrayList<CoursePackageResp>, the same list type as AbRollerCoursePackageDataTypeToken.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CoursePackageResp

class LastThematicTypeToken : TypeToken<ArrayList<CoursePackageResp>>() {}
