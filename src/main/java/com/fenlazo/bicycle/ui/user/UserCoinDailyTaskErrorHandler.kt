/*
 * Error callback for the daily-task request that discards both code and message.
 */
package com.fenlazo.bicycle.ui.user

/** 每日任务接口错误忽略 */
internal object UserCoinDailyTaskErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {}
}
