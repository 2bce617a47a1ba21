// Stand-in for the unserved com.cncoderx.wheelview library: the wheel drawn as a turning cylinder.
package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** A {@link WheelView} whose entries shrink and fade with their angle away from the centre, like a cylinder. */
public class Wheel3DView extends WheelView {
    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntry(Canvas canvas, CharSequence text, float d, float centerX, float centerY, boolean selected) {
        double angle = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, d * Math.PI / (visibleItems + 1)));
        float radius = itemHeight * (visibleItems + 1) / (float) Math.PI;
        float scale = (float) Math.cos(angle);
        paint.setTextSize(textSize * (0.6f + 0.4f * scale));
        paint.setColor(selected ? selectedTextColor : textColor);
        paint.setAlpha(Math.round(255 * Math.max(0.2f, scale)));
        float y = centerY + radius * (float) Math.sin(angle) - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(text.toString(), centerX, y, paint);
        paint.setAlpha(255);
    }
}
