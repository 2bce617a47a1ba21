// Stand-in for the GeTui wrapper's receiving service (com.architecture.getui is not served; a push service): hands GeTui events to the handler set.
package com.architecture.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GeTuiIntentService extends Service {
    private static GeTuiMessageHandler messageHandler;

    public static void setMessageHandler(GeTuiMessageHandler handler) {
        messageHandler = handler;
    }

    public static GeTuiMessageHandler getMessageHandler() {
        return messageHandler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
