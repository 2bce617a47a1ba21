/*
 * Text view that draws its text in a numeric typeface loaded from the opposans-ultraitalic.ttf
 * asset, and falls back to the default typeface when the text is exactly the string 无.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字字体
 */

class LorlavexNumNewTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    val numTypeFace: Typeface?

    init {
        numTypeFace = Typeface.createFromAsset(context.assets, "opposans-ultraitalic.ttf")
        if (numTypeFace != null) {
            typeface = numTypeFace
        }
    }

    /**
     * The typeface is chosen after super.onDraw, so a switch shows on later draws; any exception
     * while setting it is swallowed.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        try {
            typeface= if (TextUtils.equals(text, "无")){
                null
            }else{
                numTypeFace
            }
        } catch (e: Exception) {
        }
    }
}
