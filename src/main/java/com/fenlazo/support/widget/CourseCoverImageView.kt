/*
 * Sizes a cover image from its height: the width follows a fixed 16:9 ratio. During measurement,
 * negative right and bottom margins are computed from the resulting size and written into the
 * view's own layout params. The two open margin methods let subclasses change those offsets, and
 * the isPadMode attribute picks the bottom-margin factor.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.fenlazo.support.R

/**
 * 封面，定高，宽按比例自适应
 * 1 。暂时不支持marginLeft
 */
open class CourseCoverImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppImageView(context, attrs, defStyleAttr) {
    private val TAG = CourseCoverImageView::class.java.simpleName

    /**
     * Width-to-height ratio; with 16/9, a 180 px content height gives a 320 px width.
     */
    private var ratio = 16f / 9

    private val RELATIVE_HEIGHT = 1

    private var relative = RELATIVE_HEIGHT

    //false:手机 true:pad
    private var isPadMode = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CourseCoverImageView)
        isPadMode = ta.getBoolean(R.styleable.CourseCoverImageView_isPadMode, false)
        ta.recycle()
    }

    /*
     * ! ratio defines the scale of width to height. 1/2 means
     * width:height=1:2.
     *
     * @see android.view.View#onMeasure(int, int)
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ratio stays 16/9 in this class, so this branch runs and the incoming width spec is
        // ignored.
        if (ratio > 0) {
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

            val resultHeight: Int
            val resultWidth: Int

            // Height comes from the spec size whatever its mode. Padding is removed before
            // applying the ratio and added back to the exact width.
            resultHeight = heightSize - paddingTop - paddingBottom
            resultWidth = (resultHeight * ratio).toInt()
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(
                    resultWidth + paddingLeft + paddingRight, View.MeasureSpec.EXACTLY), heightMeasureSpec)
            //设置margin
            setMargin(resultWidth, resultHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * 课程封面的bottommargin
     */
    open fun getCourseCoverMarginBottom(realWidth: Int, realHeight: Int): Int {
        // Content height times 34/360 on pads or 112/360 on phones, negated, e.g. height 180 gives
        // -17 or -56; the width argument is not used here.
        return if (isPadMode) {
            (0 - realHeight * 34f / 360f).toInt()
        } else {
            (0 - realHeight * 112f / 360f).toInt()
        }
    }

    /**
     * 课程封面的rightMargin
     */
    open fun getCourseCoverMarginRight(realWidth: Int, realHeight: Int): Int {
        // Content width times 128/640, negated, e.g. width 320 gives -64.
        return (0 - realWidth * 128f / 640f).toInt()
    }


    /**
     * Changes margins only for LinearLayout, RelativeLayout and FrameLayout params, also forcing
     * topMargin to 0; any other params type, or null layoutParams, is left untouched.
     */
    private fun setMargin(realWidth: Int, realHeight: Int) {
        var rightMargin = getCourseCoverMarginRight(realWidth, realHeight)
        var bottomMargin = getCourseCoverMarginBottom(realWidth, realHeight)
        val params = layoutParams

        if (params is LinearLayout.LayoutParams) {
            (params as LinearLayout.LayoutParams).rightMargin = rightMargin
            (params as LinearLayout.LayoutParams).bottomMargin = bottomMargin
            (params as LinearLayout.LayoutParams).topMargin = 0
        } else if (params is RelativeLayout.LayoutParams) {
            (params as RelativeLayout.LayoutParams).rightMargin = rightMargin
            (params as RelativeLayout.LayoutParams).bottomMargin = bottomMargin
            (params as RelativeLayout.LayoutParams).topMargin = 0
        } else if (params is FrameLayout.LayoutParams) {
            (params as FrameLayout.LayoutParams).rightMargin = rightMargin
            (params as FrameLayout.LayoutParams).bottomMargin = bottomMargin
            (params as FrameLayout.LayoutParams).topMargin = 0
        }
    }
}
