/*
 * Reports connection state and network type from ConnectivityManager, and the Wi-Fi band from
 * WifiManager. getNetWorkType maps the active network to the NET_TYPE_ codes, using
 * NetworkCapabilities from Android M onward and the legacy NetworkInfo type before that. The other
 * checks rely on the legacy activeNetworkInfo. Failures are swallowed, and each method falls back
 * to a fixed default: true, "", "WIFI", NET_TYPE_UNKNOW or 0.
 */
package com.fenlazo.support.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build

object NetUtils {

    /**
     * Codes returned by getNetWorkType; 0 also covers an active network whose transport is none of
     * the listed ones.
     */
    const val NET_TYPE_UNKNOW = 0
    const val NET_TYPE_WIFI = 1
    const val NET_TYPE_CELLULAR = 2
    const val NET_TYPE_ETHERNET = 3
    const val NET_TYPE_BLUETOOTH = 4

    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        return if (connectivityManager != null && connectivityManager is ConnectivityManager) {
            val networkInfo = connectivityManager.activeNetworkInfo
            // Only the type of the active network is checked, not whether it is actually
            // connected.
            networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
        } else false
    }

    @JvmStatic
    fun isNetConnected(): Boolean {
        // Uses the application context, so callers need no Context of their own.
        return isNetConnected(AppUtils.appContext)
    }

    @JvmStatic
    fun isNetConnected(context: Context): Boolean {
        try {
            val connectMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectMgr.activeNetworkInfo
            return info != null && info.isConnected
        } catch (e: Exception) {
        }

        // Reached only when the lookup throws, in which case the connection is treated as present.
        return true
    }

    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // Gives null when the service is missing or is not a ConnectivityManager.
        return if (connectivity is ConnectivityManager) {
            connectivity.activeNetworkInfo
        } else null
    }

    @JvmStatic
    fun getNetWorkTypeForVideoFreeze(context: Context): String {
        val networkInfo = getActiveNetworkInfo(context)
        if (networkInfo != null && networkInfo.isAvailable) {
            val type = networkInfo.type
            if (type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile results are "流量" followed by the subtype name that the system reports.
                return "流量" + networkInfo.subtypeName
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                var wifiSsidFrequency = "WIFI"
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                        if (wm is WifiManager) {
                            val frequencyMHz = wm.connectionInfo.frequency
                            // Both bounds are exclusive: 2412 MHz gives "WIFI_2.4G" and 5180 MHz
                            // gives "WIFI_5G". A frequency outside both ranges, or a failed
                            // lookup, leaves plain "WIFI".
                            if (frequencyMHz > 2400 && frequencyMHz < 2500) {
                                wifiSsidFrequency += "_2.4G"
                            } else if (frequencyMHz > 4900 && frequencyMHz < 5900) {
                                wifiSsidFrequency += "_5G"
                            }
                        }
                    }
                } catch (e: Exception) {
                }

                return wifiSsidFrequency
            }
        }
        // Covers no network, an unavailable one, or any type other than mobile or Wi-Fi.
        return ""
    }

    /**
     * 获取网络类型
     * @param context
     * @return 0:没有网络 1:WiFi 2:蜂窝网络 3:以太网 4:蓝牙
     */
    fun getNetWorkType(context: Context): Int {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivity != null && connectivity is ConnectivityManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivity.getNetworkCapabilities(connectivity.activeNetwork)// 网络性能
                if (null == network) {
                    return NET_TYPE_UNKNOW
                }
                // The checks run in this order, so a network reporting both Wi-Fi and cellular
                // transports is reported as Wi-Fi.
                if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NET_TYPE_WIFI
                }
                if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return NET_TYPE_CELLULAR
                }
                if (network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return NET_TYPE_ETHERNET // 以太网
                }
                return if (network.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    NET_TYPE_BLUETOOTH // 蓝牙
                } else {
                    // Wi-Fi Aware is reported with the Wi-Fi code.
                    if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                        NET_TYPE_WIFI
                    } else {
                        NET_TYPE_UNKNOW
                    }
                }
            } else {
                val activeNetInfo = connectivity.activeNetworkInfo ?: return NET_TYPE_UNKNOW
                // Before M, only a connected network is classified; a disconnected or other-typed
                // one falls through to unknown.
                if (activeNetInfo.isConnected) {
                    when (activeNetInfo.type) {
                        ConnectivityManager.TYPE_MOBILE -> return NET_TYPE_CELLULAR
                        ConnectivityManager.TYPE_WIFI -> return NET_TYPE_WIFI
                        ConnectivityManager.TYPE_BLUETOOTH -> return NET_TYPE_BLUETOOTH
                        ConnectivityManager.TYPE_ETHERNET -> return NET_TYPE_ETHERNET
                        else -> {
                        }
                    }

                }
            }
        }
        return NET_TYPE_UNKNOW
    }

    /**
     * 连接的WIFI频率
     */
    fun getConnectedWifiFrequency(context: Context): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                if (wm is WifiManager) {
                    val wifiInfo = wm.connectionInfo
                    // The frequency is in MHz. 0 is returned below Lollipop, when the service or
                    // connection info is missing, or when the lookup throws.
                    wifiInfo?.let {
                        return wifiInfo.frequency
                    }
                }
            } catch (e: Exception) {
            }

        }
        return 0
    }
}
