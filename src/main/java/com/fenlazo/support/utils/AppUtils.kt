package com.fenlazo.support.utils

import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import java.net.NetworkInterface
import java.security.MessageDigest

/**
 * App-wide context, debug switches kept in preferences, version and device info, and the system
 * settings screens (Bluetooth, location, notifications) that the app sends the user to. The
 * screen openers do nothing without an activity.
 */
object AppUtils {
    private const val SP_DEBUG_NAME = "sp_app_debug"
    private const val KEY_DEBUG_MODE = "key_debug_mode"
    private const val KEY_UMENG_TEST_MODE = "key_umeng_test_mode"
    private const val KEY_ENABLE_MULTI_DOMAIN = "key_enable_multi_domain"

    /** The application context, set by the Application in onCreate. */
    lateinit var appContext: Context

    /** Whether debug output (logs, debug toasts) is on. */
    @JvmField
    var isDebug = false

    @JvmStatic
    fun getIsDebugMode(context: Context, defValue: Boolean): Boolean =
            PreferenceUtils.getBoolean(context, SP_DEBUG_NAME, KEY_DEBUG_MODE, defValue)

    @JvmStatic
    fun setIsDebugMode(context: Context, isDebugMode: Boolean) {
        PreferenceUtils.putBoolean(context, SP_DEBUG_NAME, KEY_DEBUG_MODE, isDebugMode)
        isDebug = isDebugMode
    }

    @JvmStatic
    fun getIsUmengTestMode(context: Context): Boolean =
            PreferenceUtils.getBoolean(context, SP_DEBUG_NAME, KEY_UMENG_TEST_MODE, false)

    @JvmStatic
    fun setIsUmengTestMode(context: Context, isTestMode: Boolean) {
        PreferenceUtils.putBoolean(context, SP_DEBUG_NAME, KEY_UMENG_TEST_MODE, isTestMode)
    }

    @JvmStatic
    fun getIsEnableMultiDomain(context: Context): Boolean =
            PreferenceUtils.getBoolean(context, SP_DEBUG_NAME, KEY_ENABLE_MULTI_DOMAIN, false)

    @JvmStatic
    fun setIsEnableMultiDomain(context: Context, isEnable: Boolean) {
        PreferenceUtils.putBoolean(context, SP_DEBUG_NAME, KEY_ENABLE_MULTI_DOMAIN, isEnable)
    }

    /** versionName of this package, "" when unknown. */
    @JvmStatic
    fun getVersionName(): String {
        return try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** versionCode of this package, 0 when unknown. */
    @JvmStatic
    fun getVersionCode(): Int {
        return try {
            @Suppress("DEPRECATION")
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
    }

    /** The system's http user agent, "" when it has none. */
    @JvmStatic
    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    /** MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", "" when there is none. */
    @JvmStatic
    fun getMacAddr(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (nif in interfaces.toList()) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val bytes = nif.hardwareAddress ?: return ""
                return bytes.joinToString(":") { String.format("%02x", it) }
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /** MD5 of the first signing certificate, lower-case hex, "" when it can't be read. */
    @JvmStatic
    fun getSignMd5Str(context: Context): String {
        return try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            val sign = info.signatures?.firstOrNull() ?: return ""
            val digest = MessageDigest.getInstance("MD5").digest(sign.toByteArray())
            digest.joinToString("") { String.format("%02x", it) }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getCurrentProcessName(context: Context): String {
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName() ?: ""
        }
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.runningAppProcesses?.forEach {
            if (it.pid == pid) return it.processName
        }
        return ""
    }

    /** The main process carries the package name; an unknown name counts as the main process. */
    @JvmStatic
    fun isMainProcess(context: Context, processName: String): Boolean {
        return processName.isEmpty() || processName == context.packageName
    }

    /** Whether GPS or network location is on. */
    @JvmStatic
    fun isLocServiceEnable(context: Context?): Boolean {
        val lm = (context ?: appContext).getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun openLocSetting(activity: Activity?) {
        if (activity == null) return
        try {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /** Asks the system to turn Bluetooth on; the answer comes back to onActivityResult(requestCode). */
    @JvmStatic
    fun openBlueTooth(activity: Activity?, requestCode: Int) {
        if (activity == null) return
        try {
            activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
        } catch (e: Exception) {
            LogUtils.w("AppUtils", "openBlueTooth: ${e.message}")
        }
    }

    @JvmStatic
    fun openNotificationPermissionSetting(context: Context?) {
        if (context == null) return
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.w("AppUtils", "openNotificationPermissionSetting: ${e.message}")
        }
    }

    /** Starts the launcher activity in a new task and ends this process. */
    @JvmStatic
    fun restartApplication(activity: Activity?) {
        if (activity == null) return
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
        activity.finish()
        Process.killProcess(Process.myPid())
    }

}
