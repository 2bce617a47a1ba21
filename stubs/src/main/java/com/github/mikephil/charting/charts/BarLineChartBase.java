// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: the base of charts with x and y axes (grid, labels, visible range, dragging).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * Maps the data's x and y onto a content rectangle, draws the left axis grid and labels, the
 * x labels through the axis formatter and the limit lines; subclasses draw the entries. With a
 * visible x range smaller than the data, a horizontal drag moves the window.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    /**
     * Both axes always get five labels evenly spread over their range, unlike MPAndroidChart,
     * which picks rounded label values.
     */
    private static final int LABEL_COUNT = 5;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum;
    private float windowStart;
    private float lastTouchX;
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleXEnabled || scaleYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // Stored only: the stub never zooms, so pinch zoom, the scale switches and double-tap zoom
        // have no effect, unlike MPAndroidChart, which scales the chart on these gestures.
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        // Stored only; no grid background is drawn here, unlike MPAndroidChart, which fills the
        // content area when this is on.
        drawGridBackground = enabled;
    }

    /** Shows at most this many x units at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** The left edge of the visible x range. */
    protected float windowStart() {
        float full = xMax - xMin;
        float visible = visibleWidth();
        return xMin + Math.max(0f, Math.min(windowStart, full - visible));
    }

    protected float visibleWidth() {
        float full = xMax - xMin;
        return visibleXRangeMaximum > 0 && visibleXRangeMaximum < full ? visibleXRangeMaximum : full;
    }

    protected float px(float x) {
        float w = visibleWidth();
        return w <= 0 ? content.centerX() : content.left + (x - windowStart()) / w * content.width();
    }

    protected float py(float y) {
        float h = yMax - yMin;
        return h <= 0 ? content.centerY() : content.bottom - (y - yMin) / h * content.height();
    }

    /** Lets subclasses widen the x bounds (bars need half a bar on each side). */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        xMin = data.getXMin() - xPadding();
        xMax = data.getXMax() + xPadding();
        // Unless set, the range reaches from zero or below up to the data maximum with no padding,
        // unlike MPAndroidChart, which pads above and below.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        content.set(getPaddingLeft() + dp(4), getPaddingTop() + dp(4), getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4));
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        if (leftLabels) {
            textPaint.setTextSize(dp(axisLeft.getTextSize()));
            float widest = 0f;
            for (int i = 0; i < LABEL_COUNT; i++) {
                widest = Math.max(widest, textPaint.measureText(axisLeft.format(yMin + (yMax - yMin) * i / (LABEL_COUNT - 1))));
            }
            content.left += widest + dp(4);
        }
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (xLabels) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            float h = textPaint.getFontSpacing() + dp(2);
            // Only TOP puts labels above the content; BOTH_SIDED and the INSIDE positions are all
            // drawn below it here, unlike MPAndroidChart.
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                content.top += h;
            } else {
                content.bottom -= h;
            }
        }
        // Only the left axis is drawn; this stub never draws the right axis, although
        // MPAndroidChart draws it by default.
        if (axisLeft.isEnabled()) {
            drawYAxis(canvas, leftLabels);
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, xLabels);
        }
        canvas.save();
        canvas.clipRect(content);
        drawEntries(canvas);
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, boolean labels) {
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / (LABEL_COUNT - 1);
            float y = py(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                linePaint.setColor(axisLeft.getGridColor());
                linePaint.setStrokeWidth(dp(0.5f));
                linePaint.setPathEffect(axisLeft.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (labels) {
                canvas.drawText(axisLeft.format(value), content.left - dp(4), y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled() && axisLeft.getAxisLineWidth() > 0) {
            linePaint.setColor(axisLeft.getAxisLineColor());
            linePaint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            linePaint.setPathEffect(null);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
        if (axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            linePaint.setColor(axisLeft.getAxisLineColor());
            linePaint.setStrokeWidth(dp(1));
            linePaint.setPathEffect(null);
            canvas.drawLine(content.left, py(0), content.right, py(0), linePaint);
        }
        // Limit line labels and label positions are ignored, and the lines go under the entries,
        // unlike MPAndroidChart, which draws the label and by default puts limit lines over the
        // data.
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(dp(line.getLineWidth()));
            linePaint.setPathEffect(line.getDashPathEffect());
            float y = py(line.getLimit());
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        linePaint.setPathEffect(null);
    }

    private void drawXAxis(Canvas canvas, boolean labels) {
        float start = windowStart();
        float width = visibleWidth();
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float baseline = top ? content.top - dp(2) - textPaint.descent() : content.bottom + dp(2) - textPaint.ascent();
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = start + width * i / (LABEL_COUNT - 1);
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(xAxis.getGridColor());
                linePaint.setStrokeWidth(dp(0.5f));
                linePaint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            if (labels) {
                textPaint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == LABEL_COUNT - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(xAxis.format(value), x, baseline, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled() && xAxis.getAxisLineWidth() > 0) {
            linePaint.setColor(xAxis.getAxisLineColor());
            linePaint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            linePaint.setPathEffect(null);
            float y = top ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        linePaint.setPathEffect(null);
    }

    /** Draws the entries inside the content rectangle, using px and py. */
    protected abstract void drawEntries(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || !dragEnabled || data == null || visibleWidth() >= xMax - xMin) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                float full = xMax - xMin;
                windowStart = Math.max(0f, Math.min(windowStart - dx / content.width() * visibleWidth(), full - visibleWidth()));
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
