package com.fenlazo.support.ndk;

import android.content.Context;

public class YSJniUtil {

    static{
        // Runs once, when the class is loaded. It throws UnsatisfiedLinkError if ysjni cannot be
        // loaded.
        System.loadLibrary("ysjni");
    }

    /**
     * Implemented in the ysjni native library.
     */
    public native String getAesKey(String t,Context context);
}
