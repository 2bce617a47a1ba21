package com.fenlazo.support.utils

import java.io.File

/**
 * CPU load guessed from each core's current frequency against its range, read from
 * /sys/devices/system/cpu (readable without root, unlike /proc/stat on newer systems).
 */
object CpuInfo {
    private fun readLong(path: String): Long? = try {
        File(path).readText().trim().toLong()
    } catch (e: Exception) {
        null
    }

    /**
     * Each core's usage in percent (0..100), from (cur - min) / (max - min); an offline or
     * unreadable core counts as 0.
     */
    @JvmStatic
    fun getCoresUsageGuessFromFreq(): IntArray {
        val cores = File("/sys/devices/system/cpu").listFiles { f -> f.name.matches(Regex("cpu[0-9]+")) }
                ?.sortedBy { it.name.removePrefix("cpu").toInt() } ?: return IntArray(0)
        return IntArray(cores.size) { i ->
            val base = "${cores[i].path}/cpufreq"
            val cur = readLong("$base/scaling_cur_freq")
            val min = readLong("$base/cpuinfo_min_freq")
            val max = readLong("$base/cpuinfo_max_freq")
            if (cur == null || min == null || max == null || max <= min) 0
            else (((cur - min) * 100) / (max - min)).toInt().coerceIn(0, 100)
        }
    }

    /** The mean of the cores' usage, 0 when there are none. */
    @JvmStatic
    fun getCpuUsage(coresUsage: IntArray): Int = if (coresUsage.isEmpty()) 0 else coresUsage.sum() / coresUsage.size
}
