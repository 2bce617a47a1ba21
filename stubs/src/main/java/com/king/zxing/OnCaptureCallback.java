// Stand-in for the com.king.zxing 1.x API (only 2.x/3.x are served): the scan result callback.
package com.king.zxing;

/** Gets each decoded text; returning true means the caller handled it. */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
