/*
 * Text view that applies the opposans-medium.ttf asset typeface and turns off extra font padding
 * when it is constructed.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字字体
 */

class LorlavexNumOpposansMediumTextView: AppCompatTextView {

    /**
     * Both shorter constructors delegate here, so the font is applied whether the view is inflated
     * from XML or created in code.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val numTypeFace = Typeface.createFromAsset(context.assets, "opposans-medium.ttf")
        if (numTypeFace != null) {
            typeface = numTypeFace
            includeFontPadding = false
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context) : this(context, null) {}

}
