/*
 * Draws an image clipped to a rounded rectangle the size of the whole view, then, when a border
 * width is set, strokes a rounded outline just inside that edge. The corner radius is read once
 * from the layout attributes, in pixels. The border width and colour come from setters, and each
 * setter requests a redraw. onDraw reuses one RectF and one Path on every frame and resets both
 * before use, so drawing allocates nothing.
 */
package com.fenlazo.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fenlazo.support.R;

/**
 * An image with rounded corners (the CornerImageView radius attribute) and an optional border
 * (width in dp, colour; none by default).
 */
public class RoundImageView extends AppImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;
    private int borderWidthPx = 0;
    private int borderColor = Color.WHITE;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
        // Read as whole pixels with a default of 0, which gives square corners. The field is
        // final, so a different radius needs a new view.
        radius = ta.getDimensionPixelSize(R.styleable.CornerImageView_radius, 0);
        ta.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** The border's width in dp; 0 draws none. */
    public void setBorderWidth(int borderWidthDp) {
        // Converted to pixels once here, so 2dp at density 3 stores 6. A negative width behaves
        // like 0, because onDraw strokes only above 0.
        this.borderWidthPx = Math.round(borderWidthDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        rect.set(0, 0, getWidth(), getHeight());
        int save = canvas.save();
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidthPx > 0) {
            borderPaint.setStrokeWidth(borderWidthPx);
            borderPaint.setColor(borderColor);
            // Half the stroke lies on each side of its path, so insetting by half keeps the whole
            // stroke inside the view. A 6px border insets by 3px, and a radius of 20 becomes 17 so
            // the outline follows the clip's curve. Math.max stops the radius going below 0 when
            // half the border exceeds it.
            float half = borderWidthPx / 2f;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, Math.max(0, radius - half), Math.max(0, radius - half), borderPaint);
        }
    }
}
