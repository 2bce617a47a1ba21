// Stand-in for GSYVideoPlayer's rotation helper (com.shuyu.gsyvideoplayer is not served): turns the activity on a click.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Portrait to landscape and back. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            videoPlayer.setIfCurrentIsFullscreen(true);
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            videoPlayer.setIfCurrentIsFullscreen(false);
        }
        activity.setRequestedOrientation(screenType);
    }

    public int getScreenType() {
        return screenType;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * This stub has no rotation watch, so only resolveByClick turns the activity and this flag is
     * never read; the library follows the device's rotation and turns that watch on or off here.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void releaseListener() {
        activity = null;
    }
}
