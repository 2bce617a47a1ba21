// Stand-in for the unserved cn.iwgang.simplifyspan library: a styled piece of text.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

/**
 * Text with an optional colour, size (in dp), style and vertical gravity against a TextView's own
 * text (1 bottom, 2 centre, 3 top).
 */
public class SpecialTextUnit {
    private final String text;
    private int textColor;
    private float textSize;
    private int textStyle = Typeface.NORMAL;
    private int gravity;
    private float hostTextSize;

    public SpecialTextUnit(String text) {
        this.text = text != null ? text : "";
    }

    public SpecialTextUnit(String text, int textColor) {
        this(text);
        this.textColor = textColor;
    }

    public SpecialTextUnit(String text, int textColor, float textSize) {
        this(text, textColor);
        this.textSize = textSize;
    }

    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpecialTextUnit setTextStyle(int style) {
        textStyle = style;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        return setTextStyle(Typeface.BOLD);
    }

    public SpecialTextUnit setGravity(TextView host, int gravity) {
        this.gravity = gravity;
        this.hostTextSize = host != null ? host.getTextSize() : 0f;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    /** A span that moves this text to the asked gravity in the host's line, or null for the baseline. */
    public Object gravitySpan() {
        if (gravity != 2 && gravity != 3 || hostTextSize <= 0 || textSize <= 0) {
            return null;
        }
        final int mode = gravity;
        final float host = hostTextSize;
        return new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                shift(paint);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                shift(paint);
            }

            private void shift(TextPaint paint) {
                Paint hostPaint = new Paint(paint);
                hostPaint.setTextSize(host);
                Paint.FontMetrics big = hostPaint.getFontMetrics();
                Paint.FontMetrics own = paint.getFontMetrics();
                float delta = mode == 2 ? ((big.ascent + big.descent) - (own.ascent + own.descent)) / 2f : big.ascent - own.ascent;
                paint.baselineShift += (int) delta;
            }
        };
    }

}
