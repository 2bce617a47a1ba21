/*
 * A RatioLayout that passes 1f to setRatio on creation.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet

open class SquareLayout : RatioLayout {
    constructor(context: Context) : super(context) {
        setRatio(1f)
    }
    /**
     * Delegates to the three-argument constructor, so setRatio runs once on this path too.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setRatio(1f)
    }
}
