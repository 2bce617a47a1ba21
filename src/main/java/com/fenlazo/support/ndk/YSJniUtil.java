package com.fenlazo.support.ndk;

import android.content.Context;

public class YSJniUtil {

    private static final boolean NATIVE_LOADED;

    static{
        // Runs once, when the class is loaded. Where the host cannot load ysjni, getAesKey answers
        // with the stand-in key instead.
        boolean loaded;
        try {
            System.loadLibrary("ysjni");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
        NATIVE_LOADED = loaded;
    }

    public String getAesKey(String t, Context context) {
        return NATIVE_LOADED ? getAesKeyNative(t, context) : YSJniStandIn.getAesKey(t);
    }

    /**
     * Implemented in the ysjni native library.
     */
    private native String getAesKeyNative(String t,Context context);
}
