// Stand-in for GSYVideoPlayer's file helper (com.shuyu.gsyvideoplayer is not served).
package com.shuyu.gsyvideoplayer.utils;

import java.io.File;

public class FileUtils {
    /** Deletes the folder's contents, and the folder itself. */
    public static void deleteFiles(File root) {
        if (root == null || !root.exists()) {
            return;
        }
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        root.delete();
    }
}
