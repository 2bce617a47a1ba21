// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: a plain view that scrolls the timeline's texts across.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Keeps a clock that runs while started and not paused, and draws every danmaku whose time has
 * come as plain text moving right to left over a fixed duration, one line after another. It reports
 * prepared after the parser ran, each danmaku when it first shows, and drawingFinished when the
 * last one has crossed.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long DURATION = 3800L;
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private IDanmakus danmakus = new Danmakus();
    private DanmakuContext config = DanmakuContext.create();
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean finishedReported;
    private long base;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config != null ? config : DanmakuContext.create();
        IDanmakus parsed = null;
        if (parser != null) {
            parser.setConfig(this.config).setTimer(timer);
            try {
                parsed = parser.getDanmakus();
            } catch (RuntimeException e) {
                parsed = null;
            }
        }
        danmakus = parsed != null ? parsed : new Danmakus();
        prepared = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        base = SystemClock.uptimeMillis() - timer.currMillisecond;
        invalidate();
    }

    @Override
    public void pause() {
        timer.update(getCurrentTime());
        paused = true;
    }

    @Override
    public void resume() {
        if (paused) {
            paused = false;
            base = SystemClock.uptimeMillis() - timer.currMillisecond;
            invalidate();
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void hideAndPauseDrawTask() {
        hide();
        pause();
    }

    @Override
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        Danmakus rest = new Danmakus();
        for (BaseDanmaku d : danmakus.items()) {
            if (d.getTime() > now) {
                rest.addItem(d);
            }
        }
        danmakus = rest;
        invalidate();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        finishedReported = false;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        return started && !paused ? SystemClock.uptimeMillis() - base : timer.currMillisecond;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Ignored in this stub, which draws plain text on every frame; DanmakuFlameMaster turns its
     * drawing cache on or off here.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        long duration = (long) (DURATION / Math.max(0.1f, config.getScrollSpeedFactor()));
        int maxLines = config.getMaximumLines(BaseDanmaku.TYPE_SCROLL_RL);
        List<BaseDanmaku> items = danmakus.items();
        int line = 0;
        for (BaseDanmaku d : items) {
            long age = now - d.getTime();
            if (age < 0 || age > duration || d.text == null) {
                continue;
            }
            float size = (d.textSize > 0 ? d.textSize : 36f) * config.getScaleTextSize();
            paint.setTextSize(size);
            paint.setColor(d.textColor != 0 ? d.textColor : Color.WHITE);
            paint.setAlpha(Math.round(255 * config.getDanmakuTransparency()));
            String text = d.text.toString();
            float width = paint.measureText(text);
            // Every type, the fixed top and bottom ones included, moves right to left here.
            // DanmakuFlameMaster keeps the fixed types still at the top or bottom and moves
            // TYPE_SCROLL_LR left to right.
            float x = getWidth() - (getWidth() + width) * age / (float) duration;
            float lineHeight = size + 2 * d.padding;
            // A line is picked by drawing order and wraps at the maximum, with no check for free
            // room, so texts can overlap and the overlap settings have no effect.
            // DanmakuFlameMaster places each danmaku on a line where it does not collide.
            float y = lineHeight * (maxLines > 0 ? line % maxLines : line) + size;
            canvas.drawText(text, x, y, paint);
            line++;
            if (shown.add(d)) {
                if (config.getCacheStuffer() != null && config.getCacheStuffer().getProxy() != null) {
                    config.getCacheStuffer().getProxy().prepareDrawing(d, false);
                }
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
        }
        boolean allDone = items.isEmpty() || now - items.get(items.size() - 1).getTime() > duration;
        if (allDone && !finishedReported) {
            finishedReported = true;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
        if (!paused && isShown() && !allDone) {
            postInvalidateOnAnimation();
        }
    }
}
