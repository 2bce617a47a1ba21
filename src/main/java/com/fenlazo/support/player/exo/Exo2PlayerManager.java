package com.fenlazo.support.player.exo;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The GSY player kernel that plays through {@link IjkExo2MediaPlayer} (ExoPlayer); set with
 * PlayerFactory.setPlayManager. For live courses it gives the stream's own time and its delay
 * behind the live edge.
 */
public class Exo2PlayerManager extends BasePlayerManager {
    private IjkExo2MediaPlayer mediaPlayer;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, GSYModel model, List<VideoOptionModel> optionModelList, ICacheManager cacheManager) {
        mediaPlayer = new IjkExo2MediaPlayer(context);
        mediaPlayer.setLooping(model.looping);
        if (model.cache && cacheManager != null) {
            cacheManager.doCacheLogic(context, mediaPlayer, model.url, model.mapHeadData, model.cachePath);
        } else {
            mediaPlayer.setDataSource(context, Uri.parse(model.url), model.mapHeadData);
        }
    }

    /** The live stream's own time at the playback position (ms since the epoch). */
    public long getCurrentLiveTime() {
        return mediaPlayer == null ? System.currentTimeMillis() : mediaPlayer.getCurrentLiveTime();
    }

    /** How many ms the shown live picture trails the live edge. */
    public float getLiveTimeDelay() {
        return mediaPlayer == null ? 0f : mediaPlayer.getLiveOffset();
    }

    @Override
    public void release() {
        super.release();
        mediaPlayer = null;
    }
}
