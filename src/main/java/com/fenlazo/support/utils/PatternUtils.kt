/*
 * Validates strings against fixed regular expressions, and each check requires the whole input to
 * match. The IP, MAC and phone patterns are compiled again on every call.
 */
package com.fenlazo.support.utils

import android.util.Patterns
import java.util.regex.Pattern

/**
 * 正则验证工具类
 *
 */
object PatternUtils {

    @JvmStatic
    fun isIp(url: String): Boolean {
        val pattern = Pattern.compile(PATTERN_IP)
        val mch = pattern.matcher(url)
        return mch.matches()
    }

    @JvmStatic
    fun isWebUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }

    @JvmStatic
    fun isMacAddress(mac: String): Boolean {
        // Six two-digit hex pairs joined by colons, in either case, e.g. "0a:1B:2c:3D:4e:5F".
        val macM = "^[a-fA-F0-9]{2}(:[a-fA-F0-9]{2}){5}$"
        val compile = Pattern.compile(macM)
        val matcher = compile.matcher(mac)
        return matcher.matches()
    }

    @JvmStatic
    fun isMobilePhoneNum(phone: String): Boolean {
        return Pattern.compile(REGULAR_PHONE).matcher(phone).matches()
    }


    @JvmStatic
    fun isPassword(string: String, isNeedStartLetter: Boolean): Boolean {
        return if (isNeedStartLetter) {
            PASSWORD_START_WITH_LETTER.toRegex().matches(string)
        } else {
            // \w also allows underscore, and dot is the only other symbol; length is 6 to 16
            // characters.
            PASSWORD.toRegex().matches(string)
        }
    }

    /**
     * Exactly 11 digits with no other characters.
     */
    val REGULAR_PHONE = "^\\d{11}$"
    //用户密码（6-14位，不能全为数字或全为字母）
    val PASSWORD_START_WITH_LETTER = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,14}\$\$"
    //用户密码（6-16）字母数字下划线点.
    val PASSWORD = "^[\\w.]{6,16}$"
    /**
     * Because this var is read on each isIp call, reassigning it changes that check at once. Each
     * group accepts any number of digits, including none.
     */
    var PATTERN_IP = "(\\d*\\.){3}\\d*"//ip
}
