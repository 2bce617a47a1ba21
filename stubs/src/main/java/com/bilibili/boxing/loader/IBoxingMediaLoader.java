// Stand-in for the unserved com.bilibili.boxing media picker library: how the picker loads images into views.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

/** Loads a file's thumbnail, or the full image, into an ImageView. */
public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
