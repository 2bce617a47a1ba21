// Stand-in for the scale SDK's logger (cn.galvilio.icdevicemanager is not served): writes to the Android log.
package cn.galvilio.icdevicemanager.common;

import android.util.Log;

public class ICLoggerHandler {
    private static final String TAG = "ICDeviceManager";

    private static String format(String mac, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        return "[" + mac + "] " + text;
    }

    public static void logInfo(String mac, String message, Object... args) {
        Log.i(TAG, format(mac, message, args));
    }

    public static void logWarn(String mac, String message, Object... args) {
        Log.w(TAG, format(mac, message, args));
    }

    public static void logError(String mac, String message, Object... args) {
        Log.e(TAG, format(mac, message, args));
    }
}
