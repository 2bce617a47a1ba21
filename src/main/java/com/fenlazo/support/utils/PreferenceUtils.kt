/*
 * Each call opens the named file through sp and makes one read or one edit, with no state kept
 * here, so callers can mix file names freely. The setters use apply, so later reads see the new
 * value at once while the disk write happens later. AppUtils keeps its debug switches in their own
 * file through the named forms; PreferencesUtils reads the default one.
 */
package com.fenlazo.support.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes SharedPreferences. The forms without a file name use the app's default
 * preference file.
 */
object PreferenceUtils {
    private const val DEFAULT_FILE_NAME = "sp_default"

    /**
     * MODE_PRIVATE keeps the file to this app. A read only sees a value if it uses the same
     * fileName as the write that stored it.
     */
    private fun sp(context: Context, fileName: String): SharedPreferences =
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(context: Context, fileName: String, key: String, value: String?) =
            sp(context, fileName).edit().putString(key, value).apply()

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = putString(context, DEFAULT_FILE_NAME, key, value)

    /**
     * The elvis keeps the return type non-null, so a key written with null reads back as defValue.
     */
    @JvmStatic
    fun getString(context: Context, fileName: String, key: String, defValue: String): String =
            sp(context, fileName).getString(key, defValue) ?: defValue

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String): String = getString(context, DEFAULT_FILE_NAME, key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, fileName: String, key: String, value: Boolean) =
            sp(context, fileName).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = putBoolean(context, DEFAULT_FILE_NAME, key, value)

    /**
     * A key stored under another type, for example by putInt, makes these typed getters throw
     * ClassCastException rather than return defValue.
     */
    @JvmStatic
    fun getBoolean(context: Context, fileName: String, key: String, defValue: Boolean): Boolean =
            sp(context, fileName).getBoolean(key, defValue)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = getBoolean(context, DEFAULT_FILE_NAME, key, defValue)

    @JvmStatic
    fun putInt(context: Context, fileName: String, key: String, value: Int) =
            sp(context, fileName).edit().putInt(key, value).apply()

    @JvmStatic
    fun getInt(context: Context, fileName: String, key: String, defValue: Int): Int =
            sp(context, fileName).getInt(key, defValue)

    @JvmStatic
    fun putLong(context: Context, fileName: String, key: String, value: Long) =
            sp(context, fileName).edit().putLong(key, value).apply()

    @JvmStatic
    fun getLong(context: Context, fileName: String, key: String, defValue: Long): Long =
            sp(context, fileName).getLong(key, defValue)

    /**
     * Empties the file. [isCommit] true writes at once (commit), else in the background (apply).
     */
    @JvmStatic
    fun clearPreference(context: Context, fileName: String, isCommit: Boolean) {
        val editor = sp(context, fileName).edit().clear()
        // commit blocks this thread until the write finishes, and its success flag is ignored
        // here.
        if (isCommit) editor.commit() else editor.apply()
    }
}
