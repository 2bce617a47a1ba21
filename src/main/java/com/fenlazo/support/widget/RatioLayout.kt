package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.fenlazo.support.R

/**
 * A FrameLayout whose height follows its width by ratio (width / height), or its width follows
 * its height when relative is "height"; the same RatioLayout attributes as RatioImageView. No
 * ratio (-1) measures as a plain FrameLayout.
 */
open class RatioLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var relative = RELATIVE_WIDTH
    private var ratio = -1f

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
            if (relative == RELATIVE_WIDTH && widthMode != View.MeasureSpec.UNSPECIFIED) {
                val height = ((widthSize - paddingLeft - paddingRight) / ratio).toInt() + paddingTop + paddingBottom
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                return
            } else if (relative == RELATIVE_HEIGHT && heightMode != View.MeasureSpec.UNSPECIFIED) {
                val width = ((heightSize - paddingTop - paddingBottom) * ratio).toInt() + paddingLeft + paddingRight
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY))
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** Width / height; 0 or less turns the ratio off. */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    companion object {
        private const val RELATIVE_WIDTH = 0
        private const val RELATIVE_HEIGHT = 1
    }
}
