// Stand-in for GSYVideoPlayer's debug logger (com.shuyu.gsyvideoplayer is not served).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean debug = false;

    public static void enable() {
        debug = true;
    }

    public static void disable() {
        debug = false;
    }

    public static boolean getDebugMode() {
        return debug;
    }

    public static void printfLog(String message) {
        if (debug && message != null) {
            Log.i(TAG, message);
        }
    }

    public static void printfError(String message) {
        if (debug && message != null) {
            Log.e(TAG, message);
        }
    }
}
