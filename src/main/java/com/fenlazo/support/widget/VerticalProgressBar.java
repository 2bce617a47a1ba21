/*
 * Draws a vertical bar inside the padding: an optional track over the whole content area, then a
 * fill that grows up from the bottom by progress over max. Both use a corner radius of half the
 * content width, which rounds the ends. The setters store their value and request a redraw.
 * Progress is clamped to 0..max when drawing.
 */
package com.fenlazo.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that fills from the bottom up to progress / max, with round ends.
 */
public class VerticalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress = 0;
    private int trackColor = Color.TRANSPARENT;
    private int progressColor = Color.parseColor("#F53D46");

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMax() {
        return max;
    }

    /** The full value; below 1 counts as 1. */
    public void setMax(int max) {
        // Keeps max at least 1, which is what lets onDraw divide by it; 0 or -5 both become 1.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** The filled value, clamped to 0..max. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setTrackColor(int color) {
        this.trackColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no width or no height.
        if (right <= left || bottom <= top) return;
        float radius = (right - left) / 2f;
        // A fully transparent track, which is the default, is skipped entirely.
        if (Color.alpha(trackColor) != 0) {
            paint.setColor(trackColor);
            rect.set(left, top, right, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Out-of-range progress is clamped here, at draw time.
        int value = Math.max(0, Math.min(progress, max));
        // For 200px of content height, progress 30 and max 100 give 60px, drawn from bottom - 60
        // to bottom. Progress 150 clamps to 100 and fills all 200px, and a negative progress fills
        // 0px, so the fill is skipped.
        float filled = (bottom - top) * value / max;
        if (filled > 0) {
            paint.setColor(progressColor);
            rect.set(left, bottom - filled, right, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
