/*
 * Builds, transforms and saves Android bitmaps. It covers stacking share images vertically,
 * masking rounded corners, rendering View hierarchies off-screen, blurring through RenderScript,
 * and encoding to PNG bytes or a JPEG file. The view helpers differ in how they size the view
 * before drawing. unDisplayViewSize measures at screen width and returns a [width, height] pair,
 * which createBitmapFromView and loadBitmapFromView then take as their size argument. Every
 * function is stateless and returns a new bitmap or byte array, leaving callers to recycle what
 * they own.
 */
package com.fenlazo.support.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

object BitmapUtils {



    /**
     * PNG is lossless, so the quality argument 80 has no effect. Recycling happens only after
     * compression has written the bytes, so the returned array is unaffected.
     */
    @JvmStatic
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 80, output)
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * The output width is taken from dataBitmap, so wider top or bottom images are clipped on the
     * right. A null input or any Exception while allocating or drawing yields null.
     */
    @JvmStatic
    fun createShareBitmap(topBitmap: Bitmap?, dataBitmap: Bitmap?, bottomBitmap: Bitmap?): Bitmap? {
        var result: Bitmap? = null
        try {
            if (topBitmap != null && dataBitmap != null && bottomBitmap != null) {
                result = Bitmap.createBitmap(dataBitmap.width, dataBitmap.height + topBitmap.height + bottomBitmap.height, Bitmap.Config.ARGB_4444)
                val canvas = Canvas(result!!)
                // toY accumulates each drawn height so the next image starts directly below the
                // previous one.
                var toY = 0
                canvas.drawBitmap(topBitmap, 0f, toY.toFloat(), null)
                toY += topBitmap.height
                canvas.drawBitmap(dataBitmap, 0f, toY.toFloat(), null)
                toY += dataBitmap.height
                canvas.drawBitmap(bottomBitmap, 0f, toY.toFloat(), null)
            }
        } catch (e: Exception) {
            result = null
        }

        return result
    }


    /**
     * Two-part variant of the stacking helper above, with the same null and exception handling.
     */
    @JvmStatic
    fun createShareBitmap(dataBitmap: Bitmap?, bottomBitmap: Bitmap?): Bitmap? {
        var result: Bitmap? = null
        try {
            if (dataBitmap != null && bottomBitmap != null) {
                result = Bitmap.createBitmap(dataBitmap.width, dataBitmap.height + bottomBitmap.height, Bitmap.Config.ARGB_4444)
                val canvas = Canvas(result!!)
                var toY = 0
                canvas.drawBitmap(dataBitmap, 0f, toY.toFloat(), null)
                toY += dataBitmap.height
                canvas.drawBitmap(bottomBitmap, 0f, toY.toFloat(), null)
            }
        } catch (e: Exception) {
            result = null
        }

        return result
    }

    /**
     * description: 获取圆角图片
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, roundPx: Float): Bitmap {
        // Output is ARGB_8888 so the corners can be transparent.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // Only the opacity of this fill matters, because the SRC_IN step keeps source pixels
        // wherever the rounded rectangle was painted.
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        // Clears the canvas to fully transparent so that areas outside the rounded rectangle stay
        // empty.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        // SRC_IN draws the bitmap only inside the already painted rounded shape, which cuts off
        // the corners.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    fun getBitmapByView(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        // UNSPECIFIED specs let the view take its natural size. Any exception from layout is
        // swallowed, and drawing proceeds at the measured size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val w = view.measuredWidth
        val h = view.measuredHeight
        try {
            view.layout(0, 0, w, h)
        } catch (e: Exception) {
        }

        view.buildDrawingCache()
        // The cache is copied before it is disabled and destroyed, since destroying it frees the
        // backing bitmap.
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, w, h)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }


    /**
     * description: 获取view的尺寸
     */
    fun unDisplayViewSize(context: Context, view: View): IntArray {
        val result = IntArray(2)
        // Width is forced to exactly the screen width from ScreenUtils and height is left
        // unconstrained, giving the size of content that is not on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        result[0] = view.measuredWidth
        result[1] = view.measuredHeight
        view.invalidate()
        return result
    }

    /**
     * description: 根据view的宽度，和高度生成Bitmap
     */
    fun createBitmapFromView(view: View, topView: IntArray): Bitmap {
        val vWidth = topView[0]
        val vHeight = topView[1]
        // If either size is not positive, the view keeps its previous measurement.
        if ((vWidth > 0) && (vHeight > 0)) {
            view.measure(View.MeasureSpec.makeMeasureSpec(vWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(vHeight, View.MeasureSpec.EXACTLY))
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        val bgDrawable = view.background
        // The background drawable is painted onto the canvas before view.draw.
        bgDrawable?.draw(c)

        view.draw(c)
        return bitmap
    }


    fun loadBitmapFromView(v: View, topView: IntArray): Bitmap? {
        val width = topView[0]
        val height = topView[1]
        // Only height is checked; ARGB_4444 with a white fill makes transparent areas white. The
        // view is laid out but not measured here.
        if (height > 0) {
            val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bm)
            canvas.drawColor(Color.WHITE)
            v.layout(0, 0, width, height)
            v.draw(canvas)
            return bm
        } else {
            return null
        }
    }

    fun getBitmapByView2(view: View): Bitmap {
        // The bitmap takes the view's current laid-out size, while the view is then re-measured
        // unconstrained, so content larger than that size is clipped.
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        //加载视图高
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        //加载视图宽
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)

        view.measure(measuredWidth, measuredHeight)
        //配置相关视图的宽高
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Writes JPEG at quality 90, so transparency is lost. Failures to open or write the file
     * propagate to the caller.
     */
    @Throws(Exception::class)
    fun saveBitmap(bitmap: Bitmap, path: String) {
        val file = File(path)
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    }

    /**
     * View截图
     *
     * @return 截图BitMap
     */
    fun takeScreenShot(view: View): Bitmap {
        // 设置是否可以进行绘图缓存
        view.isDrawingCacheEnabled = true
        // 如果绘图缓存无法，强制构建绘图缓存
        view.buildDrawingCache(true)
        // 返回这个缓存视图
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        // 清除绘图缓存
        view.isDrawingCacheEnabled = false
        // 返回bitmap
        return bitmap
    }

    /**
     * description: Bitmap图片模糊
     */
    fun blur(context: Context?, src: Bitmap?): Bitmap? {
        if (src == null) {
            return null
        } else {
            // A mutable ARGB_8888 copy receives the blurred pixels, so src itself is left
            // unchanged.
            val result = src.copy(Bitmap.Config.ARGB_8888, true)
            //setup RenderScript
            val rs = RenderScript.create(context)
            //create ScriptIntrinsicBlur
            val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            //create Allocations
            val allIn = Allocation.createFromBitmap(rs, src)
            val allOut = Allocation.createFromBitmap(rs, result)
            //set blur radius
            blur.setRadius(25f)
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            blur.setInput(allIn)
            blur.forEach(allOut)
            //copy output
            allOut.copyTo(result)
            // RenderScript allocations, script and context are destroyed after copying out, since
            // their native memory is not released by the garbage collector alone.
            allIn.destroy()
            allOut.destroy()
            blur.destroy()
            rs.destroy()
            return result
        }
    }
}
