package com.fenlazo.bicycle.utils

import android.content.Context
import com.fenlazo.bicycle.app.AppNotificationClickHandler
import com.fenlazo.bicycle.app.AppUmengMessageHandler
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LogUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import lorlavex.yesoulmobile.BuildConfig

/**
 * Starts the Umeng analytics and push SDKs with the app key and channel of this build.
 */
object UmengHelper {

    /**
     * Pre-initialisation, allowed before the user agreed to the privacy policy: it collects
     * nothing.
     */
    fun preInit(context: Context) {
        UMConfigure.preInit(context, BuildConfig.UMENG_APPKEY, BuildConfig.CHANNEL)
    }

    /**
     * Full start of analytics and push. The push registration stores the device token in
     * [UserDataManager]; messages and notification clicks go to the app's own handlers.
     */
    fun init(context: Context) {
        UMConfigure.init(
            context,
            BuildConfig.UMENG_APPKEY,
            BuildConfig.CHANNEL,
            UMConfigure.DEVICE_TYPE_PHONE,
            BuildConfig.UMENG_MESSAGE_SECRET
        )
        val pushAgent = PushAgent.getInstance(context)
        pushAgent.setMessageHandler(AppUmengMessageHandler(context))
        pushAgent.setNotificationClickHandler(AppNotificationClickHandler())
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                UserDataManager.getManager().saveUmengDeviceToken(deviceToken)
            }

            override fun onFailure(errCode: String, errDesc: String) {
                LogUtils.d("Umeng", "register failed: $errCode $errDesc")
            }
        })
    }

    /**
     * Pages are reported by name from the activities (see UmengAnalyticsStrategy), so automatic
     * page collection is off. Logs follow the build type.
     */
    fun setUmengConfig(context: Context) {
        UMConfigure.setLogEnabled(BuildConfig.DEBUG)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
    }
}
