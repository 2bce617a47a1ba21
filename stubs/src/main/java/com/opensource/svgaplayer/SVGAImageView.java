// Stand-in for the unserved com.opensource.svgaplayer (SVGA animation player) renderer: the animation view; it draws a plain placeholder frame and runs the callbacks on the entity's timeline.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import lorlavex.yesoulmobile.R;

/**
 * Plays an entity's placeholder timeline: each frame step redraws a translucent bar as wide as the
 * progress and reports onStep; at the end it repeats (onRepeat) until loopCount plays are done
 * (0 repeats forever), then reports onFinished.
 */
public class SVGAImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private final int loopCount;
    private final boolean clearsAfterStop;
    private boolean clearsAfterDetached = true;
    private int frame;
    private int played;
    private boolean animating;
    private boolean cleared;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView);
        loopCount = ta.getInt(R.styleable.SVGAImageView_loopCount, 0);
        clearsAfterStop = ta.getBoolean(R.styleable.SVGAImageView_clearsAfterStop, false);
        final boolean autoPlay = ta.getBoolean(R.styleable.SVGAImageView_autoPlay, true);
        String source = ta.getString(R.styleable.SVGAImageView_source);
        ta.recycle();
        paint.setColor(0x55FFFFFF);
        if (source != null) {
            new SVGAParser(context).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity item) {
                    setVideoItem(item);
                    if (autoPlay) {
                        startAnimation();
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity item) {
        videoItem = item;
        frame = 0;
        cleared = false;
        invalidate();
    }

    /** Whether the frame is cleared when the view leaves the window. */
    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    /** Plays from the first frame. */
    public void startAnimation() {
        removeCallbacks(tick);
        frame = 0;
        played = 0;
        cleared = false;
        if (videoItem == null) {
            return;
        }
        animating = true;
        invalidate();
        postDelayed(tick, frameMillis());
    }

    /** Stops playing; the frame is cleared when clearsAfterStop. */
    public void stopAnimation() {
        removeCallbacks(tick);
        animating = false;
        cleared = clearsAfterStop;
        invalidate();
    }

    public void pauseAnimation() {
        removeCallbacks(tick);
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Shows the given frame, and plays on from it when andPlay. */
    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        if (videoItem == null) {
            return;
        }
        this.frame = Math.max(0, Math.min(frame, videoItem.getFrames() - 1));
        cleared = false;
        invalidate();
        if (andPlay) {
            animating = true;
            postDelayed(tick, frameMillis());
        }
    }

    /** Shows the frame at the given share (0 to 1) of the timeline, and plays on from it when andPlay. */
    public void stepToPercentage(double percentage, boolean andPlay) {
        int frames = videoItem != null ? videoItem.getFrames() : 1;
        stepToFrame((int) (frames * Math.max(0d, Math.min(1d, percentage))), andPlay);
    }

    private long frameMillis() {
        return 1000L / Math.max(1, videoItem != null ? videoItem.getFPS() : 20);
    }

    private void step() {
        if (videoItem == null || !animating) {
            return;
        }
        int frames = videoItem.getFrames();
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) frames);
        }
        if (frame < frames - 1) {
            frame++;
            invalidate();
            postDelayed(tick, frameMillis());
            return;
        }
        played++;
        if (loopCount <= 0 || played < loopCount) {
            frame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
            invalidate();
            postDelayed(tick, frameMillis());
            return;
        }
        animating = false;
        cleared = clearsAfterStop;
        invalidate();
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        animating = false;
        cleared = cleared || clearsAfterDetached;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (videoItem == null || cleared) {
            return;
        }
        float share = (frame + 1) / (float) videoItem.getFrames();
        canvas.drawRect(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * share,
                getHeight() - getPaddingBottom(), paint);
    }
}
