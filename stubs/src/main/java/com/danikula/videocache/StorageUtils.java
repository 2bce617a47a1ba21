// Stand-in for AndroidVideoCache's storage helper (com.danikula.videocache is not served).
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    private static final String INDIVIDUAL_DIR_NAME = "video-cache";

    private StorageUtils() {
    }

    /** The app's own video cache folder: external cache when there is one, else internal. */
    public static File getIndividualCacheDirectory(Context context) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, INDIVIDUAL_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
