// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: a pie chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the slices as a ring (a pie with a hole of half the radius), each slice's sweep in
 * proportion to its value, coloured by index, with the labels inside when entry labels are on.
 */
public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int transparentCircleAlpha = 100;
    private int centerTextColor = Color.BLACK;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.STROKE);
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> values = set.getValues();
        float total = 0f;
        for (PieEntry e : values) {
            total += Math.max(0f, e.getValue());
        }
        if (total <= 0f || Float.isNaN(total)) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float ring = radius / 2f;
        oval.set(cx - radius + ring / 2f, cy - radius + ring / 2f, cx + radius - ring / 2f, cy + radius - ring / 2f);
        slicePaint.setStrokeWidth(ring);
        float angle = 270f;
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Entry labels take the centre text colour here; MPAndroidChart has a separate entry label
        // colour, and the stub draws no centre text or slice values.
        textPaint.setColor(centerTextColor);
        for (int i = 0; i < values.size(); i++) {
            float sweep = Math.max(0f, values.get(i).getValue()) / total * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, false, slicePaint);
            if (drawEntryLabels && values.get(i).getLabel() != null && sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = radius - ring / 2f;
                canvas.drawText(values.get(i).getLabel(), cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, textPaint);
            }
            angle += sweep;
        }
        // A thin white ring inside the hole, unlike MPAndroidChart, whose transparent circle is a
        // translucent band around the hole.
        if (transparentCircleAlpha > 0) {
            slicePaint.setColor(Color.argb(transparentCircleAlpha, 255, 255, 255));
            slicePaint.setStrokeWidth(dp(4));
            canvas.drawCircle(cx, cy, radius - ring - dp(2), slicePaint);
        }
    }
}
