/*
 * Replaces a text range with a rounded box in bgcolor and redraws those characters centered inside
 * it in tvColor at textSize.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.text.style.ReplacementSpan

import lorlavex.yesoulmobile.R

/**
 * 圆角背景span
 */
class RoundBackgroundColorSpan(val context: Context, val bgcolor: Int, val tvColor:Int, val textSize:Float) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Width comes from the incoming paint rather than textSize, and fm is left alone, so line
        // height follows the surrounding text.
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.color = bgcolor
        val tvText = if (!TextUtils.isEmpty(text) && text!!.length >= end) text.subSequence(start, end).toString() else ""
        // The box spans the full line height and is the text width plus a 1 dp dimension.
        val rect = RectF(x, (top * 1.0f),
                x + paint.measureText(text, start, end).toInt() + context.resources.getDimension(R.dimen.dp_1),
                (bottom * 1.0f))
        canvas.drawRoundRect(rect, 10f, 10f, paint)
        // 文字居中
        paint.color = tvColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        val fontMetrics = paint.getFontMetrics()
        // Subtracting the mean of top and bottom centers the font's extent on the box.
        val baseLineY = rect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2
        canvas.drawText(tvText, rect.centerX(), baseLineY, paint)
    }
}
