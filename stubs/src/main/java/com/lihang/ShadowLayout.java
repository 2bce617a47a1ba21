// Stand-in for the unserved com.lihang (ShadowLayout) library: a FrameLayout with a rounded background and a soft shadow around its content.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import lorlavex.yesoulmobile.R;

/**
 * Keeps hl_shadowLimit of room on every side for the shadow (moved by the offsets), and paints a
 * rounded hl_layoutBackground rectangle under its children with a hl_shadowColor shadow.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;
    private final float shadowLimit;
    private final float offsetX;
    private final float offsetY;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        cornerRadius = ta.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0f);
        shadowLimit = ta.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 5 * density);
        offsetX = ta.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetX, 0f);
        offsetY = ta.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetY, 0f);
        int shadowColor = ta.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2A000000);
        paint.setColor(ta.getColor(R.styleable.ShadowLayout_hl_layoutBackground, 0xFFFFFFFF));
        ta.recycle();
        paint.setShadowLayer(shadowLimit, offsetX, offsetY, shadowColor);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = Math.round(shadowLimit);
        setPadding(pad + Math.round(Math.max(0, -offsetX)), pad + Math.round(Math.max(0, -offsetY)),
                pad + Math.round(Math.max(0, offsetX)), pad + Math.round(Math.max(0, offsetY)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
