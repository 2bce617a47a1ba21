/*
 * Overlays a jigsaw of four, six or eight pieces on what the parent view draws, dimming and
 * labelling each piece whose data entry has no count, and can export one piece as its own bitmap.
 * initData or onSizeChanged calls createAllPuzzle, which rebuilds the shared Path fields and the
 * shared cell sizes widthPuzzle, heightPuzzle and gap. onDraw, drawBitmap and getPuzzleBitmap then
 * read those same fields, so their results follow the last build. Any size other than 4 or 6 gets
 * the eight-piece layout. Data index i pairs with path i in the same fixed order in drawAllPuzzle
 * and getPuzzleBitmap.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.fenlazo.support.api.resp.GoodthingsProgressResp
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.DrawHelperUtils
import com.fenlazo.support.widget.AppImageView

import java.util.ArrayList

import lorlavex.yesoulmobile.R

/**
 * The image under the pieces comes from super.onDraw. getPuzzleBitmap reads getDrawable, so a
 * drawable must be set before exporting a piece.
 */
class DebrisView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppImageView(context, attrs, defStyleAttr) {

    // Last size reported to onSizeChanged. It is zero until the first layout, and initData checks
    // it before building paths.
    private var mWidth:Int = 0
    private var mHeight:Int = 0
    // Piece count from initData. 4 and 6 choose the two-column layout, and every other value,
    // including the initial 0, chooses the eight-piece layout. drawAllPuzzle draws exactly this
    // many pieces.
    private var size: Int = 0
    // Length of each joint span along a shared edge. It is widthPuzzle / 5 in the two-column
    // layout and heightPuzzle / 5 in the eight-piece one, and the first path builder of each
    // layout sets it.
    private var gap: Int = 0
    // Cell size of the current layout. In the two-column layout both values equal mWidth / 2, so
    // cells are square and follow the width only. In the eight-piece layout they are mWidth / 3
    // and mHeight / 3.
    private var widthPuzzle: Int = 0
    private var heightPuzzle: Int = 0
    // Offset added to every path coordinate. Nothing here assigns it, so it stays 0f.
    private var padding: Float = 0f
    // Border around the whole view. The width line assigns Paint's own default back to itself, so
    // the stroke keeps the default hairline width.
    private val strokePaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.setColor(Color.WHITE)
        paint.strokeWidth = paint.strokeWidth
        paint.style = Paint.Style.STROKE
        paint
    }



    // Fill for collected pieces. A fully transparent colour under the default SRC_OVER mode leaves
    // pixels unchanged, so the image shows through undimmed.
    private val srcPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = Color.TRANSPARENT
        paint
    }

    // Dims uncollected pieces with notCollectColor. Because it is lazy, it reads that field at
    // first use, after construction, even though the field is declared further down. The SOLID
    // blur also adds a soft halo of radius 20 px outside the path.
    private val maskPaint by lazy { //遮罩
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.color = notCollectColor
        paint.maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.SOLID)
        paint
    }

    // Ten-pixel white outline drawn over every piece after its fill, both on screen and in
    // exported pieces.
    private val stokePaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.color = Color.WHITE
        paint.strokeWidth = 10f
        paint.style = Paint.Style.STROKE
        paint
    }

    private val redPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
        paint
    }

    private val textPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.color = Color.WHITE
        paint.textSize = DensityUtils.dp2px(11f).toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint
    }
    private var strokeWidth = 5f

    // Shared by getPuzzleBitmap, which switches its transfer mode to SRC_IN and back to null
    // within each call.
    private var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    // SRC_IN keeps source pixels only where the destination already has alpha. Drawing the image
    // after the piece shape therefore clips the image to that shape.
    private val porterDuffXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // One path per piece, in data-list order. Both layouts reuse these objects and reset each one
    // before rebuilding it. The two-column layout rebuilds only the first six, so seventhPath and
    // eighthPath keep their previous contents.
    private val firstPath = Path()
    private val secondPath = Path()
    private val thirdPath = Path()
    private val fourthPath = Path()
    private val fifthPath = Path()
    private val sixthPath = Path()
    private val seventhPath = Path()
    private val eighthPath = Path()

    // Per-piece entries, where pieceNum > 0 marks a piece as collected. The list starts empty,
    // which makes drawAllPuzzle return after drawing only the border.
    private var data  = ArrayList<GoodthingsProgressResp.UserGoodThingPiecesResp>()

    // ARGB value: black with alpha 0x77 out of 0xFF, giving a translucent dark overlay.
    private val notCollectColor = 0x77000000

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    }

    // Stores the values, and once the view has a size also rebuilds the paths and redraws. Before
    // layout the paths are built in onSizeChanged. The caller's list is kept as is, not copied, so
    // later changes to it show on the next draw.
    fun initData(size: Int, data: ArrayList<GoodthingsProgressResp.UserGoodThingPiecesResp>) {
        this.size = size
        this.data = data
        if (mWidth > 0 && mHeight > 0) createAllPuzzle()
    }

    // If initData has not run yet, size is still 0, so this builds the eight-piece paths. initData
    // rebuilds with the real size once it is called.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        createAllPuzzle()
    }

    // Shared entry point for both triggers. The chosen builder sets widthPuzzle, heightPuzzle and
    // gap, and invalidate then schedules onDraw with the new paths.
    private fun createAllPuzzle() {
        when (size) {
            4, 6 -> createFourOrSixPuzzle()
            else -> createEightPuzzle()
        }
        invalidate()
    }

    // Builds six paths even when size is 4. In that case drawAllPuzzle never draws the fifth and
    // sixth, and the third and fourth switch their bottom edge on size. createFirstCollectedPuzzle
    // must stay first because it sets the cell sizes the others read.
    private fun createFourOrSixPuzzle() {
        createFirstCollectedPuzzle()
        createSecondCollectedPuzzle()
        createThirdCollectedPuzzle()
        createFourthCollectedPuzzle()
        createFifthCollectedPuzzle()
        createSixthCollectedPuzzle()
    }

    // createFirstForEightPuzzle must stay first because it sets widthPuzzle, heightPuzzle and gap.
    // The grid has three rows: the top and bottom rows have three cells each, and the middle row
    // has two halves split at mWidth / 2.
    private fun createEightPuzzle() {
        createFirstForEightPuzzle()
        createSecondForEightPuzzle()
        createThirdForEightPuzzle()
        createFourthForEightPuzzle()
        createFifthForEightPuzzle()
        createSixthForEightPuzzle()
        createSeventhForEightPuzzle()
        createEighthForEightPuzzle()
    }

    // Top-left cell, traced clockwise from its top-left corner. With mWidth 400, widthPuzzle is
    // 200 and gap is 40. The right edge hands y 80 to 120 to drawPartCircle, and the bottom edge
    // hands x 120 back to 80.
    private fun createFirstCollectedPuzzle() {
        // The other builders, drawBitmap and getPuzzleBitmap all read these three values.
        widthPuzzle = mWidth / 2
        heightPuzzle = widthPuzzle
        gap = widthPuzzle / 5
        firstPath.reset()
        firstPath.moveTo(padding, padding)
        firstPath.lineTo(widthPuzzle + padding, padding)
        // widthPuzzle / 2 and gap / 2 are integer divisions that truncate before padding is added.
        // For example, widthPuzzle 201 gives a half of 100.
        var startY = widthPuzzle / 2 + padding - gap / 2
        var endY = widthPuzzle / 2 + padding + gap / 2
        firstPath.lineTo(widthPuzzle + padding, startY)
        // Every shared edge passes the same gap-long span to DrawHelperUtils.drawPartCircle in
        // both neighbouring pieces, with the two points swapped and the boolean inverted. Here the
        // right edge passes (200,80) to (200,120) with false, and secondPath passes (200,120) to
        // (200,80) with true. Changing one side without the other makes the neighbours disagree.
        DrawHelperUtils.drawPartCircle(PointF(widthPuzzle + padding, startY),
                PointF(widthPuzzle + padding, endY), firstPath, false)
        firstPath.lineTo(widthPuzzle + padding, heightPuzzle + padding)
        var startX = widthPuzzle / 2 + padding + gap / 2
        var endX = widthPuzzle / 2 + padding - gap / 2
        firstPath.lineTo(startX, heightPuzzle + padding)
        DrawHelperUtils.drawPartCircle(PointF(startX, heightPuzzle + padding), PointF(endX, heightPuzzle + padding), firstPath, true)
        firstPath.lineTo(padding, heightPuzzle + padding)
        firstPath.lineTo(padding, padding)
        firstPath.close()
    }

    // Top-right cell, from x = widthPuzzle to mWidth. Its bottom joint at mWidth - widthPuzzle / 2
    // ± gap / 2 is centred on the right column because widthPuzzle is mWidth / 2. With mWidth 400
    // it runs from x 320 to 280.
    private fun createSecondCollectedPuzzle() {
        secondPath.reset()
        var startX = widthPuzzle + padding
        var startY = padding
        secondPath.moveTo(startX, startY)
        secondPath.lineTo(mWidth + 0f - padding, padding)
        secondPath.lineTo(mWidth + 0f - padding, widthPuzzle + padding)
        var endX = mWidth - widthPuzzle / 2 + padding + gap / 2
        secondPath.lineTo(endX, heightPuzzle + padding)
        val circleEndX = mWidth - widthPuzzle / 2 + padding - gap / 2
        DrawHelperUtils.drawPartCircle(PointF(endX, heightPuzzle + padding), PointF(circleEndX, heightPuzzle + padding), secondPath, false)
        secondPath.lineTo(startX, widthPuzzle + padding)
        startY = widthPuzzle / 2 + gap / 2 + padding.toFloat()
        secondPath.lineTo(widthPuzzle + padding, startY)
        // The left edge reverses the first piece's right joint, running from y 120 up to 80 for
        // mWidth 400. close then returns to the top-left start corner.
        DrawHelperUtils.drawPartCircle(PointF(widthPuzzle + padding, startY), PointF(widthPuzzle + padding, startY - gap), secondPath, true)
        secondPath.close()
    }

    // Second-row left cell, spanning y from widthPuzzle to 2 · widthPuzzle. Its top joint reverses
    // firstPath's bottom joint, running x 80 to 120 for mWidth 400.
    private fun createThirdCollectedPuzzle() {
        thirdPath.reset()
        thirdPath.moveTo(padding, padding + widthPuzzle)
        thirdPath.lineTo(widthPuzzle / 2 - gap / 2 + padding, padding + widthPuzzle)
        var startX = widthPuzzle / 2 + padding - gap / 2
        var endX = widthPuzzle / 2 + gap / 2 + padding
        DrawHelperUtils.drawPartCircle(PointF(startX, heightPuzzle + padding), PointF(endX, heightPuzzle + padding), thirdPath, false)
        thirdPath.lineTo(widthPuzzle + padding, widthPuzzle + padding)
        var startY = padding + widthPuzzle / 2 + widthPuzzle - gap / 2
        var endY = padding + widthPuzzle / 2 + widthPuzzle + gap / 2
        thirdPath.lineTo(widthPuzzle + padding, startY)
        DrawHelperUtils.drawPartCircle(PointF(padding + widthPuzzle, startY), PointF(padding + widthPuzzle, endY), thirdPath, true)
        thirdPath.lineTo(padding + widthPuzzle, padding + widthPuzzle * 2)
        endY = padding + heightPuzzle * 2
        // Size 4 has no row below, so the bottom edge stays straight. Size 6 adds a joint centred
        // in the left column (x 120 to 80), which fifthPath's top edge reverses.
        if (size == 4) {
            thirdPath.lineTo(padding, endY)
        } else {
            startX = padding + heightPuzzle / 2 - gap / 2
            endX = padding + heightPuzzle / 2 + gap / 2
            thirdPath.lineTo(endX, endY)
            DrawHelperUtils.drawPartCircle(PointF(endX, endY), PointF(startX, endY), thirdPath, false)
            thirdPath.lineTo(padding, endY)
        }
        thirdPath.close()
    }

    // Second-row right cell. startX is advanced to the top joint's start (280 for mWidth 400) and
    // reused for the size-6 bottom joint, which runs from 320 back to 280.
    private fun createFourthCollectedPuzzle() {
        fourthPath.reset()
        var startX = widthPuzzle + padding
        var startY = heightPuzzle + padding
        fourthPath.moveTo(startX, startY)
        startX += widthPuzzle / 2 - gap / 2
        fourthPath.lineTo(startX, startY)
        DrawHelperUtils.drawPartCircle(PointF(startX, startY), PointF(startX + gap, startY), fourthPath, true)
        fourthPath.lineTo(mWidth + padding, startY)
        fourthPath.lineTo(mWidth + padding, padding + heightPuzzle * 2)
        if (size == 4) {
            fourthPath.lineTo(widthPuzzle + padding, padding + heightPuzzle * 2)
        } else {
            val endX = startX + gap
            fourthPath.lineTo(endX, startY + heightPuzzle)
            DrawHelperUtils.drawPartCircle(PointF(endX, startY + heightPuzzle), PointF(startX, startY + heightPuzzle), fourthPath, true)
            fourthPath.lineTo(widthPuzzle + padding, padding + heightPuzzle * 2)
        }
        // The left joint runs from y 320 up to 280 for mWidth 400, the reverse of thirdPath's
        // right joint.
        startY = padding + heightPuzzle * 2 - heightPuzzle / 2 + gap / 2
        fourthPath.lineTo(widthPuzzle + padding, startY)
        DrawHelperUtils.drawPartCircle(PointF(widthPuzzle + padding, startY), PointF(widthPuzzle + padding, startY - gap), fourthPath, false)
        fourthPath.close()
    }

    // Third-row left cell, from 2 · heightPuzzle down to mHeight. This row matches the others in
    // height only when mHeight is 1.5 · mWidth. With mWidth 400 and mHeight 600, the right joint
    // spans y 480 to 520.
    private fun createFifthCollectedPuzzle() {
        fifthPath.reset()
        val startY = padding + heightPuzzle * 2
        fifthPath.moveTo(padding, startY)
        fifthPath.lineTo(padding + widthPuzzle / 2 - gap / 2 + padding, startY)
        var startX = padding + widthPuzzle / 2 - gap / 2
        val endX = padding + widthPuzzle / 2 + gap / 2
        DrawHelperUtils.drawPartCircle(PointF(startX, padding + heightPuzzle * 2), PointF(endX, padding + heightPuzzle * 2), fifthPath, true)
        fifthPath.lineTo(padding + widthPuzzle, startY)
        startX = padding + widthPuzzle
        val startYRest = mHeight - heightPuzzle / 2 - gap / 2 + padding
        fifthPath.lineTo(startX, startYRest)
        val endYRest = startYRest + gap
        DrawHelperUtils.drawPartCircle(PointF(startX, startYRest), PointF(startX, endYRest), fifthPath, false)
        fifthPath.lineTo(startX, mHeight + padding)
        fifthPath.lineTo(padding, mHeight + padding)
        fifthPath.close()
    }

    // Third-row right cell. Its left joint starts at mHeight - heightPuzzle / 2 + gap / 2 and runs
    // upward, reversing fifthPath's right joint (520 to 480 for mHeight 600). endXRest holds a y
    // value.
    private fun createSixthCollectedPuzzle() {
        sixthPath.reset()
        val startX = widthPuzzle + padding
        val startYRest = padding + heightPuzzle * 2
        sixthPath.moveTo(startX, startYRest)
        val startXRest = startX + widthPuzzle / 2 - gap / 2
        sixthPath.lineTo(startXRest, startYRest)
        DrawHelperUtils.drawPartCircle(PointF(startXRest, startYRest), PointF(startXRest + gap, startYRest), sixthPath, false)
        sixthPath.lineTo(mWidth + padding, startYRest)

        sixthPath.lineTo(mWidth + padding, mHeight + padding)
        sixthPath.lineTo(startX, mHeight + padding)
        val endXRest = mHeight - heightPuzzle / 2 + gap / 2 + padding
        sixthPath.lineTo(startX, endXRest)
        DrawHelperUtils.drawPartCircle(PointF(startX, endXRest), PointF(startX, endXRest - gap), sixthPath, true)
        sixthPath.close()
    }

    // Top-left cell of the eight-piece grid, with the same outline as the two-column version but
    // separate width and height thirds. For a 300 × 300 view, widthPuzzle and heightPuzzle are 100
    // and gap is 20. The right joint spans y 40 to 60, and the bottom joint spans x 60 to 40.
    private fun createFirstForEightPuzzle() {
        widthPuzzle = mWidth / 3
        heightPuzzle = mHeight / 3
        gap = heightPuzzle / 5
        firstPath.reset()
        firstPath.moveTo(padding, padding)
        firstPath.lineTo(widthPuzzle + padding, padding)
        var startY = heightPuzzle / 2 + padding - gap / 2
        var endY = heightPuzzle / 2 + padding + gap / 2
        firstPath.lineTo(widthPuzzle + padding, startY)
        DrawHelperUtils.drawPartCircle(PointF(widthPuzzle + padding, startY), PointF(widthPuzzle + padding, endY), firstPath, false)
        firstPath.lineTo(widthPuzzle + padding, heightPuzzle + padding)
        var startX = widthPuzzle / 2 + padding + gap / 2
        var endX = widthPuzzle / 2 + padding - gap / 2
        firstPath.lineTo(startX, heightPuzzle + padding)
        DrawHelperUtils.drawPartCircle(PointF(startX, heightPuzzle + padding), PointF(endX, heightPuzzle + padding), firstPath, true)
        firstPath.lineTo(padding, heightPuzzle + padding)
        firstPath.lineTo(padding, padding)
        firstPath.close()
    }

    // Top-middle cell, from x = widthPuzzle to 2 · widthPuzzle. Its bottom edge is straight
    // because the half-split middle row has no joint under this cell. In the 300 × 300 example the
    // right joint runs y 40 to 60 and the left joint 60 to 40.
    private fun createSecondForEightPuzzle() {
        secondPath.reset()
        val startXRest = widthPuzzle + padding
        val startX = 2 * widthPuzzle + padding
        val startY = heightPuzzle + padding
        secondPath.moveTo(startXRest, padding)
        secondPath.lineTo(2 * widthPuzzle + padding, padding)
        val startYRest = heightPuzzle - heightPuzzle / 2 + padding + gap / 2
        val endYRest = heightPuzzle - heightPuzzle / 2 + padding - gap / 2
        secondPath.lineTo(startX, endYRest)
        DrawHelperUtils.drawPartCircle(PointF(startX, endYRest), PointF(startX, startYRest), secondPath, true)
        secondPath.lineTo(startX, startY)
        secondPath.lineTo(startXRest, startY)
        val endYRests = heightPuzzle / 2 + gap / 2 + padding
        secondPath.lineTo(startXRest, endYRests)
        DrawHelperUtils.drawPartCircle(PointF(startXRest, endYRests), PointF(startXRest, endYRests - gap), secondPath, true)
        secondPath.close()
    }

    // Top-right cell. Its bottom joint is centred on the right column, running x 260 to 240 in the
    // 300 × 300 example, which fifthPath's top joint reverses.
    private fun createThirdForEightPuzzle() {
        thirdPath.reset()
        val startXRest = padding + 2 * widthPuzzle
        val startX = padding + 3 * widthPuzzle
        val startY = heightPuzzle + padding
        thirdPath.moveTo(startXRest, padding)
        thirdPath.lineTo(startX, padding)
        thirdPath.lineTo(startX, startY)
        val endXRest = startX - widthPuzzle / 2 + gap / 2 + padding
        thirdPath.lineTo(endXRest, startY)
        DrawHelperUtils.drawPartCircle(PointF(endXRest, startY), PointF(endXRest - gap, startY), thirdPath, true)
        thirdPath.lineTo(startXRest, startY)
        val startYRest = heightPuzzle / 2 + gap / 2 + padding
        thirdPath.lineTo(startXRest, startYRest)
        DrawHelperUtils.drawPartCircle(PointF(startXRest, startYRest), PointF(startXRest, startYRest - gap), thirdPath, false)
        thirdPath.close()
    }

    // Middle-row left half, spanning x 0 to mWidth / 2 and y heightPuzzle to 2 · heightPuzzle. Its
    // top and bottom joints sit under the left column's centre (x 40 to 60 in the example). Its
    // right joint is at mid-height (y 140 to 160).
    private fun createFourthForEightPuzzle() {
        fourthPath.reset()
        val startX = padding + mWidth / 2
        var startY = padding + heightPuzzle
        val startYRest = padding + 2 * heightPuzzle
        fourthPath.moveTo(padding, startY)
        var startXRest = widthPuzzle / 2 + padding - gap / 2
        fourthPath.lineTo(startXRest, startY)
        DrawHelperUtils.drawPartCircle(PointF(startXRest, startY), PointF(startXRest + gap, startY), fourthPath, false)
        fourthPath.lineTo(startX, startY)
        startY = heightPuzzle + heightPuzzle / 2 - gap / 2 + padding
        fourthPath.lineTo(startX, startY)
        DrawHelperUtils.drawPartCircle(PointF(startX, startY), PointF(startX, startY + gap), fourthPath, true)
        fourthPath.lineTo(startX, startYRest)
        startXRest = widthPuzzle / 2 + padding - gap / 2
        fourthPath.lineTo(startXRest + gap, startYRest)
        DrawHelperUtils.drawPartCircle(PointF(startXRest + gap, startYRest), PointF(startXRest, startYRest), fourthPath, false)
        fourthPath.lineTo(padding, startYRest)
        fourthPath.close()
    }

    // Middle-row right half, from mWidth / 2 to 3 · widthPuzzle. The top and bottom joints start
    // at startX + widthPuzzle - gap / 2, which is 240 to 260 in the 300 × 300 example. That is the
    // right column's centre, matching thirdPath above and eighthPath below.
    private fun createFifthForEightPuzzle() {
        fifthPath.reset()
        val startX = padding + mWidth / 2
        val startXRest = padding + 3 * widthPuzzle
        var startY = padding + heightPuzzle
        val startYRest = padding + 2 * heightPuzzle
        fifthPath.moveTo(startX, startY)
        val endXRests = startX + widthPuzzle - gap / 2
        val startXRests = endXRests + gap
        fifthPath.lineTo(endXRests, startY)
        DrawHelperUtils.drawPartCircle(PointF(endXRests, startY), PointF(startXRests, startY), fifthPath, false)
        fifthPath.lineTo(startXRest, startY)
        fifthPath.lineTo(startXRest, startYRest)
        fifthPath.lineTo(startXRests, startYRest)
        DrawHelperUtils.drawPartCircle(PointF(startXRests, startYRest), PointF(endXRests, startYRest), fifthPath, false)
        fifthPath.lineTo(startX, startYRest)
        startY = heightPuzzle + heightPuzzle / 2 - gap / 2 + padding
        fifthPath.lineTo(startX, startY + gap)
        DrawHelperUtils.drawPartCircle(PointF(startX, startY + gap), PointF(startX, startY), fifthPath, false)
        fifthPath.close()
    }

    // Bottom-left cell, from 2 · heightPuzzle to 3 · heightPuzzle. Its top joint (x 40 to 60)
    // reverses fourthPath's bottom joint, and its right joint spans y 240 to 260 in the example.
    private fun createSixthForEightPuzzle() {
        sixthPath.reset()
        val startX = padding + widthPuzzle
        val startYRest = padding + 2 * heightPuzzle
        val startY = padding + 3 * heightPuzzle
        sixthPath.moveTo(padding, startYRest)
        val startXRest = widthPuzzle / 2 + padding - gap / 2
        sixthPath.lineTo(startXRest, startYRest)
        DrawHelperUtils.drawPartCircle(PointF(startXRest, startYRest), PointF(startXRest + gap, startYRest), sixthPath, true)
        sixthPath.lineTo(startX, startYRest)
        val endYRests = startYRest + heightPuzzle / 2 - gap / 2
        val startYRests = endYRests + gap
        sixthPath.lineTo(startX, endYRests)
        DrawHelperUtils.drawPartCircle(PointF(startX, endYRests), PointF(startX, startYRests), sixthPath, false)
        sixthPath.lineTo(startX, startY)
        sixthPath.lineTo(padding, startY)
        sixthPath.close()
    }

    // Bottom-middle cell with a straight top edge, matching secondPath's straight bottom edge. In
    // the example the right joint runs y 240 to 260 and the left joint 260 to 240.
    private fun createSeventhForEightPuzzle() {
        seventhPath.reset()
        val startXRest = padding + widthPuzzle
        val startX = padding + 2 * widthPuzzle
        val startYRest = padding + 2 * heightPuzzle
        val startY = padding + 3 * heightPuzzle
        seventhPath.moveTo(startXRest, startYRest)
        seventhPath.lineTo(2 * widthPuzzle + padding, startYRest)
        val endYRest = startYRest + heightPuzzle / 2 - gap / 2
        val endYRests = endYRest + gap
        seventhPath.lineTo(startX, endYRest)
        DrawHelperUtils.drawPartCircle(PointF(startX, endYRest), PointF(startX, endYRests), seventhPath, true)
        seventhPath.lineTo(startX, startY)
        seventhPath.lineTo(startXRest, startY)
        val startYRests = startY - heightPuzzle / 2 + gap / 2
        seventhPath.lineTo(startXRest, startYRests)
        DrawHelperUtils.drawPartCircle(PointF(startXRest, startYRests), PointF(startXRest, startYRests - gap), seventhPath, true)
        seventhPath.close()
    }

    // Bottom-right cell. Its top joint (x 240 to 260) reverses fifthPath's bottom joint, and its
    // left joint (y 260 to 240) reverses seventhPath's right joint.
    private fun createEighthForEightPuzzle() {
        eighthPath.reset()
        val startXRest = padding + 2 * widthPuzzle
        val startX = padding + 3 * widthPuzzle
        val startYRest = padding + 2 * heightPuzzle
        val startY = padding + 3 * heightPuzzle
        eighthPath.moveTo(startXRest, startYRest)
        val endXRest = startXRest + widthPuzzle / 2 - gap / 2
        eighthPath.lineTo(endXRest, startYRest)
        DrawHelperUtils.drawPartCircle(PointF(endXRest, startYRest), PointF(endXRest + gap, startYRest), eighthPath, true)
        eighthPath.lineTo(startX, startYRest)
        eighthPath.lineTo(startX, startY)
        eighthPath.lineTo(startXRest, startY)
        val startYs = startY - heightPuzzle / 2 + gap / 2
        eighthPath.lineTo(startXRest, startYs)
        DrawHelperUtils.drawPartCircle(PointF(startXRest, startYs), PointF(startXRest, startYs - gap), eighthPath, false)
        eighthPath.close()
    }


    // super.onDraw runs first, so the border, dimming, labels and outlines land on top of the
    // parent's drawing.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPuzzle(canvas)
    }

    /**
     * 绘制拼图
     *
     * @param canvas
     */
    private fun drawPuzzle(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), strokePaint)
        drawAllPuzzle(canvas)
    }

    /**
     * 绘制全部的拼图已经收集和未收集的碎片
     *
     * @param canvas
     */
    private fun drawAllPuzzle(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), strokePaint)
        // Returns after the border alone when there are fewer than four entries (for example
        // before initData) or size is not positive.
        if (data.size < 4 || size <= 0) return
        for (i in 0 until size) {
            // Index i maps to the i-th path, and any index above 7 falls back to firstPath.
            val puzzlePath = when (i) {
                0 -> firstPath
                1 -> secondPath
                2 -> thirdPath
                3 -> fourthPath
                4 -> fifthPath
                5 -> sixthPath
                6 -> seventhPath
                7 -> eighthPath
                else -> firstPath
            }
            // Collected pieces get the transparent fill and no label. Other pieces are dimmed and
            // labelled with the one-based number i + 1.
            if (data[i].pieceNum > 0) {
                canvas.drawPath(puzzlePath, srcPaint)
            } else {
                canvas.drawPath(puzzlePath, maskPaint)
                this.drawBitmap(i + 1, canvas)
            }

            // The outline is drawn last so it sits over both the dimming and the label.
            canvas.drawPath(puzzlePath, stokePaint)
        }
    }

    /**
     * 绘制剩余的路径
     *
     * @param canvas
     */
    private fun drawFourAndSixPath(canvas: Canvas) {
        canvas.drawPath(fifthPath, srcPaint)
        drawBitmap(5, canvas)
        canvas.drawPath(fifthPath, stokePaint)
        canvas.drawPath(sixthPath, srcPaint)
        drawBitmap(6, canvas)
        canvas.drawPath(sixthPath, stokePaint)
    }

    /**
     * 绘制数字文字
     *
     * @param index
     * @param canvas
     */
    private fun drawBitmap(index: Int, canvas: Canvas) {
        // Finds the label centre for a one-based piece index. In the eight-piece layout, column
        // centres are widthPuzzle / 2, mWidth / 2 and mWidth - widthPuzzle / 2, and the middle-row
        // halves are at one and three quarters of mWidth. An index with no case leaves x and y at
        // 0.
        var x = 0
        var y = 0
        when (size) {
            8 -> {
                when (index) {
                    1 -> {
                        x = widthPuzzle / 2
                        y = heightPuzzle / 2
                    }
                    2 -> {
                        x = mWidth / 2
                        y = heightPuzzle / 2
                    }
                    3 -> {
                        x = mWidth - widthPuzzle / 2
                        y = heightPuzzle / 2
                    }
                    4 -> {
                        x = mWidth / 4
                        y = mHeight / 2
                    }
                    5 -> {
                        x = mWidth - mWidth / 4
                        y = mHeight / 2
                    }
                    6 -> {
                        x = widthPuzzle / 2
                        y = mHeight - heightPuzzle / 2
                    }
                    7 -> {
                        x = mWidth / 2
                        y = mHeight - heightPuzzle / 2
                    }
                    8 -> {
                        x = mWidth - widthPuzzle / 2
                        y = mHeight - heightPuzzle / 2
                    }
                }
            }
            else -> {
                // In the two-column layout, odd indices use mWidth / 2 - widthPuzzle / 2, which is
                // mWidth / 4, and even ones use mWidth - widthPuzzle / 2. With mWidth 400 and
                // mHeight 600, index 3 lands at (100, 300) and index 6 at (300, 500).
                when (index) {
                    1 -> x = mWidth / 2 - widthPuzzle / 2
                    2 -> x = mWidth - widthPuzzle / 2
                    3 -> x = mWidth / 2 - widthPuzzle / 2
                    4 -> x = mWidth - widthPuzzle / 2
                    5 -> x = mWidth / 2 - widthPuzzle / 2
                    6 -> x = mWidth - widthPuzzle / 2
                }
                when (index) {
                    1 -> y = heightPuzzle / 2
                    2 -> y = heightPuzzle - heightPuzzle / 2
                    3 -> y = 2 * heightPuzzle - heightPuzzle / 2
                    4 -> y = 2 * heightPuzzle - heightPuzzle / 2
                    5 -> y = mHeight - heightPuzzle / 2
                    6 -> y = mHeight - heightPuzzle / 2
                }
            }
        }
        // Subtracting half the label's width and height centres it on (x, y). A fresh Paint with
        // default settings draws it.
        val mBitmap = getXmlBitmap(index)
        canvas.drawBitmap(mBitmap, x - mBitmap.width / 2 + 0f, y - mBitmap.height / 2 + 0f,
                Paint())
    }


    /**
     * 从xml当中获取Bitmap
     *
     * @return
     */
    private fun getXmlBitmap(index: Int): Bitmap {
        // Each call inflates a new copy of the layout, so every draw inflates one per uncollected
        // piece. The label text is the index followed by a fixed suffix.
        val inflaterView = LayoutInflater.from(context).inflate(R.layout.view_notcollectedpuzzle, null)
        val tvNumberPuzzle = inflaterView.findViewById<TextView>(R.id.tvNumberPuzzle)
        tvNumberPuzzle.text = index.toString() + "号碎片"
        inflaterView.isDrawingCacheEnabled = true
        // A detached view has no parent to size it, so it is measured with EXACTLY specs and laid
        // out by hand before its cache can be built. The returned bitmap is therefore 50 × 16 dp.
        inflaterView.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(50f), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(16f), View.MeasureSpec.EXACTLY))
        inflaterView.layout(0, 0, inflaterView.measuredWidth, inflaterView.measuredHeight)
        inflaterView.buildDrawingCache()
        return inflaterView.drawingCache
    }

    /**
     * 获取拼图对应的Bitmap
     * @param index
     * @param prizeNum
     * @return
     */
    fun getPuzzleBitmap(index: Int, prizeNum: Int): Bitmap {

        // Renders the zero-based piece index alone on a transparent full-view canvas, then crops a
        // rectangle around it. prizeNum 0 dims the piece and any other value leaves it undimmed. A
        // zero mWidth or mHeight makes Bitmap.createBitmap throw, so the view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(mWidth + 0f.toInt(), mHeight + 0f.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The draw filter turns on anti-aliasing and bitmap filtering for every draw on this
        // canvas.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // 切割生成用户收集的拼图碎片
        val puzzlePath = when (index) {
            0 -> firstPath
            1 -> secondPath
            2 -> thirdPath
            3 -> fourthPath
            4 -> fifthPath
            5 -> sixthPath
            6 -> seventhPath
            7 -> eighthPath
            else -> firstPath
        }
        // The piece shape is drawn opaque first so that SRC_IN has destination alpha to keep.
        canvas.drawPath(puzzlePath, bitmapPaint)
        bitmapPaint.setXfermode(porterDuffXfermode)
        val matrix = Matrix()
        // The drawable is rasterised at its intrinsic size and drawn from the top-left with an
        // identity matrix, not with the view's own scaling. getDrawable()!! throws if no drawable
        // is set.
        canvas.drawBitmap(drawableToBitmap(getDrawable()!!), matrix, bitmapPaint)

        // The mask and outline paints carry no transfer mode, so they draw normally over the
        // clipped image.
        if (prizeNum == 0) {
            canvas.drawPath(puzzlePath, maskPaint)
        } else {
            canvas.drawPath(puzzlePath, srcPaint)
        }
        canvas.drawPath(puzzlePath, stokePaint)
        // Reset is needed because bitmapPaint is a field. Left as SRC_IN, the next call's shape
        // would meet an empty canvas, where SRC_IN produces zero alpha, and nothing would appear.
        bitmapPaint.setXfermode(null)

        var startX = 0
        var startY = 0
        var width = 0
        var height = 0

        // The crop is widened by gap where a joint can reach past the cell. For a two-column
        // example with mWidth 400 (cells 200, gap 40), index 1 starts at x 160 and is 240 wide,
        // reaching 400. Index 3 with size 4 starts at y 180 and is 220 tall.
        when (size) {
            4, 6 -> {
                width = widthPuzzle + gap
                height = heightPuzzle + gap
                when (index) {
                    0 -> {
                        width = widthPuzzle
                        startX = 0
                        startY = 0
                    }
                    1 -> {
                        startX = mWidth / 2 - gap
                        startY = 0
                    }
                    2 -> {
                        startY = heightPuzzle
                        height = heightPuzzle
                        startX = 0
                    }
                    3 -> {
                        startX = mWidth / 2 - gap
                        startY = heightPuzzle - gap / 2
                        height = heightPuzzle + if (size == 6) gap else gap / 2
                    }
                    4 -> {
                        startY = mHeight - heightPuzzle - gap
                        startX = 0
                    }
                    5 -> {
                        startX = mWidth / 2 - gap
                        startY = mHeight - heightPuzzle - gap
                    }
                }
            }
            // Every crop is heightPuzzle + gap tall. In a 300 × 300 example (cells 100, gap 20),
            // index 1 spans x 80 to 220, and index 4 starts at (150, 80) and measures 150 by 120.
            8 -> {
                height = heightPuzzle + gap
                when (index) {
                    0 -> {
                        width = mWidth / 3
                        startX = 0
                        startY = 0
                    }
                    1 -> {
                        width = mWidth / 3 + gap * 2
                        startX = widthPuzzle - gap
                        startY = 0
                    }
                    2 -> {
                        width = mWidth / 3
                        startX = widthPuzzle * 2
                        startY = 0
                    }
                    3 -> {
                        width = mWidth / 2 + gap
                        startX = 0
                        startY = heightPuzzle
                    }
                    4 -> {
                        width = mWidth / 2
                        startX = mWidth / 2
                        startY = heightPuzzle - gap
                    }
                    5 -> {
                        width = mWidth / 3
                        startX = 0
                        startY = heightPuzzle * 2 - gap
                    }
                    6 -> {
                        width = mWidth / 3 + gap * 2
                        startX = widthPuzzle - gap
                        startY = heightPuzzle * 2 - gap
                    }
                    7 -> {
                        width = mWidth / 3
                        startX = widthPuzzle * 2
                        startY = heightPuzzle * 2 - gap
                    }
                }
            }
        }
        // The identity matrix leaves the crop unscaled. Bitmap.createBitmap throws unless startX +
        // width and startY + height stay within mWidth and mHeight.
        return Bitmap.createBitmap(bitmap, startX, startY, width, height, matrix, true)
    }

    /**
     * 把Drawable转换为Bitmap
     *
     * @param drawable
     * @return
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Relies on the drawable reporting a positive intrinsic width and height, because
        // Bitmap.createBitmap rejects zero or negative sizes. Opaque drawables get RGB_565 without
        // alpha, and all others get ARGB_8888.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Bounds cover the whole new bitmap, so the drawable renders at its full intrinsic size
        // from the origin.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

}
