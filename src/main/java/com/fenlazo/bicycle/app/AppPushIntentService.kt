/*
 * Umeng message service whose onMessage only writes a debug log line and leaves the delivered
 * intent unhandled.
 */
package com.fenlazo.bicycle.app

import android.content.Context
import android.content.Intent
import com.umeng.message.UmengMessageService
import com.fenlazo.support.utils.LogUtils

class AppPushIntentService : UmengMessageService() {

    override fun onMessage(context: Context?, intent: Intent?) {
        LogUtils.d("Umeng","onMessage")
    }

}
