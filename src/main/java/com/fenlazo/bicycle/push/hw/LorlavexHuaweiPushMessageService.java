/*
 * Handles token refreshes from the HMS service. After the base class processes the new token, it
 * reports it with type HW_TOKEN. When a GeTui device token is stored, it also binds the token to
 * GeTui with an HW_ prefix and saves it, as the register path does.
 */
package com.fenlazo.bicycle.push.hw;

import android.text.TextUtils;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.taobao.accs.utl.ALog;
import com.fenlazo.support.manager.UserDataManager;
import com.fenlazo.support.utils.AppUtils;

import org.android.agoo.control.NotifManager;
import org.android.agoo.huawei.HuaweiPushMessageService;

/**
 * Receives refreshed tokens and reports them the same way as LorlavexHuaWeiRegister.getToken.
 */
public class LorlavexHuaweiPushMessageService extends HuaweiPushMessageService {
    private static final String TAG = "HuaweiPushMessageService";

    @Override
    public void onNewToken(String pushToken) {
        // The base handler runs first, even when the token is empty.
        super.onNewToken(pushToken);
        try {
            if(!TextUtils.isEmpty(pushToken)) {
                ALog.i(TAG, "onToken", "tokenLength", pushToken.length());
                NotifManager manager = new NotifManager();
                manager.init(getApplicationContext());
                manager.reportThirdPushToken(pushToken, "HW_TOKEN");
                if (!TextUtils.isEmpty(UserDataManager.getManager().getGeTuiDeviceToken())) { //个推推送
                    //个推与华为ID绑定
                    MessageBean bean = new MessageBean(AppUtils.appContext, "token", "HW_" + pushToken);
                    MessageManger.getInstance().addMessage(bean);
                    UserDataManager.getManager().saveDeviceTokenHW(pushToken);
                    ALog.i("LorlavexHuaWeiRegister", "GETUI_HM_bound");
                }
            }
        } catch (Throwable e) {
            ALog.e(TAG, "onToken", e);
        }
    }
}
