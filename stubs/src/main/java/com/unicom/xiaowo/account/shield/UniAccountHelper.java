// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): its entry; it runs the first commit's OperatorLoginFlow, whose requests all answer unavailable here.
package com.unicom.xiaowo.account.shield;

import android.content.Context;

import com.unicom.xiaowo.account.shield.auth.AuthConfig;
import com.unicom.xiaowo.account.shield.auth.OperatorLoginFlow;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();
    private final OperatorLoginFlow flow = new OperatorLoginFlow();
    private Context context;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void initLogin(Context appContext, String appId, String appSecret) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        AuthConfig.getInstance().initCredentials(context, appId, appSecret);
    }

    /** Prefetches the masked number; the result is a ResultListener JSON text. */
    public void preGetToken(int timeout, ResultListener listener) {
        if (context == null) {
            new com.unicom.xiaowo.account.shield.auth.ResultNotifier(listener).onFailure("请先初始化");
            return;
        }
        flow.preGetMobileNumber(context, timeout, listener);
    }

    /** Asks for the login token of the prefetched number; the result is a ResultListener JSON text. */
    public void getAuthToken(Context context, ResultListener listener) {
        flow.getAuthToken(context, listener);
    }
}
