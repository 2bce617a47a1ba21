/*
 * Text view that applies the bold italic opposans_bolditalic.ttf asset typeface and removes extra
 * font padding when it is created.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字字体
 */

class LorlavexNumOpposansUltraExtraBoldItalicTextView: AppCompatTextView {

    /**
     * The other two constructors chain into this one, so every creation path loads the font and
     * sets includeFontPadding to false.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val numTypeFace = Typeface.createFromAsset(context.assets, "opposans_bolditalic.ttf")
        if (numTypeFace != null) {
            typeface = numTypeFace
            includeFontPadding = false
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context) : this(context, null) {}

}
