// Stand-in for the unserved com.bilibili.boxing media picker library: how the picker crops a picked image.
package com.bilibili.boxing.loader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bilibili.boxing.model.config.BoxingCropOption;

/** Starts a crop screen for a picked file and reads the cropped file's uri from its result. */
public interface IBoxingCrop {
    void onStartCrop(Activity activity, BoxingCropOption cropConfig, String path, int requestCode);

    Uri onCropFinish(int resultCode, Intent data);
}
