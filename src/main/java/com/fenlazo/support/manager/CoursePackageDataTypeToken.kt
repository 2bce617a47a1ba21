/*
 * Targets one CoursePackageResp, whereas AbRollerCoursePackageDataTypeToken targets a list of
 * them.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.CoursePackageResp

class CoursePackageDataTypeToken : TypeToken<CoursePackageResp>()
