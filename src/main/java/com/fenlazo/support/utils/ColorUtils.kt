package com.fenlazo.support.utils

/**
 * Colour helpers.
 */
object ColorUtils {
    /**
     * [baseColor] with its alpha replaced by [alpha] (0..1, clamped) times 255; the RGB part stays.
     */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        val a = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return (a shl 24) or (baseColor and 0x00ffffff)
    }

    @JvmStatic
    fun getColorWithAlpha(alpha: Double, baseColor: Int): Int = getColorWithAlpha(alpha.toFloat(), baseColor)
}
