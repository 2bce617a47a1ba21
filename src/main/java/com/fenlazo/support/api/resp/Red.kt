/*
 * Immutable pair holding a maximum and a minimum speed as floats.
 */
package com.fenlazo.support.api.resp

data class Red (val maxSpeed:Float, val minSpeed:Float)
