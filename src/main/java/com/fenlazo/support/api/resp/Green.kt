/*
 * Same shape as Gray but a distinct type, so they never compare equal.
 */
package com.fenlazo.support.api.resp

data class Green(
    val maxSpeed: Float,
    val minSpeed: Float
)
