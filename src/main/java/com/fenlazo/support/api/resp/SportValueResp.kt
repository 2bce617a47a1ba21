/*
 * Data holder whose defaults let callers omit every field except firstCourses.
 */
package com.fenlazo.support.api.resp

import java.util.ArrayList

data class SportValueResp(

	val power : Int = 0,

	val type : Int = 5,

	val grade : String = "超凡",

	var first : Boolean = false,

	val photoUrl : String = "",

	val firstCourses: ArrayList<firstCourses>

)
