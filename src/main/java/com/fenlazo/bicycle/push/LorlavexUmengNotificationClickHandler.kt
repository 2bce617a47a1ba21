/*
 * Records a click analytics event, then opens the splash screen with the same extras the Getui
 * data path builds. If the context or message is null, it falls back to the base launch behaviour.
 */
package com.fenlazo.bicycle.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.fenlazo.bicycle.ui.SpalshActivity
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.utils.LogUtils
import java.util.HashMap

/**
 * 友盟通知点击处理，根据 extra 中的 sub_type 打开启动页
 */
open class LorlavexUmengNotificationClickHandler : UmengNotificationClickHandler() {
    override fun launchApp(context: Context?, msg: UMessage?) {
        if (context != null && msg != null) {
            try {
                // Analytics failures are caught so they never stop the app from opening.
                val paramsMap = HashMap<String, String>()
                paramsMap["msgId"] = msg.msg_id
                paramsMap["msgTitle"] = msg.title
                AnalyticsManager.onEventObject(context, "umeng_msg_click", paramsMap)
            } catch (e: Exception) {

            }
            val extra = msg.extra
            val intent = Intent(context, SpalshActivity::class.java)
            // Only the key has to be present. For example, {sub_type:"common"} sets only
            // isFromNotification, while {sub_type:"news", sub_value:"7"} also sets type and value.
            // A missing sub_value puts a null value extra.
            if (extra.containsKey("sub_type")) {
                intent.putExtra("isFromNotification", true)
                val type = extra["sub_type"]
                if (!TextUtils.equals("common", type)) {
                    intent.putExtra("type", type)
                    intent.putExtra("value", extra["sub_value"])
                }
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        } else {
            // Reached only when either argument is null.
            super.launchApp(context, msg)
        }
        // Logged on both branches.
        LogUtils.d("Umeng", "NotificationClickHandler-》launchApp")
    }
}
