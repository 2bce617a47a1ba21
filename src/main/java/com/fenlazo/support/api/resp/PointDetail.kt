/*
 * Holds a points total and an icon string, both defaulting to empty values.
 */
package com.fenlazo.support.api.resp

data class PointDetail(var total:Int = 0,var ico:String = "")
