/*
 * Draws the progress/max ratio as a ring with a gap of degree degrees, either as one continuous
 * arc or as a circle of radial ticks. Every setting is read once in init. onMeasure sizes the view
 * from radius and border width, and onDraw paints the chosen style without calling the superclass
 * drawing.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

import com.fenlazo.support.R
import com.fenlazo.support.utils.DensityUtils

/** 圆圈进度条 */

class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ProgressBar(context, attrs, defStyle) {
    /** 弧度图 */
    val STYLE_ARC = 0
    /** 刻度图 */
    val STYLE_TICK = 1
    private val DEFAULT_LINEHEIGHT = DensityUtils.dp2px(7f)
    private val DEFAULT_mTickWidth = DensityUtils.dp2px(2f)
    private val DEFAULT_mRadius = 110
    private val DEFAULT_unprogressColor = -0x151516
    /**
     * Colours are ARGB ints, and opaque alpha sets the sign bit, hence the negative hex literals.
     */
    private val DEFAULT_progressColor = -0x10000
    private val DEFAULT_OFFSETDEGREE = 60
    private val DEFAULT_DENSITY = 4
    private val MIN_DENSITY = 2
    private val MAX_DENSITY = 8
    /** 弧度宽度 */
    private val boardWidth: Int
    /** 控制进度之外的颜色 */
    private val unprogressColor: Int
    /** 控制进度的颜色 */
    private val progressColor: Int
    /** 画的线的宽度 */
    private val tickWidth: Int
    /** 线的密度 */
    private var tickDensity: Int
    /** 控制圆的半径 */
    private val radius: Float
    /** 控制背景圆环颜色 */
    private val arcbgColor: Int
    /** 控制是否显示背景圆环 */
    private val bgShow: Boolean
    /** 控制中间空缺角度 */
    private val degree: Int
    /** 画笔 */
    private val arcPaint: Paint
    private val linePaint: Paint

    private var arcRectf: RectF

    private var centerBitmap: Bitmap? = null
    private var centerCanvas: Canvas? = null
    /** 控制进度图形样式 */
    private val stylePogress: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress)
        boardWidth = array.getDimensionPixelOffset(R.styleable.ArcProgress_borderWidth, DEFAULT_LINEHEIGHT)
        unprogressColor = array.getColor(R.styleable.ArcProgress_unprogresColor, DEFAULT_unprogressColor)
        progressColor = array.getColor(R.styleable.ArcProgress_progressColor, DEFAULT_progressColor)
        tickWidth = array.getDimensionPixelOffset(R.styleable.ArcProgress_tickWidth, DEFAULT_mTickWidth)
        tickDensity = array.getInt(R.styleable.ArcProgress_tickDensity, DEFAULT_DENSITY)
        radius = array.getDimensionPixelOffset(R.styleable.ArcProgress_radius, DEFAULT_mRadius).toFloat()
        arcbgColor = array.getColor(R.styleable.ArcProgress_arcbgColor, DEFAULT_unprogressColor)

        // Clamps tick spacing to 2..8 degrees, e.g. 10 becomes 8, so the tick-count division in
        // onDraw never divides by zero.
        tickDensity = Math.max(Math.min(tickDensity, MAX_DENSITY), MIN_DENSITY)
        bgShow = array.getBoolean(R.styleable.ArcProgress_bgShow, false)
        degree = array.getInt(R.styleable.ArcProgress_degree, DEFAULT_OFFSETDEGREE)
        // Any value other than STYLE_ARC selects ticks. Arc style overwrites arcPaint's colour, so
        // arcbgColor shows only as the tick-style background.
        stylePogress = array.getInt(R.styleable.ArcProgress_progressStyle, STYLE_TICK)
        val mArcRound = array.getBoolean(R.styleable.ArcProgress_arcCapRound, false)


        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        arcPaint.color = arcbgColor
        if (mArcRound) {
            arcPaint.strokeCap = Paint.Cap.ROUND
        }
        arcPaint.strokeWidth = boardWidth.toFloat()
        arcPaint.style = Paint.Style.STROKE
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.strokeWidth = tickWidth.toFloat()
        // Insets a 2*radius square by boardWidth per side, so a stroke centred on it spans
        // boardWidth/2 to 1.5*boardWidth from the top.
        arcRectf = RectF(boardWidth.toFloat(), boardWidth.toFloat(), 2 * radius - boardWidth, 2 * radius - boardWidth)

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSpec: Int
        var heightSpec: Int
        if (widthMode != MeasureSpec.EXACTLY) {
            // For non-exact specs the view requests 2*radius + 2*boardWidth, e.g. radius 110 and
            // border 7 give 234 px.
            widthSpec = MeasureSpec.makeMeasureSpec((2.0 * radius.toDouble() + 2.0 * boardWidth.toDouble()).toInt(), MeasureSpec.EXACTLY)
            heightSpec = heightMeasureSpec
        } else {
            heightSpec = heightMeasureSpec
            widthSpec = widthMeasureSpec
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec((2.0 * radius.toDouble() + 2.0 * boardWidth.toDouble()).toInt(), MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arcRectf = RectF(boardWidth.toFloat(), boardWidth.toFloat(), 2 * radius - boardWidth, 2 * radius - boardWidth)
    }

    override fun onDraw(canvas: Canvas?) {
        if (null == canvas) {
            return
        }
        canvas.save()
        val process = (progress * 1.0f / max)
        // Rotation pivot, e.g. boardWidth 20 and radius 110 give right 200, so x = 10 + 100 = 110,
        // the centre of arcRectf.
        val x = (this.boardWidth / 2 + arcRectf.right / 2).toFloat()
        val y = (this.boardWidth / 2 + arcRectf.right / 2).toFloat()
        // Degrees covered by progress, e.g. degree 60 at 25 of 100 gives 75.
        val sweep = (360 - degree) * process
        when (stylePogress) {
            STYLE_ARC -> {
                //画实弧
                arcPaint.color = progressColor
                // Angles run clockwise from 3 o'clock, so 270 + degree/2 starts just past 12
                // o'clock. The remainder begins where the fill ends, e.g. at 300 + 75.
                canvas.drawArc(arcRectf, 270 + (degree / 2).toFloat(), sweep, false, arcPaint)

                //画虚弧
                var remainSrc = 270 + (degree / 2).toFloat() + sweep
                arcPaint.color = unprogressColor
                canvas.drawArc(arcRectf, remainSrc, (360 - this.degree).toFloat() - sweep, false, arcPaint)
            }
            else -> {
                // Whole ticks in the span, e.g. (360 - 60) / 4 = 75. At half progress pos becomes
                // 37, because toInt truncates.
                val tickCount = (360 - degree) / tickDensity
                val pos = (tickCount * process).toInt()
                if (this.bgShow) { //绘制底部的颜色
                    canvas.drawArc(arcRectf, 90 + (degree / 2).toFloat(), (360 - degree).toFloat(), false, arcPaint)
                }
                // A tick drawn at 12 o'clock now lands degree/2 clockwise past 6 o'clock, where
                // the background arc starts.
                canvas.rotate((180 + degree / 2).toFloat(), x, y)

                if (tickCount > 0) {
                    for (i in 0 until tickCount) {
                        if (i < pos) {
                            linePaint.color = progressColor
                        } else {
                            linePaint.color = unprogressColor
                        }
                        // Each tick runs from boardWidth + boardWidth/2 to boardWidth/2 below the
                        // top, inside the background stroke's band.
                        canvas.drawLine(x, (this.boardWidth + this.boardWidth / 2).toFloat(), x,
                                (this.boardWidth - this.boardWidth / 2).toFloat(), linePaint)
                        canvas.rotate(tickDensity.toFloat(), x, y)
                    }
                }
            }
        }

        // Undoes the rotations that the tick loop accumulated.
        canvas.restore()
    }

}
