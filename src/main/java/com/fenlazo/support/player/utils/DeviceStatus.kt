package com.fenlazo.support.player.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.telephony.CellSignalStrength
import android.telephony.TelephonyManager
import java.io.File

/*
 * Device readings sent with a video freeze report.
 */

private fun Context.batteryIntent(): Intent? = try {
    registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
} catch (e: Exception) {
    null
}

/** Battery temperature in °C, 0 when unknown. */
fun Context.getBatteryTemperature(): Float =
        (batteryIntent()?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f

/** Battery charge in percent, -1 when unknown. */
fun Context.getBatteryLevel(): Int {
    val intent = batteryIntent() ?: return -1
    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    return if (level < 0 || scale <= 0) -1 else level * 100 / scale
}

/** The hottest CPU thermal zone in °C as text, "" when none can be read. */
fun getCpuTemperature(): String {
    val zones = File("/sys/class/thermal").listFiles { f -> f.name.startsWith("thermal_zone") } ?: return ""
    var max: Float? = null
    for (zone in zones) {
        try {
            val type = File(zone, "type").readText().trim().lowercase()
            if (!type.contains("cpu") && !type.contains("soc")) continue
            var t = File(zone, "temp").readText().trim().toFloat()
            if (t > 1000) t /= 1000f
            if (max == null || t > max) max = t
        } catch (e: Exception) {
        }
    }
    return max?.toString() ?: ""
}

/** Mobile signal strength in dBm, 0 when unknown or not allowed. */
fun Context.get4G5GDbm(): Int {
    return try {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 0
        if (Build.VERSION.SDK_INT >= 28) {
            val strengths: List<CellSignalStrength> = tm.signalStrength?.cellSignalStrengths ?: emptyList()
            strengths.firstOrNull()?.dbm ?: 0
        } else 0
    } catch (e: Exception) {
        0
    }
}

/** Wi-Fi RSSI in dBm, 0 when unknown. */
fun Context.getWifiRssi(): Int {
    return try {
        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return 0
        @Suppress("DEPRECATION")
        wm.connectionInfo?.rssi ?: 0
    } catch (e: Exception) {
        0
    }
}
