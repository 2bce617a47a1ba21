// Stand-in for the com.king.zxing 1.x API (only 2.x/3.x are served): the scan frame over the camera preview.
package com.king.zxing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import lorlavex.yesoulmobile.R;

/**
 * Dims everything outside a centred square frame, marks the frame's corners and moves a laser
 * line down through it.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int maskColor;
    private final int frameColor;
    private final int laserColor;
    private final float density;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Only the mask, frame and laser colours are read here, and only a frame with a laser line
        // is drawn; the library's view also takes attributes such as label text, laser style and
        // frame size, and draws a label and the result points.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        maskColor = ta.getColor(R.styleable.ViewfinderView_vfMaskColor, 0x60000000);
        frameColor = ta.getColor(R.styleable.ViewfinderView_vfFrameColor, 0xFF1FB3E2);
        laserColor = ta.getColor(R.styleable.ViewfinderView_vfLaserColor, 0xFF1FB3E2);
        ta.recycle();
    }

    /** The frame in this view's coordinates. */
    public Rect getFrame() {
        int size = Math.round(Math.min(getWidth(), getHeight()) * 0.625f);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect f = getFrame();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, getWidth(), f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);
        float len = 16 * density;
        float w = 4 * density;
        paint.setColor(frameColor);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + w, paint);
        canvas.drawRect(f.left, f.top, f.left + w, f.top + len, paint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + w, paint);
        canvas.drawRect(f.right - w, f.top, f.right, f.top + len, paint);
        canvas.drawRect(f.left, f.bottom - w, f.left + len, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - len, f.left + w, f.bottom, paint);
        canvas.drawRect(f.right - len, f.bottom - w, f.right, f.bottom, paint);
        canvas.drawRect(f.right - w, f.bottom - len, f.right, f.bottom, paint);
        if (f.height() > 0) {
            float y = f.top + (SystemClock.uptimeMillis() % 2000L) / 2000f * f.height();
            paint.setColor(laserColor);
            canvas.drawRect(f.left + w, y, f.right - w, y + 2 * density, paint);
            if (isShown()) {
                postInvalidateDelayed(20L);
            }
        }
    }
}
