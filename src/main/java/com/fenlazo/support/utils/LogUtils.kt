package com.fenlazo.support.utils

import android.util.Log
import java.io.File

/**
 * Log output that only speaks when [AppUtils.isDebug] is on. The one-argument forms log under
 * the tag "LogUtils".
 */
object LogUtils {
    private const val DEFAULT_TAG = "LogUtils"

    @JvmStatic
    fun d(msg: String?) = d(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (AppUtils.isDebug) Log.d(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun i(msg: String?) = i(DEFAULT_TAG, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (AppUtils.isDebug) Log.i(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun w(msg: String?) = w(DEFAULT_TAG, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (AppUtils.isDebug) Log.w(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(msg: String?) = e(DEFAULT_TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (AppUtils.isDebug) Log.e(tag ?: DEFAULT_TAG, msg ?: "null")
    }

    /** The folder that log files are kept in (made when missing), under the app's cache. */
    @JvmStatic
    fun getLogCacheDir(): File {
        val root = AppUtils.appContext.externalCacheDir ?: AppUtils.appContext.cacheDir
        return File(root, "log").apply { if (!exists()) mkdirs() }
    }
}
