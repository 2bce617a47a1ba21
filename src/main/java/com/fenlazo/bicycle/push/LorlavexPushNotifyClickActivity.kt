/*
 * Runs as a short-lived screen that either delegates to the notification click handler or falls
 * back to the splash screen, then finishes itself.
 */
package com.fenlazo.bicycle.push

import android.content.Intent
import android.os.Bundle
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import com.fenlazo.bicycle.ui.SpalshActivity
import org.json.JSONObject

/**
 * 点击友盟通知后进入的页面
 *
 * "body"即消息体中body字段，解析后交给 LorlavexUmengNotificationClickHandler 处理，
 * 解析失败时直接打开启动页
 */

class LorlavexPushNotifyClickActivity:UmengNotifyClickActivity() {
    private val TAG = LorlavexPushNotifyClickActivity::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        if (intent==null){
            jumpToSpalsh()
        }else{
            // Becomes true only after launchApp returns normally. A missing body, malformed JSON
            // or an exception from the handler all lead to the splash fallback.
            var bJump=false
            try {
                val body = intent.getStringExtra("body")
                val umsg = UMessage(JSONObject(body))
                LorlavexUmengNotificationClickHandler().launchApp(this,umsg)
                bJump = true
            }catch (e:Exception){

            }
            if (!bJump){
                jumpToSpalsh()
            }
        }
        // Runs on every path, so this screen does not remain in the back stack.
        finish()
    }

    fun jumpToSpalsh(){
        startActivity(Intent(this,SpalshActivity::class.java))
    }
}
