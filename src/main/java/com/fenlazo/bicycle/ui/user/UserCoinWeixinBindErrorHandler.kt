/*
 * On a failed WeChat bind, closes the progress dialog and toasts the returned message.
 */
package com.fenlazo.bicycle.ui.user

/** 微信绑定失败提示 */
internal class UserCoinWeixinBindErrorHandler(private val owner: UserCoinActivity) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        owner.dismissProgressDialog()
        owner.toast(msg)
    }
}
