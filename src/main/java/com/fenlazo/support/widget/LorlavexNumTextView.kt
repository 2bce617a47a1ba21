package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字字体
 *
 * Numbers in the app's number font (assets/opposans-ultraitalic.ttf, as LorlavexNumNewTextView);
 * without that asset the default typeface stays.
 */
class LorlavexNumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        try {
            typeface = Typeface.createFromAsset(context.assets, "opposans-ultraitalic.ttf")
        } catch (e: Exception) {
        }
    }
}
