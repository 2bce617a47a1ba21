/*
 * Sends screen lifecycle callbacks and custom events to the Umeng analytics and push SDKs; the
 * Activity overloads of pause, resume and event reporting also log to LorlavexLogManager first.
 * For a non-empty page name, resume records a start time in pageStartTimeMap and the matching
 * pause reads and then removes it. Resume must therefore come before pause for the same name, or
 * the pause finds no entry.
 */
package com.fenlazo.bicycle.app

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.fenlazo.support.analytics.AnalyticsStrategy
import com.fenlazo.support.manager.LorlavexLogManager
import com.fenlazo.support.manager.LorlavexPageEventConfig
import java.util.Properties

class UmengAnalyticsStrategy : AnalyticsStrategy{

    companion object{
        const val TAG = "Umeng"
    }

    /**
     * Holds page name to SystemClock.elapsedRealtime() in milliseconds; a second resume for the
     * same name overwrites the earlier start, e.g. resume at 10,000 and pause at 12,500 spans
     * 2,500 ms.
     */
    private val pageStartTimeMap = HashMap<String,Long>()

    override fun init(context: Context) {

    }

    override fun onCreate(context: Context, pageName: String) {
        // Runs on every onCreate callback, so onAppStart is signalled once per created page.
        val mPushAgent = PushAgent.getInstance(context)
        //初始化推送
        mPushAgent.onAppStart()
    }

    override fun onPause(context: Context, pageName: String) {
        // An empty name only pauses the Umeng session; a named page also ends its timing entry.
        if (TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPause(context)
        }else{
            MobclickAgent.onPause(context)
            onPageEnd(context, pageName)
        }
    }

    private fun onPageStart(context: Context, pageName: String) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // difference between two readings is a true duration.
        pageStartTimeMap[pageName] = SystemClock.elapsedRealtime()
    }

    private fun onPageEnd(context: Context, pageName: String) {
        val pageStartTime = pageStartTimeMap[pageName]
        if (pageStartTime != null) {
            val curTime = SystemClock.elapsedRealtime()
            val pageRunTime = curTime - pageStartTime
        }
        // Removal runs even when no start was recorded, so a pause without a resume leaves the map
        // unchanged.
        pageStartTimeMap.remove(pageName)
    }

    override fun onStop(context: Context, pageName: String) {

    }

    override fun onStop(activity: Activity, pageName: String) {

    }

    override fun onResume(context: Context, pageName: String) {
        if (TextUtils.isEmpty(pageName)) {
            MobclickAgent.onResume(context)
        }else{
            MobclickAgent.onResume(context)
            onPageStart(context, pageName)
        }
    }

    override fun onLowMemory(context: Context) {

    }

    override fun onLowMemory(activity: Activity, pageName: String) {

    }

    override fun onDestroy(context: Context, pageName: String) {

    }

    override fun onPause(activity: Activity, pageName: String, eventConfig: LorlavexPageEventConfig, stayTime: Long) {
        // The local log gets stayTime exactly as the caller passed it, before any Umeng call.
        LorlavexLogManager.onPagePause(eventConfig, stayTime)
        if (TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPause(activity)
        } else {
            MobclickAgent.onPause(activity)
            onPageEnd(activity, pageName)
        }
    }

    override fun onResume(activity: Activity, pageName: String, eventConfig: LorlavexPageEventConfig, activityCreateTime: Long, isReturn: Boolean) {
        LorlavexLogManager.onPageResume(eventConfig, activityCreateTime, isReturn)
        if (TextUtils.isEmpty(pageName)) {
            MobclickAgent.onResume(activity)
        } else {
            MobclickAgent.onResume(activity)
            onPageStart(activity, pageName)
        }
    }

    override fun onEventObject(context: Context, eventName: String, eventData: MutableMap<String, String>?) {
        LorlavexLogManager.addLog(eventName,eventData)
        // A null map is forwarded to Umeng as null; the local log above receives it first either
        // way.
        if (eventData == null) {
            MobclickAgent.onEventObject(context, eventName, null)
        } else {
            val properties = Properties()
            // Map.forEach with a two-argument lambda needs API 24 (N), so older devices copy
            // entries by iterating the keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                eventData.forEach { key, value -> properties.setProperty(key, value) }
            } else {
                for (key in eventData.keys) {
                    properties.setProperty(key, eventData[key])
                }
            }
            try {
                // The map is cast unchecked to Map<String, Any>; any exception from the Umeng call
                // is dropped, so it does not reach the caller.
                MobclickAgent.onEventObject(context, eventName, eventData as Map<String, Any>?)
            } catch (ignore:Exception){

            }
        }
    }

    override fun postFeedBack(context: Context, content: String, screenshotFilePath: String?) {

    }

    override fun reportError(context: Context, t: Throwable) {

    }

    override fun reportError(context: Context, error: String) {

    }
}
