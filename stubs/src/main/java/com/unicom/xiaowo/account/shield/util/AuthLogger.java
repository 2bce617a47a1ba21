// Stand-in for the carrier one-key login SDK (com.unicom.xiaowo.account.shield: missing from the first commit and not served; a sign-in service): its logger.
package com.unicom.xiaowo.account.shield.util;

import android.util.Log;

public class AuthLogger {
    public static void log(String message) {
        Log.d("UniAccount", message == null ? "null" : message);
    }
}
