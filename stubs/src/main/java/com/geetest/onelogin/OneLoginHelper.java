// Stand-in for the GeeTest one-key login SDK (com.geetest is not served; a sign-in service): the carrier gateway cannot be reached here, so every request answers that one-key login is unavailable.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    static JSONObject unavailable(String errorCode) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", errorCode);
            JSONObject metadata = new JSONObject();
            metadata.put("error_data", "one-key login is unavailable: the carrier gateway cannot be reached");
            result.put("metadata", metadata);
        } catch (JSONException ignored) {
        }
        return result;
    }

    private void answer(final AbstractOneLoginListener listener, final String errorCode) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(unavailable(errorCode));
            }
        });
    }

    /** Asks the carrier for the masked number; refused here. */
    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        answer(listener, "-20200");
    }

    public void requestToken(AbstractOneLoginListener listener) {
        answer(listener, "-20201");
    }
}
