package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * Serializable holder of three mutable maxima, all starting at zero: maxCalorie is Double, the
 * other two Int.
 */
class HighlightBast : Serializable {
    var maxCalorie = 0.0
    var maxDuration = 0
    var maxContinuous = 0
}
