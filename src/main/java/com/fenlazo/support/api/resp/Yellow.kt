/*
 * Immutable pair of maximum and minimum speeds as Float, both required.
 */
package com.fenlazo.support.api.resp

data  class Yellow(
  val maxSpeed:Float,
    val minSpeed:Float
)
