/*
 * Registers the app with HeytapPushManager and forwards the resulting registration id to the agoo
 * notification layer. When a GeTui device token is already stored, it also passes the id to the
 * GeTui message queue. register exits early outside the main process and initializes the SDK; only
 * when push is supported does it install the click parser and start registration. The registration
 * callback reads the static mContext that register sets first, then hands the id to reportToken.
 * Any Throwable thrown during registration is logged and not rethrown.
 */
package com.fenlazo.bicycle.push.oppo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.fenlazo.support.manager.UserDataManager;
import com.fenlazo.support.utils.AppUtils;

import org.android.agoo.control.NotifManager;
import org.android.agoo.oppo.OppoMsgParseImpl;

public class LorlavexOppoRegister {
    public static final String TAG = "OppoPush";
    private static final String OPPO_TOKEN = "OPPO_TOKEN";
    private static Context mContext;


    public static void register(Context context, String appKey, String appSecret){
        try {
            // Stored before any SDK call because the anonymous callback below reads this field,
            // not the caller's context.
            mContext = context.getApplicationContext();
            boolean isMain = UtilityImpl.isMainProcess(mContext);
            if (!isMain) {
                ALog.i(TAG, "not in main process, return");
                return;
            }
            // Debug mode follows the manifest's debuggable flag: flags 0x2 masked with
            // FLAG_DEBUGGABLE (2) gives 2, so true; flags 0 gives false.
            boolean debug = (mContext.getApplicationInfo().flags &
                    ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			HeytapPushManager.init(mContext, debug);
            // Checked after init; on devices without support the click parser is not added and no
            // registration is attempted.
            if (HeytapPushManager.isSupportPush() ) {
                BaseNotifyClickActivity.addNotifyListener(new OppoMsgParseImpl());
                ALog.i(TAG, "register oppo begin ");
                HeytapPushManager.register(mContext, appKey, appSecret,//这里填写申请到的key和secret
                        new ICallBackResultService() {
                            @Override
                            public void onRegister(int responseCode, String s) {
                                ALog.i(TAG, "onRegister regid=" + s);
                                // responseCode is not checked here, so the id is forwarded as
                                // given and reportToken decides whether it is usable.
                                reportToken(mContext, s);
                            }

                            @Override
                            public void onUnRegister(int responseCode) {
                                ALog.e(TAG, "onUnRegister code=" + responseCode);
                            }

                            @Override
                            public void onSetPushTime(int responseCode, String s) {
                                ALog.i(TAG, "onSetPushTime");
                            }

                            @Override
                            public void onGetPushStatus(int responseCode, int status) {
                                ALog.i(TAG, "onGetPushStatus");
                            }

                            @Override
                            public void onGetNotificationStatus(int responseCode, int status) {
                                ALog.i(TAG, "onGetNotificationStatus");
                            }
                        });
            } else {
                ALog.i(TAG, "not support oppo push");

            }
        } catch (Throwable e) {
            ALog.e(TAG, "register error", e);
        }
    }

    /**
     * Returns without reporting anything when the token is empty or null, or when no context is
     * available.
     */
    private static void reportToken(Context context, String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (context == null) {
            return;
        }

        NotifManager notifManager = new NotifManager();
        notifManager.init(context.getApplicationContext());
        notifManager.reportThirdPushToken(token, OPPO_TOKEN , true);
        // The GeTui path runs only if a GeTui device token already exists; a token "abc" is queued
        // as "OP_abc" and saved without the prefix.
        if(!TextUtils.isEmpty(UserDataManager.getManager().getGeTuiDeviceToken())) {
            //提交tokenOPPO
            MessageBean bean = new MessageBean(AppUtils.appContext,"token", "OP_" + token);
            MessageManger.getInstance().addMessage(bean);
            UserDataManager.getManager().saveDeviceTokenOPPO(token);
            ALog.i("LorlavexOppoPush", "GETUI_OP_"+token);
        }
    }
}
