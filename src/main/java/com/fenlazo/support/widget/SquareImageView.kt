/*
 * Measures the image view by passing the width constraint for both dimensions, so the height is
 * measured under exactly the same spec as the width.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet

/**
 * An image as tall as it is wide.
 */
class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
