/*
 * Error callback for the daily-sign request; code and message are both discarded.
 */
package com.fenlazo.bicycle.ui.user

/** 每日签到接口错误忽略 */
internal object UserCoinDaySignErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {}
}
