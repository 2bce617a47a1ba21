/*
 * Image view that keeps a width-to-height ratio. It turns one exactly measured side into an exact
 * size for the other before the normal measure runs. The ratio, and which side leads, come from
 * attributes or from the two setters, which both request a new layout.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenlazo.support.R

open class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CornerImageView(context, attrs, defStyleAttr) {

    private var RELATIVE_WIDTH = 0
    private val RELATIVE_HEIGHT = 1
    private var relative = RELATIVE_WIDTH
    /**
     * Width divided by height. The -1 default, or any value not above zero, turns the ratio logic
     * off.
     */
    private var ratio = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout)
        ratio = typedArray.getFloat(R.styleable.RatioLayout_ratio, -1f)
        relative = typedArray.getInt(R.styleable.RatioLayout_relative, RELATIVE_WIDTH)
        typedArray.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio > 0) {
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            // Only the padded content area is scaled. Width 300 with 10 px left and right padding
            // and ratio 1.4 gives 280 / 1.4 = 200, plus the vertical padding. Any other mix of
            // modes measures normally.
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY && relative == RELATIVE_WIDTH) {
                var height = ((widthSize - paddingLeft - paddingRight) / ratio).toInt()
                height += paddingBottom + paddingTop
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                return
            } else if (heightMode == View.MeasureSpec.EXACTLY && widthMode != View.MeasureSpec.EXACTLY && relative == RELATIVE_HEIGHT) {
                // Height 200 with no padding and ratio 1.5 gives a width of 300. A fractional
                // result is truncated.
                var width = ((heightSize - paddingTop - paddingBottom) * ratio).toInt()
                width += paddingLeft + paddingRight
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec)
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setRelative(isWidth: Boolean) {
        if (isWidth) {
            relative = RELATIVE_WIDTH
        } else {
            relative = RELATIVE_HEIGHT
        }
        requestLayout()
        invalidate()
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
        invalidate()
    }
}
