// Stand-in for the GeeTest one-key login SDK (com.geetest is not served; a sign-in service): the carrier gateway cannot be reached here, so every request answers that one-key login is unavailable.
package com.geetest.onepassv2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onepassv2.listener.OnePassListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OnePassHelper {
    private static final OnePassHelper INSTANCE = new OnePassHelper();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public static OnePassHelper with() {
        return INSTANCE;
    }

    public void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** Asks the carrier to vouch for the number; refused here. */
    public void getToken(String phone, String appId, final OnePassListener listener) {
        if (listener == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", context == null ? "-40100" : "-40200");
            result.put("msg", "one-key login is unavailable: the carrier gateway cannot be reached");
        } catch (JSONException ignored) {
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFail(result);
            }
        });
    }
}
