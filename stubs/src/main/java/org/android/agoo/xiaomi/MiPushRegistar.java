// Stand-in for Umeng push's Xiaomi channel (org.android.agoo.xiaomi is not served; a push service): registers only on Xiaomi phones, which this host is not.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class MiPushRegistar {
    private static final String TAG = "MiPushRegistar";

    /** Registers with Xiaomi push on a Xiaomi phone; elsewhere the channel stays off. */
    public static void register(Context context, String appId, String appKey) {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            Log.i(TAG, "not a Xiaomi device: Xiaomi push channel off");
            return;
        }
        Log.i(TAG, "Xiaomi push service not reachable: no registration id");
    }
}
