// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): the Unicom gateway request; the gateway cannot be reached here.
package com.unicom.xiaowo.account.shield.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class UnicomAuthRequester {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Answers with the gateway's network-failure code. */
    public void request(Context context, int timeout, int type, final ResultCallback callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("resultCode", 10099);
            json.put("resultMsg", "one-key login is unavailable: the Unicom gateway cannot be reached");
        } catch (JSONException ignored) {
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(json.toString());
                }
            }
        });
    }
}
