// Stand-in for ijkplayer's native player (tv.danmaku.ijk is not served; a renderer): decodes nothing, a clock plays the timeline.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Prepares a short while after prepareAsync, then reports the position of a clock that runs
 * while playing, and completes at the duration. The media is not read: a local source must exist
 * (else an IO error is reported), and every source is given the duration set by
 * {@link #setDefaultDurationMs}.
 */
public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int IJK_LOG_UNKNOWN = 0;
    public static final int IJK_LOG_DEFAULT = 1;
    public static final int IJK_LOG_VERBOSE = 2;
    public static final int IJK_LOG_DEBUG = 3;
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_WARN = 5;
    public static final int IJK_LOG_ERROR = 6;
    public static final int IJK_LOG_FATAL = 7;
    public static final int IJK_LOG_SILENT = 8;

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final long PREPARE_DELAY_MS = 100;
    private static final long TICK_MS = 500;
    private static volatile long defaultDurationMs = 10 * 60 * 1000;
    private static int logLevel = IJK_LOG_DEFAULT;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long durationMs;
    private long positionMs;
    private long playingSinceMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (getCurrentPosition() >= durationMs) {
                if (looping) {
                    positionMs = 0;
                    playingSinceMs = SystemClock.uptimeMillis();
                } else {
                    positionMs = durationMs;
                    playing = false;
                    notifyOnCompletion();
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** The duration every source is given, in milliseconds. */
    public static void setDefaultDurationMs(long durationMs) {
        defaultDurationMs = Math.max(1, durationMs);
    }

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Options are ignored in this stub, unlike ijkplayer, which passes them on to its native
     * player.
     */
    public void setOption(int category, String name, String value) {
    }

    public void setOption(int category, String name, long value) {
    }

    /**
     * Nothing is drawn in this stub, whereas ijkplayer renders decoded video to the given display
     * or surface.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(context, uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        setDataSource(uri.toString());
    }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    private boolean sourceMissing() {
        if (dataSource == null) {
            return true;
        }
        Uri uri = Uri.parse(dataSource);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = scheme == null ? dataSource : uri.getPath();
            return path == null || !new File(path).exists();
        }
        return false;
    }

    @Override
    public void prepareAsync() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sourceMissing()) {
                    notifyOnError(MEDIA_ERROR_IO, MEDIA_ERROR_IO);
                    return;
                }
                durationMs = defaultDurationMs;
                prepared = true;
                // The 1280 by 720 size is fixed in this stub, whereas ijkplayer reports the size
                // of the decoded stream; the duration likewise comes from setDefaultDurationMs,
                // not from the media.
                notifyOnVideoSizeChanged(1280, 720, 1, 1);
                notifyOnPrepared();
                notifyOnBufferingUpdate(100);
            }
        }, PREPARE_DELAY_MS);
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (positionMs >= durationMs) {
            positionMs = 0;
        }
        playing = true;
        playingSinceMs = SystemClock.uptimeMillis();
        notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) {
            positionMs = Math.max(0, msec);
            return;
        }
        positionMs = Math.max(0, Math.min(msec, durationMs));
        playingSinceMs = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyOnSeekComplete();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSinceMs);
    }

    @Override
    public long getDuration() {
        return prepared ? durationMs : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? 1280 : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? 720 : 0;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        resetListeners();
    }

    @Override
    public void reset() {
        stop();
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        positionMs = 0;
        durationMs = 0;
    }

    /**
     * Volume is ignored in this stub, unlike ijkplayer, which applies it to its audio output.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * Speed is ignored here, so the clock always runs at the normal rate, unlike ijkplayer, which
     * changes the playback speed.
     */
    public void setSpeed(float speed) {
    }
}
