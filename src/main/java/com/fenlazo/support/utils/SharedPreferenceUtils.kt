package com.fenlazo.support.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One named SharedPreferences file. Without a name it is the user's data file, "sp_user_data".
 * Doubles are stored as their raw long bits.
 */
class SharedPreferenceUtils(private val fileName: String = "sp_user_data") {

    private val sp: SharedPreferences by lazy {
        AppUtils.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    fun saveString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    fun saveBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun saveInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    fun saveLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = sp.getLong(key, defValue)

    fun saveDouble(key: String, value: Double) = sp.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()

    fun getDouble(key: String, defValue: Double): Double {
        if (!sp.contains(key)) return defValue
        return java.lang.Double.longBitsToDouble(sp.getLong(key, 0))
    }

    fun remove(key: String) = sp.edit().remove(key).apply()

    fun clear() = sp.edit().clear().apply()
}
