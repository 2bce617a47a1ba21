// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): its HTTP client; the SDK's server cannot be reached, so every request is answered with a failure body.
package com.unicom.xiaowo.account.shield.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void request(Context context, Map<String, String> params, final HttpCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(503, "{\"code\":-1,\"msg\":\"one-key login service unavailable\"}");
                }
            }
        });
    }
}
