/*
 * Center-crops each incoming bitmap to the requested output size through Glide's bitmap pool. When
 * radius is above zero, it draws that crop into a second pooled ARGB_8888 bitmap of the same size
 * as a rounded rectangle filled by a clamped shader, so pixels outside the rounded corners stay as
 * the pooled bitmap supplied them.
 */
package com.fenlazo.bicycle.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

class GlideRoundTransform(val radius: Float = 0f) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // A zero or negative radius returns the plain center crop and skips the extra pooled
        // bitmap.
        if (radius > 0f) {
            return roundCrop(pool, bitmap)
        } else {
            return bitmap
        }
    }

    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        var result: Bitmap? = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result!!)
        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF(0.0f, 0.0f, source.width.toFloat()*1f, source.height.toFloat()*1f)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
