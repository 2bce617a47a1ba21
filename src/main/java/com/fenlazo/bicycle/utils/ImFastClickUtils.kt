/*
 * Throttles clicks and refreshes with two timestamps shared by all callers, each with its own time
 * window.
 */
package com.fenlazo.bicycle.utils

object  ImFastClickUtils {
    private var lastClickTime = 0L
    private var lastRefreshTime = 0L
    private const val MIN_DELAY_TIME = 3000
    private const val MIN_DELAY_TIME_REFRESH = 10000


    /**
     * 判断是否快速连续点击
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        // A click is fast within 3000 ms of the last accepted click. Fast clicks do not update
        // lastClickTime, so repeated taps cannot stretch the window.
        if (Math.abs(currentClickTime - lastClickTime) > MIN_DELAY_TIME) {
            lastClickTime = currentClickTime
            flag = false
        }
        return flag
    }



    /**
     * 重置上一次刷新时间
     */
    @JvmStatic
    fun resetLastRefreshTime(){
        lastRefreshTime = 0L
    }

    /**
     * 判断是否快速连续刷新
     */
    @JvmStatic
    fun isFastRefresh(): Boolean {
        var flag = false
        val currentClickTime = System.currentTimeMillis()
        // Unlike clicks, every refresh call records its time, so calls 8 s apart keep returning
        // true. After resetLastRefreshTime, the next call returns false.
        if (Math.abs(currentClickTime - lastRefreshTime) <= MIN_DELAY_TIME_REFRESH) {
            flag = true
        }
        lastRefreshTime = currentClickTime
        return flag
    }


}
