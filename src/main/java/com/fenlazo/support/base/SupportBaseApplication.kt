/*
 * Keeps app-wide state for an Android application: the single instance, a list of weak references
 * to live activities, and whether the app is in the background. onCreate sets the static instance,
 * initialises MMKV and analytics, and runs the main-process setup before it registers a lifecycle
 * callback that counts started activities. Subclasses report creation and destruction so that they
 * can be finished together or by class.
 */
package com.fenlazo.support.base

import android.app.Activity
import android.os.Bundle

import androidx.multidex.MultiDexApplication

import com.tencent.mmkv.MMKV
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

abstract class SupportBaseApplication : MultiDexApplication() {
    val wrActivities = ArrayList<WeakReference<Activity>>()
    var isRunInBackground = false
    /**
     * Computed once, on first access, then reused for every later read.
     */
    private val mCurrentProcessName: String by lazy {
        AppUtils.getCurrentProcessName(applicationContext)
    }
    override fun onCreate() {
        super.onCreate()
        supportBaseApplication = this
        AppUtils.appContext = applicationContext
        MMKV.initialize(applicationContext)
        initAnalyticsManager()
        // Server choice and BLE setup run only in the main process.
        if (AppUtils.isMainProcess(this, mCurrentProcessName)) {
            initConfig()
        }
        initAppBackgroundCallBack()
    }

    private var checkIsRemoteLoginDisposable:Disposable?=null

    fun startCheckIsRemoteLogin() {
        // Disposes any held subscription first, so that calling this again never leaves two
        // running.
        checkIsRemoteLoginDisposable?.dispose()
        if (UserDataManager.getManager().isLogin()) {
            ApiManager.getInstance()
                    .getShareImage()
        }
    }

    fun stopCheckIsRemoteLogin() {
        checkIsRemoteLoginDisposable?.dispose()
    }

    companion object{
        /**
         * Renaming the getter keeps it from clashing on the JVM with the explicit
         * getSupportBaseApplication method below.
         */
        @get:JvmName("supportBaseApplicationValue")
        var supportBaseApplication: SupportBaseApplication? = null

        /** The same instance as [supportBaseApplication], for callers that ask by method. */
        @JvmStatic
        fun getSupportBaseApplication(): SupportBaseApplication? = supportBaseApplication
    }

    open fun initAnalyticsManager() {
        AnalyticsManager.init(this)
    }

    open fun initConfig() {
        UrlConstatns.serverIsTest = PreferencesUtils.getBoolean(this, "key_api_server_is_test", false)
        AppBleManager.getManager().init(this)
    }

    fun initAppBackgroundCallBack() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // For example, A starts (1), B starts (2), A stops (1), B stops (0): the app is marked
            // as in the background, and the next start clears the flag and calls backToApp.
            private var activityStartedCount = 0
            override fun onActivityStarted(activity: Activity?) {
                activityStartedCount++
                if (isRunInBackground) {
                    isRunInBackground = false
                    backToApp(activity)
                }
            }

            override fun onActivityStopped(activity: Activity?) {
                activityStartedCount--
                if (activityStartedCount == 0) {
                    isRunInBackground = true
                    leaveApp(activity)
                }
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

            }

            override fun onActivityResumed(activity: Activity?) {

            }

            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityDestroyed(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }
        })
    }

    fun backToApp(activity: Activity?) {

    }

    fun leaveApp(activity: Activity?) {
    }

    fun onActivityCreated(wrActivity: WeakReference<Activity>) {
        wrActivities.add(wrActivity)
    }

    fun onActivityDestroyed(wrActivity: WeakReference<Activity>) {
        wrActivities.remove(wrActivity)
    }

    fun clearAllTopActivity() {
        // Entries are not removed here; they stay in the list until onActivityDestroyed removes
        // them.
        wrActivities.forEach { it.get()?.finish() }
    }

    /**
     * Drops cleared references while scanning. It matches the exact runtime class, so subclasses
     * of cls are left running.
     */
    open fun finishActivity(cls: Class<*>) {
        val it = wrActivities.iterator()
        while (it.hasNext()) {
            val wrAc = it.next()
            val activity = wrAc.get()
            if (activity == null) {
                it.remove()
                continue
            }
            if (activity::class.java == cls) {
                it.remove()
                activity.finish()
            }
        }
    }

    fun exit() {
        clearAllTopActivity()
        // The process ends right after the finish requests are made, so activities may not get to
        // complete their own teardown.
        System.exit(0)
    }

    open fun logout(code: String?, msg: String?) {
        // User data is cleared before the subscription is disposed.
        UserDataManager.getManager().logout()
        stopCheckIsRemoteLogin()
    }
}
