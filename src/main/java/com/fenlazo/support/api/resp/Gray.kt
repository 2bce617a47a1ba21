/*
 * Immutable pair of Float speed bounds, with value equality and copy.
 */
package com.fenlazo.support.api.resp

data class Gray(
    val maxSpeed: Float,
    val minSpeed: Float
)
