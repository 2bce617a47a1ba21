// Stand-in for the unserved com.hedgehog.ratingbar library: a row of stars showing a rating, set by tapping when clickable.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lorlavex.yesoulmobile.R;

/**
 * Draws starCount stars of starImageSize with starPadding between them: the first rating stars
 * filled (starFill, or a solid star), the rest empty (starEmpty, or an outlined one). When the
 * view is clickable, tapping a star sets the rating to it and tells the listener.
 */
public class RatingBar extends View {

    /** Told the new rating after a tap. */
    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starCount;
    private final float starSize;
    private final float starPadding;
    private final Drawable fill;
    private final Drawable empty;
    private float rating;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = Math.max(1, ta.getInt(R.styleable.RatingBar_starCount, 5));
        starSize = ta.getDimension(R.styleable.RatingBar_starImageSize, 20 * density);
        starPadding = ta.getDimension(R.styleable.RatingBar_starPadding, 4 * density);
        fill = ta.getDrawable(R.styleable.RatingBar_starFill);
        empty = ta.getDrawable(R.styleable.RatingBar_starEmpty);
        ta.recycle();
    }

    /** Shows a rating (whole stars are filled; a fraction fills part of the next star). */
    public void setStar(float rating) {
        this.rating = Math.max(0f, Math.min(starCount, rating));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = Math.round(starCount * starSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            float share = Math.max(0f, Math.min(1f, rating - i));
            drawStar(canvas, left, top, empty, 0xFFDDDDDD, 1f);
            if (share > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * share, top + starSize);
                drawStar(canvas, left, top, fill, 0xFFFFAF3B, 1f);
                canvas.restore();
            }
        }
    }

    private void drawStar(Canvas canvas, float left, float top, Drawable drawable, int color, float scale) {
        if (drawable != null) {
            drawable.setBounds(Math.round(left), Math.round(top), Math.round(left + starSize), Math.round(top + starSize));
            drawable.draw(canvas);
            return;
        }
        star.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f * scale;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        paint.setColor(color);
        canvas.drawPath(star, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            int index = (int) (x / (starSize + starPadding));
            float newRating = Math.max(1, Math.min(starCount, index + 1));
            setStar(newRating);
            if (listener != null) {
                listener.onRatingChange(newRating);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
