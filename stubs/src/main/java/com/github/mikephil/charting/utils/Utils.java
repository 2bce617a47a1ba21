// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: small helpers.
package com.github.mikephil.charting.utils;

import android.os.Build;

/** Platform helpers used next to the charts. */
public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
