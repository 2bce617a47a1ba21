/*
 * Each call builds a new AlphaAnimation fading from opaque to transparent.
 */
package com.fenlazo.bicycle.widget

import android.view.animation.AlphaAnimation

internal object AlphaOneToZeroAnimation : () -> AlphaAnimation {
    override fun invoke() = AlphaAnimation(1.0f, 0.0f)
}
