package com.fenlazo.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery icon: an outlined body with a cap on the right, filled from the left to the given
 * charge (0..100). The fill is green while charging, red at 20 % or less, else white.
 */
public class BatteryView extends View {
    private static final int COLOR_NORMAL = Color.WHITE;
    private static final int COLOR_LOW = Color.parseColor("#F53D46");
    private static final int COLOR_CHARGING = Color.parseColor("#5ED5A0");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int power = 100;
    private boolean charging;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The charge in percent; values outside 0..100 are clamped. */
    public void setPower(int power) {
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public int getPower() {
        return power;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (24 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (12 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        float stroke = Math.max(1f, height / 10f);
        float capWidth = width / 12f;
        float bodyRight = left + width - capWidth;
        int color = charging ? COLOR_CHARGING : (power <= 20 ? COLOR_LOW : COLOR_NORMAL);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(COLOR_NORMAL);
        rect.set(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, top + height - stroke / 2);
        canvas.drawRoundRect(rect, stroke, stroke, paint);

        paint.setStyle(Paint.Style.FILL);
        rect.set(bodyRight, top + height / 3, left + width, top + height * 2 / 3);
        canvas.drawRect(rect, paint);

        float inset = stroke * 2;
        float fillWidth = (bodyRight - left - inset * 2) * power / 100f;
        if (fillWidth > 0) {
            paint.setColor(color);
            rect.set(left + inset, top + inset, left + inset + fillWidth, top + height - inset);
            canvas.drawRect(rect, paint);
        }
    }
}
