/*
 * Thickens a text view's glyphs by stroking as well as filling them, with the stroke width read
 * from the text_bold_size attribute; only the constructors that receive an AttributeSet apply it.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.fenlazo.support.R

class BoldTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBoldSize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBoldSize(attrs)
    }

    private fun setBoldSize(attrs: AttributeSet?) {
        val ta: TypedArray = getContext()!!.obtainStyledAttributes(attrs, R.styleable.BoldTextView)
        val paint: TextPaint = getPaint()
        // FILL_AND_STROKE widens each glyph outline by the stroke width; 0.7 applies when the
        // attribute is missing.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = ta.getFloat(R.styleable.BoldTextView_text_bold_size, 0.7f)
        ta.recycle()
    }
}
