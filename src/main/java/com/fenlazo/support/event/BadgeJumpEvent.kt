/*
 * Holds a badge jump type, a medal selection and a positioning flag; the medal defaults to a
 * default-constructed instance.
 */
package com.fenlazo.support.event

import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class BadgeJumpEvent(val type: Int, val selectMedal: CourseConditionV4Resp.SelectMedal = CourseConditionV4Resp.SelectMedal(), val isNeedToPos:Boolean = true)
