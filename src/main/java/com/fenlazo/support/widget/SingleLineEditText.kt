/*
 * An AppCompatEditText that stays on one line. Each of the three constructors sets single-line
 * mode and a one-line limit after the superclass has read the XML attributes. These settings
 * therefore win over any given in the layout.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class SingleLineEditText : AppCompatEditText {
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
