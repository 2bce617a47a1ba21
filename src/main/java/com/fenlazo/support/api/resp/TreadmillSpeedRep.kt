/*
 * Immutable treadmill speed data: five color-named parts plus an original speed.
 */
package com.fenlazo.support.api.resp

data class TreadmillSpeedRep(
    val blue: Blue,
    val gray: Gray,
    val green: Green,
    val red: Red,
    val yellow: Yellow,
    val originSpeed: Float
)
