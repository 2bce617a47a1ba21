package com.fenlazo.support.utils

import android.content.Context

/**
 * The application's settings read at start; the same default preference file as [PreferenceUtils].
 */
object PreferencesUtils {
    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
            PreferenceUtils.getBoolean(context, key, defValue)
}
