// Stand-in for the Umeng visual-tracking log helper (com.umeng.vt.utils.LogUtil is in no served Umeng artifact): writes to the Android log.
package com.umeng.vt.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message == null ? "null" : message);
    }
}
