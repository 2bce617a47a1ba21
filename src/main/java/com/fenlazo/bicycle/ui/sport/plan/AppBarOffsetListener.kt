/*
 * Tracks app bar offset changes. It paints the top fill view, and a Plan1Fragment parent's
 * background, white when the offset is within 10 px of minus the toolbar height and light grey
 * otherwise. It asks the fragment to update its floating ad on every change.
 */
package com.fenlazo.bicycle.ui.sport.plan

import android.graphics.Color
import com.google.android.material.appbar.AppBarLayout
import com.fenlazo.bicycle.ui.sport.Plan1Fragment
import kotlin.math.abs

/**
 * PlanExecutingFragment: 顶部偏移变化的颜色渐变与悬浮按钮控制。
 */
internal class AppBarOffsetListener(private val owner: PlanExecutingFragment) :
    AppBarLayout.OnOffsetChangedListener {

    val topHeight: Int
    var currentColor = -1

    init {
        // Read once at construction, so later size changes are not seen. Before the view is laid
        // out, its height is 0.
        topHeight = owner.binding.collToolbarLayout.height
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example: topHeight 300 and offset -295 give 5, which is within 10, so the color is
        // white. Offset 0 gives 300, so the color is grey.
        val color = if (abs(verticalOffset + topHeight) <= 10) {
            Color.parseColor("#FFFFFFFF")
        } else {
            Color.parseColor("#FFF5F4F7")
        }
        // Repaint only when the chosen color differs from the last one applied.
        if (currentColor != color) {
            currentColor = color
            val parent = owner.parentFragment
            if (parent is Plan1Fragment) {
                parent.changeBackground(currentColor)
            }
            owner.binding.vFillTopHeight.setBackgroundColor(currentColor)
        }
        // Called on every offset event, not only on color changes.
        owner.handleFloatAd()
    }
}
