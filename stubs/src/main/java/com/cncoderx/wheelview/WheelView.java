// Stand-in for the unserved com.cncoderx.wheelview library: a scrollable wheel of text entries.
package com.cncoderx.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lorlavex.yesoulmobile.R;

/**
 * Draws its entries as a vertical wheel around the selected one (which is centred and takes the
 * selected colour); a vertical drag turns it and it settles on the nearest entry, reporting the
 * change.
 */
public class WheelView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<CharSequence> entries = new ArrayList<>();
    protected final int textColor;
    protected final int selectedTextColor;
    protected final float textSize;
    protected final int visibleItems;
    protected final int itemHeight;
    protected float scrollOffset;
    private int currentIndex;
    private float lastY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        textColor = ta.getColor(R.styleable.WheelView_wheelTextColor, 0xFF999999);
        selectedTextColor = ta.getColor(R.styleable.WheelView_wheelSelectedTextColor, 0xFF000000);
        textSize = ta.getDimension(R.styleable.WheelView_wheelTextSize, 18 * density);
        visibleItems = Math.max(1, ta.getInt(R.styleable.WheelView_wheelVisibleItems, 5));
        itemHeight = ta.getDimensionPixelSize(R.styleable.WheelView_wheelItemHeight, Math.round(40 * density));
        ta.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public List<? extends CharSequence> getEntries() {
        return entries;
    }

    public void setEntries(List<? extends CharSequence> items) {
        entries.clear();
        if (items != null) {
            entries.addAll(items);
        }
        if (currentIndex >= entries.size()) {
            currentIndex = Math.max(0, entries.size() - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    public int getItemCount() {
        return entries.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        setCurrentIndex(index, false);
    }

    /** Selects an entry (clamped to the entries) and reports the change. */
    public void setCurrentIndex(int index, boolean animated) {
        int clamped = Math.max(0, Math.min(index, entries.size() - 1));
        int old = currentIndex;
        currentIndex = clamped;
        scrollOffset = 0;
        invalidate();
        if (old != clamped && listener != null) {
            listener.onChanged(this, old, clamped);
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(Math.round(textSize * 4) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** How far from the centre (in items) an entry sits, with the drag applied. */
    protected float distance(int index) {
        return index - currentIndex + scrollOffset / itemHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float half = visibleItems / 2f + 1;
        for (int i = 0; i < entries.size(); i++) {
            float d = distance(i);
            if (Math.abs(d) > half) {
                continue;
            }
            drawEntry(canvas, entries.get(i), d, centerX, centerY, Math.abs(d) < 0.5f);
        }
    }

    /** Draws one entry d items from the centre. */
    protected void drawEntry(Canvas canvas, CharSequence text, float d, float centerX, float centerY, boolean selected) {
        paint.setTextSize(textSize);
        paint.setColor(selected ? selectedTextColor : textColor);
        float y = centerY + d * itemHeight - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(text.toString(), centerX, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                float min = -(entries.size() - 1 - currentIndex) * (float) itemHeight;
                float max = currentIndex * (float) itemHeight;
                scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = currentIndex - Math.round(scrollOffset / itemHeight);
                setCurrentIndex(target, true);
                return true;
            default:
                return true;
        }
    }
}
