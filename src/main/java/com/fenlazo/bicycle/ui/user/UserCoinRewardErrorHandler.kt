/*
 * On a failed reward claim, closes the progress dialog and shows the returned message in a
 * single-button dialog.
 */
package com.fenlazo.bicycle.ui.user

/** 任务领奖失败提示 */
internal class UserCoinRewardErrorHandler(private val owner: UserCoinActivity) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        owner.activity.dismissProgressDialog()
        owner.activity.showSingleDialog(msg)
    }
}
