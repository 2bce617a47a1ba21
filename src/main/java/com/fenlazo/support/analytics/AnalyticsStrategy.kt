/*
 * Declares the contract an analytics backend implements, covering page lifecycle hooks, custom
 * events, error reports and user feedback. Most lifecycle hooks come in two overloads: an Activity
 * form and a lighter Context form keyed only by page name.
 */
package com.fenlazo.support.analytics

import android.app.Activity
import android.content.Context

import com.fenlazo.support.manager.LorlavexPageEventConfig

abstract interface AnalyticsStrategy {
    abstract fun onLowMemory(context: Context)

    fun init(context: Context)

    /**
     * The Activity form also receives the page's event config and a creation timestamp.
     */
    fun onResume(activity: Activity, pageName: String, eventConfig: LorlavexPageEventConfig, activityCreateTime: Long, isReturn: Boolean)

    fun onResume(context: Context, pageName: String)

    fun onPause(activity: Activity, pageName: String, eventConfig: LorlavexPageEventConfig, stayTime: Long)

    fun onPause(context: Context, pageName: String)

    fun onLowMemory(activity: Activity, pageName: String)

    fun onStop(activity: Activity, pageName: String)

    fun onStop(context: Context, pageName: String)

    fun onDestroy(context: Context, pageName: String)

    fun onCreate(context: Context, pageName: String)

    /**
     * The attribute map is nullable, so implementations must accept events sent without any
     * values.
     */
    fun onEventObject(context: Context, eventName: String, eventValueData: MutableMap<String, String>?)

    fun reportError(context: Context, error: String)

    fun reportError(context: Context, t: Throwable)

    /**
     * The screenshot path is nullable, so feedback can be text content alone.
     */
    fun postFeedBack(context: Context, content: String, screenshotFilePath: String?)
}
