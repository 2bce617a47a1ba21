/*
 * Rate-limits repeated actions with two timestamps that are shared by all callers in the process.
 * isFastClick blocks calls within 300 ms of the previous one. isFastRefresh blocks calls within 10
 * s, and resetLastRefreshTime clears that window.
 */
package com.fenlazo.support.utils

import kotlin.math.abs
import kotlin.math.absoluteValue

object FastClickUtils {
    private var lastClickTime: Long = 0
    private var lastRefreshTime: Long = 0
    private const val MIN_DELAY_TIME = 300.0 //间隔
    private const val MIN_DELAY_TIME_REFRESH = 10000//10s

    @JvmStatic
    fun isFastClick(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        // absoluteValue also treats a clock that moved backwards as an interval. A gap of exactly
        // 300 ms still counts as fast.
        if ((curClickTime - lastClickTime).absoluteValue > MIN_DELAY_TIME) {
            flag = true
        }
        // The time is stored even for a rejected click, so steady tapping every 200 ms keeps being
        // reported as fast.
        lastClickTime = curClickTime
        return !flag
    }

    @JvmStatic
    fun resetLastRefreshTime() {
        // Zero makes the next isFastRefresh call see a gap of the whole epoch time, so it returns
        // false.
        lastRefreshTime = 0
    }

    @JvmStatic
    fun isFastRefresh(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        // Here a gap of exactly 10,000 ms counts as too soon. The stored time updates on every
        // call, as in isFastClick.
        if (abs(curClickTime - lastRefreshTime) <= MIN_DELAY_TIME_REFRESH) {
            flag = true
        }
        lastRefreshTime = curClickTime
        return flag
    }

}
