/*
 * Text view that applies the opposans-ultra.ttf asset typeface and disables extra font padding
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

class LorlavexNumOpposansUltraTextView: AppCompatTextView {

    /**
     * The two shorter constructors delegate here, so views created from XML or in code get the
     * same font and padding.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        val numTypeFace = Typeface.createFromAsset(context.assets, "opposans-ultra.ttf")
        if (numTypeFace != null) {
            typeface = numTypeFace
            includeFontPadding = false
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context) : this(context, null) {}

}
