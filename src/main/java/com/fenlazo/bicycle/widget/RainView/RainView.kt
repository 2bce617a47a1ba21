package com.fenlazo.bicycle.widget.RainView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * A shower of pictures (fireworks, confetti) falling from the top of the view to the bottom,
 * turning as they fall. It runs once for each [setItemListBitmap] call and tells the finish
 * listener when the last piece has left the view.
 */
class RainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Item(
        val bitmap: Bitmap,
        val x: Float,
        var y: Float,
        val speed: Float,
        var angle: Float,
        val rotateSpeed: Float,
        val scale: Float
    )

    private val items = ArrayList<Item>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()
    private var bitmaps: List<Bitmap> = emptyList()
    private var isRaining = false
    private var lastFrameTime = 0L
    private var finishListener: (() -> Unit)? = null

    /**
     * [finishListener] runs when a shower is over.
     */
    fun setFinishListener(finishListener: () -> Unit) {
        this.finishListener = finishListener
    }

    /**
     * Sets the pictures that fall; [start] starts a shower with them right away.
     */
    fun setItemListBitmap(list: List<Bitmap>, start: Boolean) {
        bitmaps = list
        if (start) start()
    }

    private fun start() {
        if (bitmaps.isEmpty()) return
        if (width == 0 || height == 0) {
            post { start() }
            return
        }
        items.clear()
        repeat(ITEM_COUNT) {
            val bitmap = bitmaps[Random.nextInt(bitmaps.size)]
            val scale = 0.6f + Random.nextFloat() * 0.6f
            items.add(
                Item(
                    bitmap = bitmap,
                    x = Random.nextFloat() * width,
                    // Staggered above the top edge so the pieces enter one after another.
                    y = -bitmap.height * scale - Random.nextFloat() * height * 0.8f,
                    speed = height * (0.35f + Random.nextFloat() * 0.35f),
                    angle = Random.nextFloat() * 360f,
                    rotateSpeed = -90f + Random.nextFloat() * 180f,
                    scale = scale
                )
            )
        }
        isRaining = true
        lastFrameTime = SystemClock.uptimeMillis()
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isRaining) return
        val now = SystemClock.uptimeMillis()
        val seconds = (now - lastFrameTime) / 1000f
        lastFrameTime = now
        var falling = false
        for (item in items) {
            item.y += item.speed * seconds
            item.angle += item.rotateSpeed * seconds
            if (item.y < height) falling = true
            val w = item.bitmap.width * item.scale
            val h = item.bitmap.height * item.scale
            matrix.reset()
            matrix.postScale(item.scale, item.scale)
            matrix.postRotate(item.angle, w / 2f, h / 2f)
            matrix.postTranslate(item.x - w / 2f, item.y)
            canvas.drawBitmap(item.bitmap, matrix, paint)
        }
        if (falling) {
            postInvalidateOnAnimation()
        } else {
            isRaining = false
            items.clear()
            finishListener?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isRaining = false
        items.clear()
    }

    companion object {
        private const val ITEM_COUNT = 30
    }
}
