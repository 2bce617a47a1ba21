/*
 * An open AppCompatTextView that shows one line. Each of its three constructors turns on
 * single-line mode and a one-line limit after the superclass constructor runs, so layout
 * attributes cannot undo them. Subclasses inherit this.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * <pre>
 *     desc   : 单行显示的TextView
 * </pre>
 */
open class SingleLineTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        isSingleLine = true
        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isSingleLine = true
        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        isSingleLine = true
        maxLines = 1
    }
}
