/*
 * Carries one burning-power record for a watch record: course times, attenuation values and
 * calories.
 */
package com.fenlazo.support.api.resp

/**
 * Every property has a default, so an instance can be built with no arguments and changed through
 * copy().
 */
data class BurningPowerRecordNews(
    val id:Long = 0,
    val userId:Long = 1016215,
    val watchRecordId:Long = 6659345,
    val lastPosition:Int = 905,
    val courseBeginTime:Long = 1637310600000,
    val courseEndTime:Long = 1637311500000,
    val burningPowerValue:Double = 2.0,
    val firstAttenuationValue:Double = 1.4,
    val secondAttenuationValue:Double = 1.1,
    val calorie:Double = 209.5,
    val burningPowerCalorie:Double = 272.35,
    val createTime:Long = 1639443060000,
    val updateTime:Long = 1639417287000
)
