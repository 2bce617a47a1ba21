/*
 * Receives callbacks from the Getui push library. A data message is parsed as JSON and becomes a
 * launch of the splash screen that carries routing extras; arrived and clicked notifications are
 * only logged. When a client id arrives, it is stored as the device token and sent to the server
 * if the user is logged in and the id changed. Each stored vendor push token is then queued to the
 * Getui assist MessageManger under a short prefix.
 */
package com.fenlazo.bicycle.push

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.architecture.getui.GeTuiMessageHandler
import com.igexin.assist.MessageBean
import com.igexin.assist.action.MessageManger
import com.fenlazo.bicycle.extensions.log
import com.fenlazo.bicycle.ui.SpalshActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.base.SupportBaseApplication
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import org.json.JSONObject

class LorlavexGeTuiMessageHandler : GeTuiMessageHandler() {

    override fun handleReceiveMessageData(data: String) {
        log("handleReceiveMessageData $data")
        val intent = Intent(AppUtils.appContext, SpalshActivity::class.java)
        // The data must be valid JSON. Otherwise JSONObject throws before any activity is started.
        val json = JSONObject(data)
        // isNull is true both for a missing key and for JSON null. For example,
        // {"sub_type":"news","sub_value":"7"} gives isFromNotification=true, type="news" and
        // value="7", while {"sub_type":"common"} sets only isFromNotification.
        if (!json.isNull("sub_type")) {
            intent.putExtra("isFromNotification", true)
            val type = json.optString("sub_type")
            if (!TextUtils.equals("common", type)) {
                intent.putExtra("type", type)
                // optString yields an empty string when sub_value is absent.
                intent.putExtra("value", json.optString("sub_value"))
            }
        }
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
        // replaces any existing task, so the splash screen becomes its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        AppUtils.appContext.startActivity(intent)
    }

    override fun handleNotificationMessageArrived(title: String?, content: String?) {
        log("handleNotificationMessageArrived $title $content")
    }

    override fun handleNotificationMessageClicked(title: String?, content: String?) {
        log("handleNotificationMessageClicked $title $content")
    }

    override fun handleReceiveClientId(clientId: String?) {
        // 个推的token 处理
        if (clientId.toString().isNotEmpty()) {
            // The old token is read before it is overwritten, so the comparison below still sees
            // the previous value.
            val tokenLocal = UserDataManager.getManager().geTuiDeviceToken
            UserDataManager.getManager().saveGeTuiDeviceToken(clientId.toString())
            // The server is updated only when logged in and the id differs from the stored one.
            // For example, stored "a" and new "b" triggers the call, while the same id sends
            // nothing. The call is made after the new id has been saved.
            if (UserDataManager.getManager().isLogin && !TextUtils.equals(clientId, tokenLocal)) {
                //登录后并且device_token 跟本地不一样需要更新
                ApiManager.getInstance().updateUserGeTuiDeviceToken()
            }

            // 动态获取小米token
            val xiaomiPushToken = UserDataManager.getManager().deviceTokenXM
            // Each vendor block follows the same rule: skip when the stored token is null or
            // empty, otherwise queue a "token" message whose value is the prefix joined to the
            // token.
            if(!TextUtils.isEmpty(xiaomiPushToken)){
                val build: MessageBean = MessageBean(SupportBaseApplication.getSupportBaseApplication(), "token", "XM_$xiaomiPushToken")
                MessageManger.getInstance().addMessage(build)
                Log.i("handleReceiveClientId", "XM_$xiaomiPushToken CID_$clientId")
            }

            // 动态获取华为token
            val huaweiPushToken = UserDataManager.getManager().deviceTokenHW
            // Same as the block above, with the HW_ prefix.
            if(!TextUtils.isEmpty(huaweiPushToken)){
                val build: MessageBean = MessageBean(SupportBaseApplication.getSupportBaseApplication(), "token", "HW_$huaweiPushToken")
                MessageManger.getInstance().addMessage(build)
                Log.i("handleReceiveClientId", "HW_$huaweiPushToken")
            }

            // 动态获取OPPO token
            val oppoPushToken = UserDataManager.getManager().deviceTokenOPPO
            // Same pattern, with the OP_ prefix.
            if(!TextUtils.isEmpty(oppoPushToken)){
                val build: MessageBean = MessageBean(SupportBaseApplication.getSupportBaseApplication(), "token", "OP_$oppoPushToken")
                MessageManger.getInstance().addMessage(build)
                Log.i("handleReceiveClientId", "OP_$oppoPushToken")
            }

            // 动态获取VIVO token
            val vivoPushToken = UserDataManager.getManager().deviceTokenVIVO
            // Same pattern, with the VV_ prefix.
            if(!TextUtils.isEmpty(vivoPushToken)){
                val build: MessageBean = MessageBean(SupportBaseApplication.getSupportBaseApplication(), "token", "VV_$vivoPushToken")
                MessageManger.getInstance().addMessage(build)
                Log.i("handleReceiveClientId", "VV_$vivoPushToken")
            }
        }
        // Logged whether or not the id passed the check above.
        LogUtils.i("Umeng", "个推注册成功：clientId：-------->  $clientId")
    }
}
