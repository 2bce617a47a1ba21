package com.fenlazo.support.analytics

import android.app.Activity
import android.content.Context
import com.fenlazo.support.manager.LorlavexPageEventConfig
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils

/**
 * Hands every analytics call to each added [AnalyticsStrategy], in the order they were added. A
 * strategy that throws is logged and skipped, so analytics never breaks the caller.
 */
object AnalyticsManager {
    /** Event sent for a failed API call, with url, code and msg. */
    const val EVENT_API_FAIL = "api_fail"

    private val strategies = ArrayList<AnalyticsStrategy>()

    @JvmStatic
    fun addStrategy(strategy: AnalyticsStrategy) {
        synchronized(strategies) {
            if (!strategies.contains(strategy)) strategies.add(strategy)
        }
    }

    private fun each(action: (AnalyticsStrategy) -> Unit) {
        val copy = synchronized(strategies) { ArrayList(strategies) }
        copy.forEach {
            try {
                action(it)
            } catch (e: Exception) {
                LogUtils.w("AnalyticsManager", "${it.javaClass.simpleName}: $e")
            }
        }
    }

    @JvmStatic
    fun init(context: Context) = each { it.init(context) }

    @JvmStatic
    fun onCreate(context: Context, pageName: String) = each { it.onCreate(context, pageName) }

    @JvmStatic
    fun onResume(activity: Activity, pageName: String, eventConfig: LorlavexPageEventConfig, activityCreateTime: Long, isReturn: Boolean) =
            each { it.onResume(activity, pageName, eventConfig, activityCreateTime, isReturn) }

    @JvmStatic
    fun onPause(activity: Activity, pageName: String, eventConfig: LorlavexPageEventConfig, stayTime: Long) =
            each { it.onPause(activity, pageName, eventConfig, stayTime) }

    @JvmStatic
    fun onStop(activity: Activity, pageName: String) = each { it.onStop(activity, pageName) }

    /** Sends an event; a null value is sent as "". */
    @JvmStatic
    fun onEventObject(context: Context, eventName: String, eventValueData: Map<String, String?>?) {
        val data = eventValueData?.mapValuesTo(HashMap()) { it.value ?: "" }
        each { it.onEventObject(context, eventName, data) }
    }

    /** Reports a failed API call ([url] may be empty) as the [EVENT_API_FAIL] event. */
    @JvmStatic
    fun onApiFailEvent(url: String?, code: String?, msg: String?) {
        val data = hashMapOf("url" to (url ?: ""), "code" to (code ?: ""), "msg" to (msg ?: ""))
        each { it.onEventObject(AppUtils.appContext, EVENT_API_FAIL, data) }
    }

    @JvmStatic
    fun reportError(context: Context, t: Throwable) = each { it.reportError(context, t) }
}
