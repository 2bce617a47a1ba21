// Stand-in for GSYVideoPlayer's player-kernel base (com.shuyu.gsyvideoplayer is not served): forwards the calls to the kernel's IMediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BasePlayerManager implements IPlayerManager {
    private int bufferedPercentage;

    protected void setBufferedPercentage(int percent) {
        bufferedPercentage = percent;
    }

    @Override
    public void showDisplay(Surface surface) {
        IMediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /**
     * Speed is ignored here, while the library's ijk kernel passes it on to the player.
     */
    @Override
    public void setSpeed(float speed, boolean soundTouch) {
    }

    @Override
    public void setNeedMute(boolean needMute) {
        IMediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
        }
    }

    @Override
    public void releaseSurface() {
    }

    @Override
    public void release() {
        IMediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    /**
     * This is always 0 here, while the library's ijk kernel reports the player's TCP speed.
     */
    @Override
    public long getNetSpeed() {
        return 0;
    }

    @Override
    public void start() {
        IMediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() {
        IMediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void pause() {
        IMediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public int getVideoWidth() {
        IMediaPlayer player = getMediaPlayer();
        return player == null ? 0 : player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        IMediaPlayer player = getMediaPlayer();
        return player == null ? 0 : player.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        IMediaPlayer player = getMediaPlayer();
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        IMediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        IMediaPlayer player = getMediaPlayer();
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        IMediaPlayer player = getMediaPlayer();
        return player == null ? 0 : player.getDuration();
    }
}
