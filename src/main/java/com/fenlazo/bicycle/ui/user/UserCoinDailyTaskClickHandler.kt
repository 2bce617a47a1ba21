/*
 * Routes a daily-task click to the screen, dialog or action that fulfils the task, chosen only by
 * the task's questCode. Many codes simply start an activity or the index route. The WeChat codes
 * first check that WeChat is installed and otherwise show a notice or a toast.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlazo.bicycle.ui.find.FindHuodongListActivity
import com.fenlazo.bicycle.ui.main.CourseScheduleActivtiy
import com.fenlazo.bicycle.ui.sport.SportsDataActivity
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/** 每日任务列表点击跳转 */
internal class UserCoinDailyTaskClickHandler(private val owner: UserCoinActivity) : (QuestResp, Int) -> Unit {
    override fun invoke(item: QuestResp, position: Int) {
        // Matching is by exact string, so a questCode with no branch leaves the click without
        // effect.
        when (item.questCode) {
            "day_living" -> CourseScheduleActivtiy.startActivity(owner.activity as Activity)
            "join_novice_class" -> owner.dialogNewHandRecommend.show()
            "first_join_activity" -> FindHuodongListActivity.startActivity(owner.activity as Activity)
            "share_sport_achievements", "first_share_sport_achievements" -> SportsDataActivity.startActivity(owner.activity as Activity)
            "follow_public_account" -> {
                // The mini program is launched only when WeChat is installed; otherwise a
                // single-button dialog with a no-op callback explains why.
                if (WxApiUtils.getInstance(owner.activity).isWXAppInstalled()) {
                    LorlavexEventUtils.addCustomEvent("Wechat_Task", "关注公众号任务")
                    val req = WXLaunchMiniProgram.Req().apply {
                        userName = "YOUR_MINI_PROGRAM_ID"
                        // The user's current token is appended to the mini program path as a query
                        // parameter.
                        path = "pages/saveToken/saveToken?token=" + UserDataManager.getManager().getToken()
                        // Debug builds request a different mini program type than release builds.
                        miniprogramType = if (AppUtils.isDebug) 2 else 0
                    }
                    WxApiUtils.getInstance(owner.activity).sendReq(req)
                } else {
                    owner.activity.showSingleDialog("微信小程序", "您未安装最新版本微信，请安装或升级微信版本", UserCoinDialogDismissHandler)
                }
            }
            "day_sport", "traning_score" -> ARouter.getInstance().build("/app/index").withSerializable("tab", 1).navigation(owner.activity)
            "bind_wx" -> if (owner.umShareApi.isInstall(owner.activity, SHARE_MEDIA.WEIXIN)) {
                // Removes any existing WeChat authorization first; UserCoinWeixinAuthListener then
                // calls getWeixinOpenId on completion or on error.
                owner.umShareApi.deleteOauth(owner.activity, SHARE_MEDIA.WEIXIN, UserCoinWeixinAuthListener(owner))
            } else owner.toast("未安装微信")
            "improve_information" -> UserProfileSettingActivity.startActivity(owner.activity as Activity)
            "app_notification" -> IntentUtils.jumpToNotificationSetting(owner.activity as Activity, UserCoinActivity.REQUESET_CODE_OPEN_APP_NOTIFICATION)
            "day_sign" -> owner.daySignOld()
        }
    }
}
