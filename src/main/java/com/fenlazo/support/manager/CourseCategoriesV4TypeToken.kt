/*
 * Captures ArrayList<CourseConditionV4Resp.Categories> so Gson parses each element as that nested
 * class.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class CourseCategoriesV4TypeToken : TypeToken<ArrayList<CourseConditionV4Resp.Categories>>() {}
