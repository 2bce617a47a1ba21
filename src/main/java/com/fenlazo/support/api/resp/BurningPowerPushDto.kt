/*
 * Holds one set of burning-power push values.
 */
package com.fenlazo.support.api.resp

/**
 * All four fields have defaults, so an omitted watchRecordId is -1 and the other fields are zero.
 */
data class BurningPowerPushDto(val watchRecordId:Long = -1,val currentCalorie:Double = 0.0,val burningPowerAddValue:Double = 0.0,val percentage:Double = 0.0)
