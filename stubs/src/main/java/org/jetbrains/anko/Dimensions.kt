// Stand-in for the unserved org.jetbrains.anko library: its dip() size helper.
package org.jetbrains.anko

import android.view.View

/** [value] dp in pixels: multiplied by the display density and truncated. */
fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
