// Stand-in for the unserved com.bilibili.boxing media picker library: the picker's cache folder.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

/** Where taken photos and crops are written. */
public final class BoxingFileHelper {
    private BoxingFileHelper() {
    }

    /** The app's cache folder for the picker (created when missing), or "" when there is none. */
    public static String getCacheDir(Context context) {
        if (context == null) {
            return "";
        }
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        if (base == null) {
            return "";
        }
        File dir = new File(base, "boxing");
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : "";
    }
}
