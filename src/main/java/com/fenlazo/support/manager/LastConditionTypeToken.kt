/*
 * Targets a single nested CourseConditionV4Resp.FilterBean object for Gson to deserialize.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class LastConditionTypeToken : TypeToken<CourseConditionV4Resp.FilterBean>() {}
