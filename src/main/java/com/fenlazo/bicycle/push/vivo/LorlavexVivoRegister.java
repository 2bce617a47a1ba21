package com.fenlazo.bicycle.push.vivo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * Registers with vivo push only from the main process. The registration id then reaches
 * LorlavexPushMessageReceiverImpl, which forwards it to the Agoo and GeTui token channels.
 */
public class LorlavexVivoRegister {
    public static final String TAG = "VivoPush";
    private static Context mContext;

    public static void register(Context context) {
        try {
            // The static field outlives the caller, so the application context is kept.
            mContext = context.getApplicationContext();
            if (!UtilityImpl.isMainProcess(mContext)) {
                ALog.i(TAG, "not in main process, return");
                return;
            }
            PushClient client = PushClient.getInstance(mContext);
            if (!client.isSupport()) {
                ALog.i(TAG, "not support vivo push");
                return;
            }
            boolean debug = (mContext.getApplicationInfo().flags &
                    ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            ALog.i(TAG, "register vivo begin, debug=" + debug);
            client.initialize();
            client.turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // 0 means the push channel is on; the id itself arrives through the receiver.
                    ALog.i(TAG, "turnOnPush state=" + state);
                }
            });
        } catch (Throwable e) {
            // Any failure, including errors thrown by the SDK, is logged and swallowed so
            // registration never throws to the caller.
            ALog.e(TAG, "register error", e);
        }
    }
}
