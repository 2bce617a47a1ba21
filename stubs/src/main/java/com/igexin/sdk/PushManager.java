// Stand-in for the GeTui push SDK (com.igexin is not served; a push service): the GeTui server cannot be reached, so no client id comes.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public boolean isInitialized() {
        return context != null;
    }
}
