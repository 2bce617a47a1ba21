/*
 * After a successful WeChat bind, closes the progress dialog, toasts success and reloads the daily
 * tasks through getDailyTask.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.support.api.resp.WechatBindStatusResp

/** 微信绑定成功后关闭 loading、提示并刷新每日任务 */
internal class UserCoinWeixinBindSuccessHandler(private val owner: UserCoinActivity) : (WechatBindStatusResp) -> Unit {
    override fun invoke(status: WechatBindStatusResp) {
        owner.dismissProgressDialog()
        owner.toast("绑定成功")
        owner.getDailyTask()
    }
}
