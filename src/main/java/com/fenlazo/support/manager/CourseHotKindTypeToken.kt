/*
 * Captures ArrayList<CourseConditionV4Resp.Kind> so Gson builds each element as a nested Kind.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class CourseHotKindTypeToken : TypeToken<ArrayList<CourseConditionV4Resp.Kind>>() {}
