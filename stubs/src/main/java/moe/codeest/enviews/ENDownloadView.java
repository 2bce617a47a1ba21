// Stand-in for the unserved moe.codeest.enviews library: the loading indicator (a circle with a turning arc).
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Idle (state 0) it draws a faint circle; after start() an arc turns around it until reset().
 */
public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    /**
     * This stub has only these two states and draws a turning arc. The library's view also has end
     * and reset states and runs its own download animation.
     */
    public static final int STATE_DOWNLOADING = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentState = STATE_PRE;
    private long startedAt;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void start() {
        currentState = STATE_DOWNLOADING;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void reset() {
        currentState = STATE_PRE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float inset = paint.getStrokeWidth();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f - inset;
        if (r <= 0) {
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(0x40FFFFFF);
        canvas.drawOval(oval, paint);
        if (currentState == STATE_DOWNLOADING) {
            float angle = ((SystemClock.uptimeMillis() - startedAt) % 1000L) * 0.36f;
            paint.setColor(0xFFFFFFFF);
            canvas.drawArc(oval, angle - 90f, 90f, false, paint);
            if (isShown()) {
                postInvalidateOnAnimation();
            }
        }
    }
}
