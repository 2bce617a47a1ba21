// Stand-in for the vivo push SDK (com.vivo.push: not served; a push service): no vivo push service is reachable on this host, so it reports no support and a switch request fails.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The state a switch request reports when the push service can't be reached. */
    public static final int STATE_UNAVAILABLE = 101;

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_UNAVAILABLE);
        }
    }
}
