// Stand-in for the unserved com.bilibili.boxing media picker library: the image load result.
package com.bilibili.boxing.loader;

/** Told whether a full-size image was loaded. */
public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
