/*
 * Draws the view's text itself, with a linear gradient shader, over a transparent copy of the text
 * that carries a drop shadow. Init reads colours, orientation and shadow values from XML
 * attributes and loads one asset typeface into both paints. The setters change colours or text
 * size and invalidate. onDraw never calls the superclass; it rebuilds the gradient on every pass,
 * then draws the shadow pass and the gradient pass at the same centred position.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fenlazo.support.R

class GradientTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var viewWidth = 0
    private val bound = Rect()
    private var paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var shadowTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var startColor = 0
    private var endColor = 0
    private var midColor = 0
    private var orientation = 0
    private var shadowX = 0.0f
    private var shadowY = 0.0f
    private var shadowRius = 0.0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        startColor = ta.getColor(R.styleable.GradientTextView_gt_startColor, Color.WHITE)
        endColor = ta.getColor(R.styleable.GradientTextView_gt_endColor, Color.WHITE)
        orientation = ta.getColor(R.styleable.GradientTextView_gt_orientation, 0)
        shadowX = ta.getFloat(R.styleable.GradientTextView_gt_shadowDx, 0f)
        shadowY = ta.getFloat(R.styleable.GradientTextView_gt_shadowDy, 0f)
        shadowRius = ta.getFloat(R.styleable.GradientTextView_gt_shadowRadius, 0f)

        ta.recycle()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        shadowTextPaint.textSize = getPaint().textSize
        shadowTextPaint.color = Color.TRANSPARENT
        // From here on, paint is the view's own paint, so the shader set in onDraw lands on the
        // paint the view measures with.
        paint = getPaint()
        paint.typeface = Typeface.createFromAsset(context.assets, "opposans-ultraitalic.ttf")
        shadowTextPaint.typeface = Typeface.createFromAsset(context.assets, "opposans-ultraitalic.ttf")
    }

    /**
     * midColor is left unchanged, so a middle colour set earlier still gives a three-stop
     * gradient.
     */
    fun setStartAndEndColor(sColor: Int, eColor: Int) {
        startColor = sColor
        endColor = eColor
        invalidate()
    }

    fun setStartMiddleEndColor(sColor: Int, mColor: Int, eColor: Int) {
        startColor = sColor
        midColor = mColor
        endColor = eColor
        invalidate()
    }

    /**
     * The shadow paint's size is only kept in step here and in init.
     */
    fun changeTextSize(textSize: Float) {
        getPaint().textSize = textSize
        paint.textSize = textSize
        shadowTextPaint.textSize = textSize
        invalidate();
    }

    override fun onDraw(canvas: Canvas) {
        if (visibility != VISIBLE) {
            return
        }
        viewWidth = measuredWidth
        val content = text.toString()
        paint.getTextBounds(content, 0, content.length, bound)
        // A midColor of 0 selects two stops; two colours blend only between 24% and 76% of the
        // height and stay solid outside it.
        val linearGradient = if (orientation == 0) {
            if (midColor != 0) {
                LinearGradient(0.0f, 0.0f, 0.0f, measuredHeight.toFloat(), intArrayOf(startColor, midColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f), Shader.TileMode.CLAMP)
            } else {
                LinearGradient(0.0f, 0.0f, 0.0f, measuredHeight.toFloat(), intArrayOf(startColor, endColor), floatArrayOf(0.24f, 0.76f), Shader.TileMode.CLAMP)
            }
        } else {
            // The horizontal gradient spans the measured text width from x = 0, not the centred
            // text position.
            LinearGradient(0.0f, 0.0f, getPaint().measureText(text.toString()), 0f, startColor, endColor, Shader.TileMode.CLAMP)
        }

        paint.shader = linearGradient

        shadowTextPaint.setShadowLayer(shadowRius, shadowX, shadowY, Color.parseColor("#cc260B03"));
        val fontMetrcs = paint.fontMetrics
        val heights = fontMetrcs.bottom - fontMetrcs.top
        // Centres the font box vertically, e.g. height 100, top -40, bottom 10: heights 50,
        // baseline 100 - 25 - 10 = 65.
        val ys = height - (height - heights) / 2 - fontMetrcs.bottom
        // The shadow pass goes first so the gradient text covers it; x uses integer halves, e.g.
        // width 200, bounds 81 gives 100 - 40 = 60.
        canvas.drawText(content, (measuredWidth / 2 - bound.width() / 2).toFloat(), ys, shadowTextPaint)
        canvas.drawText(content, (measuredWidth / 2 - bound.width() / 2).toFloat(), ys, paint)
    }
}
