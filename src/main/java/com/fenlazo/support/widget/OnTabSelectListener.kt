/*
 * Callbacks for a tab being chosen, or chosen again, by position.
 */
package com.fenlazo.support.widget

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
