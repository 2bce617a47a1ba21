// Stand-in for the unserved com.kenny.separatededittext library: a code input drawn as separate boxes.
package com.kenny.separatededittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import lorlavex.yesoulmobile.R;

/**
 * An EditText of at most separatedMaxLength characters, drawn as that many boxes side by side
 * with the given spacing, one character centred in each; the box for the next character is
 * outlined in the text colour.
 */
public class SeparatedEditText extends AppCompatEditText {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint charPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final int maxLength;
    private final float corner;
    private final float borderWidth;
    private final int borderColor;
    private final int blockColor;
    private int spacing;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeparatedEditText);
        maxLength = Math.max(1, ta.getInt(R.styleable.SeparatedEditText_separatedMaxLength, 4));
        spacing = ta.getDimensionPixelSize(R.styleable.SeparatedEditText_separatedSpacing, Math.round(8 * density));
        corner = ta.getDimension(R.styleable.SeparatedEditText_separatedCorner, 4 * density);
        borderWidth = ta.getDimension(R.styleable.SeparatedEditText_separatedBorderWidth, density);
        borderColor = ta.getColor(R.styleable.SeparatedEditText_separatedBorderColor, 0xFFCCCCCC);
        blockColor = ta.getColor(R.styleable.SeparatedEditText_separatedBlockColor, 0);
        ta.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
    }

    /** The gap between two boxes, in pixels. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
        invalidate();
    }

    public void clearText() {
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int end = getText() != null ? getText().length() : 0;
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - spacing * (maxLength - 1f)) / maxLength;
        CharSequence text = getText() != null ? getText() : "";
        charPaint.setTextSize(getTextSize());
        charPaint.setColor(getCurrentTextColor());
        charPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStrokeWidth(borderWidth);
        for (int i = 0; i < maxLength; i++) {
            float x = left + i * (width + spacing);
            box.set(x + borderWidth / 2, top + borderWidth / 2, x + width - borderWidth / 2, bottom - borderWidth / 2);
            if (blockColor != 0) {
                boxPaint.setStyle(Paint.Style.FILL);
                boxPaint.setColor(blockColor);
                canvas.drawRoundRect(box, corner, corner, boxPaint);
            }
            boxPaint.setStyle(Paint.Style.STROKE);
            boxPaint.setColor(i == text.length() && isFocused() ? getCurrentTextColor() : borderColor);
            canvas.drawRoundRect(box, corner, corner, boxPaint);
            if (i < text.length()) {
                float baseline = box.centerY() - (charPaint.ascent() + charPaint.descent()) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, charPaint);
            }
        }
    }
}
