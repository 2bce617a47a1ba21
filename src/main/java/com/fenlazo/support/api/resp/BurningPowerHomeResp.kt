/*
 * Bundles the burning-power home data with its chart points.
 */
package com.fenlazo.support.api.resp

/**
 * Chart points default to a new empty list and showData defaults to false.
 */
data class BurningPowerHomeResp(
    val todayBurningPowerDto: TodayBurningPowerDto,
    val burningPowerPushDto: BurningPowerPushDto,
    val powerPointDtos:ArrayList<BurnChartPointJson> = ArrayList(),
    val showData:Boolean = false)
