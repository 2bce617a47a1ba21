// Stand-in for the OPPO push SDK (com.heytap.msp is not served; a push service): push is supported only where the OPPO push service app is installed.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final String[] PUSH_SERVICE_PACKAGES = {"com.coloros.mcs", "com.heytap.mcs"};
    private static Context context;

    public static void init(Context appContext, boolean debug) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static boolean isSupportPush() {
        if (context == null) {
            return false;
        }
        for (String name : PUSH_SERVICE_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /** Registers with the OPPO push service; where it is missing no id ever comes. */
    public static void register(Context appContext, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
