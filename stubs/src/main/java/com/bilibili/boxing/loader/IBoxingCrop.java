// Stand-in for the unserved com.bilibili.boxing media picker library: how the picker crops a picked image.
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

/**
 * Crops a picked file for the picker fragment, which gets the outcome as an activity result of
 * requestCode; onCropFinish reads the cropped file's uri from that result.
 */
public interface IBoxingCrop {
    void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode);

    Uri onCropFinish(int resultCode, Intent data);
}
