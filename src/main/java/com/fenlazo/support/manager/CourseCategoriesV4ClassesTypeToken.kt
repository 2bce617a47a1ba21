/*
 * Targets an ArrayList of the nested CourseConditionV4Resp.Classes type, kept intact at runtime
 * for Gson.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class CourseCategoriesV4ClassesTypeToken : TypeToken<ArrayList<CourseConditionV4Resp.Classes>>() {}
