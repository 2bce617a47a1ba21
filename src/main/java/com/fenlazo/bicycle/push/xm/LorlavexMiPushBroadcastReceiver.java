/*
 * Handles the MiPush registration result: only a successful "register" command yields a
 * registration id. That id is reported to NotifManager under MI_TOKEN, passed to the GeTui queue
 * when a GeTui device token exists, and broadcast to other components through an intent.
 * Pass-through messages go unchanged to the superclass.
 */
package com.fenlazo.bicycle.push.xm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.taobao.accs.utl.ALog;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.fenlazo.support.manager.UserDataManager;

import java.util.List;

import org.android.agoo.control.NotifManager;
import org.android.agoo.xiaomi.MiPushBroadcastReceiver;

public class LorlavexMiPushBroadcastReceiver extends MiPushBroadcastReceiver {
    public LorlavexMiPushBroadcastReceiver() {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List arguments = message.getCommandArguments();
        // Arguments are read only when the list is long enough, so a null or short list leaves
        // these null instead of throwing.
        String cmdArg1 = arguments != null && arguments.size() > 0?(String)arguments.get(0):null;
        String cmdArg2 = arguments != null && arguments.size() > 1?(String)arguments.get(1):null;
        String regId = null;
        if("register".equals(command)) {
            // A nonzero result code, or any command other than "register", leaves regId null, so
            // nothing below is reported or broadcast.
            if(message.getResultCode() == 0L) {
                regId = cmdArg1;
            }
        }
        ALog.d("LorlavexMiPushBroadcastReceiver", "onReceiveRegisterResult", "regId", regId);

        if (!TextUtils.isEmpty(regId)) {
            NotifManager notifManager = new NotifManager();
            notifManager.init(context.getApplicationContext());
            notifManager.reportThirdPushToken(regId, "MI_TOKEN");
            if(!TextUtils.isEmpty(UserDataManager.getManager().getGeTuiDeviceToken())) {
                //提交token
                //只处理上报回调，不做页面功能刷新
                MessageBean bean = new MessageBean(context,
                        "token", "XM_" + regId);
                MessageManger.getInstance().addMessage(bean);
                UserDataManager.getManager().saveDeviceTokenXM(regId);
                Log.i("LorlavexMiPushBroadcastReceiver","XM_"+regId);
            }



            // Sent for every non-empty regId, whether or not the GeTui branch ran, carrying the id
            // in the "token" extra.
            Intent myIntent = new Intent("com.taobao.android.mipush.token");
            myIntent.putExtra("token", regId);
            context.sendBroadcast(myIntent);
        }

    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
    }
}
