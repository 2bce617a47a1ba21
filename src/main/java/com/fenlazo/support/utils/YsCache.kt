/*
 * Caches int, boolean, long and string values with optional expiry in preference files through
 * PreferenceUtils. Each put writes the value to one file and, when the given expiry is positive,
 * writes the expiry time under the same key in a second file. The expiring getters read that
 * expiry first and return the default once LorlavexSystem's corrected time has reached it;
 * otherwise they read the stored value. The ForToday variants set the expiry to 23:59:59 of the
 * current day.
 */
package com.fenlazo.support.utils

import java.util.Calendar

/**
 * Sp缓存，可缓存字符串、int、long、boolean
 */
object YsCache {
    /**
     * Holds the values; expiry times live in the file below under the same keys, so one key names
     * one entry in each file.
     */
    private const val fileNameValue = "sp_ys_cache_value"
    private const val fileNameExpireTime = "sp_ys_cache_expire_time"
    /**
     * @param addDay 之后N天的时间，0表示今天
     */
    private fun getLatestTimeMillisForDays(addDay: Int): Long {
        // Starts from the server-corrected time, so day boundaries follow LorlavexSystem rather
        // than a wrong device clock.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = LorlavexSystem.currentTimeMillis()
        if (addDay != 0) {
            // DAY_OF_YEAR rolls over into the next month or year, so adding 1 on the last day of a
            // year lands on the first day of the next.
            calendar.add(Calendar.DAY_OF_YEAR, addDay)
        }

        // The millisecond field is left unchanged, so the result is 23:59:59 plus the current
        // millisecond; e.g. at 10:15:30.250 the result is 23:59:59.250 the same day.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59

        return calendar.timeInMillis
    }

    /**
     * @return 今天到达23:59:59的时间戳
     */
    private fun getLatestTimeMillisToday(): Long {
        return getLatestTimeMillisForDays(0)
    }

    //===============================================================================================
    // int
    //===============================================================================================
    /**
     * 存值（有效期：今天24点结束，第二天就会失效）
     */
    @JvmStatic
    fun putIntForToday(key: String, value: Int) {
        putInt(key, value, getLatestTimeMillisToday())
    }

    /**
     * 存值
     * @param expireTime 过期时间（超过这个时间表示已过期）
     */
    @JvmStatic
    fun putInt(key: String, value: Int, expireTime: Long) {
        PreferenceUtils.putInt(
                AppUtils.appContext,
                fileNameValue,
                key,
                value
        )
        // The value is written before the expiry. A non-positive expireTime stores the value
        // without touching any expiry already saved for the key, so an earlier deadline still
        // applies to the new value.
        saveExpireTime(key, expireTime)
    }

    /**
     * 取值
     */
    @JvmStatic
    fun getInt(
            key: String,
            defaultValue: Int
    ): Int {
        val expireTime = getExpireTime(key)
        // 0 means no expiry is recorded, and the stored value or the default is then returned
        // whatever the time.
        if (expireTime > 0) {
            val currentTime = LorlavexSystem.currentTimeMillis()
            // Expiry is inclusive: at exactly the stored millisecond the default is returned. The
            // old value stays in the file and is not removed.
            if (currentTime >= expireTime) {
                return defaultValue
            }
        }

        return PreferenceUtils.getInt(
                AppUtils.appContext,
                fileNameValue,
                key,
                defaultValue
        )
    }

    /**
     * 取值（忽略过期时间）
     */
    @JvmStatic
    fun getIntInoreExpireTime(
        key: String,
        defaultValue: Int
    ): Int {
        // Skips the expiry check, so it can still return a value that getInt would already report
        // as expired.
        return PreferenceUtils.getInt(
            AppUtils.appContext,
            fileNameValue,
            key,
            defaultValue
        )
    }
    //===============================================================================================
    // boolean
    //===============================================================================================
    /**
     * 存值（有效期：今天24点结束，第二天就会失效）
     */
    @JvmStatic
    fun putBooleanForToday(key: String, value: Boolean) {
        putBoolean(key, value, getLatestTimeMillisToday())
    }

    /**
     * 存值
     * @param expireTime 过期时间
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean, expireTime: Long) {
        PreferenceUtils.putBoolean(
                AppUtils.appContext,
                fileNameValue,
                key,
                value
        )
        saveExpireTime(key, expireTime)
    }

    /**
     * 取值
     */
    @JvmStatic
    fun getBoolean(
            key: String,
            defaultValue: Boolean
    ): Boolean {
        val expireTime = getExpireTime(key)
        if (expireTime > 0) {
            val currentTime = LorlavexSystem.currentTimeMillis()
            if (currentTime >= expireTime) {
                return defaultValue
            }
        }

        return PreferenceUtils.getBoolean(
                AppUtils.appContext,
                fileNameValue,
                key,
                defaultValue
        )
    }
    //===============================================================================================
    // long
    //===============================================================================================
    /**
     * 存值（有效期：今天24点结束，第二天就会失效）
     */
    @JvmStatic
    fun putLongForToday(key: String, value: Long) {
        putLong(key, value, getLatestTimeMillisToday())
    }

    /**
     * 存值
     * @param expireTime 过期时间
     */
    @JvmStatic
    fun putLong(key: String, value: Long, expireTime: Long) {
        PreferenceUtils.putLong(
                AppUtils.appContext,
                fileNameValue,
                key,
                value
        )
        saveExpireTime(key, expireTime)
    }

    /**
     * 取值
     */
    @JvmStatic
    fun getLong(
            key: String,
            defaultValue: Long
    ): Long {
        val expireTime = getExpireTime(key)
        if (expireTime > 0) {
            val currentTime = LorlavexSystem.currentTimeMillis()
            if (currentTime >= expireTime) {
                return defaultValue
            }
        }

        return PreferenceUtils.getLong(
                AppUtils.appContext,
                fileNameValue,
                key,
                defaultValue
        )
    }
    //===============================================================================================
    // string
    //===============================================================================================
    /**
     * 存值（有效期：今天24点结束，第二天就会失效）
     */
    @JvmStatic
    fun putStringForToday(key: String, value: String) {
        putString(key, value, getLatestTimeMillisToday())
    }

    /**
     * 存值
     * @param expireTime 过期时间
     */
    @JvmStatic
    fun putString(key: String, value: String, expireTime: Long) {
        PreferenceUtils.putString(
                AppUtils.appContext,
                fileNameValue,
                key,
                value
        )
        saveExpireTime(key, expireTime)
    }

    /**
     * 取值
     */
    @JvmStatic
    fun getString(
            key: String,
            defaultValue: String
    ): String {
        val expireTime = getExpireTime(key)
        if (expireTime > 0) {
            val currentTimeMillis = LorlavexSystem.currentTimeMillis()
            if (currentTimeMillis >= expireTime) {
                return defaultValue
            }
        }

        return PreferenceUtils.getString(
                AppUtils.appContext,
                fileNameValue,
                key,
                defaultValue
        )
    }

    /**
     * 清除
     */
    @JvmStatic
    fun clear() {
        // Only the value file is passed here; the stored expiry times are kept.
        PreferenceUtils.clearPreference(
                AppUtils.appContext,
                fileNameValue,
                true
        )
    }

    /**
     * 保存过期时间
     * @param expireTime 大于0时才记录过期时间
     */
    private fun saveExpireTime(key: String, expireTime: Long) {
        if (expireTime > 0) {
            PreferenceUtils.putLong(
                    AppUtils.appContext,
                    fileNameExpireTime,
                    key,
                    expireTime
            )
        }
    }

    /**
     * @return 过期时间
     */
    private fun getExpireTime(key: String): Long {
        // Returns 0 for keys that never got a positive expiry, and the getters treat 0 as never
        // expiring.
        return PreferenceUtils.getLong(
                AppUtils.appContext,
                fileNameExpireTime,
                key,
                0L
        )
    }
}
