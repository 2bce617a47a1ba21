package com.fenlazo.bicycle.utils

import android.text.style.StyleSpan

/**
 * A [StyleSpan] (bold, italic…) that marks the highlighted part of a text.
 */
class SearchStyleSpan(style: Int) : StyleSpan(style)
