package com.fenlazo.bicycle.app

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.fenlazo.bicycle.push.LorlavexUmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.utils.LogUtils

/**
 * For live notifications, opens the course detail page when courseId parses to a positive Long.
 * Anything else, including a parse failure, falls through to the default Umeng handling, which
 * opens the app through LorlavexUmengNotificationClickHandler.launchApp.
 */
class AppNotificationClickHandler : LorlavexUmengNotificationClickHandler() {

    override fun handleMessage(context: Context?, msg: UMessage?) {
        //处理消息点击
        LogUtils.d("Umeng",Gson().toJson(msg))
        if (context != null && msg != null && msg.extra != null) {
            val extra = msg.extra
            //点击直播通知的回调
            if (extra.containsKey("data2class") && TextUtils.equals(extra["data2class"], "liveNotify") && extra.containsKey("courseId")) {
                val courseId = extra["courseId"]
                if (!TextUtils.isEmpty(courseId)) {
                    try {
                        val cId = courseId!!.toLong()
                        if (cId > 0) {
                            CourseDetailActivity.startActivityFromNotification(context, cId)
                            // Returning skips the default click handling.
                            return
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        super.handleMessage(context, msg)
    }
}
