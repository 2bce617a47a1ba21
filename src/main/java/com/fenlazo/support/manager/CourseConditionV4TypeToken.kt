/*
 * Supplies CourseConditionV4Resp, the outer class whose nested types several other tokens target.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class CourseConditionV4TypeToken : TypeToken<CourseConditionV4Resp>() {}
