/*
 * Measures the download rate by sampling a received-byte counter and the wall clock, then dividing
 * the byte change by the time since the previous sample. The two getNetSpeed overloads share one
 * baseline of last bytes, time and speed, so a call to either resets the interval for the other.
 * getNetSpeedShow keeps its own baseline, so a display poller does not disturb the other callers.
 * On the first call the baseline is zero, so that result is not a rate over a real interval.
 */
package com.fenlazo.support.utils

import android.content.Context
import android.net.TrafficStats

object NetSpeed {
    private const val TAG = "NetSpeed"
    private var lastTotalRxBytes = 0L
    private var lastTimeStamp = 0L
    private var lastSpeed = 0.0
    private var lastTotalRxBytesShow = 0L
    private var lastTimeStampShow = 0L
    private var lastSpeedShow = 0L
    private val uid by lazy { AppUtils.appContext.applicationInfo.uid }

    fun getNetSpeed(context: Context, uid: Int): String {
        var si = ""
        var totalRxBytes: Long = getTotalRxBytes(uid)
        val timeStamp = System.currentTimeMillis()
        var speed = lastSpeed
        // When no time has passed, the previous speed is reused; for example, 204800 bytes over
        // 1000 ms gives 204800 B/s, shown as "200.0 KB/s".
        if (timeStamp - lastTimeStamp > 0) speed =
            (totalRxBytes - lastTotalRxBytes) * 1000.toDouble() / (timeStamp - lastTimeStamp).toDouble()
        lastTimeStamp = timeStamp
        lastSpeed = speed
        lastTotalRxBytes = totalRxBytes
        // Negative speeds and speeds of 1073741824 B/s or more match no branch, so an empty string
        // is returned.
        if (speed >= 0.0 && speed < 1024.0) {
            si = String.format("%.1f", speed)
            si = si + "B/s"
        } else if (speed >= 1024.0 && speed < 1048576.0) {
            si = String.format("%.1f", speed / 1024.0)
            si = "$si KB/s"
        } else if (speed >= 1048576.0 && speed < 1073741824.0) {
            si = String.format("%.1f", speed / 1048576.0)
            si = "$si MB/s"
        }
        return si
    }

    fun getNetSpeed(): Long {
        var totalRxBytes: Long = getTotalRxBytes(uid)
        val timeStamp = System.currentTimeMillis()
        var speed = lastSpeed
        if (timeStamp - lastTimeStamp > 0) speed =
            (totalRxBytes - lastTotalRxBytes) * 1000.toDouble() / (timeStamp - lastTimeStamp).toDouble()
        lastTimeStamp = timeStamp

        lastSpeed = speed
        lastTotalRxBytes = totalRxBytes
        return speed.toLong()
    }

    fun getNetSpeedShow(): Long {
        val totalRxBytes: Long = getTotalRxBytes(uid)
        val timeStamp = System.currentTimeMillis()
        var speed = lastSpeedShow
        if (timeStamp - lastTimeStampShow > 0) speed =
            (totalRxBytes - lastTotalRxBytesShow) * 1000 / (timeStamp - lastTimeStampShow)
        lastTimeStampShow = timeStamp
        lastSpeedShow = speed
        lastTotalRxBytesShow = totalRxBytes
        return speed
    }

    fun getTotalRxBytes(uid: Int): Long {
        // Returns 0 when the per-uid counter is unsupported; otherwise it returns the device-wide
        // total rather than the uid's own count.
        return if ((TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED.toLong())) 0 else TrafficStats.getTotalRxBytes()
    }
}
