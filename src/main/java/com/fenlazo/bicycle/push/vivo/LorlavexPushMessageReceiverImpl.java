/*
 * Overrides the regId callback of the agoo receiver to report a new id. Empty ids or a null
 * context return before any work. Otherwise the id goes to NotifManager under VIVO_TOKEN, with the
 * fixed extra argument passed as it stands. Only when a GeTui device token is stored is a
 * "VV_"-prefixed message queued and the raw id saved; for regId "abc" the queued value is
 * "VV_abc".
 */
package com.fenlazo.bicycle.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.taobao.accs.utl.ALog;
import com.fenlazo.support.manager.UserDataManager;
import com.fenlazo.support.utils.AppUtils;

import org.android.agoo.control.NotifManager;
import org.android.agoo.vivo.PushMessageReceiverImpl;

public class LorlavexPushMessageReceiverImpl extends PushMessageReceiverImpl {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        if (TextUtils.isEmpty(regId)) {
            return;
        }
        if (context == null) {
            return;
        }
        ALog.d("PushMessageReceiver", "onReceiveRegId", "token", regId);

        NotifManager notifManager = new NotifManager();
        notifManager.init(context.getApplicationContext());
        notifManager.reportThirdPushToken(regId, "VIVO_TOKEN", "1.0.4", true);
        if(!TextUtils.isEmpty(UserDataManager.getManager().getGeTuiDeviceToken())) {
            //提交tokenVIVO
            MessageBean bean = new MessageBean(AppUtils.appContext,"token", "VV_" + regId);
            MessageManger.getInstance().addMessage(bean);
            UserDataManager.getManager().saveDeviceTokenVIVO(regId);
            ALog.i("LorlavexPushMessageReceiver", "GETUI_VV_"+regId);
        }
    }
}
