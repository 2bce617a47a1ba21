// Stand-in for GSYVideoPlayer's ijk kernel (com.shuyu.gsyvideoplayer is not served): runs the clock player of the ijk stand-in.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerManager extends BasePlayerManager {
    private static int logLevel = IjkMediaPlayer.IJK_LOG_DEFAULT;
    private IjkMediaPlayer mediaPlayer;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, GSYModel model, List<VideoOptionModel> optionModelList, ICacheManager cacheManager) {
        mediaPlayer = new IjkMediaPlayer();
        IjkMediaPlayer.native_setLogLevel(logLevel);
        if (optionModelList != null) {
            for (VideoOptionModel option : optionModelList) {
                if (option.getValueType() == VideoOptionModel.VALUE_TYPE_INT) {
                    mediaPlayer.setOption(option.getCategory(), option.getName(), option.getValueInt());
                } else {
                    mediaPlayer.setOption(option.getCategory(), option.getName(), option.getValueString());
                }
            }
        }
        // model.speed is never applied here, while the library's ijk kernel sets any speed other
        // than 1 on the player during setup.
        mediaPlayer.setLooping(model.looping);
        try {
            if (model.cache && cacheManager != null) {
                cacheManager.doCacheLogic(context, mediaPlayer, model.url, model.mapHeadData, model.cachePath);
            } else {
                mediaPlayer.setDataSource(context, android.net.Uri.parse(model.url), model.mapHeadData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
