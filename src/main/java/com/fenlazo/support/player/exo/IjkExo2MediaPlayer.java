/*
 * Adapts ExoPlayer to the ijk AbstractMediaPlayer interface that the GSY views drive. The setters
 * keep the data source, headers, surface, looping and volume in fields, and prepareAsync builds
 * the SimpleExoPlayer from them, so they work before and after preparing. The listener turns
 * ExoPlayer's events into ijk callbacks: prepared on the first ready state, buffering start and
 * end only after that, completion, errors, video size and first frame. reset drops the player and
 * per-source state so a new source can be prepared, and release also clears the callbacks.
 */
package com.fenlazo.support.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

/**
 * An ijk-style media player (what the GSY player views drive) played by ExoPlayer. Besides the
 * usual info codes it reports each jump of the playback position as
 * {@link #ON_POSITION_DISCOUNTINUITY} (extra: ExoPlayer's discontinuity reason), and for a live
 * stream it gives the stream's own clock and how far playback trails the live edge.
 */
public class IjkExo2MediaPlayer extends AbstractMediaPlayer {
    /** Info code sent when the playback position jumps (seek, loop, skipped or lost data). */
    public static final int ON_POSITION_DISCOUNTINUITY = 10100;

    /**
     * Application context, so the player built later holds no Activity.
     */
    private final Context appContext;
    private SimpleExoPlayer player;
    private String dataSource;
    /**
     * Sent as default request properties on every HTTP request for the source; never null.
     */
    private Map<String, String> headers = new HashMap<>();
    private Surface surface;
    private boolean looping;
    /**
     * ExoPlayer has one volume level, so setVolume averages left and right into this.
     */
    private float volume = 1f;
    private int videoWidth;
    private int videoHeight;
    /**
     * Whether onPrepared was sent for the current source; only reset clears it, so later ready
     * states never report prepared again.
     */
    private boolean preparedSent;
    /**
     * True between a BUFFERING_START and its BUFFERING_END, so each start gets exactly one end.
     */
    private boolean buffering;
    /**
     * Reused by getCurrentLiveTime instead of allocating a Window per call.
     */
    private final Timeline.Window window = new Timeline.Window();

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_BUFFERING) {
                // Buffering before the first ready state is the initial load and is not reported;
                // repeated buffering states while already buffering send nothing.
                if (preparedSent && !buffering) {
                    buffering = true;
                    notifyOnInfo(MEDIA_INFO_BUFFERING_START, 0);
                }
            } else if (state == Player.STATE_READY) {
                // STATE_READY recurs after each seek or rebuffer, so prepared is sent only the
                // first time.
                if (!preparedSent) {
                    preparedSent = true;
                    notifyOnPrepared();
                }
                if (buffering) {
                    buffering = false;
                    notifyOnInfo(MEDIA_INFO_BUFFERING_END, 0);
                }
            } else if (state == Player.STATE_ENDED) {
                notifyOnCompletion();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            EventLogger.log("onPlayerError " + error.getMessage());
            // The ijk extra carries ExoPlayer's error type; the message goes only to the log.
            notifyOnError(MEDIA_ERROR_UNKNOWN, error.type);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only the reason is passed on; the old and new positions are dropped.
            notifyOnInfo(ON_POSITION_DISCOUNTINUITY, reason);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
            // The sample aspect ratio is reported as 1:1, matching getVideoSarNum and
            // getVideoSarDen.
            notifyOnVideoSizeChanged(videoSize.width, videoSize.height, 1, 1);
        }

        @Override
        public void onRenderedFirstFrame() {
            notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    };

    public IjkExo2MediaPlayer(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder clears the surface.
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            // An existing player switches surface at once; otherwise prepareAsync applies the
            // stored one.
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        this.dataSource = uri.toString();
        // Copies the map so later changes to the caller's map don't reach requests; null gives an
        // empty map.
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    @Override
    public void setDataSource(String path) {
        // Keeps the headers from the previous source.
        this.dataSource = path;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    private MediaSource buildMediaSource() {
        // Lets a redirect switch between http and https.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(headers);
        // DefaultDataSourceFactory reads file, asset and content URIs itself and uses the HTTP
        // factory only for network URIs.
        DataSource.Factory factory = new DefaultDataSourceFactory(appContext, http);
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(
                com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(dataSource)));
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // One player per source: calling again without reset or release throws.
        if (player != null) {
            throw new IllegalStateException("already prepared");
        }
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        // Built here rather than in the constructor, so everything set earlier is applied below in
        // one go.
        player = new SimpleExoPlayer.Builder(appContext).build();
        player.addListener(listener);
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.setVolume(volume);
        if (surface != null) {
            player.setVideoSurface(surface);
        }
        player.setMediaSource(buildMediaSource());
        // Returns at once; readiness arrives through the listener as onPrepared.
        player.prepare();
    }

    @Override
    public void start() throws IllegalStateException {
        if (player != null) {
            // Before prepareAsync this does nothing and is not remembered, so start must follow
            // prepareAsync.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        if (player != null) {
            // stop(true) also clears the player's media and position; the player object stays, so
            // prepareAsync throws until reset or release.
            player.stop(true);
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        int state = player.getPlaybackState();
        // Buffering still counts as playing while play is requested; idle, ended or paused returns
        // false.
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && player.getPlayWhenReady();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        // An unknown duration, such as a live stream or a source not yet loaded, reads as 0.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    /**
     * The live stream's own wall-clock time at the playback position (ms since the epoch), or
     * the device clock when the stream carries none.
     */
    public long getCurrentLiveTime() {
        if (player != null && !player.getCurrentTimeline().isEmpty()) {
            player.getCurrentTimeline().getWindow(player.getCurrentWindowIndex(), window);
            // Set only when the stream carries wall-clock time; for example, a window start of
            // 1,000,000 and a position of 5,000 give 1,005,000.
            if (window.windowStartTimeMs != C.TIME_UNSET) {
                return window.windowStartTimeMs + player.getCurrentPosition();
            }
        }
        // Fallback when there is no player, no timeline yet, or no stream clock.
        return System.currentTimeMillis();
    }

    /** How many ms playback trails the live edge; 0 when not live or unknown. */
    public long getLiveOffset() {
        if (player == null) {
            return 0;
        }
        long offset = player.getCurrentLiveOffset();
        // C.TIME_UNSET, given for non-live content, maps to 0.
        return offset == C.TIME_UNSET ? 0 : offset;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        // Pixels are treated as square.
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void release() {
        if (player != null) {
            // The listener is removed first, so releasing sends no more callbacks.
            player.removeListener(listener);
            player.release();
            player = null;
        }
        // Unlike reset, this also drops the ijk callbacks set on this player.
        resetListeners();
    }

    @Override
    public void reset() {
        if (player != null) {
            player.removeListener(listener);
            player.release();
            player = null;
        }
        // Headers, surface, looping and volume survive reset and apply to the next prepareAsync.
        dataSource = null;
        preparedSent = false;
        buffering = false;
        videoWidth = 0;
        videoHeight = 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // For example, left 1.0 and right 0.0 give 0.5 on both channels.
        volume = (leftVolume + rightVolume) / 2f;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        // Stored for a later prepareAsync and applied now when a player exists.
        this.looping = looping;
        if (player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    /**
     * Ignored; the player keeps the audio attributes its default builder gives it.
     */
    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }
}
