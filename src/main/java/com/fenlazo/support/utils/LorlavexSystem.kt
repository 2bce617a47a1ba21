/*
 * Keeps an app-wide current time that stays right when the device clock is wrong, using server
 * timestamps passed to setCurrentServerTimeMillis. When the device and the server differ by a
 * minute or more, it stores the server time together with the elapsedRealtime of that moment.
 * currentTimeMillis then counts forward from that pair instead of reading the wall clock. Each
 * switch between the two modes is sent on RxBus as SystemTimeChangedEvent.
 */
package com.fenlazo.support.utils

import android.os.SystemClock
import com.fenlazo.support.event.SystemTimeChangedEvent
import com.fenlazo.support.reactivex.RxBus

object LorlavexSystem {
    private const val TAG = "LorlavexSystem"
    private var isNeedUpdateServerTime = true       //标记是否需要在网络请求时顺带更新时间

    private var currentTimeDiff: Long = 0           //服务器时间与本地系统时间的时间差
    private var recordServerTimeMillis: Long = 0    //记录的服务器时间
    private var recordElapsedRealtime: Long = 0     //记录服务器时间的时候，手机开机到现在的时间（可包含深度睡眠时间）
    private var isChecking: Boolean = false         //正在检查系统时间

    fun setIsNeedUpdateServerTime() {
        isNeedUpdateServerTime = true
    }

    fun isNeedUpdateServerTime(): Boolean {
        // Returns true while the flag is set or while a server anchor is held, so server times
        // keep being supplied until the device clock checks out.
        return isNeedUpdateServerTime || (recordServerTimeMillis > 0 && recordElapsedRealtime > 0)
    }

    /**
     * 写入服务器时间
     */
    @JvmStatic
    fun setCurrentServerTimeMillis(serverTimeMillis: Long) {
        if (serverTimeMillis > 0 && !isChecking) {
            isChecking = true
            //已拿到服务器时间，清除更新标记
            isNeedUpdateServerTime = false

            //更新服务器与本地系统时间的时间差
            val currentMill = System.currentTimeMillis()
            val newTimeDiff = currentMill - serverTimeMillis
            val changed = Math.abs(currentTimeDiff - newTimeDiff)
            // Example: a stored diff of 0, server 1,000,000 and local 1,090,000 give a diff of
            // 90,000. The change exceeds 10,000, so it is taken, and since it is at least 60,000
            // the anchor is recorded. A later diff of 5,000 changes by 85,000 and, being under a
            // minute, clears the anchor.
            if (changed > 10 * 1000 /*误差太小，不需要刷新*/) {
                currentTimeDiff = newTimeDiff
                val timeDiff = if (newTimeDiff < 0) -newTimeDiff else newTimeDiff
                if (timeDiff < (1 * 60 * 1000)) {
                    //系统时间设置正确了，需要通知App刷新页面
                    if (recordElapsedRealtime > 0 || recordServerTimeMillis > 0) {
                        recordServerTimeMillis = 0
                        recordElapsedRealtime = 0
                        RxBus.send(SystemTimeChangedEvent())
                    }
                } else {
                    val message = String.format(
                            "服务器时间: %d, 本地机器时间：%d, 相差：%d",
                            serverTimeMillis, currentMill, timeDiff
                    )
                    LogUtils.d("时间", message)

                    //记录时间差
                    recordServerTimeMillis = serverTimeMillis//只记录服务器时间
                    recordElapsedRealtime = SystemClock.elapsedRealtime()

                    //设置系统时间不正确，需要通知App刷新页面
                    RxBus.send(SystemTimeChangedEvent())
                }
            }

            isChecking = false
        }
    }



    @JvmStatic
    fun currentTimeMillis(): Long {
        return if (recordServerTimeMillis > 0 && recordElapsedRealtime > 0) {
            //已记录了服务器时间，直接使用SystemClock.elapsedRealtime()
            val newElapsedRealtime = SystemClock.elapsedRealtime()
            val diffElapsedRealtime = newElapsedRealtime - recordElapsedRealtime
            recordServerTimeMillis + diffElapsedRealtime
        } else {
            //还未记录服务器时间的时候，直接返回本地时间
            System.currentTimeMillis()
        }
    }
}
