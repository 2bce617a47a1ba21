/*
 * Draws a ProgressBar's progress as a ring with a gap of degree degrees, either as two stroked
 * arcs (STYLE_ARC) or as a row of short radial ticks colored by progress (STYLE_TICK, the
 * default). The init block reads the ArcProgress attributes once and builds both paints. onMeasure
 * turns any size the parent does not fix into a square sized from radius and boardWidth, and
 * onSizeChanged rebuilds arcRectf for the real size. onDraw reads progress and max on every draw,
 * so no extra invalidation logic is kept here.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.fenlazo.support.R
import com.fenlazo.support.utils.DensityUtils

class ArcProgress2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {

    private var centerBitmap: Bitmap? = null
    private var centerCanvas: Canvas? = null

    // 圆弧画笔宽度（圆弧背景的宽度）
    private val boardWidth: Int
    // 圆弧背景的颜色
    private val unprogressColor: Int
    // 进度条当前进度的颜色
    private val progressColor: Int
    // 小标宽度
    private val tickWidth: Int
    // 一圈分为多少等份，主要当progress为style2时使用，即进度是根据prgressColor和unprogressColor的密度来做的
    private var tickDensity: Int
    // 内切圆的半径
    private val radius: Float
    // 扇形背景色，可以不填
    private val arcbgColor: Int
    // 是否显示扇形背景
    private val bgShow: Boolean
    // 扇形背景默认60°
    private val degree: Int
    // 默认progress为dot，即进度是根据prgressColor和unprogressColor的密度来做的。如果想进度是绘制扇形的话，请在xml中配置style为arc
    private val stylePogress: Int
    // 画扇形的画笔
    private val arcPaint: Paint
    // 圆筒上的点画笔
    private val linePaint: Paint
    /**
     * Stroke bounds, inset by half the stroke width on every side so the stroke stays inside the
     * view; replaced by onSizeChanged once the view has a size.
     */
    private var arcRectf: RectF

    private val DEFAULT_LINEHEIGHT = DensityUtils.dp2px(7f) // 默认圆弧高度
    private val DEFAULT_mTickWidth = DensityUtils.dp2px(2f)
    /**
     * A pixel count used as-is when the radius attribute is absent; unlike the two defaults above,
     * it is not passed through DensityUtils.
     */
    private val DEFAULT_mRadius = 110 // 默认内切圆的半径
    private val DEFAULT_unprogressColor = -0x151516 // 圆弧背景默认颜色
    private val DEFAULT_progressColor = -0x10000 // 默认进度条当前颜色
    private val DEFAULT_OFFSETDEGREE = 60
    private val DEFAULT_DENSITY = 4
    private val MIN_DENSITY = 2
    private val MAX_DENSITY = 8


    val STYLE_ARC = 0
    val STYLE_TICK = 1

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress)

        boardWidth = ta.getDimensionPixelOffset(R.styleable.ArcProgress_borderWidth, DEFAULT_LINEHEIGHT)
        unprogressColor = ta.getColor(R.styleable.ArcProgress_unprogresColor, DEFAULT_unprogressColor)
        progressColor = ta.getColor(R.styleable.ArcProgress_progressColor, DEFAULT_progressColor)
        tickWidth = ta.getDimensionPixelOffset(R.styleable.ArcProgress_tickWidth, DEFAULT_mTickWidth)
        tickDensity = ta.getInt(R.styleable.ArcProgress_tickDensity, DEFAULT_DENSITY)
        radius = ta.getDimensionPixelOffset(R.styleable.ArcProgress_radius, DEFAULT_mRadius).toFloat()
        arcbgColor = ta.getColor(R.styleable.ArcProgress_arcbgColor, DEFAULT_unprogressColor)
        // Clamps tickDensity to 2..8, so for example 10 from XML becomes 8; onDraw uses it as the
        // number of degrees the canvas turns between ticks.
        tickDensity = Math.min(tickDensity, MAX_DENSITY)
        tickDensity = Math.max(tickDensity, MIN_DENSITY)
        bgShow = ta.getBoolean(R.styleable.ArcProgress_bgShow, false)
        degree = ta.getInt(R.styleable.ArcProgress_degree, DEFAULT_OFFSETDEGREE)
        stylePogress = ta.getInt(R.styleable.ArcProgress_progressStyle, STYLE_TICK)
        val isCapRound = ta.getBoolean(R.styleable.ArcProgress_arcCapRound, false)

        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // arcbgColor is only the tick style's background-arc color, because STYLE_ARC overwrites
        // arcPaint.color on every draw.
        arcPaint.color = arcbgColor
        // Round caps extend each arc end by half the stroke width.
        if (isCapRound) {
            arcPaint.strokeCap = Paint.Cap.ROUND
        }
        arcPaint.strokeWidth = boardWidth.toFloat()
        arcPaint.style = Paint.Style.STROKE

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.strokeWidth = tickWidth.toFloat()

        // Initial bounds for a view of 2 * radius, used until onSizeChanged supplies the measured
        // size.
        arcRectf = RectF((boardWidth / 2).toFloat(), (boardWidth / 2).toFloat(),
                radius * 2 - boardWidth / 2, radius * 2 - boardWidth / 2)
        ta.recycle()


    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var finalWidthMS = widthMeasureSpec
        var finalHeightMS = heightMeasureSpec
        // A width or height the parent does not fix becomes exactly 2 * radius + 2 * boardWidth,
        // e.g. 2 * 110 + 2 * 7 = 234 px, so wrap_content gives a square.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            val finallength = (2 * radius + 2 * boardWidth).toInt()
            finalWidthMS = View.MeasureSpec.makeMeasureSpec(finallength, View.MeasureSpec.EXACTLY)
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            val finallength = (2 * radius + 2 * boardWidth).toInt()
            finalHeightMS = View.MeasureSpec.makeMeasureSpec(finallength, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(finalWidthMS, finalHeightMS)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arcRectf = RectF((boardWidth / 2).toFloat(), (boardWidth / 2).toFloat(),
                (w - boardWidth / 2).toFloat(), (h - boardWidth / 2).toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null)
            return
        canvas.save()
        // Fraction of max reached, e.g. progress 50 of max 100 gives 0.5.
        val currentPosition = progress * 1.0f / max
        // Rotation pivot for the tick loop, from half of arcRectf's right and bottom edges plus
        // half the stroke width (integer-halved).
        val progressX = arcRectf.right / 2 + boardWidth / 2
        val progressY = arcRectf.bottom / 2 + boardWidth / 2
        val offset = degree / 2
        // Number of ticks: with degree 60 and tickDensity 4, 300 / 4 = 75 ticks, and at 0.5 the
        // first 37 of them take progressColor.
        val axisCount = (360 - degree) / tickDensity
        val progressDotCount = (axisCount * currentPosition).toInt()
        if (stylePogress == STYLE_ARC) {
            // Filled sweep, e.g. 300 * 0.5 = 150 degrees; it starts at 270 + offset (300 for
            // degree 60, clockwise from 3 o'clock), and the unfilled arc continues from its end
            // for the remaining sweep.
            val currentDegree = (360 - degree) * currentPosition
            arcPaint.color = progressColor
            canvas.drawArc(arcRectf, (270 + offset).toFloat(), currentDegree, false, arcPaint)
            arcPaint.color = unprogressColor
            canvas.drawArc(arcRectf, 270 + offset + currentDegree, (360 - degree - currentDegree), false, arcPaint)
        } else {
            // draw bg circle
            if (bgShow) {
                // Background arc from 90 + offset, e.g. 120 through 420 degrees for degree 60, so
                // the gap is centred at the bottom.
                canvas.drawArc(arcRectf, (90 + offset).toFloat(), (360 - degree).toFloat(), false, arcPaint)
            }
            // Turns the canvas so a line drawn at the top of the view lands at the background
            // arc's start angle (270 + 180 + offset wraps to 90 + offset). Each loop pass then
            // turns it a further tickDensity degrees.
            canvas.rotate((180 + offset).toFloat(), progressX.toFloat(), progressY.toFloat())
            if (axisCount > 0) {

                var i = 0
                while (i < axisCount) {
                    if (i < progressDotCount) {
                        linePaint.color = progressColor
                    } else {
                        linePaint.color = unprogressColor
                    }
                    val boardHalf = boardWidth / 2
                    // Vertical tick spanning boardWidth plus and minus half of it from the top
                    // edge, e.g. y 4..12 for boardWidth 8, before the canvas rotation is applied.
                    canvas.drawLine(progressX.toFloat(),
                            (boardWidth + boardHalf).toFloat(),
                            progressX.toFloat(),
                            (boardWidth - boardHalf).toFloat(), linePaint)
                    canvas.rotate(tickDensity.toFloat(), progressX.toFloat(), progressY.toFloat())
                    i++
                }
            }
        }
        // Undoes the cumulative rotations so later drawing on this canvas is unaffected.
        canvas.restore()

    }

}
